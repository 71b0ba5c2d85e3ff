/*
 * Opens the user manual PDF in the desktop's default viewer. The file name is built as
 * "resources/ManualeDrinManager_" plus the language code plus ".pdf", resolved against the working
 * directory. It first tries the translator's current language, then falls back to the default
 * language's manual. If neither file exists, it throws FileNotFoundException.
 */
package com.dallevex.drinmanager;

import com.dallevex.drinmanager.internazionalizzazione.Lingua;
import com.dallevex.drinmanager.internazionalizzazione.Traduttore;

import java.awt.Desktop;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.logging.Level;
import java.util.logging.Logger;

public class ManualeUtente {
    private static final Logger LOGGER = Logger.getLogger(ManualeUtente.class.getName());
    private static final String BASE_FILE_NAME = "resources/ManualeDrinManager_";
    private static final String EXTENSION = ".pdf";
    /**
     * This is computed once, when the class is initialised, from Lingua.Default, so it does not
     * follow later language changes.
     */
    private static final String DEFAULT_DOC = getFileName(Lingua.Default);

    private static String getFileName(Lingua lingua) {
        return BASE_FILE_NAME + lingua.getLanguageCode() + EXTENSION;
    }

    /**
     * The current language is read on every call, so a language switch made after startup picks
     * the matching manual.
     */
    private static String getFileName() {
        return getFileName(Traduttore.getInstance().getLinguaCorrente());
    }

    public static void mostra() throws IOException {

        File fileDocumentazione = new File(getFileName());

        // Each missing file is logged with its absolute path before the next step, which helps
        // show which working directory was searched.
        if (!fileDocumentazione.exists()) {
            LOGGER.log(Level.SEVERE, "{0} not found", fileDocumentazione.getAbsolutePath());
            fileDocumentazione = new File(DEFAULT_DOC);

            if (!fileDocumentazione.exists()) {
                LOGGER.log(Level.SEVERE, "{0}| not found", fileDocumentazione.getAbsolutePath());
                throw new FileNotFoundException();
            }
        }

        // Any IOException from the desktop open call reaches the caller unchanged.
        Desktop.getDesktop().open(fileDocumentazione);

    }
}
