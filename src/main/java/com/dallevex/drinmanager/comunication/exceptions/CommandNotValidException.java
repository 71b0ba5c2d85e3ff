package com.dallevex.drinmanager.comunication.exceptions;

/**
 * Segnala che un comando non rispetta le regole di invio
 * 
 */
public class CommandNotValidException extends RuntimeException {
    
    /**
     * Unchecked, unlike the other exceptions here, so it can propagate without being declared in a
     * throws clause.
     */
    public CommandNotValidException() {
        super();
    }
    
    public CommandNotValidException(String msg) {
        super(msg);
    }
}
