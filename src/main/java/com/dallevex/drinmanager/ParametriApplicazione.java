package com.dallevex.drinmanager;

import com.dallevex.drinmanager.internazionalizzazione.Lingua;
import com.dallevex.drinmanager.internazionalizzazione.Traduttore;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Classe che contiene i parametri generali dell'applicazione, quali per esempio
 * la versione corrente e parametri di default. ha inoltre meccanismi di
 * recupero e salvataggio di parametri tramite file prop
 */
public class ParametriApplicazione extends Properties {

    public static final int NumeroMassimoCampanello = 99999;
    public static final String VERSIONE = "2.1.0";
    public static final String VERSIONE_RELEASE_DATE = "10/02/2021",
                               ControllerVersionOnly1Save = "4.4.0",
                               DefaultSavePath = "DrinManager.drin",
                               PathProps = "App.prop";

    private ParametriApplicazione() {
        super();
        // Seeds LINGUA so load() can always read a value even when App.prop is empty or lacks the
        // key.
        super.setProperty("LINGUA", Lingua.Default.toString());
    }

    private static final ParametriApplicazione instance = new ParametriApplicazione();

    public static ParametriApplicazione getInstance() {
        return instance;
    }

    /**
     * Creates App.prop first if absent, so the very first launch reads an empty file instead of
     * failing; read errors are only logged.
     */
    public void load() {
        checkFileProps();
        try ( FileInputStream fis = new FileInputStream(PathProps)) {
            load(fis);
        } catch (IOException ex) {
            Logger.getLogger(ParametriApplicazione.class.getName()).log(Level.SEVERE, null, ex);
        }
    }

    public void save() {
        // Records the language in use at save time, overwriting whatever was loaded at startup.
        super.setProperty("LINGUA", Traduttore.getInstance().getLinguaCorrente().toString());
        // Runs on the caller's thread, so App.prop is written before save() returns (shutDown
        // exits right after).
        saveThread.run();
    }

    private void checkFileProps() {
        File f = new File(PathProps);
        if (!f.exists()) {
            try {
                f.createNewFile();
            } catch (IOException ex) {
                Logger.getLogger(ParametriApplicazione.class.getName()).log(Level.SEVERE, null, ex);
            }
        }

    }

    @Override
    public void load(InputStream is) {

        try {
            super.load(is);
            // Lingua.valueOf throws IllegalArgumentException for a LINGUA value that matches no
            // constant; only IOException is caught here.
            Traduttore.getInstance().setLinguaCorrente(Lingua.valueOf(
                    super.getProperty("LINGUA")
            ));
        } catch (IOException ex) {
            Logger.getLogger(ParametriApplicazione.class.getName()).log(Level.SEVERE, null, ex);
        }
    }

    /**
     * Writes the whole property set to App.prop; run by save(), which runs at shutdown.
     */
    private final Thread saveThread = new Thread() {
        @Override
        public void run() {

            checkFileProps();
            try ( FileOutputStream fos = new FileOutputStream(PathProps)) {
                store(fos, "Propriet\u00e0 dell'applicazione DrinManager");
            } catch (IOException ex) {
                Logger.getLogger(ParametriApplicazione.class.getName()).log(Level.SEVERE, null, ex);
            }
        }
    };
}
