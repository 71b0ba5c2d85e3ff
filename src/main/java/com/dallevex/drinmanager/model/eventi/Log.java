/*
 * Abstract observable base for log entries, holding a type and a non-null description. Setters
 * notify observers only when the value actually changes, through notifica, which is protected so
 * that subclasses such as DatedLog can reuse it.
 */
package com.dallevex.drinmanager.model.eventi;

import java.util.Objects;
import java.util.Observable;

public abstract class Log extends Observable {

    private String descrizione;
    private TipoLog tipologia;

    public Log(TipoLog tipologia, String descrizione) {
        if (descrizione == null) {
            throw new IllegalArgumentException("Descrizione nulla");
        }
        this.tipologia = tipologia;
        this.descrizione = descrizione;
    }

    public String getDescrizione() {
        return descrizione;
    }

    public void setDescrizione(String descrizione) {
        if (descrizione == null) {
            throw new IllegalArgumentException("Descrizione nulla");
        }
        // Compares against the current text so that setting an identical value sends no
        // notification.
        if (!this.descrizione.equals(descrizione)) {
            this.descrizione = descrizione;
            notifica();
        }
    }

    public TipoLog getTipologia() {
        return tipologia;
    }

    public void setTipologia(TipoLog tipologia) {
        if (!this.tipologia.equals(tipologia)) {
            this.tipologia = tipologia;
            notifica();
        }
    }

    @Override
    public int hashCode() {
        int hash = 7;
        hash = 79 * hash + Objects.hashCode(this.descrizione);
        hash = 79 * hash + Objects.hashCode(this.tipologia);
        return hash;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        // Comparing runtime classes keeps entries of different subclasses unequal, even when they
        // share the same type and description.
        if (getClass() != obj.getClass()) {
            return false;
        }
        final Log other = (Log) obj;
        if (!Objects.equals(this.descrizione, other.descrizione)) {
            return false;
        }
        if (this.tipologia != other.tipologia) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        // Writes the type label, a semicolon and the description, for example SMS;hello.
        return tipologia + ";" + descrizione;
    }

    /**
     * setChanged must come before notifyObservers; otherwise java.util.Observable sends nothing.
     */
    protected void notifica() {
        setChanged();
        notifyObservers();
    }
}
