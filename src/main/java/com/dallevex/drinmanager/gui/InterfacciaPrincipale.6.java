package com.dallevex.drinmanager.gui;

import com.dallevex.alberto.utils.persistenza.SceltaFile;
import com.dallevex.drinmanager.comunication.Diagnostica;
import com.dallevex.drinmanager.comunication.SerialBoardManager;
import com.dallevex.drinmanager.comunication.sincronizzazione.SincronizzatoreImpostazioniDispositivo;
import com.dallevex.drinmanager.comunication.sincronizzazione.SincronizzatoreNumeriProgrammazione;
import com.dallevex.drinmanager.comunication.sincronizzazione.SincronizzatoreRubrica;
import com.dallevex.drinmanager.comunication.sincronizzazione.StatoSincronizzazione;
import com.dallevex.drinmanager.gui.components.NotifyCreator;
import com.dallevex.drinmanager.gui.components.PannelloSegnaleGSM;
import com.dallevex.drinmanager.gui.components.PannelloStatoCentralina;
import com.dallevex.drinmanager.gui.esecutori.AccessiByDateTask;
import com.dallevex.drinmanager.gui.progresshower.FactoryProgressShower;
import com.dallevex.drinmanager.gui.progresshower.Loading;
import com.dallevex.drinmanager.internazionalizzazione.Traduttore;
import com.dallevex.drinmanager.media.stampa.AnteprimaStampa;
import com.dallevex.drinmanager.media.stampa.BuilderDocumentoStampa;
import com.dallevex.drinmanager.media.stampa.ImpostaPagina;
import com.dallevex.drinmanager.media.stampa.PrintingTask;
import com.dallevex.drinmanager.media.suoni.RiproduciFileAudio;
import com.dallevex.drinmanager.model.DocumentoAttuale;
import com.dallevex.drinmanager.model.Sistema;
import com.dallevex.drinmanager.model.eventi.ListaLog;
import com.dallevex.drinmanager.model.eventi.Log;
import com.dallevex.drinmanager.model.validatori.FactoryValidatori;
import com.dallevex.drinmanager.model.validatori.Validator;
import java.awt.Color;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.io.File;
import java.io.IOException;
import java.util.List;
import java.util.ResourceBundle;
import java.util.concurrent.Future;
import java.util.logging.Level;
import java.util.logging.Logger;
import javax.swing.JOptionPane;
import javax.swing.border.LineBorder;

public class InterfacciaPrincipale extends javax.swing.JFrame implements ActionListener {

    private static final Logger logger = Logger.getLogger(InterfacciaPrincipale.class.getName());
    private int selezionetabBottoni = -1;
    private ListaLog listaaccessi;
    private ResourceBundle bundle;
    private Sistema sistema;
    private final SincronizzatoreNumeriProgrammazione sincronizzatoreNumeriProgrammazione;
    private final SincronizzatoreImpostazioniDispositivo sincronizzatoreImpostazioni;
    private final SincronizzatoreRubrica sincronizzatoreCampanelli;

