/*
 * Reports an exception in an error dialog through NotifyCreator and prefers a preset message over
 * the exception's text.
 */
package com.dallevex.drinmanager.utils;

import com.dallevex.drinmanager.gui.components.NotifyCreator;
import com.dallevex.drinmanager.internazionalizzazione.Traduttore;

import java.awt.Window;

public class GestoreEccezioniGrafico implements GestoreEccezioni {

    private String message;
    private Window parent;
    private static Traduttore traduttore = Traduttore.getInstance();
    
    public GestoreEccezioniGrafico(Window parent, String message) {

        // Null or blank messages and null parents are rejected here.
        if(message == null || message.trim().isEmpty()) throw new IllegalArgumentException("Messaggio nullo");
        if(parent == null) throw new IllegalArgumentException("Parent window null");
        
        this.parent = parent;
        this.message = message;
    }
    
    public GestoreEccezioniGrafico() {
        this.message = null;
        this.parent = null;
    }
    
    @Override
    public void handle(Exception ex) {
        // With no preset message, as after the no-argument constructor, the exception's localized
        // message is shown with a null parent.
        NotifyCreator.notificaErrore(parent, (message!=null) ? traduttore.traduci(message) : ex.getLocalizedMessage());
    }
}
