package com.dallevex.drinmanager.gui;

import com.dallevex.alberto.utils.persistenza.SceltaFile;
import com.dallevex.drinmanager.Application;
import com.dallevex.drinmanager.comunication.SerialBoardManager;
import com.dallevex.drinmanager.gui.components.NotifyCreator;
import com.dallevex.drinmanager.gui.components.PannelloSegnaleGSM;
import com.dallevex.drinmanager.gui.components.PannelloStatoCentralina;
import com.dallevex.drinmanager.internazionalizzazione.Lingua;
import com.dallevex.drinmanager.internazionalizzazione.Traduttore;
import com.dallevex.drinmanager.model.DocumentoAttuale;
import com.dallevex.drinmanager.model.Sistema;
import com.dallevex.drinmanager.model.campanelli.Campanello;
import com.dallevex.drinmanager.model.campanelli.ListaCampanelli;
import com.dallevex.drinmanager.model.impostazioni.ContattoImpostazioni;
import com.dallevex.drinmanager.model.impostazioni.ImpostazioniDispositivo;
import com.dallevex.drinmanager.model.impostazioni.ListaContattiImpostazioni;
import com.dallevex.drinmanager.model.validatori.FactoryValidatori;
import com.dallevex.drinmanager.model.validatori.Validator;
import com.dallevex.drinmanager.persistenza.PathManager;
import java.awt.Color;
import java.awt.event.ActionListener;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.ResourceBundle;
import java.util.logging.Level;
import java.util.logging.Logger;
import java.util.regex.Pattern;
import javax.swing.JOptionPane;
import javax.swing.JTable;
import javax.swing.RowFilter;
import javax.swing.border.Border;
import javax.swing.border.LineBorder;
import javax.swing.table.TableModel;
import javax.swing.table.TableRowSorter;

public class InterfacciaPrincipale extends javax.swing.JFrame implements ActionListener {

    private TableRowSorter<TableModel> sorter = null;
    private ListaCampanelli listacampanelli;
    private javax.swing.Timer tanim3 = new javax.swing.Timer(10, this);

    //model objects
    private ImpostazioniDispositivo impdisp;
    private ListaContattiImpostazioni listacontattiimp;
    private int selezionetabBottoni = -1;
    private int selezionetabImpostazioni = -1;

    //Misc Swing
    private Border bor;
    private ResourceBundle bundle;
    private Sistema sistema;

    private void jBaggiunginuovoActionPerformed(java.awt.event.ActionEvent evt) {

        // At the limit the add button is disabled. It is enabled again when a bell is deleted.
        if (sistema.isMassimoNumeroCampanelliRaggiunto()) {

            jBaggiunginuovo.setEnabled(false);
            NotifyCreator.notificaErrore(this, "IP.numeroMassimo");

        } else {

            //Apre la finestra di configurazione per un nuovo campanello
            FinestraDiConfigurazione f;
            f = new FinestraDiConfigurazione(this, listacampanelli);
            f.setLocationRelativeTo(this);
            f.setVisible(true);

            // The list changes only if the dialog reports a save. Closing it any other way leaves
            // the list as it was.
            if (f.hasSaved()) {

                //aggiungi alla lista il nuovo o il vecchio Campanello modificato
                listacampanelli.aggiungiCampanello(f.getCampanelloModificato());

            }

        }

    }

    /**
     * A load failure is only logged, and the view is refreshed only after a successful load.
     */
    private void jMenuItemOpenDrinFileActionPerformed(java.awt.event.ActionEvent evt) {

        File scelto = SceltaFile.apriFileEsistente(this, "drin");

        if (scelto != null) {
            try {
                DocumentoAttuale.getInstance().carica(scelto.getAbsolutePath());

                this.documentoAttualeChanged();
            } catch (IOException ex) {
                Logger.getLogger(InterfacciaPrincipale.class.getName()).log(Level.SEVERE, null, ex);
            }
        }

    }

    /**
     * The SIM value "-" means no number is known. The comparison ignores case.
     */
    private void updateSimNumberTextBox() {

        if (impdisp.getSim().equalsIgnoreCase("-")) {
            jTnumerosim.setText("-");
        } else {
            jTnumerosim.setText(impdisp.getSim());
        }

    }

