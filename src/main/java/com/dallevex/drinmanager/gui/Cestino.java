/*
 * Modal dialog that lists the trashed bells of a Sistema in a single-selection table and moves the
 * selected one back to the bell list. The restore button calls ripristina, which first checks the
 * bell number with a validator built from the bell list. If the check fails, the validator's
 * message is shown and nothing moves. If no row is selected, a notice is shown instead.
 */
package com.dallevex.drinmanager.gui;

import com.dallevex.drinmanager.gui.components.NotifyCreator;
import com.dallevex.drinmanager.gui.models.ModelloTabellaCestino;
import com.dallevex.drinmanager.model.Sistema;
import com.dallevex.drinmanager.model.campanelli.Campanello;
import com.dallevex.drinmanager.model.validatori.FactoryValidatori;
import com.dallevex.drinmanager.model.validatori.Validator;
import java.awt.Window;
import java.util.ResourceBundle;

/**
 * Finestra del cestino: mostra i campanelli eliminati e permette di
 * ripristinarli nella lista campanelli
 */
public class Cestino extends javax.swing.JDialog {

    private final Sistema sistema;
    private final ModelloTabellaCestino modello;
    private final Validator<String> validatoreNumeroCampanello;
    private javax.swing.JButton jBripristina;
    private javax.swing.JScrollPane jScrollPane1;
    private javax.swing.JTable jTcestino;

    public Cestino(Window owner, Sistema sistema) {
        super(owner, ModalityType.APPLICATION_MODAL);
        this.sistema = sistema;
        this.modello = new ModelloTabellaCestino(sistema.getListaCestino());
        this.validatoreNumeroCampanello = FactoryValidatori.getValidatoreNumeroCampanello(sistema.getListaCampanelli());
        initComponents();
    }

    private void initComponents() {
        jScrollPane1 = new javax.swing.JScrollPane();
        jTcestino = new javax.swing.JTable(modello);
        jBripristina = new javax.swing.JButton();

        ResourceBundle bundle1 = ResourceBundle.getBundle("com/dallevex/drinmanager/internazionalizzazione/Bundle");
        setTitle(bundle1.getString("Cestino.Title"));
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);

        jTcestino.setSelectionMode(javax.swing.ListSelectionModel.SINGLE_SELECTION);
        jScrollPane1.setViewportView(jTcestino);

        jBripristina.setText(bundle1.getString("Cestino.ripristina"));
        jBripristina.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jBripristinaActionPerformed(evt);
            }
        });

        getContentPane().add(jScrollPane1, java.awt.BorderLayout.CENTER);
        getContentPane().add(jBripristina, java.awt.BorderLayout.SOUTH);
        setSize(400, 300);
    }

    private void jBripristinaActionPerformed(java.awt.event.ActionEvent evt) {
        int riga = jTcestino.getSelectedRow();
        // getSelectedRow gives -1 when no row is selected.
        if (riga < 0) {
            NotifyCreator.notificaNessunContattoSelezionato(this);
        } else if (!ripristina(riga)) {
            // ripristina returns false only when validation fails, so the validator's last message
            // is what explains the refusal.
            NotifyCreator.notificaErrore(this, validatoreNumeroCampanello.getMessage());
        }
    }

    /**
     * Rimette nella lista campanelli il campanello alla riga data (indice della
     * tabella, da 0) e lo toglie dal cestino
     * @return false, e il campanello resta nel cestino, se il suo numero non è
     * valido per la lista campanelli (per esempio è già in uso)
     */
    boolean ripristina(int riga) {
        Campanello campanello = modello.getCampanelloRiga(riga + 1);
        // The number is checked as text by the string validator: bell 12, for example, is
        // validated as "12".
        if (!validatoreNumeroCampanello.validate(String.valueOf(campanello.getNcampanello()))) {
            return false;
        }
        // Validation has already passed at this point, so a rejected bell never leaves the trash.
        // The bell is taken out of the trash before it is added to the bell list.
        sistema.getListaCestino().togliCampanello(campanello);
        sistema.getListaCampanelli().aggiungiCampanello(campanello);
        return true;
    }
}
