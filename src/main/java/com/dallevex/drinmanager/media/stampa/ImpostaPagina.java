/*
 * Modal dialog where the user picks what goes into a printout of a Sistema and starts printing.
 * The constructor stores the system and then builds the form, whose checkboxes decide which of the
 * system's lists the print handler passes to a BuilderDocumentoStampa, together with the trimmed
 * header text. The resulting string goes straight to a PrintingTask, with no preview. Closing the
 * window and pressing cancel both end in the same handler, which hides the dialog.
 */
package com.dallevex.drinmanager.media.stampa;

import com.dallevex.drinmanager.internazionalizzazione.Traduttore;
import com.dallevex.drinmanager.model.Sistema;

import java.awt.Dialog;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.ResourceBundle;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.GroupLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JLayeredPane;
import javax.swing.JPanel;
import javax.swing.JSeparator;
import javax.swing.JTextField;

/**
 * Pre-impostazioni utili a stampare in formato testuale l'impianto
 */
public class ImpostaPagina extends JDialog {

    private ResourceBundle bundle;
    /**
     * Impianto di cui stampare i dati
     */
    private Sistema sis;

    /**
     * APPLICATION_MODAL blocks input to the application's other windows while shown; a null
     * sistema is rejected only after the superclass call, which has to come first.
     */
    public ImpostaPagina(Window finestra, Sistema sistema) {
        super(finestra, Dialog.ModalityType.APPLICATION_MODAL);
        if (sistema == null) {
            throw new IllegalArgumentException("Sistema nullo");
        }
        // sis must be assigned before initComponents, which reads the access list to decide
        // whether its checkbox is enabled.
        sis = sistema;
        bundle = Traduttore.getInstance().getLinguaCorrente().getResourceBundle();
        initComponents();
    }