    private void jMIEsciActionPerformed(java.awt.event.ActionEvent evt) {

        this.chiudiDrinManager();

    }

    /**
     * Shared exit path. It may save the document, closes the board connection and stops the
     * application.
     */
    private void chiudiDrinManager() {

        if (DocumentoAttuale.getInstance().isDaSalvare()) {

            // With the tabbed pane hidden there is nothing to confirm, so the application stops at
            // once and skips the disconnect below.
            if (!jTabbedPane1.isVisible()) {

                Application.shutDown();

            } else if (NotifyCreator.richiediConsenso(this, "InterfacciaPrincipale.uscire?")) {

                // A file is asked for when there is no remembered path or the document path is
                // empty. Cancelling the chooser returns, so the application keeps running.
                if (!PathManager.getInstance().hasUltimoPercorso() || DocumentoAttuale.getInstance().getPath().isEmpty()) {

                    File scelto = SceltaFile.sceltaFileSalvataggio(this, "drin");

                    if (scelto == null) {
                        return;
                    }

                    DocumentoAttuale.getInstance().setPath(scelto.getAbsolutePath());

                }

                // A failed save is only logged, and the shutdown still goes ahead.
                try {
                    DocumentoAttuale.getInstance().salva();
                } catch (IOException ex) {
                    Logger.getLogger(InterfacciaPrincipale.class.getName()).log(Level.SEVERE, null, ex);
                }

            }

        }

        //Disconnetti da centralina
        if (SerialBoardManager.getInstance().isCentralinaConnected()) {

            SerialBoardManager.getInstance().getCentralina().Disconnetti();

        }

        Application.shutDown();

    }

    /**
     * Rebuilds the user table filter from the two search fields. A row is kept only if it matches
     * the name text somewhere and the number text in column 2, 3, 4 or 5.
     */
    private void filtra() {

        String s1 = jTfcercanumero.getText();
        String s2 = jTfcercanome.getText();

        // An orange foreground marks the field as still showing its hint text, so it counts as
        // empty. An empty pattern matches every row.
        if (jTfcercanumero.getForeground() == Color.orange) {
            s1 = "";
        }
        if (jTfcercanome.getForeground() == Color.orange) {
            s2 = "";
        }
        RowFilter<Object, Object> rf;
        //If current expression doesn't parse, don't update.
        List<RowFilter<Object, Object>> filters = new ArrayList<>(2);
        List<RowFilter<Object, Object>> filters2 = new ArrayList<>(2);
        RowFilter<Object, Object> rc;
        RowFilter<Object, Object> rf2;

        try {

            // The number text is quoted, so characters like "+" or "(" are matched literally. For
            // example, "+39" finds "+39 0123" instead of failing as a regex.
            rf = RowFilter.regexFilter(Pattern.quote(s1), 2);
            filters.add(rf);
            rf = RowFilter.regexFilter(Pattern.quote(s1), 3);
            filters.add(rf);
            rf = RowFilter.regexFilter(Pattern.quote(s1), 4);
            filters.add(rf);
            rf = RowFilter.regexFilter(Pattern.quote(s1), 5);
            filters.add(rf);
            rf = RowFilter.orFilter(filters);

            // The name text is not quoted and "(?i)" makes it case-insensitive. With no column
            // index it is tested against every column, so a name search can also hit number
            // columns.
            rc = RowFilter.regexFilter("(?i)" + s2);
            filters2.add(rc);
            filters2.add(rf);
            rf2 = RowFilter.andFilter(filters2);
        } catch (java.util.regex.PatternSyntaxException e) {
            // On an invalid name pattern, such as a lone "[", the previous filter stays in place
            // instead of clearing the table.
            return;
        }

        sorter.setRowFilter(rf2);

    }

    private void bottonicercaActionPerformed(java.awt.event.ActionEvent evt) {
        this.jMIcercautenteActionPerformed(evt);
    }

    private void jTfcercanomeFocusGained(java.awt.event.FocusEvent evt) {

        if (jTfcercanome.getForeground() == Color.orange) {
            jTfcercanome.setForeground(Color.BLACK);
            jTfcercanome.setText("");
        }

    }