    // modalità di allineamento scelta prima del confronto manuale, ripristinata da jBannullaSinc (0 = standard)
    int tipoAllineamentoSelezionatoAttualmente = 0;
    private javax.swing.JButton jBannullaSinc;
    private javax.swing.JButton jButton6;
    private javax.swing.JCheckBox jCBRispostaViaSMS;
    private javax.swing.JCheckBox jCBShortCycle;
    private javax.swing.JList jLaccessiRegistro;
    private javax.swing.JMenuItem jMenuItem16;
    private javax.swing.JMenuItem jMenuItem17;
    private javax.swing.JMenuItem jMenuItem2;
    private javax.swing.JMenuItem jMenuItem20;
    private javax.swing.JMenuItem jMenuItem23;
    public javax.swing.JMenuItem jMenuItem24;
    private javax.swing.JMenuItem jMenuItem25;
    private javax.swing.JMenuItem jMenuItem8;
    private javax.swing.JMenuItem jMenuItem9;
    private javax.swing.JMenuItem jMenuItemAnteprimaStampa;
    private javax.swing.JMenuItem jMenuItemDiagnostic;
    private javax.swing.JMenuItem jMenuItemNewDrinFile;
    private javax.swing.JMenuItem jMenuItemOpenDrinFile;
    private javax.swing.JMenuBar jMenuTop;
    private javax.swing.JPanel jPaggiungiUtenti;
    private javax.swing.JPanel jPanel1;
    private javax.swing.JPanel jPanel3;
    private javax.swing.JPanel jPanel4;
    private javax.swing.JPanel jPanel5;
    private javax.swing.JPanel jPanel6;
    private javax.swing.JPanel jPanel7;
    private javax.swing.JPanel jPanelButtons;
    private javax.swing.JPanel jPanelOpzioni;
    private javax.swing.JPanel jPanel_DeviceData;
    private javax.swing.JPanel jPanel_Notes;
    private javax.swing.JPanel jPanel_NuovoContatto;
    private javax.swing.JPanel jPanel_Outs;
    private javax.swing.JPanel jPanel_ProgrammingNumbers;
    private javax.swing.JPanel jPanel_VoiceData;
    private javax.swing.JPanel jPbeginSincro;
    private javax.swing.JPanel jPcenter;
    private javax.swing.JPanel jPeditButtons;
    private javax.swing.JPanel jPfooter;
    private javax.swing.JPanel jPlato;
    private javax.swing.JPanel jPoptionSincro;
    private javax.swing.JPanel jPoptionSincroBottoni;
    private javax.swing.JPanel jPoptionSincroImpostazioni;
    private javax.swing.JPopupMenu jPopupMenuRubrica;
    private javax.swing.JPanel jPrele;
    private javax.swing.JPanel jPsincroControl;
    private javax.swing.JPanel jPsincroImpostazioni;
    private javax.swing.JPanel jPsincroNumeri;
    private javax.swing.JPanel jPsincronizza;
    private javax.swing.JRadioButton jRB_SovrascriviDeviceSettings;
    private javax.swing.JRadioButton jRB_SovrascriviDeviceUsers;
    private javax.swing.JRadioButton jRB_SovrascriviPCSettings;
    private javax.swing.JRadioButton jRB_SovrascriviPcUsers;
    private javax.swing.JRadioButton jRB_alignUsers;
    private javax.swing.JScrollPane jSPcenter;
    private javax.swing.JScrollPane jSPrele;
    private javax.swing.JSeparator jScerca;
    private javax.swing.JScrollPane jScrollPane1;
    private javax.swing.JScrollPane jScrollPane2;
    private javax.swing.JScrollPane jScrollPane3;
    private javax.swing.JScrollPane jScrollPane4;
    private javax.swing.JScrollPane jScrollPane5;
    private javax.swing.JScrollPane jScrollPane6;
    private javax.swing.JScrollPane jScrollPane7;
    private javax.swing.JScrollPane jScrollPane8;
    private javax.swing.JScrollPane jScrollPane9;
    private javax.swing.JPopupMenu.Separator jSeparator17;
    private javax.swing.JPopupMenu.Separator jSeparator18;
    private javax.swing.JPopupMenu.Separator jSeparator19;
    private javax.swing.JPopupMenu.Separator jSeparator20;
    private javax.swing.JPopupMenu.Separator jSeparator21;
    private javax.swing.JPopupMenu.Separator jSeparator22;
    private javax.swing.JSeparator jSeparator5;
    private javax.swing.JSpinner jSimpduratachiamata;
    private javax.swing.JSpinner jSmaxsilencelength;
    private javax.swing.JSplitPane jSplitPane1;
    private javax.swing.JTextArea jTAappunti;
    private javax.swing.JTextField jTFOperatore;
    private javax.swing.JTabbedPane jTabbedPane1;
    private javax.swing.JTextField jTfcercanome;
    private javax.swing.JTextField jTfcercanumero;
    private javax.swing.JTable jTimpostazioni;
    private javax.swing.JTable jTimpostazioniSincronizzazione;
    private javax.swing.JTable jTlistaabSinc;
    private javax.swing.JTextField jTnomeImpostazioni;
    private javax.swing.JTextField jTnumeroImpostazioni;
    private javax.swing.JTextField jTnumerosim;
    private javax.swing.JTable jTregistroevt;
    private javax.swing.JTable jTutenti;
    private javax.swing.JTable jTutentiSincronizzazione;
    private PannelloSegnaleGSM pannelloSegnaleGSM;
    private PannelloStatoCentralina pannelloStatoCentralina;
    private boolean bSomeErrorsSettings;
    private String strErrorDescriptionSettings;
    private boolean bSomeErrorsCampanelli;

