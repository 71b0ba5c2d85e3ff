package com.dallevex.drinmanager.comunication;

import com.dallevex.alberto.utils.Observable;
import com.dallevex.alberto.utils.Observer;
import com.dallevex.drinmanager.comunication.convertitori.Convertitore;
import com.dallevex.drinmanager.comunication.exceptions.CentralinaNonConnessaException;
import com.dallevex.drinmanager.comunication.exceptions.CentralinaTimeoutException;
import com.dallevex.drinmanager.comunication.inputValidationRules.RuleFactory;
import com.dallevex.drinmanager.model.campanelli.Campanello;
import com.dallevex.drinmanager.model.eventi.Data;
import com.dallevex.drinmanager.model.eventi.Log;
import com.dallevex.drinmanager.model.impostazioni.ImpostazioniDispositivo;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Scanner;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Intermediario tra il dispositivo, con {@link ReadableSerialBoardController}, e
 * l'applicazione.
 *
 */
abstract class AbstractIntermediarioSeriale extends Observable<EventoSeriale> {

    private static final Logger logger = Logger.getLogger(AbstractIntermediarioSeriale.class.getName());

    private ReadableSerialBoardController sbc;

    public AbstractIntermediarioSeriale() {
        super();
        // A controller exists from construction on, so observers are wired before any Connetti
        // call; it still reports not connected until connected.
        sbc = new ValidatedReadableSerialBoardController(RuleFactory.makeCompleteRule());
        sbc.addObserver(observer);
    }

    private Observer<EventoSeriale> observer = new Observer<EventoSeriale>() {

        @Override
        public void update(Observable<EventoSeriale> object, EventoSeriale data) {

            // Every serial event is forwarded to this object's own observers before any local
            // handling.
            setChanged();
            notifyObservers(data);
            switch (data) {
                // After a disconnect the old controller, the one that sent the event, stops
                // feeding events here; Connetti may already have attached a fresh one to sbc.
                case DISCONNESSA:
                    object.deleteObserver(observer);
                    break;
            }

        }
    };

    /**
     * Reconnecting to the port already open is a no-op returning true; another port closes the
     * current link first. Port names are compared trimmed and case-insensitively.
     */
    protected boolean Connetti(String port) {
        if (port == null)
            throw new IllegalArgumentException("Port non valida");

        try {
            if (isConnected() && sbc.getPort().equalsIgnoreCase(port.trim()))
                return true;
            else if (isConnected() && !sbc.getPort().equalsIgnoreCase(port.trim()))
                Disconnetti();

            // Each connection attempt gets a new controller, so observers of a previous one never
            // receive its events.
            sbc = new ValidatedReadableSerialBoardController(RuleFactory.makeCompleteRule());
            sbc.addObserver(observer);
            // Connection errors are logged and reported as false rather than thrown.
            return sbc.Connetti(port);
        } catch (CentralinaNonConnessaException | CentralinaTimeoutException ex) {
            Logger.getLogger(AbstractIntermediarioSeriale.class.getName()).log(Level.SEVERE, null, ex);
            return false;
        }
    }

    public void Disconnetti() {
        if (isConnected()) {
            sbc.Disconnetti();
            // Dropping the controller makes isConnected() false and getSerialBoardController()
            // return null until the next Connetti.
            sbc = null;
        }
    }

    public boolean isConnected() {
        return sbc != null && sbc.isConnected();
    }

    ReadableSerialBoardController getSerialBoardController() {
        return sbc;
    }

    /**
     * The controller that the device methods send through; after Disconnetti, when there is
     * none, it throws the not-connected exception that their callers handle.
     */
    ReadableSerialBoardController getControllerConnesso() throws CentralinaNonConnessaException {
        ReadableSerialBoardController controller = sbc;
        if (controller == null)
            throw new CentralinaNonConnessaException();
        return controller;
    }

    /**
     * Invia un comando a sequenza e converte ogni riga della risposta fino al
     * terminatore della sequenza
     *
     * @param <T>
     * @param comando
     * @param convertitore
     * @return
     * @throws com.dallevex.drinmanager.comunication.exceptions.CentralinaTimeoutException
     * @throws com.dallevex.drinmanager.comunication.exceptions.CentralinaNonConnessaException
     */
    protected <T> List<T> readFromSerialeSequence(ComandiSeriale comando, Convertitore<T> convertitore)
            throws CentralinaTimeoutException, CentralinaNonConnessaException {
        String risposta = getControllerConnesso().writeAndRead(comando);
        Scanner scanner = new Scanner(risposta);

        ArrayList<T> listaElementi = new ArrayList<>();

        // Assumes at least one line: an empty reply makes nextLine() throw NoSuchElementException.
        do {
            String s = scanner.nextLine();
            // Lines containing the start marker are skipped; the first line containing the end
            // marker stops parsing and drops anything after it. Blank lines are ignored.
            if (!s.contains(comando.iniziatoreSequenza())) {
                if (!s.contains(comando.terminatoreSequenza())) {
                    if (!s.isEmpty())
                        listaElementi.add(convertitore.stringToType(s));
                }
                else
                    return listaElementi;
            }
        } while (scanner.hasNextLine());

        // Reached when the reply ends without the end marker; the elements parsed so far are
        // returned.
        return listaElementi;
    }

