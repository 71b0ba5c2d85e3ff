package com.dallevex.drinmanager.gui;

import com.dallevex.alberto.utils.persistenza.SceltaFile;
import com.dallevex.drinmanager.comunication.SerialBoardManager;
import com.dallevex.drinmanager.comunication.exceptions.CentralinaNonConnessaException;
import com.dallevex.drinmanager.comunication.exceptions.CentralinaTimeoutException;
import com.dallevex.drinmanager.comunication.sincronizzazione.SincronizzatoreImpostazioniDispositivo;
import com.dallevex.drinmanager.comunication.sincronizzazione.SincronizzatoreNumeriProgrammazione;
import com.dallevex.drinmanager.comunication.sincronizzazione.SincronizzatoreRubrica;
import com.dallevex.drinmanager.comunication.sincronizzazione.StatoSincronizzazione;
import com.dallevex.drinmanager.gui.components.NotifyCreator;
import com.dallevex.drinmanager.gui.esecutori.FormatTask;
import com.dallevex.drinmanager.gui.esecutori.ReadSettingsTask;
import com.dallevex.drinmanager.gui.esecutori.ReadUtentiTask;
import com.dallevex.drinmanager.gui.esecutori.SynchronizeTask;
import com.dallevex.drinmanager.gui.models.ModelloTabellaImpostazioniSincronizzazione;
import com.dallevex.drinmanager.gui.models.ModelloTabellaListaAbilitatiSincronizzazione;
import com.dallevex.drinmanager.gui.models.ModelloTabellaUtentiSincronizzazione;
import com.dallevex.drinmanager.gui.progresshower.FactoryProgressShower;
import com.dallevex.drinmanager.gui.progresshower.Loading;
import com.dallevex.drinmanager.internazionalizzazione.Traduttore;
import com.dallevex.drinmanager.model.Sistema;
import com.dallevex.drinmanager.model.campanelli.ListaCampanelli;
import com.dallevex.drinmanager.model.eventi.ListaLog;
import com.dallevex.drinmanager.model.impostazioni.ImpostazioniDispositivo;
import com.dallevex.drinmanager.persistenza.FactoryPersister;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.io.File;
import java.io.IOException;
import java.util.Calendar;
import java.util.ResourceBundle;
import java.util.concurrent.Future;
import java.util.logging.Level;
import java.util.logging.Logger;
import javax.swing.Box;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JLayeredPane;
import javax.swing.JList;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JRadioButton;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.event.ChangeEvent;

public class InterfacciaPrincipale extends javax.swing.JFrame implements ActionListener {

    private static final Logger logger = Logger.getLogger(InterfacciaPrincipale.class.getName());

    private ImpostazioniDispositivo impdisp;

    private int selezionetabutentiSinc = -1;

    private ListaLog listaaccessi;

    //variabile di sistema per internazionalizzazione
    private java.util.ResourceBundle bundle;  //usato per recuperare il testo nelle lingue

    // Gli strumenti di sincronizzazione
    private Sistema sistema;
    public ModelloTabellaUtentiSincronizzazione modtabutentisinc; //tab utenti
    private final ModelloTabellaImpostazioniSincronizzazione modtabimpsinc;
    private final ModelloTabellaListaAbilitatiSincronizzazione modtablistaabsinc;
    private final SincronizzatoreNumeriProgrammazione sincronizzatoreNumeriProgrammazione;
    private final SincronizzatoreImpostazioniDispositivo sincronizzatoreImpostazioni;
    private final SincronizzatoreRubrica sincronizzatoreCampanelli;

    private boolean sincronizzaCampanelli;
    private boolean sincronizzaImpostazioni;

    private JRadioButton jRB_SovrascriviDeviceSettings;
    private JRadioButton jRB_SovrascriviDeviceUsers;
    private JRadioButton jRB_SovrascriviPCSettings;
    private JRadioButton jRB_SovrascriviPcUsers;
    private JRadioButton jRB_alignUsers;