    private void jTfcercanumeroFocusGained(java.awt.event.FocusEvent evt) {

        if (jTfcercanumero.getForeground() == Color.ORANGE) {
            jTfcercanumero.setForeground(Color.BLACK);
            jTfcercanumero.setText("");
        }

    }

    /**
     * Resets user synchronisation to the align option and clears both overwrite choices.
     */
    public void initSynchOptionsForNumbers() {

        jRB_alignUsers.setSelected(true);
        jRB_SovrascriviDeviceUsers.setSelected(false);
        jRB_SovrascriviPcUsers.setSelected(false);

    }

    /**
     * A double left click opens the selected bell for editing. A right click selects the row under
     * the pointer and shows the popup menu.
     */
    private void jTutentiMouseClicked(java.awt.event.MouseEvent evt) {

        int row, column;

        //Mouse pressed 2 times
        if (evt.getButton() == 1 && selezionetabBottoni >= 0 && evt.getClickCount() == 2) {

            FinestraDiConfigurazione fc;
            // selezionetabBottoni is used directly as a model row index. Column 0 must hold the
            // bell number as an integer string, or parseInt throws.
            String numCampanello = jTutenti.getModel().getValueAt(selezionetabBottoni, 0).toString();
            int iCampanello = 0;
            iCampanello = Integer.parseInt(numCampanello);

            //Passa il campanello selezionato nella tabella
            fc = new FinestraDiConfigurazione(this, listacampanelli.getByNumeroCampanello(iCampanello), listacampanelli, true, true);
            fc.setLocationRelativeTo(this);
            fc.setVisible(true);

            //aggiorna singolarmente un Campanello
            if (fc.hasSaved()) {

                // The edited copy is merged into the stored bell instead of replacing it in the
                // list.
                listacampanelli.getByNumeroCampanello(iCampanello).aggiornaCampanello(fc.getCampanelloModificato());

            }

        }

        //Right BT
        if (evt.getButton() == 3) {

            JTable source = (JTable) evt.getSource();
            row = source.rowAtPoint(evt.getPoint());
            column = source.columnAtPoint(evt.getPoint());

            // The selection changes only when the clicked row is not already selected, so a right
            // click keeps an existing multi-row selection.
            if (!source.isRowSelected(row)) {

                source.changeSelection(row, column, false, false);

            }

            jPopupMenuRubrica.show(evt.getComponent(), evt.getX(), evt.getY());
        }

    }

    /**
     * One button toggles between two modes. Its label is compared with the bundle text to tell
     * which mode is active. The first press locks the table and clears the fields. The second
     * press validates and saves the entry at selezionetabImpostazioni.
     */
    private void ModificaElemento(java.awt.event.ActionEvent evt) {

        LineBorder lb;
        Color colore1 = Color.red;
        lb = new LineBorder(colore1);

        //Gestisce il pulsante Premuta della tabella (Conferma/Cancella)
        if (this.jBmodificaImpostazioni.getText().equals(bundle.getString("InterfacciaPrincipale.jBmodificaImpostazioni.text"))) {

            jTimpostazioni.setEnabled(false);
            this.jBaggiunginuovoImpostazioni.setEnabled(false);
            jTnomeImpostazioni.setText("");
            jTnumeroImpostazioni.setText("");
            jTnomeImpostazioni.setBorder(bor);
            jTnumeroImpostazioni.setBorder(bor);
            // tanim3 fires every 10 ms and calls this frame's actionPerformed.
            tanim3.start();

        } else {

            jTimpostazioni.setEnabled(true);

            Validator<String> validatoreNumero = FactoryValidatori.getValidatoreNumeriTelefonici();

            String nome = jTnomeImpostazioni.getText().trim();
            String numero = jTnumeroImpostazioni.getText().trim();

            //Se il nome è vuoto da messaggio
            if (nome.trim().isEmpty()) {

                jTnomeImpostazioni.setBorder(lb);
                this.mostraPopupErrore("Stringa vuota [DA INTERNAZIONALIZZARE]");
                return;

            }

            jTnomeImpostazioni.setBorder(bor);

            //Controllo se il numero è valido
            if (!validatoreNumero.validate(numero)) {

                jTnumeroImpostazioni.setBorder(lb);
                this.mostraPopupErrore(validatoreNumero.getMessage());
                return;

            }

            //Controllo se esiste già un numero uguale
            if (listacontattiimp.trovaContattoImpostazioniDaNumero(numero, selezionetabImpostazioni) != null) {

                this.mostraPopupErrore("jOptionPane.numerogiàesistente");
                jTnumeroImpostazioni.setBorder(lb);
                return;

            }

            jTnumeroImpostazioni.setBorder(bor);
            // The existing contact is changed in place, so its position in the list stays the
            // same.
            ContattoImpostazioni cis = listacontattiimp.trovaContattoImpostazioniDaPosizione(selezionetabImpostazioni);
            cis.setNome(nome);
            cis.setNumero(numero);
            jTnomeImpostazioni.setText("");
            jTnumeroImpostazioni.setText("");

            tanim3.start();

        }

    }

