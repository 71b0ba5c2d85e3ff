/*
 * Status bar panel that shows the connected port in green, or a disconnected notice in red. The
 * last intermediary set is kept. Each language change reruns setIntermediario with it, which
 * rewrites the text in the new language.
 */
package com.dallevex.drinmanager.gui.components;

import com.dallevex.drinmanager.comunication.IntermediarioSeriale;
import com.dallevex.drinmanager.internazionalizzazione.Traduttore;
import com.dallevex.drinmanager.model.DocumentoAttuale;

/**
 * Pannello della barra di stato che mostra se la centralina è connessa e su
 * quale porta
 */
public class PannelloStatoCentralina extends javax.swing.JPanel {

    private final javax.swing.JLabel jLstato = new javax.swing.JLabel();
    private IntermediarioSeriale intermediario;

    public PannelloStatoCentralina() {
        setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.LEFT, 5, 0));
        add(jLstato);
        setDisconnessa();
        Traduttore.getInstance().addObserver((traduttore, lingua) -> setIntermediario(intermediario));
    }

    public void setIntermediario(IntermediarioSeriale intermediario) {
        this.intermediario = intermediario;
        // An intermediary that is null or no longer connected is shown as disconnected.
        if (intermediario != null && intermediario.isConnected()) {
            jLstato.setForeground(new java.awt.Color(0, 128, 0));
            // The port name comes from the current document, not from the intermediary.
            jLstato.setText(Traduttore.getInstance().traduci("PSC.connessa") + " " + DocumentoAttuale.getInstance().getConnectedPort());
        } else {
            setDisconnessa();
        }
    }

    public void setDisconnessa() {
        // Cleared so that a later language change keeps showing the disconnected text.
        intermediario = null;
        jLstato.setForeground(java.awt.Color.RED);
        jLstato.setText(Traduttore.getInstance().traduci("PSC.disconnessa"));
    }
}