    private JTabbedPane jTabbedPane1;
    private JTable jTimpostazioniSincronizzazione;
    private JTable jTlistaabSinc;
    private JTable jTutentiSincronizzazione;

    private boolean bSomeErrorsSettings;
    private String strErrorDescriptionSettings;
    private boolean bSomeErrorsCampanelli;

    private void jBtnReadFromDeviceActionPerformed(ActionEvent evt) {

        if (SerialBoardManager.getInstance().isCentralinaConnected()) {

            // Error flags are reset on every read so that a message from an earlier sync is not
            // reported again by finisciSincronizzazione.
            bSomeErrorsSettings = false;
            //Informazione che codifica l'errore reale che potrebbe essere accaduto durante la lettura della centralina 
            strErrorDescriptionSettings = "";

            //Disabilita tutto
            disablePannelloSincronizzazione();

            //recupera campanelli e impostazioni e li scrive nelle rispettive tabelle
            sincronizzaCampanelli = jCBrubricaSinc.isSelected();
            sincronizzaImpostazioni = jCBimpSinc.isSelected();
            
            // Returns with the panel already disabled: a read with nothing selected leaves the
            // sync controls off until the next successful read.
            if (!sincronizzaImpostazioni && !sincronizzaCampanelli) {
                NotifyCreator.notificaErrore(this, "JOP.nessunaSelezione");
                return;
            }
            
            if (sincronizzaImpostazioni) { //se esiste una centralina e le impostazini sono selezionate in lettura
                try {
                    //recupera dalla centralina
                    //crea un processo che mostra un'attesa a causa del trasferimento dati mentre recupera dalla centralina

                    Loading load = FactoryProgressShower.loaderForDataTransfer(this, "trasferimento dati");

                    //inizia la lettura
                    Future<ImpostazioniDispositivo> valore = ReadSettingsTask.launch(load);
                    // The loader is shown after the task is launched; it is modal to the GUI and
                    // the result is only awaited once it closes, so get() normally returns at
                    // once.
                    load.setVisible(true);
                    
                    //blocca la gui (ricevo il risultato solo dal loader)
                    ImpostazioniDispositivo idCentralina = valore.get();
                    
                    // The remote settings and the remote programming number list come from the
                    // same read, so both synchronizers are always fed together.
                    sincronizzatoreImpostazioni.setImpostazioniRemota(idCentralina);
                    sincronizzatoreNumeriProgrammazione.setListaRemota(idCentralina.getListaContattiImpostazioni());
                    jRB_SovrascriviDeviceSettings.setEnabled(true);
                    jRB_SovrascriviPCSettings.setEnabled(true);
                    jBsincronizza.setEnabled(true);

                    //agiorna la tabella
                    jTimpostazioniSincronizzazione.setModel(modtabimpsinc);
                    jTlistaabSinc.setModel(modtablistaabsinc);

                    jRB_SovrascriviDeviceSettings.setSelected(true);
                    jRB_SovrascriviDeviceSettings.setEnabled(true);

                    // salvo informazioni utili anche se non le mostro nella pagina impostazioni
                    impdisp.setOperatore(idCentralina.getOperatore());
                    impdisp.setImei(idCentralina.getImei());
                    impdisp.setVersione(idCentralina.getVersione());
                } catch (Exception ex) {

                    logger.log(Level.SEVERE, "Si è verificata un'eccezione durante la lettura delle impostazioni", ex);
                    NotifyCreator.notificaErroreDuranteComunicazioneConCentralina(this);
                }
            }

            if (sincronizzaCampanelli) {

                Loading load = FactoryProgressShower.loaderForDataTransfer(this, "trasferimento dati");

                try {
                    //inizia la lettura
                    Future<ListaCampanelli> valore = ReadUtentiTask.launch(load);
                    load.setVisible(true);

                    //ottengo alla fine la lista
                    ListaCampanelli listaRemota = valore.get();

                    //genera l'automatica sincronizzazione
                    sincronizzatoreCampanelli.setListaRemota(listaRemota);
                    //abilita bottoni
                    jRB_alignUsers.setEnabled(true);
                    jRB_SovrascriviDeviceUsers.setEnabled(true);
                    jRB_SovrascriviPcUsers.setEnabled(true);
                    jBtnManualAlignment.setEnabled(true);
                    jBsincronizza.setEnabled(true);

                    //agiorna la tabella
                    jTutentiSincronizzazione.setModel(modtabutentisinc);
                    jRB_alignUsers.setSelected(true);
                    jRB_alignUsers.setEnabled(true);
                    jRB_SovrascriviDeviceUsers.setSelected(false);
                    jRB_SovrascriviDeviceUsers.setEnabled(true);
                    jRB_SovrascriviPcUsers.setSelected(false);
                    jRB_SovrascriviPcUsers.setEnabled(true);
                } catch (Exception ex) {
                    logger.log(Level.SEVERE, "Errore nella lettura dei campanelli", ex);
                    NotifyCreator.notificaErroreDuranteComunicazioneConCentralina(this);
                }
            }

            // The sound plays even if one or both reads failed, since each part handles its own
            // error.
            NotifyCreator.riproduciAvvisoSonoro();
        } else {
            NotifyCreator.notificaCentralinaDisconnessa(this);
        }
    }

