/*
 * Modal dialog for editing the internet settings of the device in the current document. The fields
 * are filled from the settings when the dialog is built, and typing changes only the fields. The
 * confirm button copies all eight values back in one pass and closes the dialog. Cancel, or
 * closing the window, just disposes it and leaves the settings untouched.
 */
package com.dallevex.drinmanager.gui;

import com.dallevex.drinmanager.model.DocumentoAttuale;
import com.dallevex.drinmanager.model.impostazioni.ImpostazioniDispositivo;
import java.awt.Window;
import java.util.ResourceBundle;

/**
 * Finestra delle impostazioni internet della centralina del documento attuale;
 * le modifiche valgono solo alla conferma
 */
public class ImpostazioniWeb extends javax.swing.JDialog {

    /**
     * Read when the dialog is created, so it edits the settings object of the document that is
     * current at that moment.
     */
    private final ImpostazioniDispositivo impostazioni = DocumentoAttuale.getInstance().getSistema().getImpostazioniDispositivo();
    private javax.swing.JButton jBannulla;
    private javax.swing.JButton jBconferma;
    private javax.swing.JCheckBox jCBsmsUpload;
    private javax.swing.JCheckBox jCBwebLog;
    private javax.swing.JTextField jTapn;
    private javax.swing.JTextField jTpassword;
    private javax.swing.JTextField jTusername;
    private javax.swing.JTextField jTwebNumber;
    private javax.swing.JTextField jTwebPin;
    private javax.swing.JTextField jTwebServer;

    public ImpostazioniWeb(Window owner) {
        super(owner, ModalityType.APPLICATION_MODAL);
        initComponents();
    }

    private void initComponents() {
        // Each text field starts with its stored value and is 20 columns wide. The two check boxes
        // start from the stored flags.
        jTwebServer = new javax.swing.JTextField(impostazioni.getWebServer(), 20);
        jTwebPin = new javax.swing.JTextField(impostazioni.getWebPin(), 20);
        jTwebNumber = new javax.swing.JTextField(impostazioni.getWebNumber(), 20);
        jTusername = new javax.swing.JTextField(impostazioni.getUsername(), 20);
        jTapn = new javax.swing.JTextField(impostazioni.getApn(), 20);
        jTpassword = new javax.swing.JTextField(impostazioni.getPassword(), 20);
        jCBwebLog = new javax.swing.JCheckBox();
        jCBwebLog.setSelected(impostazioni.isWebLogActivated());
        jCBsmsUpload = new javax.swing.JCheckBox();
        jCBsmsUpload.setSelected(impostazioni.isSmsUpload());
        jBconferma = new javax.swing.JButton();
        jBannulla = new javax.swing.JButton();

        ResourceBundle bundle1 = ResourceBundle.getBundle("com/dallevex/drinmanager/internazionalizzazione/Bundle");
        setTitle(bundle1.getString("ImpostazioniWeb.Title"));
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setResizable(false);

        // With zero rows and two columns, GridLayout adds as many rows as needed. Each label goes
        // in the left column and its field in the right, which gives eight rows here.
        javax.swing.JPanel jPcampi = new javax.swing.JPanel(new java.awt.GridLayout(0, 2, 5, 5));
        jPcampi.setBorder(javax.swing.BorderFactory.createEmptyBorder(10, 10, 10, 10));
        // The two arrays are paired by index: etichette[i] builds the bundle key of the label for
        // campi[i]. For example, index 0 reads "ImpostazioniWeb.webServer" for the server field.
        // Adding a field therefore means adding to both arrays at the same position.
        String[] etichette = {"webServer", "webPin", "webNumber", "username", "apn", "password", "webLog", "smsUpload"};
        java.awt.Component[] campi = {jTwebServer, jTwebPin, jTwebNumber, jTusername, jTapn, jTpassword, jCBwebLog, jCBsmsUpload};
        for (int i = 0; i < campi.length; i++) {
            jPcampi.add(new javax.swing.JLabel(bundle1.getString("ImpostazioniWeb." + etichette[i])));
            jPcampi.add(campi[i]);
        }

        // The button texts reuse the bundle keys of the configuration window.
        jBconferma.setText(bundle1.getString("FinestraDiConfigurazione.okButton.text"));
        jBconferma.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jBconfermaActionPerformed(evt);
            }
        });
        jBannulla.setText(bundle1.getString("FinestraDiConfigurazione.annullaButton.text"));
        jBannulla.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                dispose();
            }
        });
        javax.swing.JPanel jPbottoni = new javax.swing.JPanel();
        jPbottoni.add(jBconferma);
        jPbottoni.add(jBannulla);

        getContentPane().add(jPcampi, java.awt.BorderLayout.CENTER);
        getContentPane().add(jPbottoni, java.awt.BorderLayout.SOUTH);
        pack();
    }

    /**
     * Writes every field back exactly as typed, with no checks, then closes. Only through this
     * path do the edited values reach the document's settings.
     */
    private void jBconfermaActionPerformed(java.awt.event.ActionEvent evt) {
        impostazioni.setWebServer(jTwebServer.getText());
        impostazioni.setWebPin(jTwebPin.getText());
        impostazioni.setWebNumber(jTwebNumber.getText());
        impostazioni.setUsername(jTusername.getText());
        impostazioni.setApn(jTapn.getText());
        impostazioni.setPassword(jTpassword.getText());
        impostazioni.setWebLogActivated(jCBwebLog.isSelected());
        impostazioni.setSmsUpload(jCBsmsUpload.isSelected());
        dispose();
    }
}
