package com.dallevex.drinmanager.comunication.exceptions;

/**
 * Segnala che è successo qualcosa nel protocollo seriale. Che non ha funzionato.
 * 
 */
public class SerialProtocolException extends Exception {
    
    /**
     * Checked exception for failures in the serial protocol; the message constructor carries the
     * detail to the caller.
     */
    public SerialProtocolException() {
        super();
    }
    
    public SerialProtocolException(String msg) {
        super(msg);
    }
}