    /**
     * Adds a new settings contact after the same three checks used when editing.
     */
    private void jBaggiunginuovoImpostazioniActionPerformed(java.awt.event.ActionEvent evt) {

        Validator<String> validatoreNumero = FactoryValidatori.getValidatoreNumeriTelefonici();
        String nome = jTnomeImpostazioni.getText().trim();
        String numero = jTnumeroImpostazioni.getText().trim();

        //Helpers:
        Color colore1 = Color.red;
        LineBorder lb = new LineBorder(colore1);

        //Se il nome è vuoto da messaggio
        if (nome.trim().isEmpty()) {

            jTnomeImpostazioni.setBorder(lb);
            this.mostraPopupErrore("Stringa vuota [DA INTERNAZIONALIZZARE]");
            return;

        }

        jTnomeImpostazioni.setBorder(bor);

        //Controllo se il numero è valido
        if (!validatoreNumero.validate(numero)) {

            jTnumeroImpostazioni.setBorder(lb);
            this.mostraPopupErrore(validatoreNumero.getMessage());
            return;

        }

        //Controllo se esiste già un numero uguale
        if (listacontattiimp.trovaContattoImpostazioniDaNumero(numero) != null) {

            this.mostraPopupErrore("jOptionPane.numerogiàesistente");
            jTnumeroImpostazioni.setBorder(lb);
            return;

        }

        jTnumeroImpostazioni.setBorder(bor);

        ContattoImpostazioni ci = new ContattoImpostazioni(nome, numero);

        listacontattiimp.aggiungiContattoImpostazioni(ci);

        jTnomeImpostazioni.setText("");
        jTnumeroImpostazioni.setText("");

    }

    /**
     * The message is a translation key, which Traduttore resolves before display. The title is
     * always the "cannot save" text.
     */
    private void mostraPopupErrore(String messaggio) {

        JOptionPane.showMessageDialog(this, Traduttore.getInstance().traduci(messaggio), Traduttore.getInstance().traduci("IP.jOptionPane.Impossibilesalvare"), JOptionPane.ERROR_MESSAGE);

    }

    private void jTimpostazioniMouseClicked(java.awt.event.MouseEvent evt) {

        // The popup opens only when the click is a right click and the platform also reports it as
        // a popup trigger.
        if ((evt.getButton() == 3) && evt.isPopupTrigger()) {

            JTable source = (JTable) evt.getSource();
            int row = source.rowAtPoint(evt.getPoint());
            int column = source.columnAtPoint(evt.getPoint());

            if (!source.isRowSelected(row)) {

                source.changeSelection(row, column, false, false);

            }

            jPopupMenuRubrica.show(evt.getComponent(), evt.getX(), evt.getY());

        }

    }

