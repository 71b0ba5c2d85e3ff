/*
 * Modal, fixed-size dialog that shows the program version and release date from
 * ParametriApplicazione, with label texts taken from the resource bundle.
 */
package com.dallevex.drinmanager.gui;

import com.dallevex.drinmanager.ParametriApplicazione;
import java.awt.Window;
import java.util.ResourceBundle;

/**
 * Finestra "Informazioni su": versione del programma e data di rilascio
 */
public class Informazioni extends javax.swing.JDialog {

    private javax.swing.JLabel jLversione;

    public Informazioni(Window owner) {
        super(owner, ModalityType.APPLICATION_MODAL);
        initComponents();
    }

    private void initComponents() {
        jLversione = new javax.swing.JLabel();

        ResourceBundle bundle1 = ResourceBundle.getBundle("com/dallevex/drinmanager/internazionalizzazione/Bundle");
        setTitle(bundle1.getString("Informazioni.Title"));
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setResizable(false);

        // The text is wrapped in HTML so the br tag puts the release date on a second line. The
        // first line is the version label, a space and the version; the second is the date label,
        // a space and the date.
        jLversione.setText("<html>" + bundle1.getString("Informazioni.versione") + " "
                + ParametriApplicazione.VERSIONE + "<br>" + bundle1.getString("Informazioni.dataRilascio") + " "
                + ParametriApplicazione.VERSIONE_RELEASE_DATE + "</html>");
        jLversione.setBorder(javax.swing.BorderFactory.createEmptyBorder(20, 30, 20, 30));
        getContentPane().add(jLversione);
        pack();
    }
}
