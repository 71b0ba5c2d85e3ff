/*
 * Shows modal Swing dialogs for success, error and yes/no questions, each with a translated text
 * and title. Every message and title is passed as a key to the shared Traduttore before it is
 * displayed. The success, error and error-confirmation paths play a sound first. The fixed-key
 * helpers only pass an NC.* key to notificaSuccesso or notificaErrore.
 */
package com.dallevex.drinmanager.gui.components;

import com.dallevex.drinmanager.internazionalizzazione.Traduttore;
import com.dallevex.drinmanager.media.suoni.RiproduciFileAudio;

import java.awt.Window;

import javax.swing.JOptionPane;

public class NotifyCreator {

    /**
     * Fetched once when the class loads and shared by every static method here.
     */
    private static Traduttore traduttore = Traduttore.getInstance();
    
    public static void notificaSuccesso(Window window, String message){
        // The sound call comes before the dialog, because showMessageDialog blocks the calling
        // thread until the user closes it.
        riproduciAvvisoSonoro();
        JOptionPane.showMessageDialog(window,
                                        traduttore.traduci(message),
                                        traduttore.traduci("jOptionPane.informazione"),
                                        JOptionPane.INFORMATION_MESSAGE);
    }
    
    public static void notificaErrore(Window window, String message){
        riproduciErroreSonoro();
        JOptionPane.showMessageDialog(window,
                                        traduttore.traduci(message),
                                        traduttore.traduci("jOptionPane.attenzione"),
                                        JOptionPane.ERROR_MESSAGE);
    }
    
    /**
     * Each shortcut below passes one fixed translation key to the error or success dialog.
     */
    public static void notificaCentralinaDisconnessa(Window window) {
        notificaErrore(window, "NC.centralinaDisconnessa");
    }

    public static void notificaNessunContattoSelezionato(Window window) {
        notificaErrore(window, "NC.nessunContattoSelezionato");
    }

    public static void notificaErroreDuranteComunicazioneConCentralina(Window window) {
        notificaErrore(window, "NC.erroreComunicazioneCentralina");
    }

    public static void notificaConnessioneRiuscita(Window window) {
        notificaSuccesso(window, "NC.connessioneRiuscita");
    }

    public static void notificaSincronizzazioneAvvenuta(Window window) {
        notificaSuccesso(window, "NC.sincronizzazioneAvvenuta");
    }
    
    /**
     * Returns true only when Yes is chosen; No or closing the window (CLOSED_OPTION) gives false.
     */
    public static boolean richiediConsensoDopoErrore(Window window, String message) {
        riproduciErroreSonoro();
        return JOptionPane.showConfirmDialog(window,
                traduttore.traduci(message),
                traduttore.traduci("jOptionPane.attenzione"),
                JOptionPane.YES_NO_OPTION,
                JOptionPane.ERROR_MESSAGE) == JOptionPane.YES_OPTION;
    }
    
    /**
     * Uses the same Yes test as above, but shows the warning icon and plays no sound.
     */
    public static boolean richiediConsenso(Window window, String message){
       return  JOptionPane.showConfirmDialog(window,
                                        traduttore.traduci(message),
                                        traduttore.traduci("jOptionPane.attenzione"),
                                        JOptionPane.YES_NO_OPTION,
                                        JOptionPane.WARNING_MESSAGE) == JOptionPane.YES_OPTION;
    }
    
    public static void riproduciAvvisoSonoro(){
        // getResource resolves the name relative to the package of RiproduciFileAudio, so the wav
        // files must sit beside that class on the classpath.
        RiproduciFileAudio.riproduci(RiproduciFileAudio.class.getResource("ding.wav"));
    }
    
    public static void riproduciErroreSonoro(){
        RiproduciFileAudio.riproduci(RiproduciFileAudio.class.getResource("Windows_XP-Notifica.wav"));
    }
}