    private void jCBrubricaSincActionPerformed(ActionEvent evt) {
    }

    private void jTutentiSincronizzazioneMouseClicked(java.awt.event.MouseEvent evt) {
        if (evt.getButton() == MouseEvent.BUTTON1) {
            // A negative index means no row is selected; only a left double click on a selected
            // row opens the comparison.
            if (selezionetabutentiSinc >= 0) {
                if (evt.getClickCount() == 2) {
                    try {
                        //apre il confronto del campanello selezionato
                        ConfrontoCampanelli cc = new ConfrontoCampanelli(this, sincronizzatoreCampanelli, selezionetabutentiSinc);
                        cc.setLocationRelativeTo(this);
                        cc.setVisible(true);
                    } catch (Exception ex) {
                        logger.log(Level.SEVERE, "Selezione out of bound", ex);
                    }
                }
            }
        }
    }

    private void jBsincronizzaActionPerformed(ActionEvent evt) {
        if (SerialBoardManager.getInstance().isCentralinaConnected()) {

            // Both flags are set only by a successful start of jBtnReadFromDeviceActionPerformed,
            // so reaching here with neither set means the sync button was enabled without a prior
            // read.
            if (!sincronizzaCampanelli && !sincronizzaImpostazioni) {
                throw new IllegalStateException("Nè sincronizza campanelli, nè sincronizza impostazioni è selezionato durante la richiesta di sincronizzazione");
            }

            if (sincronizzaCampanelli) {

                //se ci sono troppi campanelli chiede conferma prima di proseguire
                if (sistema.isMassimoNumeroCampanelliSforato()) {
                    if (!NotifyCreator.richiediConsensoDopoErrore(this, "SincroCampanelliErrore.TroppiCampanelli")) {
                        return;
                    }
                }
            }

            //procedimento vero e proprio della sincronizzazione
            Loading load = FactoryProgressShower.loaderForDataTransfer(this, Traduttore.getInstance().traduci("sincronizzazione in corso"));

            try {
                Future<Void> value = null;

                // With both items selected, one task performs both; otherwise only the selected
                // one is launched, and if only settings is selected the later assignment is the
                // one awaited.
                if (sincronizzaCampanelli && sincronizzaImpostazioni) {
                    value = SynchronizeTask.launchAll(load, sincronizzatoreCampanelli, sincronizzatoreImpostazioni, sincronizzatoreNumeriProgrammazione);
                } else {
                    if (sincronizzaCampanelli) {
                        //esegue i campanelli
                        value = SynchronizeTask.launchOnlyUsers(load, sincronizzatoreCampanelli);
                    }

                    if (sincronizzaImpostazioni) {
                        value = SynchronizeTask.launchOnlySetting(load, sincronizzatoreImpostazioni, sincronizzatoreNumeriProgrammazione);
                    }
                }
                load.setVisible(true);

                //attendo il completamento del task
                value.get();

                // Resets the radio buttons before the panel is disabled and re-read;
                // finisciSincronizzazione inspects the current radio selection to decide which
                // parts to close, so it must run before the re-read changes it.
                finisciSincronizzazione();
                disablePannelloSincronizzazione();

                // ho fatto una sincronizzazione, devo aggiornare la lista in locale con cio che ho scritto in remoto
                jBtnReadFromDeviceActionPerformed(null);

                //fine della sincronizzazione
            } catch (Exception ex) {
                logger.log(Level.SEVERE, "Eccezione durante la scrittura sulla centralina delle impostazioni", ex);
                // The error is shown relative to the loader rather than the frame, because the
                // loader may still be on screen when the task fails.
                NotifyCreator.notificaErroreDuranteComunicazioneConCentralina(load);
            }
        } else {
            NotifyCreator.notificaCentralinaDisconnessa(this);
        }
    }

