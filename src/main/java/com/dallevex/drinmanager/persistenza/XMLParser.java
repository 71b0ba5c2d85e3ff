package com.dallevex.drinmanager.persistenza;

import org.xml.sax.helpers.DefaultHandler;

/**
 * Keeps flags for the enclosing element while SAX events arrive. No callback is overridden, so all
 * DefaultHandler methods do nothing.
 */
public class XMLParser extends DefaultHandler {
    
    // Variabile per la lettura del file. Servono per sapere dove ci si trova
    private boolean inDrinDocument = false;
    private boolean inSistema = false;
    private boolean inRubrica = false;
    private boolean inCampanello = false;
    
}
