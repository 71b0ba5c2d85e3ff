package com.dallevex.drinmanager.comunication.exceptions;

/**
 * Segnala che la centralina non è connessa
 * 
 */
public class CentralinaNonConnessaException extends Exception {
    
    /**
     * Checked exception, so callers of methods declaring it must handle or rethrow it; both
     * constructors only forward to Exception.
     */
    public CentralinaNonConnessaException() {
        super();
    }
    
    public CentralinaNonConnessaException(String msg) {
        super(msg);
    }
}