    public void finisciSincronizzazioneUtenti() {
        jRB_alignUsers.setSelected(true);
        jRB_alignUsers.setEnabled(false);
        jRB_SovrascriviDeviceUsers.setSelected(false);
        jRB_SovrascriviDeviceUsers.setEnabled(false);
        jRB_SovrascriviPcUsers.setSelected(false);
        jRB_SovrascriviPcUsers.setEnabled(false);
        jCBrubricaSinc.setSelected(true);
        jBtnManualAlignment.setEnabled(false);
        jBannullaSinc.setEnabled(false);

        //i campanelli cestinati vengono rimossi
        sistema.getListaCestino().eliminaTutto(); 

        //per le impostazioni:
        //bottone sincronizza disabilitato a meno che non ci siano gia opzioni
        if (!jRB_SovrascriviDeviceSettings.isSelected() && !jRB_SovrascriviPCSettings.isSelected()) {
            jBsincronizza.setEnabled(false);
        }
    }

    public void finisciSincronizzazioneImpostazioni() {
        jRB_SovrascriviDeviceSettings.setSelected(true);
        jRB_SovrascriviDeviceSettings.setEnabled(false);
        jRB_SovrascriviPCSettings.setSelected(false);
        jRB_SovrascriviPCSettings.setEnabled(false);
        jCBimpSinc.setSelected(true);

        // Likewise the button stays enabled only while a user option is still selected.
        if (!jRB_alignUsers.isSelected() && !jRB_SovrascriviDeviceUsers.isSelected() && !jRB_SovrascriviPcUsers.isSelected()) {
            jBsincronizza.setEnabled(false);
        }
    }

    /**
     * Chiamato quando si finisce la sincronizzazione
     */
    public void finisciSincronizzazione() {

        if (!jRB_alignUsers.isSelected() && !jRB_SovrascriviPcUsers.isSelected() && jRB_SovrascriviPCSettings.isSelected()) {
        }

        // Each part is closed only if one of its options was chosen; the closing methods leave the
        // default option selected, so the check below may disable the button when both parts are
        // done.
        if (jRB_alignUsers.isSelected() || jRB_SovrascriviDeviceUsers.isSelected() || jRB_SovrascriviPcUsers.isSelected()) {
            finisciSincronizzazioneUtenti();
        }

        if (jRB_SovrascriviDeviceSettings.isSelected() || jRB_SovrascriviPCSettings.isSelected()) {
            finisciSincronizzazioneImpostazioni();
        }

        if ((jRB_SovrascriviDeviceSettings.isSelected() || jRB_SovrascriviPCSettings.isSelected())
                && (jRB_alignUsers.isSelected() || jRB_SovrascriviDeviceUsers.isSelected() || jRB_SovrascriviPcUsers.isSelected())) {
            jBsincronizza.setEnabled(false);
        }
        // Settings errors take precedence over user errors and carry the extra description; user
        // errors only show the generic message.
        if (!bSomeErrorsSettings && !bSomeErrorsCampanelli) {
            NotifyCreator.notificaSincronizzazioneAvvenuta(this);
        } else if (bSomeErrorsSettings) {
            NotifyCreator.notificaErrore(this, bundle.getString("synchErrorMsg") + "\n" + strErrorDescriptionSettings);
        } else if (bSomeErrorsCampanelli) { //se ci sono errori sui campanelli sono quelli trasmessi dal sincronizzatore
            NotifyCreator.notificaErrore(this, bundle.getString("synchErrorMsg"));
        } else {
            NotifyCreator.notificaErrore(this, bundle.getString("synchErrorMsg") + "\n" + strErrorDescriptionSettings);
        }
    }

