/*
 * Modal dialog that lets the user pick one port name from a list. The caller shows it and then
 * reads getPortaScelta.
 */
package com.dallevex.drinmanager.gui;

import java.awt.Window;
import java.util.ArrayList;
import java.util.ResourceBundle;

/**
 * Finestra modale per scegliere su quale porta connettersi quando più porte
 * rispondono come centraline
 */
public class PopupSceltaPorta extends javax.swing.JDialog {

    private javax.swing.JButton jBok;
    private javax.swing.JComboBox<String> jCBporte;
    private javax.swing.JLabel jLabel1;

    public PopupSceltaPorta(Window owner, ArrayList<String> porte) {
        super(owner, ModalityType.APPLICATION_MODAL);
        initComponents();
        // The ports are added after initComponents, and pack runs afterwards so the combo box is
        // sized for the longest name.
        for (String porta : porte) {
            jCBporte.addItem(porta);
        }
        pack();
    }

    private void initComponents() {
        jLabel1 = new javax.swing.JLabel();
        jCBporte = new javax.swing.JComboBox<>();
        jBok = new javax.swing.JButton();

        ResourceBundle bundle1 = ResourceBundle.getBundle("com/dallevex/drinmanager/internazionalizzazione/Bundle");
        setTitle(bundle1.getString("PopupSceltaPorta.Title"));
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setResizable(false);

        jLabel1.setText(bundle1.getString("PopupSceltaPorta.sceltaPorta"));
        jBok.setText("OK");
        // OK only closes the dialog; the choice stays in the combo box and is read afterwards.
        jBok.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                dispose();
            }
        });

        getContentPane().setLayout(new java.awt.FlowLayout());
        getContentPane().add(jLabel1);
        getContentPane().add(jCBporte);
        getContentPane().add(jBok);
    }

    /**
     * Returns the item selected at the time of the call. The combo box selects the first added
     * port by default, so closing without choosing returns that port. If the list was empty, it
     * returns null.
     */
    public String getPortaScelta() {
        return (String) jCBporte.getSelectedItem();
    }
}
