/*
 * Keeps an ordered list of Log entries and acts as a single observable for all of them. Each entry
 * added, including those in the constructor's list, gets the shared observerLog, which turns any
 * change to an entry into a plain notification of the list. Adding, removing and clearing also
 * notify, and removing or clearing detaches the observer first so that dropped entries stop
 * signalling the list.
 */
package com.dallevex.drinmanager.model.eventi;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Observable;
import java.util.Observer;

public class ListaLog extends Observable implements Iterable<Log> {

    private ArrayList<Log> lista;

    public ListaLog() {
        this(new ArrayList<Log>());
    }

    /**
     * The given ArrayList becomes the storage itself, not a copy; observerLog is already set at
     * this point because field initializers run before the constructor body.
     */
    public ListaLog(ArrayList<Log> e) {
        lista = e;
        for (Log log : lista) {
            log.addObserver(observerLog);
        }
    }

    public int getLunghezzaLista() {
        return lista.size();
    }

    public Log restituisciAccessoInPosizione(int n) {
        return lista.get(n);
    }
    private final Observer observerLog = new Observer() {
        @Override
        public void update(Observable object, Object data) {
            notifica();
        }
    };

    public void aggiungiAccesso(Log log) {
        if (log == null) {
            throw new IllegalArgumentException("Log nullo");
        }
        if (lista.add(log)) {
            log.addObserver(observerLog);
            notifica();
        }
    }

    public void togliAccesso(Log log) {
        if (log == null) {
            throw new IllegalArgumentException("Log nullo");
        }
        // Removes the first entry equal to log, so it may be an equal but different instance; the
        // observer is detached from the entry removed.
        int posizione = lista.indexOf(log);
        if (posizione >= 0) {
            log = lista.remove(posizione);
            log.deleteObserver(observerLog);
            notifica();
        }
    }

    /**
     * Detaches every entry, then clears the list and sends a single notification; an empty list
     * sends none.
     */
    public void eliminaTutto() {
        if (!lista.isEmpty()) {
            for (Log log : lista) {
                log.deleteObserver(observerLog);
            }
            lista.clear();
            notifica();
        }
    }

    public boolean esisteAccesso(Log log) {
        Log b;
        for (int n = 0; n < lista.size(); n++) {
            b = lista.get(n);
            if (log.equals(b)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public String toString() {
        String s = "";
        for (int n = 0; n < lista.size(); n++) {
            Log a = lista.get(n);
            // Entries are joined with '/' and the last one is followed by '#'; an empty list gives
            // an empty string.
            s += a.toString();
            if (n == lista.size() - 1) {
                s += '#';
            } else {
                s += "/";
            }
        }
        return s;
    }

    private void notifica() {
        setChanged();
        notifyObservers();
    }

    @Override
    public Iterator<Log> iterator() {
        return lista.iterator();
    }
}
