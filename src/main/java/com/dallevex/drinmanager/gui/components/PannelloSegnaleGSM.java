/*
 * Status bar panel that shows a GSM signal level as text and as a bar from 0 to 5.
 * setIntermediario stops any running updater, then starts a GSMUpdaterTask for the new
 * intermediary and listens to the levels it reports. setDisconnessa detaches and stops the updater
 * and shows the unknown level. The last level is kept so the text can be rebuilt when the language
 * changes.
 */
package com.dallevex.drinmanager.gui.components;

import com.dallevex.alberto.utils.Observable;
import com.dallevex.alberto.utils.Observer;
import com.dallevex.drinmanager.comunication.IntermediarioSeriale;
import com.dallevex.drinmanager.gui.esecutori.GSMUpdaterTask;
import com.dallevex.drinmanager.internazionalizzazione.Traduttore;

/**
 * Pannello della barra di stato che mostra il livello del segnale GSM letto
 * periodicamente da {@link GSMUpdaterTask}
 */
public class PannelloSegnaleGSM extends javax.swing.JPanel {

    private final javax.swing.JLabel jLsegnale = new javax.swing.JLabel();
    private final javax.swing.JProgressBar jPBsegnale = new javax.swing.JProgressBar(0, 5);
    private GSMUpdaterTask updater;
    /**
     * -1 is the unknown level, shown before any reading arrives.
     */
    private int livello = -1;

    private final Observer<Integer> observerSegnale = new Observer<Integer>() {
        @Override
        public void update(Observable<Integer> o, Integer livello) {
            // The task reports from its own thread, so the display is updated on the Swing thread.
            javax.swing.SwingUtilities.invokeLater(() -> mostraLivello(livello));
        }
    };

    public PannelloSegnaleGSM(IntermediarioSeriale intermediario) {
        setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.RIGHT, 5, 0));
        add(jLsegnale);
        add(jPBsegnale);
        // Passing null leaves the panel disconnected, with no task running.
        setIntermediario(intermediario);
        Traduttore.getInstance().addObserver((traduttore, lingua) -> mostraLivello(livello));
    }

    public final void setIntermediario(IntermediarioSeriale intermediario) {
        // The previous task is stopped first, so only one updater feeds the panel.
        setDisconnessa();
        if (intermediario != null) {
            updater = GSMUpdaterTask.begin(intermediario);
            updater.addObserver(observerSegnale);
        }
    }

    public final void setDisconnessa() {
        if (updater != null) {
            updater.deleteObserver(observerSegnale);
            updater.stop();
            updater = null;
        }
        mostraLivello(-1);
    }

    /**
     * @param livello da 0 a 5 tacche, -1 sconosciuto, -2 errore di lettura
     */
    private void mostraLivello(int livello) {
        this.livello = livello;
        // Negative codes show an empty bar: both -1 and -2 give 0.
        jPBsegnale.setValue(Math.max(livello, 0));
        String testo = Traduttore.getInstance().traduci("PSG.segnaleGSM") + " ";
        // For example, 3 gives the translated prefix followed by "3/5", -1 gives "-", and -2 gives
        // the translated error text.
        if (livello == -2) {
            testo += Traduttore.getInstance().traduci("PSG.errore");
        } else if (livello < 0) {
            testo += "-";
        } else {
            testo += livello + "/5";
        }
        jLsegnale.setText(testo);
    }
}