    /**
     * Deleting a bell moves it into the system bin, so it can be restored from Cestino.
     */
    private void jBcancellaActionPerformed(java.awt.event.ActionEvent evt) {

        if (selezionetabBottoni >= 0) {

            int conferma = JOptionPane.showConfirmDialog(null,
                    bundle.getString("jOptionPane.Cancellareilcontatto"),
                    bundle.getString("jOptionPane.Richiestadiconferma"),
                    JOptionPane.YES_NO_OPTION,
                    JOptionPane.QUESTION_MESSAGE);

            if (conferma == JOptionPane.YES_OPTION) {

                String numCampanello = jTutenti.getModel().getValueAt(selezionetabBottoni, 0).toString();

                int iCampanello;
                iCampanello = Integer.parseInt(numCampanello);

                Campanello x = listacampanelli.getByNumeroCampanello(iCampanello);

                listacampanelli.togliCampanello(x);
                sistema.getListaCestino().aggiungiCampanello(x);

                jLabelNumberOfUsers.setText(bundle.getString("InterfacciaPrincipale.jLabelNumberOfUsers.text") + " " + listacampanelli.getLunghezzaLista() + " " + bundle.getString("InterfacciaPrincipale.jLnumerocontatti"));

                // The add button is enabled again once the list drops below 99999 bells. It is
                // disabled when the limit is reached.
                if (listacampanelli.getLunghezzaLista() < 99999) {

                    jBaggiunginuovo.setEnabled(true);

                }

            }

        } else {

            NotifyCreator.notificaNessunContattoSelezionato(this);

        }

    }


    private void jBmodificaActionPerformed(java.awt.event.ActionEvent evt) {

        if (selezionetabBottoni >= 0) {

            String numCampanello = jTutenti.getModel().getValueAt(selezionetabBottoni, 0).toString();

            int iCampanello;
            iCampanello = Integer.parseInt(numCampanello);

            FinestraDiConfigurazione fc = new FinestraDiConfigurazione(this, listacampanelli.getByNumeroCampanello(iCampanello), listacampanelli, true, true);
            fc.setLocationRelativeTo(this);
            fc.setVisible(true);

            //aggiorna singolarmente un Campanello
            if (fc.hasSaved()) {

                listacampanelli.getByNumeroCampanello(iCampanello).aggiornaCampanello(fc.getCampanelloModificato());

            }

        } else {

            NotifyCreator.notificaNessunContattoSelezionato(this);

        }
    }

    /**
     * The button label selects the action. With the default text it deletes the selected contact
     * after confirmation. Otherwise it cancels an edit in progress and restores the table.
     */
    private void jBcancellaImpostazioniActionPerformed(java.awt.event.ActionEvent evt) {

        if (this.jBcancellaImpostazioni.getText().equals(bundle.getString("InterfacciaPrincipale.jBcancellaImpostazioni.text"))) {

            int conferma = JOptionPane.showConfirmDialog(null,
                    bundle.getString("jOptionPane.Cancellareilcontatto"),
                    bundle.getString("jOptionPane.Richiestadiconferma"),
                    JOptionPane.YES_NO_OPTION,
                    JOptionPane.QUESTION_MESSAGE);

            if (!(conferma == JOptionPane.YES_OPTION)) {

                return;

            }

            //Contatto alla posizione selezionata
            ContattoImpostazioni x = listacontattiimp.trovaContattoImpostazioniDaPosizione(selezionetabImpostazioni);

            //toglie dalla lista abilitati
            listacontattiimp.togliContattoImpostazioni(x);

        } else {

            //fa ripartire il tab imp
            jTimpostazioni.setEnabled(true);
            // The timer is restarted, as it is when an edit is confirmed, and the fields are reset
            // to the normal border.
            tanim3.start();
            jTnomeImpostazioni.setText("");
            jTnumeroImpostazioni.setText("");
            jTnomeImpostazioni.setBorder(bor);
            jTnumeroImpostazioni.setBorder(bor);

        }

    }

    /**
     * Saves to the document's current path without asking for a file. Failures are only logged.
     */
    private void jMenuItem2ActionPerformed(java.awt.event.ActionEvent evt) {

        try {
            DocumentoAttuale.getInstance().salva();
        } catch (IOException ex) {
            Logger.getLogger(InterfacciaPrincipale.class.getName()).log(Level.SEVERE, null, ex);
        }
    }

    private void jTfcercanumeroKeyReleased(java.awt.event.KeyEvent evt) {

        filtra();

    }

    private void jTfcercanomeKeyReleased(java.awt.event.KeyEvent evt) {

        filtra();

    }

    private void jTutentiMouseReleased(java.awt.event.MouseEvent evt) {
    }

    /**
     * Each language item sets the current language and then relabels all components.
     */
    private void jMIitalianoActionPerformed(java.awt.event.ActionEvent evt) {

        Traduttore.getInstance().setLinguaCorrente(Lingua.Italiano);
        this.rinominaComponenti();

    }