    //Metodi del dispositivo
    /**
     * Ottiene un setting dal dispositivo
     *
     * @param nomeImpostazione
     * @return
     */
    public abstract String restituisciImpostazione(String nomeImpostazione) throws CentralinaTimeoutException, CentralinaNonConnessaException;

    public abstract int getNumeroPinDiOutput();

    public abstract boolean scriviModifyPin(String pin)  throws CentralinaTimeoutException, CentralinaNonConnessaException;

    public abstract int getGSMLevel()  throws CentralinaTimeoutException, CentralinaNonConnessaException;

    public abstract int getDeviceCapacity()  throws CentralinaNonConnessaException, CentralinaTimeoutException;

    /**
     * Imposta data e ora della centralina
     *
     * @param dataOra oggetto Calendar con la data e ora da impostare
     *
     */
    public abstract boolean scriviResetDateTime(Calendar dataOra) throws CentralinaTimeoutException, CentralinaNonConnessaException;

    public abstract boolean verificaPIN(String pin)  throws CentralinaTimeoutException, CentralinaNonConnessaException;

    public abstract boolean close(String codice)  throws CentralinaTimeoutException, CentralinaNonConnessaException;

    public abstract void saveCampanelli() throws CentralinaTimeoutException, CentralinaNonConnessaException;

    public abstract void scriviResetCampanelloNoSave(int numeroCampanello)  throws CentralinaTimeoutException, CentralinaNonConnessaException;

    public abstract void scriviCampanelloNoSave(Campanello campanello)  throws CentralinaTimeoutException, CentralinaNonConnessaException;

    public abstract void scriviImpostazione(String nome, String valore) throws CentralinaTimeoutException, CentralinaNonConnessaException;

    /**
     * Restituisce la lista di campanelli registrati al dispositivo
     *
     * @return
     */
    public abstract List<Campanello> getListaCampanelliCentralina()
            throws CentralinaTimeoutException, CentralinaNonConnessaException;

    /**
     * Restituisce le date degli accessi registrati nel dispositivo
     *
     * @return
     * @throws
     * com.dallevex.drinmanager.comunication.exceptions.CentralinaTimeoutException
     * @throws
     * com.dallevex.drinmanager.comunication.exceptions.CentralinaNonConnessaException
     */
    public abstract List<Data> getDateAccessiCentralina() throws CentralinaTimeoutException, CentralinaNonConnessaException;

    /**
     * Scarica dal dispositivo gli accessi avvenuti dalla data indicata
     *
     * @param data
     * @return
     * @throws
     * com.dallevex.drinmanager.comunication.exceptions.CentralinaTimeoutException
     * @throws
     * com.dallevex.drinmanager.comunication.exceptions.CentralinaNonConnessaException
     */
    public abstract List<Log> getAccessiCentralinaDaData(Data data)
            throws CentralinaTimeoutException, CentralinaNonConnessaException;

    /**
     * Scarica tutti gli accessi tenuti in memoria nel dispositivo
     *
     * @return
     * @throws
     * com.dallevex.drinmanager.comunication.exceptions.CentralinaTimeoutException
     * @throws
     * com.dallevex.drinmanager.comunication.exceptions.CentralinaNonConnessaException
     */
    public abstract List<Log> getAccessiCentralina() throws CentralinaTimeoutException, CentralinaNonConnessaException;

    /**
     * Formatta la memoria del dispositivo, cancella tutti gli accessi e tutti i
     * campanelli
     *
     * @throws
     * com.dallevex.drinmanager.comunication.exceptions.CentralinaTimeoutException
     * @throws
     * com.dallevex.drinmanager.comunication.exceptions.CentralinaNonConnessaException
     */
    public abstract void formatta() throws CentralinaTimeoutException, CentralinaNonConnessaException;

    /**
     * Scarica le impostazioni correnti del dispositivo
     *
     * @return Oggetto ImpostazioniDispositivo
     * @throws
     * com.dallevex.drinmanager.comunication.exceptions.CentralinaTimeoutException
     * @throws
     * com.dallevex.drinmanager.comunication.exceptions.CentralinaNonConnessaException
     */
    public abstract ImpostazioniDispositivo letturaImpostazioniCentralina() throws CentralinaTimeoutException, CentralinaNonConnessaException;

    public abstract void eliminaCampanelloNoSave(int numeroCampanello)  throws CentralinaTimeoutException, CentralinaNonConnessaException;

    public abstract String test() throws CentralinaTimeoutException, CentralinaNonConnessaException;

}
