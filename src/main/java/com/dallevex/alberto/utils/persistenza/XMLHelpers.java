/*
 * Small helpers over JDOM2 elements that first check the child name and the parent. They then
 * either create a named child holding text or read a named child's text.
 */
package com.dallevex.alberto.utils.persistenza;

import org.jdom2.Element;

/**
 * @see org.jdom2.Element
 */
public class XMLHelpers {
    /**
     * Il parent non può essere nullo
     */
    public static Element addComponent(Element parent, String nomeElement, String contenuto) {
        if (nomeElement == null || nomeElement.trim().isEmpty()) {
            throw new IllegalArgumentException("NomeElementoNullo");
        }
        if (parent == null) {
            throw new IllegalArgumentException("Parent nullo");
        }

        Element figlio = new Element(nomeElement);
        figlio.setText(contenuto);
        // The child is attached to parent and also returned, so callers can nest further children
        // under it.
        parent.addContent(figlio);
        return figlio;
    }
    
    /**
     * Restituisce il testo dell'elemento figlio
     */
    public static String readChild(Element parent, String nomeElement)
    {
        if (nomeElement==null || nomeElement.trim().isEmpty())
            throw new IllegalArgumentException("NomeElementoNullo");
        if (parent==null)
            throw new IllegalArgumentException("Parent nullo");
        
        // JDOM returns the trimmed text of the first child with that name, or null when none
        // exists.
        return parent.getChildTextTrim(nomeElement);
    }
}