    private void jRB_alignUsersActionPerformed(ActionEvent evt) {
        //allineamento automatico
        sincronizzatoreCampanelli.autoAllinea();
    }

    private void jRB_SovrascriviPcUsersStateChanged(ChangeEvent evt) {
    }

    private void jRB_SovrascriviDeviceSettingsStateChanged(ChangeEvent evt) {
        jBsincronizza.setEnabled(true);
    }

    private void jRB_SovrascriviPCSettingsStateChanged(ChangeEvent evt) {
        jBsincronizza.setEnabled(true);
    }

    private void jButton2ActionPerformed(ActionEvent evt) {  //esporta
        //esportazione struttura tecnica interagisce con il file esterno
        File scelto = SceltaFile.sceltaFileSalvataggio(this, "csv", bundle.getString("InterfacciaPrincipale.jLPeventi.TabConstraints.tabTitle"));
        if (scelto != null) {
            try {
                // A null choice means the dialog was cancelled and nothing is written.
                FactoryPersister.creaPersisterLog().salva(scelto.getAbsolutePath(), listaaccessi);
            } catch (IOException ex) {
                Logger.getLogger(InterfacciaPrincipale.class.getName()).log(Level.SEVERE, null, ex);
                NotifyCreator.notificaErrore(this, "errorExportingLog");
            }
        }
    }

    private void jMenuItem14ActionPerformed(ActionEvent evt) {  //modifica data di centralina con quella di sistema
        if (SerialBoardManager.getInstance().isCentralinaConnected()) {
            try {
                // A false return means the device answered but refused the date, which is reported
                // differently from a timeout or disconnection.
                if (SerialBoardManager.getInstance().getCentralina().scriviResetDateTime(Calendar.getInstance())) {
                    NotifyCreator.notificaSuccesso(this, "JOP.trasferimentodaticompletato");
                } else { //ritorna false
                    NotifyCreator.notificaErroreDuranteComunicazioneConCentralina(this);
                }


            } catch (CentralinaTimeoutException | CentralinaNonConnessaException ex) {
                Logger.getLogger(InterfacciaPrincipale.class.getName()).log(Level.SEVERE, null, ex);
                NotifyCreator.notificaCentralinaDisconnessa(this);
            }

        } else {
            NotifyCreator.notificaCentralinaDisconnessa(this);
        }
    }

    private void jMenuItem17ActionPerformed(ActionEvent evt) {  // formatta la centralina

        if (SerialBoardManager.getInstance().isCentralinaConnected()) {
            //chiede se si è sicuri di voler formattare, in tal caso cancella la centralina
            if (NotifyCreator.richiediConsenso(this, "sureToFormat")) {
                //creo una barra di caricamento e lancio il task
                Loading load = FactoryProgressShower.loaderForErasingOperation(this);

                try {
                    Future<Void> value = FormatTask.launch(load);
                    load.setVisible(true);

                    value.get();

                    NotifyCreator.notificaSuccesso(this, "JOP.centralinaFormattata");
                } catch (Exception ex) {
                    NotifyCreator.notificaErrore(this, "JOP.formatError");
                }
            }
        } else {
            NotifyCreator.notificaCentralinaDisconnessa(this);
        }
    }

    private void jMenuItem20ActionPerformed(ActionEvent evt) {  // importa tutti gli accessi
        // Tab index 3 is switched to before importing so the results are visible.
        if (jTabbedPane1.getSelectedIndex() != 3) {
            jTabbedPane1.setSelectedIndex(3);
        }
        importaTuttiGliAccessi();
    }

