package com.dallevex.drinmanager.comunication.inputValidationRules;

/**
 * Regola di validità di un comando per la centralina; il messaggio spiega
 * l'ultimo fallimento
 */
public abstract class CentralinaCommandRule {

    private String message;

    public CentralinaCommandRule(String message) {
        this.message = message;
    }

    public abstract boolean validate(String command);

    public String getMessage() {
        return message;
    }

    protected void setMessage(String message) {
        this.message = message;
    }

    /**
     * Removes every "!", "=" and "$"; "$" is escaped because replaceAll takes a regular
     * expression.
     */
    protected String rimuoviSimboliSpeciali(String s) {
        return s.replaceAll("!", "").replaceAll("=", "").replaceAll("\\$", "");
    }
}