  /**
   * Opens the manual comparison only with a connected device. The mode picked before the switch is
   * kept so that jBannullaSinc can restore it (1 and 2 for the two overwrite buttons, 0
   * otherwise).
   */
  private void jBtnManualAlignmentActionPerformed(java.awt.event.ActionEvent evt) {

        if (SerialBoardManager.getInstance().isCentralinaConnected()) {

            ConfrontoCampanelli confronto = new ConfrontoCampanelli(this, sincronizzatoreCampanelli);
            confronto.setLocationRelativeTo(this);

            // Enabled before the dialog is shown; jBannullaSinc disables itself again once it has
            // run.
            jBannullaSinc.setEnabled(true);
            // The align button is selected before the others are read. If the overwrite buttons
            // share a group with it, both checks below are false and the stored mode is 0.
            jRB_alignUsers.setSelected(true);
            if (jRB_SovrascriviPcUsers.isSelected()) {
                tipoAllineamentoSelezionatoAttualmente = 1;
            } else if (jRB_SovrascriviDeviceUsers.isSelected()) {
                tipoAllineamentoSelezionatoAttualmente = 2;
            } else {
                tipoAllineamentoSelezionatoAttualmente = 0;
            }
            confronto.setVisible(true);
        } else {
            NotifyCreator.notificaCentralinaDisconnessa(this);
        }
    }
  
    private void jMenuItemDiagnosticActionPerformed(java.awt.event.ActionEvent evt) {
        Diagnostica di = new Diagnostica(this);
        di.setLocationRelativeTo(this);
        di.setVisible(true);
    }

    private void jMenuItem8ActionPerformed(java.awt.event.ActionEvent evt) {

        if (SerialBoardManager.getInstance().isCentralinaConnected()) {

            MonitorCentralina monitor = new MonitorCentralina(null, SerialBoardManager.getInstance().getCentralina());
            monitor.setLocationRelativeTo(this);
            monitor.setVisible(true);
        } else {
            NotifyCreator.notificaCentralinaDisconnessa(this);
        }
    }

    private void jBannullaSincActionPerformed(java.awt.event.ActionEvent evt) {
        // Puts the radio buttons and the address book sync back by the stored mode. A value
        // outside 0 to 2 changes nothing, but the button is still disabled.
        switch (tipoAllineamentoSelezionatoAttualmente) {
            case 0:
                jRB_alignUsers.setSelected(true);
                // Mode 0 recomputes each entry's state automatically instead of forcing one
                // direction on all of them.
                sincronizzatoreCampanelli.autoAllinea();
                break;
            case 1:
                jRB_SovrascriviDeviceUsers.setSelected(true);
                sincronizzatoreCampanelli.setAll(StatoSincronizzazione.SPOSTASUCENTRALINA);
                break;
            case 2:
                jRB_SovrascriviPcUsers.setSelected(true);
                sincronizzatoreCampanelli.setAll(StatoSincronizzazione.SPOSTAINLOCALE);
                break;
        }

        jBannullaSinc.setEnabled(false);
    }

    /**
     * The button's text is the only record of the mode. With the jButton6 text the notes are
     * read-only and a click unlocks them. With the jMenuItem2 text a click writes the notes to the
     * device settings and locks them again. Both keys must resolve to different strings, or the
     * toggle never leaves the first branch.
     */
    private void jButton6ActionPerformed(java.awt.event.ActionEvent evt) {

        if (jButton6.getText().equals(bundle.getString("InterfacciaPrincipale.jButton6.text"))) {
            jButton6.setText(bundle.getString("InterfacciaPrincipale.jMenuItem2.text"));
            jTAappunti.setEditable(true);
        } else {
            jButton6.setText(bundle.getString("InterfacciaPrincipale.jButton6.text"));
            // The notes are trimmed before they are stored, so leading and trailing blank lines
            // are not kept.
            DocumentoAttuale.getInstance().getSistema().getImpostazioniDispositivo().setAppunti(jTAappunti.getText().trim());
            jTAappunti.setEditable(false);
        }

    }

