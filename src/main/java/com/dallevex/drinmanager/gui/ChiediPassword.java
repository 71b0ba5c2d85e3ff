package com.dallevex.drinmanager.gui;

import java.util.ResourceBundle;

/**
 * Finestra modale che chiede il PIN della centralina quando quello del
 * documento viene rifiutato
 */
public class ChiediPassword extends javax.swing.JDialog {

    private javax.swing.JButton jBok;
    private javax.swing.JLabel jLabel1;
    private javax.swing.JPasswordField jPasswordField_PIN;

    public ChiediPassword() {
        // Owned by the active window (the connection progress window), so that it is not covered.
        super(java.awt.KeyboardFocusManager.getCurrentKeyboardFocusManager().getActiveWindow(), ModalityType.APPLICATION_MODAL);
        initComponents();
        // Passing null centres the dialog on the screen rather than on its owner.
        setLocationRelativeTo(null);
    }

    private void initComponents() {
        jLabel1 = new javax.swing.JLabel();
        // 12 is the visible width in columns, not a limit on the PIN length.
        jPasswordField_PIN = new javax.swing.JPasswordField(12);
        jBok = new javax.swing.JButton();

        ResourceBundle bundle1 = ResourceBundle.getBundle("com/dallevex/drinmanager/internazionalizzazione/Bundle");
        setTitle(bundle1.getString("ChiediPassword.Title"));
        // Closing from the title bar also just disposes the dialog and keeps whatever was typed,
        // so the caller cannot tell it apart from OK.
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setResizable(false);

        jLabel1.setText(bundle1.getString("ChiediPassword.inserisciPIN"));
        jBok.setText("OK");
        // One listener serves both the button and Enter in the field; both only close the dialog,
        // and the caller reads the PIN afterwards.
        java.awt.event.ActionListener conferma = new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                dispose();
            }
        };
        jBok.addActionListener(conferma);
        jPasswordField_PIN.addActionListener(conferma);

        getContentPane().setLayout(new java.awt.FlowLayout());
        getContentPane().add(jLabel1);
        getContentPane().add(jPasswordField_PIN);
        getContentPane().add(jBok);
        pack();
    }

    /**
     * @return il PIN digitato, vuoto se la finestra è stata chiusa senza
     * scriverne uno
     */
    public String getPassword() {
        // getPassword gives a new char array on each call, which is copied here into a String.
        return new String(jPasswordField_PIN.getPassword());
    }
}
