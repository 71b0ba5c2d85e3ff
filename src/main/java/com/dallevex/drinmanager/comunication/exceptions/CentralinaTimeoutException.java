package com.dallevex.drinmanager.comunication.exceptions;

/**
 * Segnala che la centralina ha raggiunto il tempo massimo di attesa in risposta
 * 
 */
public class CentralinaTimeoutException extends Exception {

    /**
     * Checked exception thrown when the centralina does not answer in time; callers must catch or
     * declare it.
     */
    public CentralinaTimeoutException() {
        super();
    }
    
    public CentralinaTimeoutException(String msg) {
        super(msg);
    }
}