    /**
     * Applies the same direction to device settings and programming numbers, so the two tables
     * never disagree after this click.
     */
    private void jRB_SovrascriviPCSettingsActionPerformed(java.awt.event.ActionEvent evt) {
        sincronizzatoreImpostazioni.setAll(StatoSincronizzazione.SPOSTAINLOCALE);
        sincronizzatoreNumeriProgrammazione.setAll(StatoSincronizzazione.SPOSTAINLOCALE);
    }

    private void jRB_SovrascriviDeviceSettingsActionPerformed(java.awt.event.ActionEvent evt) {
        sincronizzatoreImpostazioni.setAll(StatoSincronizzazione.SPOSTASUCENTRALINA);
        sincronizzatoreNumeriProgrammazione.setAll(StatoSincronizzazione.SPOSTASUCENTRALINA);
    }

    private void windowClosingOperation(java.awt.event.WindowEvent evt) {

        chiudiDrinManager();
    }

    private void jMenuItem25ActionPerformed(java.awt.event.ActionEvent evt) {

        BuilderDocumentoStampa builder = new BuilderDocumentoStampa().
                setImpostazioni(sistema.getImpostazioniDispositivo()).
                setListaAccessi(sistema.getListaAccessi()).
                setListaCampanelli(sistema.getListaCampanelli()).setListaCestino(sistema.getListaCestino());

        // The two true flags are passed as given; the document is built from the current system
        // when the menu item is used.
        PrintingTask pt = new PrintingTask(builder.getDocumentoDaStampare(), this, true, true);
        pt.execute();

    }

    /**
     * Reads the access logs for the selected dates from the device. With no date selected it only
     * warns; with the device disconnected it only notifies.
     */
    private void jButton8ActionPerformed(java.awt.event.ActionEvent evt) {


        int[] vet = jLaccessiRegistro.getSelectedIndices();

        if (vet.length > 0) {

            if (SerialBoardManager.getInstance().isCentralinaConnected()) {

                Loading load = FactoryProgressShower.loaderForDataTransfer(this, "LB.acquisendoaccessi");

                try {

                    // The task is started before the loader is shown so it can report progress to
                    // it.
                    Future<List<Log>> value = AccessiByDateTask.launch(load, jLaccessiRegistro.getSelectedValuesList());

                    load.setVisible(true);
                    
                    // get() blocks until the task ends. A failure inside the task arrives here as
                    // an ExecutionException and is handled by the catch below.
                    List<Log> lista = value.get();

                    // An empty result is reported but not treated as an error. The current list is
                    // still cleared, and the completion message still follows.
                    if (lista.isEmpty()) {
                        JOptionPane.showMessageDialog(this, Traduttore.getInstance().traduci("Lista eventi vuota"), bundle.getString("jOptionPane.attenzione"), JOptionPane.INFORMATION_MESSAGE);
                    }

                    // The old entries are replaced, not merged, so the list shows only the dates
                    // of the last download.
                    listaaccessi.eliminaTutto();
                    
                    for (Log log: lista )
                        listaaccessi.aggiungiAccesso(log);

                    RiproduciFileAudio.riproduci(RiproduciFileAudio.class.getResource("ding.wav"));
                    JOptionPane.showMessageDialog(this, bundle.getString("JOP.trasferimentodaticompletato"), bundle.getString("end"), JOptionPane.INFORMATION_MESSAGE);


                } catch (Exception ex) {
                    logger.log(Level.SEVERE, ex.getMessage(), ex);
                    NotifyCreator.notificaErroreDuranteComunicazioneConCentralina(this);
                }

            } else {
                NotifyCreator.notificaCentralinaDisconnessa(this);
            }
        } else {
            RiproduciFileAudio.riproduci(RiproduciFileAudio.class.getResource("Windows_XP-Notifica.wav"));
            JOptionPane.showMessageDialog(this, bundle.getString("jOptionPane.nessunadataselezionata"), bundle.getString("jOptionPane.attenzione"), JOptionPane.WARNING_MESSAGE);
        }
    }