    private void jMIfranceseActionPerformed(java.awt.event.ActionEvent evt) {

        Traduttore.getInstance().setLinguaCorrente(Lingua.Francese);
        this.rinominaComponenti();

    }

    private void jMIingleseActionPerformed(java.awt.event.ActionEvent evt) {

        Traduttore.getInstance().setLinguaCorrente(Lingua.Inglese);
        this.rinominaComponenti();

    }

    private void jMItedescoActionPerformed(java.awt.event.ActionEvent evt) {

        Traduttore.getInstance().setLinguaCorrente(Lingua.Tedesco);
        this.rinominaComponenti();

    }

    /**
     * Opens the selected bell with both flags false, matching the view action, while the edit
     * paths pass true, true.
     */
    private void jBvedischedaActionPerformed(java.awt.event.ActionEvent evt) {

        //Se c'è una riga selezionata nella jtable
        if (this.selezionetabBottoni >= 0) {

            int ncampanello = Integer.parseInt(jTutenti.getModel().getValueAt(selezionetabBottoni, 0).toString());

            FinestraDiConfigurazione fc = new FinestraDiConfigurazione(this, listacampanelli.getByNumeroCampanello(ncampanello), listacampanelli, false, false);
            fc.setLocationRelativeTo(this);
            fc.setVisible(true);

        } else {

            NotifyCreator.notificaNessunContattoSelezionato(this);

        }

    }

    private void jBcestinoActionPerformed(java.awt.event.ActionEvent evt) {

        Cestino cestino = new Cestino(this, sistema);
        cestino.setLocationRelativeTo(this);
        cestino.setVisible(true);

    }

    /**
     * Sets the board-dependent menu items to their disconnected state. Only the diagnostic item
     * stays enabled. The status panels are updated and an error sound plays.
     */
    public void setDisconnessa() {

        jMenuItem9.setText(bundle.getString("InterfacciaPrincipale.jMenuItem9.text"));

        this.jMenuItem20.setEnabled(false);
        this.jMenuItem14.setEnabled(false);
        this.jMenuItem15.setEnabled(false);
        this.jMenuItem16.setEnabled(false);
        this.jMenuItem17.setEnabled(false);
        this.jMenuItem8.setEnabled(false);
        this.jMenuItemDiagnostic.setEnabled(true);

        pannelloStatoCentralina.setDisconnessa();

        pannelloSegnaleGSM.setDisconnessa();

        //Avviso acustico
        NotifyCreator.riproduciErroreSonoro();

    }
    // Variables declaration - do not modify
    private javax.swing.JButton jBaggiunginuovo;
    private javax.swing.JButton jBaggiunginuovoImpostazioni;
    private javax.swing.JButton jBcancellaImpostazioni;
    private javax.swing.JButton jBmodificaImpostazioni;
    /**
     * Static, so it is shared by every instance of this frame.
     */
    public static javax.swing.JLabel jLabelNumberOfUsers;
    private javax.swing.JMenuItem jMenuItem14;
    private javax.swing.JMenuItem jMenuItem15;
    private javax.swing.JMenuItem jMenuItem16;
    private javax.swing.JMenuItem jMenuItem17;
    private javax.swing.JMenuItem jMenuItem20;
    private javax.swing.JMenuItem jMenuItem8;
    private javax.swing.JMenuItem jMenuItem9;
    private javax.swing.JMenuItem jMenuItemDiagnostic;
    private javax.swing.JPopupMenu jPopupMenuRubrica;
    private javax.swing.JRadioButton jRB_SovrascriviDeviceUsers;
    private javax.swing.JRadioButton jRB_SovrascriviPcUsers;
    private javax.swing.JRadioButton jRB_alignUsers;
    private javax.swing.JTabbedPane jTabbedPane1;
    private javax.swing.JTextField jTfcercanome;
    private javax.swing.JTextField jTfcercanumero;
    private javax.swing.JTable jTimpostazioni;
    private javax.swing.JTextField jTnomeImpostazioni;
    private javax.swing.JTextField jTnumeroImpostazioni;
    private javax.swing.JTextField jTnumerosim;
    private javax.swing.JTable jTutenti;
    private PannelloSegnaleGSM pannelloSegnaleGSM;
    private PannelloStatoCentralina pannelloStatoCentralina;
}
