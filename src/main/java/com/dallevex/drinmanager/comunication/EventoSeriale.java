package com.dallevex.drinmanager.comunication;

/**
 * Eventi notificati dal controller seriale; DATI porta con sè il testo ricevuto
 */
public enum EventoSeriale {

    CONNESSA, DISCONNESSA, DATI;

    /**
     * Constants are shared single instances, so each setMessage replaces the text for every
     * holder.
     */
    private String message = "";

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
