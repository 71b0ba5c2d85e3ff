/*
 * Starts the program in a fixed order: it runs the application start-up, sets the default locale
 * to the saved language, then opens the last document if a path was stored, otherwise a new one. A
 * failed load is logged as a warning and replaced by a new document. That way the main window,
 * built afterwards, finds a current document either way.
 */
package com.dallevex.drinmanager;

import com.dallevex.drinmanager.gui.InterfacciaPrincipale;
import com.dallevex.drinmanager.internazionalizzazione.Traduttore;
import com.dallevex.drinmanager.model.DocumentoAttuale;
import com.dallevex.drinmanager.persistenza.PathManager;
import java.awt.EventQueue;
import java.io.IOException;
import java.util.Locale;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Avvio del programma
 */
public class Starter {

    public static void main(String[] args) {
        Application.onStartUp();
        // The windows load their texts with the default locale, so it must follow the saved language.
        Locale.setDefault(Traduttore.getInstance().getLinguaCorrente().getLocale());
        try {
            if (PathManager.getInstance().hasUltimoPercorso()) {
                DocumentoAttuale.getInstance().carica(PathManager.getInstance().getPercorsoUltimoDocDrinAperto());
            } else {
                DocumentoAttuale.getInstance().nuovo();
            }
        } catch (IOException ex) {
            Logger.getLogger(Starter.class.getName()).log(Level.WARNING, null, ex);
            DocumentoAttuale.getInstance().nuovo();
        }
        // The main window is built on the Swing event dispatch thread, only after the document is
        // ready.
        EventQueue.invokeLater(() -> new InterfacciaPrincipale().setVisible(true));
    }
}
