/*
 * Turns the event-driven serial link into a request and reply exchange. An observer on
 * SerialBoardController stores each DATI message in letta and signals datiPronti, then forwards
 * every event to this class's own observers. writeAndRead clears letta, writes the command and
 * waits on the condition for the reply. letta is shared between the dispatch thread and the caller
 * under lock. Connetti, Disconnetti and writeAndRead are synchronized on the instance, so only one
 * exchange runs at a time.
 */
package com.dallevex.drinmanager.comunication;

import com.dallevex.alberto.utils.Observable;
import com.dallevex.alberto.utils.Observer;
import com.dallevex.drinmanager.comunication.exceptions.CentralinaNonConnessaException;
import com.dallevex.drinmanager.comunication.exceptions.CentralinaTimeoutException;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.ReentrantLock;
import java.util.logging.Level;
import java.util.logging.Logger;

abstract class SimpleReadableSerialBoardController extends ReadableSerialBoardController{

    private final SerialBoardController seriale;
    private String porta;
    
    /**
     * Holds the latest reply not yet taken; null means none is waiting.
     */
    private String letta;
    
    private static final Logger logger = Logger.getLogger(SimpleReadableSerialBoardController.class.getName());
    
    private final ReentrantLock lock = new ReentrantLock();
    private final Condition datiPronti = lock.newCondition();
    
    
    SimpleReadableSerialBoardController(){
        seriale = new SerialBoardController();
                
        seriale.addObserver(new Observer<EventoSeriale>(){
            @Override
            public void update(Observable<EventoSeriale> object, EventoSeriale data) {
                logger.log(Level.INFO, "{0} - {1}", new Object[]{data.toString(), data.getMessage()});
                switch(data){
                    case DATI:
                        try{
                            lock.lock();
                            // There is a single slot, so a second message arriving before the
                            // first is consumed replaces it.
                            letta = data.getMessage();
                            datiPronti.signal();
                        } finally{
                            lock.unlock();
                        }
                        break;
                    default:
                        break;
                }
                
                //notifico agli ascoltatori il messaggio ricevuto
                setChanged();
                notifyObservers(data);
            }
            
        });
        
    }
    
    /**
     * Callers hold lock, which keeps the read and the reset atomic against the observer.
     */
    protected String consumaMessaggio(){
        String daRestituire = letta;
        letta = null;
        return daRestituire;
    }
    
    @Override
    synchronized boolean Connetti(String porta) throws CentralinaTimeoutException{
        if(!seriale.isConnected()){
            seriale.portInit(porta);
            this.porta = porta;
        }
        return isConnected();
    }

    @Override
    synchronized void Disconnetti(){
        if(seriale != null && seriale.isConnected())
            seriale.DisconnectSynch();
    }
    

    @Override
    void write(String data) throws CentralinaTimeoutException, CentralinaNonConnessaException{
        if(!isConnected()) throw new CentralinaNonConnessaException();
        // A false result from WriteTimeout means the write failed or did not finish within its
        // internal wait, and both cases become a timeout.
        if(!seriale.WriteTimeout(data))
            throw new CentralinaTimeoutException();
    }

    @Override
    synchronized String writeAndRead(ComandiSeriale comando) throws CentralinaTimeoutException, CentralinaNonConnessaException{
        
        if(!isConnected()) throw new CentralinaNonConnessaException();
        
        StringBuilder sbr = new StringBuilder();
        String daSommare = null;
        
        // A reply left unread before this command, e.g. one the terminal sent for, is dropped, so a
        // missing answer ends in a timeout and not in that older text.
        lock.lock();
        try{
            consumaMessaggio();
        } finally{
            lock.unlock();
        }
        write(comando.creaComando());
        
        // A plain command reads one chunk. A sequence keeps appending chunks until one, with
        // "\n\r" pairs removed and trimmed, ends with the command's terminator.
        do{
            lock.lock();
            try{
                // Each wait lasts at most READ_TIMEOUT plus the command's expected time, for
                // example 6000 + 2000 = 8000 ms. If letta is still null afterwards, the exchange
                // ends with a timeout exception.
                datiPronti.await(SerialBoardController.READ_TIMEOUT + comando.getExpectedTime(), TimeUnit.MILLISECONDS);
                daSommare = consumaMessaggio();
            } catch ( InterruptedException ex){
                Logger.getLogger(SimpleReadableSerialBoardController.class.getName()).log(Level.SEVERE, null, ex);
            } finally{
                lock.unlock();
            }
            if(daSommare == null) throw new CentralinaTimeoutException();
            sbr.append(daSommare);
        }while(comando.isSequenza() && !daSommare.replace("\n\r","").trim().endsWith(comando.terminatoreSequenza()));
        
        return sbr.toString();
    }

    @Override
    boolean isConnected(){
        return seriale.isConnected();
    }
    
    @Override
    String getPort() throws CentralinaNonConnessaException{
        if (isConnected())
            return porta;
        else throw new CentralinaNonConnessaException();
    }
}