    /**
     * This method is called from within the constructor to initialize the form.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        buttonGroup1 = new ButtonGroup();
        jLayeredPane1 = new JLayeredPane();
        jCBabilitaListeUtenti = new JCheckBox();
        jCBabilitaAccessi = new JCheckBox();
        jCBabilitaImpostazioni = new JCheckBox();
        jLabel3 = new JLabel();
        jTFintestazione = new JTextField();
        jBstampa = new JButton();
        jButton2 = new JButton();
        jSeparator2 = new JSeparator();
        jPanel1 = new JPanel();

        // The default close action is turned off so that the window listener below routes the
        // close button through the cancel handler instead.
        setDefaultCloseOperation(javax.swing.WindowConstants.DO_NOTHING_ON_CLOSE);
        ResourceBundle bundle = ResourceBundle.getBundle("com/dallevex/drinmanager/internazionalizzazione/Bundle");
        setTitle(bundle.getString("ImpostaPagina.Title")); // NOI18N
        setIconImage(new javax.swing.ImageIcon(getClass().getResource("/com/dallevex/drinmanager/media/icone/Icona.png")).getImage());
        setIconImages(getIconImages());
        addWindowListener(new WindowAdapter() {
            @Override
            public void windowClosing(WindowEvent evt) {
                formWindowClosing(evt);
            }
        });

        // Phonebook and settings start checked; the access log starts unchecked.
        jCBabilitaListeUtenti.setSelected(true);
        jCBabilitaListeUtenti.setText(bundle.getString("ImpP.listacampanelli")); // NOI18N
        jLayeredPane1.add(jCBabilitaListeUtenti);
        // The layered pane has no layout manager, so each child is placed with absolute bounds.
        jCBabilitaListeUtenti.setBounds(20, 75, 100, 23);

        jCBabilitaAccessi.setText(bundle.getString("ImpP.listaaccessi")); // NOI18N
        // With no access entries the box stays unchecked and cannot be ticked, so that section is
        // never printed.
        if (sis.getListaAccessi().getLunghezzaLista() == 0) {
            jCBabilitaAccessi.setEnabled(false);
        }

        jLayeredPane1.add(jCBabilitaAccessi);
        jCBabilitaAccessi.setBounds(300, 75, 110, 23);

        jCBabilitaImpostazioni.setSelected(true);
        jCBabilitaImpostazioni.setText(bundle.getString("ImpP.impostazionidispositivo")); // NOI18N
        jLayeredPane1.add(jCBabilitaImpostazioni);
        jCBabilitaImpostazioni.setBounds(140, 75, 140, 23);

        jLabel3.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
        jLabel3.setText(bundle.getString("ImpP.intestazione")); // NOI18N
        jLayeredPane1.add(jLabel3);
        jLabel3.setBounds(10, 20, 80, 20);

        jTFintestazione.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jTFintestazioneActionPerformed(evt);
            }
        });
        jLayeredPane1.add(jTFintestazione);
        jTFintestazione.setBounds(100, 20, 330, 20);

        jBstampa.setIcon(new ImageIcon(getClass().getResource("/com/dallevex/drinmanager/media/icone/Print icon.png")));
        jBstampa.setText(bundle.getString("ImpP.stampa")); // NOI18N
        jBstampa.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jBstampaActionPerformed(evt);
            }
        });
        jLayeredPane1.add(jBstampa);
        jBstampa.setBounds(100, 120, 100, 40);

        jButton2.setIcon(new ImageIcon(getClass().getResource("/com/dallevex/drinmanager/media/icone/Undo-icon.png")));
        jButton2.setText(bundle.getString("cancel")); // NOI18N
        jButton2.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton2ActionPerformed(evt);
            }
        });
        jLayeredPane1.add(jButton2);
        jButton2.setBounds(240, 120, 100, 40);
        jLayeredPane1.add(jSeparator2);
        jSeparator2.setBounds(10, 230, 0, 2);

        jPanel1.setBorder(BorderFactory.createTitledBorder(bundle.getString("ImpostaPagina.PanelTitle"))); // NOI18N

        GroupLayout jPanel1Layout = new GroupLayout(jPanel1);
        jPanel1.setLayout(jPanel1Layout);
        jPanel1Layout.setHorizontalGroup(
            jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGap(0, 404, Short.MAX_VALUE)
        );
        jPanel1Layout.setVerticalGroup(
            jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGap(0, 30, Short.MAX_VALUE)
        );

        jLayeredPane1.add(jPanel1);
        // These bounds make the titled panel frame the row of checkboxes at y 75.
        jPanel1.setBounds(10, 50, 420, 60);

        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        // The content pane is fixed at 444 by 167, leaving room for the fields and buttons, which
        // reach x 430 and y 160.
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(jLayeredPane1, GroupLayout.PREFERRED_SIZE, 444, GroupLayout.PREFERRED_SIZE)
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(jLayeredPane1, GroupLayout.PREFERRED_SIZE, 167, GroupLayout.PREFERRED_SIZE)
        );

        pack();
    }// </editor-fold>//GEN-END:initComponents

    private void jBstampaActionPerformed(ActionEvent evt) {//GEN-FIRST:event_jBstampaActionPerformed
        BuilderDocumentoStampa builder = new BuilderDocumentoStampa()
                .setIntestazione(jTFintestazione.getText().trim());
        if (jCBabilitaListeUtenti.isSelected()) {
            // The single phonebook checkbox adds both the phonebook and the bin list.
            builder.setListaCampanelli(sis.getListaCampanelli())
                    .setListaCestino(sis.getListaCestino());
        }
        if (jCBabilitaImpostazioni.isSelected()) {
            builder.setImpostazioni(sis.getImpostazioniDispositivo());
        }
        if (jCBabilitaAccessi.isSelected()) {
            builder.setListaAccessi(sis.getListaAccessi());
        }
        // Sections whose box is unchecked are never set on the builder, so they are left out;
        // printing does not close the dialog.
        PrintingTask pt = new PrintingTask(builder.getDocumentoDaStampare(), this, true, true);
        pt.execute();
    }//GEN-LAST:event_jBstampaActionPerformed

    private void jButton2ActionPerformed(ActionEvent evt) {//GEN-FIRST:event_jButton2ActionPerformed
        // Only hides the dialog; it is not disposed, so the owner can show it again with the
        // user's choices kept.
        setVisible(false);
    }//GEN-LAST:event_jButton2ActionPerformed

    private void jTFintestazioneActionPerformed(ActionEvent evt) {//GEN-FIRST:event_jTFintestazioneActionPerformed
    }//GEN-LAST:event_jTFintestazioneActionPerformed

    private void formWindowClosing(WindowEvent evt) {//GEN-FIRST:event_formWindowClosing
        // Passing null is harmless because the cancel handler does not use its event.
        jButton2ActionPerformed(null);
    }//GEN-LAST:event_formWindowClosing


    // Variables declaration - do not modify//GEN-BEGIN:variables
    private ButtonGroup buttonGroup1;
    private JButton jBstampa;
    private JButton jButton2;
    private JCheckBox jCBabilitaAccessi;
    private JCheckBox jCBabilitaImpostazioni;
    private JCheckBox jCBabilitaListeUtenti;
    private JLabel jLabel3;
    private JLayeredPane jLayeredPane1;
    private JPanel jPanel1;
    private JSeparator jSeparator2;
    private JTextField jTFintestazione;
    // End of variables declaration//GEN-END:variables
}