    /**
     * Before closing a modified document, asks whether to save. Only Cancel aborts; No and a
     * closed dialog continue without saving.
     */
    private void jMIchiudifiledrinActionPerformed(java.awt.event.ActionEvent evt) {

        if (DocumentoAttuale.getInstance().isDaSalvare()) {

            switch (JOptionPane.showConfirmDialog(this, bundle.getString("InterfacciaPrincipale.uscire?"), "", JOptionPane.YES_NO_CANCEL_OPTION)) {

                case JOptionPane.CANCEL_OPTION:

                    return;

                // OK_OPTION has the same value as YES_OPTION, so this is the Yes branch.
                case JOptionPane.OK_OPTION:

                    // If the save fails, the user is warned, but the close still goes on and the
                    // components are disabled.
                    try {
                        DocumentoAttuale.getInstance().salva();
                    } catch (IOException ex) {
                        Logger.getLogger(InterfacciaPrincipale.class.getName()).log(Level.SEVERE, null, ex);
                        RiproduciFileAudio.riproduci(RiproduciFileAudio.class.getResource("Windows_XP-Notifica.wav"));
                        JOptionPane.showMessageDialog(this, Traduttore.getInstance().traduci("errore nel salvataggio"), bundle.getString("jOptionPane.attenzione"), JOptionPane.ERROR_MESSAGE);
                    }
                    break;
                default:
                    break;
            }
        }

        // Runs for unmodified documents too, and after Yes or No.
        abilitaComponenti(false);
    }

    /**
     * Normalises and stores the SIM number when the field loses focus. An empty field or "-" is
     * stored as "-", meaning no number.
     */
    private void jTnumerosimFocusLost(java.awt.event.FocusEvent evt) {

        Validator<String> validatoreNumero = FactoryValidatori.getValidatoreNumeriTelefonici();

        String numero = jTnumerosim.getText().trim();

        if (numero.isEmpty() || numero.equals("-")) //per dire che non c'è
        {
            jTnumerosim.setText("-");
            sistema.getImpostazioniDispositivo().setSim(jTnumerosim.getText());

        } else {
            // Numbers without "+" or "P" get a "P" prefix so the validator sees a marked number.
            // Example: "3331234567" is checked as "P3331234567".
            if (!(numero.startsWith("+") || numero.startsWith("P"))) {
                numero = "P" + numero;
            }

            if (validatoreNumero.validate(numero)) {

                // The prefix is only there for validation and is removed before storing.
                // "P3331234567" is saved as "3331234567", while "+39333..." is saved unchanged.
                if (numero.toUpperCase().startsWith("P")) {
                    sistema.getImpostazioniDispositivo().setSim(numero.substring(1).trim());
                } else {
                    sistema.getImpostazioniDispositivo().setSim(numero.trim());
                }

                // Copies the border of another text field to clear a red error border left by an
                // earlier invalid entry.
                jTnumerosim.setBorder(jTnomeImpostazioni.getBorder());
                // Refreshes the field from the stored value, so the shown text matches what was
                // saved.
                updateSimNumberTextBox();

            } else {

                RiproduciFileAudio.riproduci(RiproduciFileAudio.class.getResource("Windows_XP-Notifica.wav"));
                JOptionPane.showMessageDialog(this, validatoreNumero.getLocalizedMessage(), bundle.getString("IP.jOptionPane.Impossibilesalvare"), JOptionPane.ERROR_MESSAGE);
                jTnumerosim.setBorder(new LineBorder(Color.red));

            }
        }
    }

    private void jMenuItemAnteprimaStampaActionPerformed(java.awt.event.ActionEvent evt) {

        AnteprimaStampa as = new AnteprimaStampa(this, DocumentoAttuale.getInstance().getSistema());
        as.setLocationRelativeTo(this);
        as.setVisible(true);

    }

    private void jMenuItem24ActionPerformed(java.awt.event.ActionEvent evt) {

        ImpostaPagina ip = new ImpostaPagina(this, DocumentoAttuale.getInstance().getSistema());
        ip.setLocationRelativeTo(this);
        ip.setVisible(true);
    }

    private void jCBimpabilitarispActionPerformed(java.awt.event.ActionEvent evt) {
    }

    private void jMenu4ActionPerformed(java.awt.event.ActionEvent evt) {
    }

    /**
     * selezionetabBottoni is -1 when no contact is selected; any value of 0 or more is treated as
     * a selected row. The three popup actions reuse the button handlers and pass a null event.
     */
    private void jMIcancellautentePopupActionPerformed(java.awt.event.ActionEvent evt) {
        if (selezionetabBottoni >= 0) {
            jBcancellaActionPerformed(null);
        } else {
            NotifyCreator.notificaNessunContattoSelezionato(this);
        }
    }

