/*
 * Modal preview dialog that turns a Sistema into print text and lets the user print it. The
 * constructor feeds the device settings, access log, phonebook and bin lists into a
 * BuilderDocumentoStampa, keeps the resulting string, then builds the form, which puts that string
 * into a monospaced text area. The print button hands the text area's current content to a
 * PrintingTask, and the cancel button only hides the dialog.
 */
package com.dallevex.drinmanager.media.stampa;

import com.dallevex.drinmanager.model.Sistema;

import java.awt.Dialog;
import java.awt.Font;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ResourceBundle;

import javax.swing.GroupLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLayeredPane;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

/**
 * Mostra un'anteprima per la stampa
 */
public class AnteprimaStampa extends JDialog {

    /**
     * Documento testuale da stampare
     */
    private String dastampare;

    public AnteprimaStampa(Window finestra, Sistema s) {
        // APPLICATION_MODAL blocks input to the application's other windows while the preview is
        // shown.
        super(finestra,Dialog.ModalityType.APPLICATION_MODAL);
        if (s == null) {
            throw new IllegalArgumentException("Sistema nullo");
        }
        // No header is set, so the document starts at the phonebook section; each setter throws
        // IllegalArgumentException if the matching getter of s returns null, which aborts
        // construction.
        BuilderDocumentoStampa builder = new BuilderDocumentoStampa()
                .setImpostazioni(s.getImpostazioniDispositivo())
                .setListaAccessi(s.getListaAccessi())
                .setListaCampanelli(s.getListaCampanelli())
                .setListaCestino(s.getListaCestino());
        // The document must be built before initComponents, which copies dastampare into the text
        // area.
        dastampare = builder.getDocumentoDaStampare();
        initComponents();
    }
    /**
     * This method is called from within the constructor to initialize the form.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        jLayeredPane1 = new JLayeredPane();
        jScrollPane1 = new JScrollPane();
        jTATesto = new JTextArea();
        jBstampa = new JButton();
        jButton2 = new JButton();

        ResourceBundle bundle = ResourceBundle.getBundle("com/dallevex/drinmanager/internazionalizzazione/Bundle");
        setTitle(bundle.getString("AnteprimaStampa.Title")); // NOI18N
        setIconImage(new javax.swing.ImageIcon(getClass().getResource("/com/dallevex/drinmanager/media/icone/Icona.png")).getImage());
        setIconImages(getIconImages());

        jTATesto.setColumns(20);
        // Style 0 is Font.PLAIN; a fixed-width face keeps the tab-separated phone columns produced
        // by the builder lined up.
        jTATesto.setFont(new Font("Monospaced", 0, 8)); // NOI18N
        jTATesto.setRows(5);
        jScrollPane1.setViewportView(jTATesto);

        jTATesto.setText(dastampare);

        jLayeredPane1.add(jScrollPane1);
        // The layered pane has no layout manager, so every child is placed with absolute bounds
        // like these.
        jScrollPane1.setBounds(10, 90, 370, 370);

        jBstampa.setIcon(new ImageIcon(getClass().getResource("/com/dallevex/drinmanager/media/icone/Print icon.png")));
        jBstampa.setText(bundle.getString("ImpP.stampa")); // NOI18N
        jBstampa.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jBstampaActionPerformed(evt);
            }
        });
        jLayeredPane1.add(jBstampa);
        jBstampa.setBounds(40, 20, 93, 40);

        jButton2.setIcon(new ImageIcon(getClass().getResource("/com/dallevex/drinmanager/media/icone/Undo-icon.png")));
        jButton2.setText(bundle.getString("IP.jBcancella.jTabPane(Impostazioni).annulla")); // NOI18N
        jButton2.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton2ActionPerformed(evt);
            }
        });
        jLayeredPane1.add(jButton2);
        jButton2.setBounds(200, 20, 140, 40);

        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(jLayeredPane1, GroupLayout.DEFAULT_SIZE, 396, Short.MAX_VALUE)
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(jLayeredPane1, GroupLayout.DEFAULT_SIZE, 474, Short.MAX_VALUE)
        );

        pack();
    }// </editor-fold>//GEN-END:initComponents

    private void jButton2ActionPerformed(ActionEvent evt) {//GEN-FIRST:event_jButton2ActionPerformed
        // Only hides the dialog; it is not disposed, so its text is still there if the caller
        // shows it again.
        setVisible(false);
    }//GEN-LAST:event_jButton2ActionPerformed

    private void jBstampaActionPerformed(ActionEvent evt) {//GEN-FIRST:event_jBstampaActionPerformed
        // Prints the area's current text rather than dastampare, so edits typed into the editable
        // preview are what gets printed.
        PrintingTask pt = new PrintingTask(jTATesto.getText(), this, true, true);
        pt.execute();
    }//GEN-LAST:event_jBstampaActionPerformed


    // Variables declaration - do not modify//GEN-BEGIN:variables
    private JButton jBstampa;
    private JButton jButton2;
    private JLayeredPane jLayeredPane1;
    private JScrollPane jScrollPane1;
    private JTextArea jTATesto;
    // End of variables declaration//GEN-END:variables
}
