/*
 * Keeps one shared instance that picks a control unit from the discovered serial ports, opens it,
 * checks its PIN and holds it as the connected unit. Port lists come from PortDiscovery, and
 * ScanForPorts reloads them before returning them. connettiCentralina accepts only a port that is
 * in the current list. It stores the IntermediarioSeriale only after a PIN check passes, either
 * with the given PIN or with one typed into a ChiediPassword window, which is then saved in the
 * current document's system. Connecting, scanning and disconnecting are synchronized on the
 * instance, so they never overlap.
 */
package com.dallevex.drinmanager.comunication;

import com.dallevex.drinmanager.comunication.exceptions.CentralinaNonConnessaException;
import com.dallevex.drinmanager.comunication.exceptions.CentralinaTimeoutException;
import com.dallevex.drinmanager.comunication.exceptions.PinErratoException;
import com.dallevex.drinmanager.gui.ChiediPassword;
import com.dallevex.drinmanager.model.DocumentoAttuale;

import java.util.Set;
import java.util.logging.Level;
import java.util.logging.Logger;

public class SerialBoardManager {
    
    private static final SerialBoardManager instance = new SerialBoardManager();
    private final Logger logger = Logger.getLogger(SerialBoardManager.class.getName());
    
    private SerialBoardManager(){
    }
    
    public static SerialBoardManager getInstance(){
        return instance;
    }
    
    public Set<String> getAvailablePorts(){
        return PortDiscovery.getInstance().getDrinPorts();
    }

    /**
     * Stays null until the first connect succeeds and is not cleared by Disconnetti, so
     * isCentralinaConnected also asks the intermediary whether its link is still open.
     */
    private IntermediarioSeriale connectedSeriale = null;

    public boolean isCentralinaConnected(){
        return connectedSeriale != null && connectedSeriale.isConnected();
    }

    public IntermediarioSeriale getCentralina(){
        return connectedSeriale;
    }

    public synchronized Set<String> ScanForPorts(){
        PortDiscovery.getInstance().loadSeriali();
        return getAvailablePorts();
    }
    
    /**
     * A blank or unlisted port, or a blank PIN, throws IllegalArgumentException before any port is
     * touched.
     */
    public synchronized IntermediarioSeriale connettiCentralina(String porta, String pin) throws CentralinaNonConnessaException, PinErratoException{
        if (porta == null || porta.trim().isEmpty() || !getAvailablePorts().contains(porta))
            throw new IllegalArgumentException("Porta");
        else if (pin == null || pin.trim().isEmpty())
            throw new IllegalArgumentException("PIN");
        else {
            IntermediarioSeriale intermediario = null;
            try{
                intermediario = PortDiscovery.getInstance().getSerialeAtPorta(porta);
                // A unit that is already connected on this port is reused rather than opened
                // again.
                if(!intermediario.isConnected())
                    intermediario.Connetti(porta);
                if(intermediario.verificaPIN(pin)){
                    //mi connetto con il pin assegnato
                    DocumentoAttuale.getInstance().setConnectedPort(porta);
                    connectedSeriale = intermediario;
                } else {
                    //chiedo il pin e riprovo
                    
                    ChiediPassword finestra = new ChiediPassword();
                    finestra.setVisible(true);
                    // This is the second and last attempt: a wrong typed PIN throws
                    // PinErratoException, and connectedSeriale keeps whatever value it had before.
                    if(intermediario.verificaPIN(finestra.getPassword())){
                        DocumentoAttuale.getInstance().getSistema().setPIN(finestra.getPassword());
                        DocumentoAttuale.getInstance().setConnectedPort(porta);
                        connectedSeriale = intermediario;
                    } else {
                        throw new PinErratoException();
                    }
                }
            } catch (CentralinaTimeoutException ex) {
                // intermediario is still null when getSerialeAtPorta itself timed out, so there is
                // nothing to close.
                if(intermediario != null)
                    intermediario.Disconnetti();
                logger.log(Level.SEVERE, ex.getLocalizedMessage());
                throw new CentralinaNonConnessaException();
            }
        }
        return connectedSeriale;
    }
    
    /**
     * Callers must make sure a unit was connected, since connectedSeriale is used without a null
     * check; shutDown does this.
     */
    public synchronized void Disconnetti(){
        try {
            // The close command is sent with the stored PIN. If it fails, the error is only logged
            // and the port is still released below.
            connectedSeriale.close(DocumentoAttuale.getInstance().getSistema().getPIN());
        } catch (CentralinaTimeoutException | CentralinaNonConnessaException ex) {
            Logger.getLogger(SerialBoardManager.class.getName()).log(Level.SEVERE, null, ex);
        }
        connectedSeriale.Disconnetti();
    }
    
    public void shutDown(){
        if(isCentralinaConnected())
            Disconnetti();
    }
}
