/*
 * Wraps a SerialBoardController and turns its asynchronous data events into blocking
 * command-and-reply calls. An observer registered in the constructor stores each incoming DATI
 * message in a one-slot field under the lock and signals datiPronti. Every event of any kind is
 * then forwarded to this controller's own observers. writeAndRead takes the same lock, empties the
 * slot, writes, and awaits the signal, so a reply is matched to the command sent just before it.
 * Subclasses reuse the lock, the condition and consumaMessaggio to build their own reading loops.
 */
package com.dallevex.drinmanager.comunication.controllerSeriale;

import com.dallevex.drinmanager.comunication.ComandiSeriale;
import com.dallevex.drinmanager.comunication.EventoSeriale;
import com.dallevex.drinmanager.comunication.exceptions.CentralinaNonConnessaException;
import com.dallevex.drinmanager.comunication.exceptions.CentralinaTimeoutException;
import com.dallevex.drinmanager.model.DocumentoAttuale;

import java.util.Observable;
import java.util.Observer;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.ReentrantLock;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 *
 * Qusta classe astrae un controller per la comunicazione sulla seiale
 *
 *
 */
public abstract class SimpleReadableSerialBoardController extends ReadableSerialBoardController {

    /**
     * Created by this controller, and its events are the only place letta is filled from.
     */
    private final SerialBoardController seriale;

    /**
     * Set by Connetti and returned by getPort only while connected; Disconnetti leaves it
     * unchanged.
     */
    private String porta;

    protected final ReentrantLock lock = new ReentrantLock();
    protected final Condition datiPronti = lock.newCondition();

    /**
     * One-slot buffer: a newer message overwrites an unread one, and null means nothing has
     * arrived since the last consumaMessaggio.
     */
    private String letta;

    /**
     * Reads the slot and resets it to null; the callers here hold lock, the same lock the observer
     * holds when it writes the slot.
     */
    protected String consumaMessaggio() {
        String daRestituire = letta;
        letta = null;
        return daRestituire;
    }

    public SimpleReadableSerialBoardController() {
        seriale = new SerialBoardController();
        seriale.addObserver(new Observer() {
            @Override
            public void update(Observable o, Object arg) {
                switch ((EventoSeriale) arg) {
                    case DATI:
                        try {
                            lock.lock();
                            letta = ((EventoSeriale) arg).getMessage();
                            // Wakes one thread blocked in datiPronti.await; if none is waiting,
                            // the message stays in letta until it is consumed or overwritten.
                            datiPronti.signal();
                        } finally {
                            lock.unlock();
                        }
                        break;
                }
                // Forwarding happens after the lock is released, so this controller's observers
                // never run while holding it.
                SimpleReadableSerialBoardController.this.setChanged();
                SimpleReadableSerialBoardController.this.notifyObservers((EventoSeriale) arg);
            }
        });
    }

    /**
     * connette la centralina alla porta specificata
     *
     * @param porta
     * @return true se la connessione va a buon fine
     */
    public synchronized boolean Connetti(String porta)
            throws CentralinaTimeoutException {
        // A call made while already connected keeps the current port and ignores the new name;
        // porta is recorded even if portInit fails, but getPort returns it only once connected.
        if (!seriale.isConnected()) {
            this.seriale.portInit(porta);
            this.porta = porta;
        }
        return isConnected();
    }

    /**
     * disconnette la seriale gestita dal controller
     */
    public void Disconnetti() {
        try {
            // Taking the lock makes disconnection wait for any writeAndRead in progress.
            lock.lock();
            if (isConnected()) {
                // CLOSE with the system PIN is sent only when connected and the PIN is not blank;
                // if sending fails it is logged, and the port is closed anyway.
                String PIN = DocumentoAttuale.getInstance().getSistema().getPIN();
                if (PIN != null && !PIN.trim().isEmpty()) {
                    try {
                        write(ComandiSeriale.CLOSE.setParametro(PIN).creaComando());
                    } catch (CentralinaTimeoutException | CentralinaNonConnessaException ex) {
                        Logger.getLogger(SimpleReadableSerialBoardController.class.getName()).log(Level.SEVERE, null, ex);
                    }
                }
            }
            seriale.DisconnectSynch();
        } finally {
            lock.unlock();
        }
    }

    /**
     * Scrive sulla seriale collegata
     *
     * @param data
     * @throws CentralinaTimeoutException
     * @throws CentralinaNonConnessaException
     */
    public void write(String data)
            throws CentralinaTimeoutException, CentralinaNonConnessaException {
        if (!isConnected())
            throw new CentralinaNonConnessaException();
        // WriteTimeout returns false when the write did not succeed within WRITE_TIMEOUT, and it
        // has then already closed the connection, so later calls find isConnected false.
        if (!seriale.WriteTimeout(data))
            throw new CentralinaTimeoutException();
    }

    /**
     *
     * Interroga la seriale usando il comando inserito come parametro
     *
     * @param comando
     *
     * @return la risposta della seriale
     *
     * @throws CentralinaTimeoutException
     *
     */
    public String writeAndRead(ComandiSeriale comando) throws CentralinaTimeoutException, CentralinaNonConnessaException {
        if (!isConnected())
            throw new CentralinaNonConnessaException();
        String risposta;
        try {
            lock.lock();
            // A reply left unread by an earlier command is dropped, so it cannot stand for this
            // one's when no answer comes.
            consumaMessaggio();
            // write is chosen at run time, so a subclass's validation runs before anything is
            // sent.
            this.write(comando.creaComando());
            // Returns on the signal or after READ_TIMEOUT ms; either way the slot decides, and
            // null means no reply came.
            datiPronti.await(SerialBoardController.READ_TIMEOUT, TimeUnit.MILLISECONDS);
            risposta = consumaMessaggio();
            if (risposta == null)
                throw new CentralinaTimeoutException();
        } catch (InterruptedException ex) {
            Logger.getLogger(SimpleReadableSerialBoardController.class.getName()).log(Level.SEVERE, null, ex);
            throw new CentralinaTimeoutException();
        } finally {
            lock.unlock();
        }
        return risposta;
    }

    @Override
    public boolean isConnected() {
        return seriale.isConnected();
    }

    @Override
    public String getPort() throws CentralinaNonConnessaException {
        if (isConnected())
            return porta;
        else
            throw new CentralinaNonConnessaException();
    }
}