    private void jMImodificautentePopupActionPerformed(java.awt.event.ActionEvent evt) {
        if (selezionetabBottoni >= 0) {
            jBmodificaActionPerformed(null);
        } else {
            NotifyCreator.notificaNessunContattoSelezionato(this);
        }
    }

    private void jMIvediSchedaActionPerformed(java.awt.event.ActionEvent evt) {

        if (selezionetabBottoni >= 0) {
            jBvedischedaActionPerformed(null);
        } else {
            NotifyCreator.notificaNessunContattoSelezionato(this);
        }
    }

    /**
     * Writes every spinner change straight into the current document's settings. The cast assumes
     * the spinner model holds Integer values.
     */
    private void jSmaxsilencelengthStateChanged(javax.swing.event.ChangeEvent evt) {
        DocumentoAttuale.getInstance().getSistema().getImpostazioniDispositivo().setMaxSilenceLength((Integer) jSmaxsilencelength.getValue());
    }

    private void jBinternetSettingsActionPerformed(java.awt.event.ActionEvent evt) {

        ImpostazioniWeb impostazioni = new ImpostazioniWeb(this);
        impostazioni.setLocationRelativeTo(this);
        impostazioni.setVisible(true);

    }

    /**
     * Only the selection event is handled, because deselecting the other button in the group fires
     * an event too. This adjusts only the programming numbers; the action listener also covers the
     * device settings.
     */
    private void jRB_SovrascriviDeviceSettingsItemStateChanged(java.awt.event.ItemEvent evt) {
        if (evt.getStateChange() == ItemEvent.SELECTED) {
            sincronizzatoreNumeriProgrammazione.setAll(StatoSincronizzazione.SPOSTASUCENTRALINA);
        }
    }

    private void jRB_SovrascriviPCSettingsItemStateChanged(java.awt.event.ItemEvent evt) {
        if (evt.getStateChange() == ItemEvent.SELECTED) {
            sincronizzatoreNumeriProgrammazione.setAll(StatoSincronizzazione.SPOSTAINLOCALE);
        }
    }

    /**
     * Checkbox changes are written straight into the document's settings on every change event,
     * not only on a click.
     */
    private void jCBShortCycleStateChanged(javax.swing.event.ChangeEvent evt) {
        DocumentoAttuale.getInstance().getSistema().getImpostazioniDispositivo().setShortCycle(jCBShortCycle.isSelected());
    }

    private void jCBRispostaViaSMSStateChanged(javax.swing.event.ChangeEvent evt) {
        DocumentoAttuale.getInstance().getSistema().getImpostazioniDispositivo().setRispostaViaSMSAbilitata(jCBRispostaViaSMS.isSelected());
    }

    /**
     * Only the address book is loaded from the chosen xlsx file, and then the view is refreshed.
     * If reading fails, the error is logged without any message to the user, and the view is not
     * refreshed.
     */
    private void jMIimportaExcelActionPerformed(java.awt.event.ActionEvent evt) {

        File scelto = SceltaFile.apriFileEsistente(this, "xlsx");

        if (scelto != null) {
            try {
                DocumentoAttuale.getInstance().caricaRubrica(scelto.getAbsolutePath());
                documentoAttualeChanged();
            } catch (IOException ex) {
                Logger.getLogger(InterfacciaPrincipale.class.getName()).log(Level.SEVERE, null, ex);
            }
        }
    }

    /**
     * Exports the address book to xlsx, suggesting the localized default file name. A null choice
     * means the dialog was cancelled, and nothing is written.
     */
    private void jMIesportaExcelActionPerformed(java.awt.event.ActionEvent evt) {

        File scelto = SceltaFile.sceltaFileSalvataggio(this, "xlsx", bundle.getString("defaultRbcFilename"));

        if (scelto != null) {
            try {
                DocumentoAttuale.getInstance().salvaRubrica(scelto.getAbsolutePath());
            } catch (IOException ex) {
                Logger.getLogger(InterfacciaPrincipale.class.getName()).log(Level.SEVERE, null, ex);
                JOptionPane.showMessageDialog(this, Traduttore.getInstance().traduci("errore nel salvataggio"));
            }
        }
    }

}
