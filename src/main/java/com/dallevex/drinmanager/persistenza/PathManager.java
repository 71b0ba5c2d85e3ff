/*
 * Keeps the list of recently opened documents in a text file in the working directory, behind one
 * shared instance that getInstance returns. The subclass records new paths and reads back the
 * latest one; checkAndCreate makes the file exist before either step.
 */
package com.dallevex.drinmanager.persistenza;

import java.io.File;
import java.io.IOException;
import java.util.logging.Level;
import java.util.logging.Logger;

public abstract class PathManager {

    public static final String nomeFileApertiRecenti = "ApertiRecenti.txt";

    PathManager() {
    }

    protected void checkAndCreate() {
        File f = new File(nomeFileApertiRecenti);
        if (!f.exists()) {
            try {
                f.createNewFile();
            } catch (IOException ex) {
                Logger.getLogger(PathManager.class.getName()).log(Level.SEVERE, null, ex);
            }
        }
    }

    private final static PathManager instance = new PathManagerImplementation();

    public static PathManager getInstance() {
        return instance;
    }

    public abstract boolean scriviPercorsiDocApertiRecenti(String documentApertoRecente);

    public abstract String getPercorsoUltimoDocDrinAperto();

    public boolean hasUltimoPercorso() {
        String stringa = getPercorsoUltimoDocDrinAperto();

        // True only when a path came back and it holds more than whitespace.
        return stringa!=null && !stringa.trim().isEmpty();

    }
}