    private void jRB_SovrascriviDeviceUsersActionPerformed(ActionEvent evt) {
        // Selecting one overwrite option sets every user entry to the same direction, replacing
        // any manual alignment.
        sincronizzatoreCampanelli.setAll(StatoSincronizzazione.SPOSTASUCENTRALINA);
    }



    private void jRB_SovrascriviPcUsersActionPerformed(ActionEvent evt) {
        sincronizzatoreCampanelli.setAll(StatoSincronizzazione.SPOSTAINLOCALE);
    }

    /**
     * Starts at 0.
     */
    int tipoAllineamentoSelezionatoAttualmente = 0;
    private JButton bottonicerca;
    private ButtonGroup buttonGroup1;
    private ButtonGroup buttonGroup2;
    private Box.Filler filler1;
    private Box.Filler filler2;
    private Box.Filler filler3;
    private Box.Filler filler4;
    private JLabel impduratachiamataLabel;
    private JLabel impimeiLabel;
    private JLabel impnomeLabel;
    private JLabel impnumeroLabel;
    private JLabel impnumerosimLabel;
    private JLabel impsecondiLabel1;
    private JLabel impsecondiLabel3;
    private JLabel impversioneLabel;
    private JButton jBaggiunginuovo;
    private JButton jBaggiunginuovoImpostazioni;
    private JButton jBannullaSinc;
    private JButton jBcancella;
    private JButton jBcancellaImpostazioni;
    private JButton jBcestino;
    private JButton jBinternetSettings;
    private JButton jBmodifica;
    private JButton jBmodificaImpostazioni;
    private JButton jBsincronizza;
    private JButton jBtnManualAlignment;
    private JButton jBtnReadFromDevice;
    private JButton jButton1;
    private JButton jButton2;
    private JButton jButton3;
    private JButton jButton6;
    private JButton jButton8;
    private JButton jBvedischeda;
    private JCheckBox jCBRispostaViaSMS;
    private JCheckBox jCBShortCycle;
    private JCheckBox jCBimpSinc;
    private JCheckBox jCBimpabilitarisp;
    private JCheckBox jCBrubricaSinc;
    private JLayeredPane jLPcontatti;
    private JLayeredPane jLPeventi;
    private JLayeredPane jLPimpostazioni;
    private JLayeredPane jLPsincronizzazione;
    public static JLabel jLabelNumberOfUsers;
    private JLabel jLabel_SMSprogNumbers;
    private JList jLaccessiRegistro;
    private JLabel jLcercanome;
    private JLabel jLcercanumero;
    private JLabel jLimei;
    private JLabel jLmaxsilenceLength;
    private JLabel jLoperatore;
    private JLabel jLversione;
    private JMenuItem jMIEsci;
    private JMenuItem jMIaggiunginuovoutente;
    private JMenuItem jMIcancellautente;
    private JMenuItem jMIcancellautentePopup;
    private JMenuItem jMIcercautente;
    private JMenuItem jMIchiudifiledrin;
    private JMenuItem jMIesportaCSV;
    private JMenuItem jMIesportaExcel;
    private JMenuItem jMIfrancese;
    private JMenuItem jMIimportaExcel;
    private JMenuItem jMIinformazioni;
    private JMenuItem jMIinglese;
    private JMenuItem jMIitaliano;
    private JMenuItem jMImanuale;
    private JMenuItem jMImodificautente;
    private JMenuItem jMImodificautentePopup;
    private JMenuItem jMItedesco;
    private JMenuItem jMIvediScheda;
    private JMenuItem jMIvisualizzaschedautente;
    private JMenu jMenu1;
    private JMenu jMenu2;
    private JMenu jMenu3;
    private JMenu jMenu4;
    private JMenu jMenu5;
    private JMenu jMenu6;
    private JMenuItem jMenuItem14;
    private JMenuItem jMenuItem15;

}
