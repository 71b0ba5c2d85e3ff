package com.dallevex.drinmanager;

import com.dallevex.drinmanager.comunication.SerialBoardManager;

/**
 * Classe di servizio per la gestione dell'applicazione
 */
public class Application {

    /**
     * Operazioni preliminari da eseguire al boot
     */
    public static void onStartUp() {
        ParametriApplicazione.getInstance().load();
    }

    /**
     * Operazioni di chiusura dell'applicazione
     */
    public static void shutDown() {
        // Order matters: the serial link is closed before the properties are saved, and exit comes
        // last, once save has written the file.
        SerialBoardManager.getInstance().shutDown();
        ParametriApplicazione.getInstance().save();
        System.exit(0);
    }

}
