/*
 * Holds the device settings, the bell list (rubrica), the trash list (cestino) and the access log,
 * and turns changes in any of them except the log into one plain notification to its own
 * observers. Each setter swaps an element by identity: it detaches the shared listener from the
 * old object, attaches it to the new one and notifies, so only the current elements can trigger
 * notifications. The log is never observed, so neither its changes nor its replacement are
 * signalled. Capacity checks compare the bell list's length with the maximum taken from the
 * current settings.
 */
package com.dallevex.drinmanager.model;

import com.dallevex.alberto.utils.EventoCollezione;
import com.dallevex.drinmanager.model.campanelli.Campanello;
import com.dallevex.drinmanager.model.campanelli.ListaCampanelli;
import com.dallevex.drinmanager.model.eventi.ListaLog;
import com.dallevex.drinmanager.model.impostazioni.ImpostazioniDispositivo;

import java.util.Observable;
import java.util.Observer;

/**
 * Classe che rappresenta lo stato del sistema e il contenuto di tutte le
 * istanze del modello.
 */
public class Sistema extends Observable {

    private ImpostazioniDispositivo impdisp;
    private ListaCampanelli cestino;
    private ListaCampanelli campanelli;
    /**
     * storia degli accessi all'interno
     */
    private ListaLog accessi;

    private String dastampare = "";

    /**
     * Starts with empty settings, empty lists and an empty log.
     */
    public Sistema() {
        this(new ImpostazioniDispositivo(), new ListaCampanelli(), new ListaCampanelli(), new ListaLog());
    }

    public Sistema(ImpostazioniDispositivo impostazioni, ListaCampanelli rubrica, ListaCampanelli cestino) {
        this(impostazioni, rubrica, cestino, new ListaLog());
    }

    /**
     * All four arguments are checked before any listener is attached, so a rejected call leaves no
     * listener registered on the arguments.
     */
    public Sistema(ImpostazioniDispositivo impostazioni, ListaCampanelli rubrica, ListaCampanelli cestino, ListaLog listaAccessi) {
        if (impostazioni == null) {
            throw new IllegalArgumentException("Impostazioni nulle");
        }
        if (rubrica == null) {
            throw new IllegalArgumentException("Rubrica nulla");
        }
        if (cestino == null) {
            throw new IllegalArgumentException("Cestino nullo");
        }
        if (listaAccessi == null) {
            throw new IllegalArgumentException("Lista log nulla");
        }
        this.impdisp = impostazioni;
        // Registering here is what lets a change to a settings field reach the observers of this
        // Sistema.
        impdisp.addObserver(observerCampi);
        this.cestino = cestino;
        // The trash and the bell list share one listener, so observers cannot tell which list
        // changed.
        this.cestino.addObserver(observerLista);
        this.campanelli = rubrica;
        this.campanelli.addObserver(observerLista);
        this.accessi = listaAccessi;
    }
    /**
     * Adapter for the java.util observer used by the settings.
     */
    private Observer observerCampi = new Observer() {
        @Override
        public void update(Observable object, Object data) {
            notifica();
        }
    };
    /**
     * Listener for the generic collection events of the lists; the event data is ignored and each
     * event becomes a plain notification.
     */
    private com.dallevex.alberto.utils.Observer<EventoCollezione<Campanello>> observerLista = new com.dallevex.alberto.utils.Observer<EventoCollezione<Campanello>>() {
        @Override
        public void update(com.dallevex.alberto.utils.Observable<EventoCollezione<Campanello>> object, EventoCollezione<Campanello> data) {
            notifica();
        }
    };

    /**
     *
     * @param a impostazioni da impostare
     */
    public void setImpostazioniDispositivo(ImpostazioniDispositivo a) {
        if (a == null) {
            throw new IllegalArgumentException("ImpostazioniDispositivo nulle");
        }
        // Only a different instance counts: passing the same object does nothing, while an equal
        // but distinct one still replaces it and notifies.
        if (this.impdisp != a) {
            // Detaching first keeps the old settings from notifying through this Sistema after
            // they are replaced.
            impdisp.deleteObserver(observerCampi);
            this.impdisp = a;
            impdisp.addObserver(observerCampi);
            notifica();
        }
    }

    /**
     *
     * @param a lista da impostare
     */
    public void setListaCestino(ListaCampanelli a) {
        if (a == null) {
            throw new IllegalArgumentException("ListaCampanelli cestino nulla");
        }
        if (a != this.cestino) {
            this.cestino.deleteObserver(observerLista);
            this.cestino = a;
            cestino.addObserver(observerLista);
            notifica();
        }
    }

    /**
     *
     * @param a lista da impostare
     */
    public void setListaCampanelli(ListaCampanelli a) {
        if (a == null) {
            throw new IllegalArgumentException("ListaCampanelli rubrica nulla");
        }
        if (a != campanelli) {
            this.campanelli.deleteObserver(observerLista);
            this.campanelli = a;
            campanelli.addObserver(observerLista);
            notifica();
        }
    }

    /**
     *
     * @param a lista da impostare
     */
    public void setListaAccessi(ListaLog a) {
        if (a == null) {
            throw new IllegalArgumentException("ListaLog nulla");
        }
        // Unlike the other setters this attaches no listener and does not notify, so a new log
        // does not mark the document as changed.
        if (this.accessi != a) {
            this.accessi = a;
        }
    }

    /**
     *
     * @return impostazioni del sistema
     */
    public ImpostazioniDispositivo getImpostazioniDispositivo() {
        return impdisp;
    }

    /**
     *
     * @return cestino del sistema
     */
    public ListaCampanelli getListaCestino() {
        return cestino;
    }

    /**
     *
     * @return rubrica dei campanelli del sistema
     */
    public ListaCampanelli getListaCampanelli() {
        return campanelli;
    }

    /**
     *
     * @return lista storia degli accessi attuale
     */
    public ListaLog getListaAccessi() {
        return accessi;
    }

    /**
     * Reads through the current settings, so it follows whichever settings object was set last.
     */
    public String getPIN() {
        return impdisp.getPin();
    }

    public void setPIN(String text) {
        impdisp.setPin(text);
    }

    /**
     * Verifica se la lista campanelli supera il numero massimo del dispositivo
     *
     * @return true se il numero massimo di campanelli è superato
     */
    public boolean isMassimoNumeroCampanelliSforato() {
        // Strict comparison: with a maximum of 10, eleven bells give true and ten give false.
        return campanelli.getLunghezzaLista() > impdisp.getNumeroCampanelliMassimo();
    }

    /**
     * Notifica tutti gli observer di un cambiamento
     */
    private void notifica() {
        // java.util.Observable sends nothing unless the changed flag is set, and notifyObservers
        // clears the flag again afterwards.
        setChanged();
        notifyObservers();
    }

    public boolean isMassimoNumeroCampanelliRaggiunto() {
        // Unlike the check above this counts reaching the limit: ten bells with a maximum of 10
        // already give true.
        return campanelli.getLunghezzaLista() >= impdisp.getNumeroCampanelliMassimo();
    }
}
