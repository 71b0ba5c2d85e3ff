package com.dallevex.drinmanager.model.validatori;

import com.dallevex.drinmanager.internazionalizzazione.Traduttore;

/**
 * Classe che valida oggetti. TUTTI i validatori vanno subclassati da lei.
 * @param <T> Tipo dell'oggetto da validare
 */
public abstract class Validator<T> {

    /**
     * Holds the outcome of the most recent validate call; an empty string means success.
     */
    private String message;
    /**
     * Set only by subclasses that call setException; PhoneNumberValidator clears it at the start
     * of each validation.
     */
    private Exception ex;

    /**
     * Restituisce l'eventuale eccezione.
     * @return Eccezione
     */
    public Exception getException() {
        return ex;
    }

    /**
     * Indica se è stata sollevata l'eccezione.
     * @return True se è stata sollevata un'eccezione. False altrimenti.
     */
    public boolean hasException() {
        return ex != null;
    }

    /**
     * Mette l'eccezione.
     * @param ex Eccezione da mettere.
     */
    protected void setException(Exception ex) {
        this.ex = ex;
    }

    /**
     * Prende il messaggio.
     * @return Messaggio
     */
    public String getMessage() {
        return message;
    }

    /**
     * Prende il messaggio localizzato.
     * @return Messaggio localizzato.
     */
    public String getLocalizedMessage() {
        // Uses message as a translation key; with a null message, before any validation, what
        // happens depends on Traduttore.
        return Traduttore.getInstance().traduci(message);
    }

    /**
     * Mette il messaggio.
     * @param message Messaggio da mettere.
     */
    protected void setMessage(String message) {
        // Null is rejected so that getLocalizedMessage always gets a key once one has been set.
        if (message == null)
            throw new IllegalArgumentException("Messaggio nullo");
        this.message = message;
    }

    /**
     * Valida l'oggetto fornito. Se è stata sollevata l'eccezione, la fornisce con getException().
     * @param elemento Elemento da validare
     * @return True se l'oggetto è valido. False altrimenti.
     */
    public abstract boolean validate(T elemento);
}
