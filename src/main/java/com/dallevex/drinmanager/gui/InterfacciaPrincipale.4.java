package com.dallevex.drinmanager.gui;

import com.dallevex.alberto.utils.Observable;
import com.dallevex.alberto.utils.Observer;
import com.dallevex.alberto.utils.persistenza.SceltaFile;
import com.dallevex.drinmanager.ManualeUtente;
import com.dallevex.drinmanager.comunication.DrinTerminal;
import com.dallevex.drinmanager.comunication.EventoSeriale;
import com.dallevex.drinmanager.comunication.IntermediarioSeriale;
import com.dallevex.drinmanager.comunication.SerialBoardManager;
import com.dallevex.drinmanager.comunication.exceptions.CentralinaNonConnessaException;
import com.dallevex.drinmanager.gui.components.NotifyCreator;
import com.dallevex.drinmanager.gui.components.PannelloSegnaleGSM;
import com.dallevex.drinmanager.gui.components.PannelloStatoCentralina;
import com.dallevex.drinmanager.gui.esecutori.AccessiTask;
import com.dallevex.drinmanager.gui.esecutori.ConnectTask;
import com.dallevex.drinmanager.gui.esecutori.DateTask;
import com.dallevex.drinmanager.gui.progresshower.FactoryProgressShower;
import com.dallevex.drinmanager.gui.progresshower.Loading;
import com.dallevex.drinmanager.internazionalizzazione.Traduttore;
import com.dallevex.drinmanager.model.DocumentoAttuale;
import com.dallevex.drinmanager.model.Sistema;
import com.dallevex.drinmanager.model.campanelli.ListaCampanelli;
import com.dallevex.drinmanager.model.eventi.Data;
import com.dallevex.drinmanager.model.eventi.ListaLog;
import com.dallevex.drinmanager.model.eventi.Log;
import com.dallevex.drinmanager.model.impostazioni.ImpostazioniDispositivo;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.List;
import java.util.ResourceBundle;
import java.util.concurrent.Future;
import java.util.logging.Level;
import java.util.logging.Logger;
import javax.swing.DefaultListModel;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JList;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JRadioButton;
import javax.swing.JSpinner;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.Timer;
import javax.swing.table.DefaultTableModel;

/**
 * Main application window. It enables or disables menu items to match the link with the serial
 * control unit, and it imports dates and accesses from the unit into the on-screen lists.
 */
public class InterfacciaPrincipale extends javax.swing.JFrame implements ActionListener {

    private static final Logger logger = Logger.getLogger(InterfacciaPrincipale.class.getName());
    private ListaCampanelli listacampanelli;
    /**
     * Timer with a 10 ms period that has this frame as its listener. The user-search menu item
     * starts it. Each tick arrives through actionPerformed on the event dispatch thread.
     */
    private Timer tanim = new Timer(10, this);
    private ImpostazioniDispositivo impdisp;
    private ListaLog listaaccessi;
    private DefaultListModel lmodel;
    private ResourceBundle bundle;
    private Sistema sistema;
    private JButton jBaggiunginuovo;
    private JButton jBaggiunginuovoImpostazioni;
    private JButton jBannullaSinc;
    private JButton jBcancellaImpostazioni;
    private JButton jBmodificaImpostazioni;
    private JButton jBtnManualAlignment;
    private JCheckBox jCBimpabilitarisp;
    private JList jLaccessiRegistro;
    private JMenuItem jMIcancellautente;
    private JMenuItem jMIcercautente;
    private JMenuItem jMImodificautente;
    private JMenuItem jMenuItem14;
    private JMenuItem jMenuItem15;
    private JMenuItem jMenuItem16;
    private JMenuItem jMenuItem17;
    private JMenuItem jMenuItem20;
    private JMenuItem jMenuItem8;
    private JMenuItem jMenuItem9;
    private JMenuItem jMenuItemDiagnostic;
    private JRadioButton jRB_SovrascriviDeviceSettings;
    private JRadioButton jRB_SovrascriviDeviceUsers;
    private JRadioButton jRB_SovrascriviPCSettings;
    private JRadioButton jRB_SovrascriviPcUsers;
    private JRadioButton jRB_alignUsers;
    private JSpinner jSimpduratachiamata;
    private JTabbedPane jTabbedPane1;
    private JTable jTimpostazioniSincronizzazione;
    private JTable jTlistaabSinc;
    private JTable jTutentiSincronizzazione;
    private PannelloSegnaleGSM pannelloSegnaleGSM;
    private PannelloStatoCentralina pannelloStatoCentralina;

    /**
     * Enables the menu items that need a connected unit, and disables the diagnostic item while
     * the link is up. Both status panels are pointed at the unit held by SerialBoardManager, so
     * call this only after that unit is available.
     */
    public void setConnessa() {
        jMenuItem9.setText(Traduttore.getInstance().traduci("IP.disconnettiCentralina"));
        jMenuItem20.setEnabled(true);
        jMenuItem14.setEnabled(true);
        jMenuItem15.setEnabled(true);
        jMenuItem16.setEnabled(true);
        jMenuItem17.setEnabled(true);
        jMenuItem8.setEnabled(true);
        jMenuItemDiagnostic.setEnabled(false);
        pannelloStatoCentralina.setIntermediario(SerialBoardManager.getInstance().getCentralina());
        pannelloSegnaleGSM.setIntermediario(SerialBoardManager.getInstance().getCentralina());
    }

    private void jMenuItem9ActionPerformed(java.awt.event.ActionEvent evt) {
        if (SerialBoardManager.getInstance().isCentralinaConnected()) {
            // Disconnects first and then updates the menus. The menu state then matches the
            // manager's view.
            SerialBoardManager.getInstance().Disconnetti();
            setDisconnessa();
        } else {
            Loading load = FactoryProgressShower.loaderForConnection(this);
            try {
                // The connection runs as a background task. setVisible on the loader comes after
                // launch because a modal loader would block here until the task closes it. After
                // that, value.get() returns without waiting on the user interface.
                Future<IntermediarioSeriale> value = ConnectTask.launch(impdisp.getPin(), load);
                load.setVisible(true);
                IntermediarioSeriale centralina = value.get();
                // A task that ends without a unit counts as a failure. The catch below then resets
                // the menus and shows the error.
                if (centralina == null) {
                    throw new CentralinaNonConnessaException();
                }
                setConnessa();
                // The observer is registered after setConnessa. If the unit later reports
                // DISCONNESSA, the menus go back to the disconnected state. All other events are
                // ignored.
                centralina.addObserver(new Observer<EventoSeriale>() {

                    @Override
                    public void update(Observable<EventoSeriale> object, EventoSeriale data) {
                        switch (data) {
                            case DISCONNESSA:
                                InterfacciaPrincipale.this.setDisconnessa();
                                break;
                            default:
                                break;
                        }
                    }
                });
                NotifyCreator.notificaConnessioneRiuscita(this);
            } catch (Exception ex) {
                // Any failure, including interruption or an exception inside the task, leaves the
                // window in the disconnected state.
                setDisconnessa();
                logger.log(Level.SEVERE, ex.getMessage(), ex);
                NotifyCreator.notificaErrore(this, "IP.connessioneFallita");
            }
        }

    }

    private void jMIcancellautenteActionPerformed(java.awt.event.ActionEvent evt) {
        // The menu actions that work on users only run on tab 0. From another tab, they first
        // select tab 0 and then call themselves again, and that second call always takes the first
        // branch.
        if (jTabbedPane1.getSelectedIndex() == 0) {
            jBcancellaActionPerformed(null);
        } else {
            jTabbedPane1.setSelectedIndex(0);
            jMIcancellautenteActionPerformed(evt);
        }
    }

    private void jMIesportaCSVActionPerformed(java.awt.event.ActionEvent evt) {
        jButton2ActionPerformed(null);
    }

    private void jMIinformazioniActionPerformed(java.awt.event.ActionEvent evt) {
        Informazioni info = new Informazioni(this);
        info.setLocationRelativeTo(this);
        info.setVisible(true);
    }

    private void jMIaggiunginuovoutenteActionPerformed(java.awt.event.ActionEvent evt) {
        if (jTabbedPane1.getSelectedIndex() == 0) {
            // 99999 is the largest number of entries the list may hold. When it is reached, the
            // add button is disabled and no dialog opens.
            if (listacampanelli.getLunghezzaLista() == 99999) {
                jBaggiunginuovo.setEnabled(false);
                NotifyCreator.notificaErrore(this, "IP.numeroMassimo");
                return;
            }
            FinestraDiConfigurazione f = new FinestraDiConfigurazione(this, listacampanelli);
            f.setLocationRelativeTo(this);
            f.setVisible(true);

            // The entry is added only when the dialog reports a save. Cancelling leaves the list
            // unchanged.
            if (f.hasSaved()) {
                listacampanelli.aggiungiCampanello(f.getCampanelloModificato());
            }
            // This compares the current tab's title with the localized settings title. Because
            // this branch runs only on tab 0, the check holds only if tab 0 carries that title.
            if (jTabbedPane1.getTitleAt(jTabbedPane1.getSelectedIndex()).equals(bundle.getString("InterfacciaPrincipale.jLayeredPane2.TabConstraints.tabTitle"))) {
                if (jBaggiunginuovoImpostazioni.isEnabled()) {
                    jBaggiunginuovoImpostazioniActionPerformed(null);
                } else {
                    NotifyCreator.notificaErrore(this, "IP.impossibileOperare");
                }
            }
        } else {
            jTabbedPane1.setSelectedIndex(0);
            jMIaggiunginuovoutenteActionPerformed(evt);
        }
    }

    private void jMImodificautenteActionPerformed(java.awt.event.ActionEvent evt) {
        if (jTabbedPane1.getSelectedIndex() == 0) {
            jBmodificaActionPerformed(null);
        } else {
            jTabbedPane1.setSelectedIndex(0);
            jMImodificautenteActionPerformed(evt);
        }
    }

    private void jMIcercautenteActionPerformed(java.awt.event.ActionEvent evt) {
        if (jTabbedPane1.getSelectedIndex() == 0) {

            tanim.start();
            // The label text doubles as the toggle state. The default label means the search is
            // closed, so the label switches to the close-search text, and back again on the next
            // call.
            if (jMIcercautente.getText().equals(bundle.getString("InterfacciaPrincipale.jMIcercautente.text"))) {
                jMIcercautente.setText(bundle.getString("IP.jBcerca.ChiudiRicerca"));
            } else {
                jMIcercautente.setText(bundle.getString("InterfacciaPrincipale.jMIcercautente.text"));
            }
        }
        else{
        jTabbedPane1.setSelectedIndex(0);
        jMIcercautenteActionPerformed(evt);
        }
    }

    private void jMIvisualizzaschedautenteActionPerformed(java.awt.event.ActionEvent evt) {
        if (jTabbedPane1.getSelectedIndex() == 0) {
            jBvedischedaActionPerformed(null);
        } else {
            jTabbedPane1.setSelectedIndex(0);
            jMIvisualizzaschedautenteActionPerformed(evt);
        }
    }

    private void jMImanualeActionPerformed(java.awt.event.ActionEvent evt) {
        try {
            ManualeUtente.mostra();
        } catch (FileNotFoundException ex) {
            JOptionPane.showMessageDialog(this, Traduttore.getInstance().traduci("manuale lingua mancante"));
        } catch (java.io.IOException ex) {
            logger.log(Level.SEVERE, null, ex);
            NotifyCreator.notificaErrore(this, "errore nell'apertura del manuale");
        }
    }

    private void jCBimpabilitarispStateChanged(javax.swing.event.ChangeEvent evt) {
        // Changes from the checkbox and the spinner are written straight into the current
        // document's device settings. There is no separate apply step.
        DocumentoAttuale.getInstance().getSistema().getImpostazioniDispositivo().setAbChiamamateInIngresso(jCBimpabilitarisp.isSelected());
    }

    private void jMenuItem23ActionPerformed(java.awt.event.ActionEvent evt) {
        // Only a non-null choice changes the path. Cancelling the file dialog leaves the document
        // untouched.
        File scelto = SceltaFile.sceltaFileSalvataggio(this, "drin");
        if (scelto != null) {
            DocumentoAttuale.getInstance().setPath(scelto.getAbsolutePath());
            try {
                DocumentoAttuale.getInstance().salva();
            } catch (IOException ex) {
                Logger.getLogger(InterfacciaPrincipale.class.getName()).log(Level.SEVERE, null, ex);
                NotifyCreator.notificaErrore(this, "errore nel salvataggio");
            }
        }
    }

    private void jMenuItem16ActionPerformed(java.awt.event.ActionEvent evt) {
        SerialBoardManager managerseriale = SerialBoardManager.getInstance();
        if (managerseriale.isCentralinaConnected()) {
            GestionePassword gp = new GestionePassword(this, managerseriale.getCentralina(), sistema);
            gp.setLocationRelativeTo(this);
            gp.setVisible(true);
        }
    }

    private void jSimpduratachiamataStateChanged(javax.swing.event.ChangeEvent evt) {
        // Casting to Integer assumes the spinner uses an integer number model.
        DocumentoAttuale.getInstance().getSistema().getImpostazioniDispositivo().setDurataMaxChiamata((Integer) jSimpduratachiamata.getValue());
    }

    private void jMenuItemNewDrinFileActionPerformed(ActionEvent evt) {
        abilitaComponenti(true);
        // The user is offered a save only when the document has unsaved changes. If the save
        // fails, the error is shown, but the reset still runs and those changes are lost.
        if (DocumentoAttuale.getInstance().isDaSalvare()) {
            if (NotifyCreator.richiediConsenso(this, "InterfacciaPrincipale.uscire?")) {
                try {
                    DocumentoAttuale.getInstance().salva();
                } catch (IOException ex) {
                    Logger.getLogger(InterfacciaPrincipale.class.getName()).log(Level.SEVERE, null, ex);
                    NotifyCreator.notificaErrore(this, "errore nel salvataggio");
                }
            }
        }
        // The order matters: the window is reset first, then a new document is created, and then
        // the window is told the document changed.
        resetApplicazione();
        DocumentoAttuale.getInstance().nuovo();
        documentoAttualeChanged();
    }

    private void jLaccessiRegistroMouseClicked(java.awt.event.MouseEvent evt) {
    }

    private void jButton3ActionPerformed(java.awt.event.ActionEvent evt) {
        if (SerialBoardManager.getInstance().isCentralinaConnected()) {
            try {
                Loading load = FactoryProgressShower.loaderForDataTransfer(this, "LB.acquisendodate");
                // This uses the same launch-then-show-loader pattern as the connection. get() only
                // reads the result after the modal loader has closed.
                Future<List<Data>> valore = DateTask.launch(load);
                load.setVisible(true);
                List<Data> lista = valore.get();
                // An empty result leaves the current list untouched. The model is cleared and
                // refilled only when dates arrive.
                if (lista.isEmpty()) {
                    NotifyCreator.notificaSuccesso(this, "Non ci sono date");
                } else {
                    lmodel.removeAllElements();
                    for (Data data : lista) {
                        lmodel.addElement(data);
                    }
                    jLaccessiRegistro.setModel(lmodel);
                    NotifyCreator.notificaSuccesso(this, "JOP.trasferimentoDate");
                }
            } catch (Exception ex) {
                logger.log(Level.SEVERE, ex.getMessage(), ex);
                NotifyCreator.notificaErroreDuranteComunicazioneConCentralina(this);
            }
        } else {
            NotifyCreator.notificaCentralinaDisconnessa(this);
        }

    }

    private void jTabbedPane1StateChanged(javax.swing.event.ChangeEvent evt) {
        // On tab 1, the edit and delete menu items borrow the labels of that tab's settings
        // buttons. Every other tab gets the default user labels.
        switch (jTabbedPane1.getSelectedIndex()) {
            case 1:
                jMImodificautente.setText(jBmodificaImpostazioni.getText());
                jMIcancellautente.setText(jBcancellaImpostazioni.getText());
                break;
            default:
                jMImodificautente.setText(bundle.getString("InterfacciaPrincipale.jMImodificautente.text"));
                jMIcancellautente.setText(bundle.getString("InterfacciaPrincipale.jMIcancellautente.text"));
                break;

        }
    }

    private void importaTuttiGliAccessi() {
        if (SerialBoardManager.getInstance().isCentralinaConnected()) {
            try {
                Loading load = FactoryProgressShower.loaderForDataTransfer(this, "LB.acquisendoaccessi");
                Future<List<Log>> value = AccessiTask.launch(load);
                load.setVisible(true);
                List<Log> lista = value.get();
                // Unlike the date import, an empty result still falls through. The local access
                // list is cleared, and the success notice appears after the empty-list notice.
                if (lista.isEmpty()) {
                    NotifyCreator.notificaSuccesso(this, "Lista eventi vuota");
                }
                // This replaces the whole list rather than merging, so any access not returned by
                // the unit is removed.
                listaaccessi.eliminaTutto();
                for (Log log : lista) {
                    listaaccessi.aggiungiAccesso(log);
                }

                NotifyCreator.notificaSuccesso(this, "JOP.trasferimentoAccessi");



            } catch (Exception ex) {
                logger.log(Level.SEVERE, ex.getMessage(), ex);
                NotifyCreator.notificaErroreDuranteComunicazioneConCentralina(this);
            }
        } else {
            NotifyCreator.notificaCentralinaDisconnessa(this);
        }
    }

    private void jButton1ActionPerformed(java.awt.event.ActionEvent evt) {
        importaTuttiGliAccessi();
    }

    private void jMenuItem15ActionPerformed(java.awt.event.ActionEvent evt) {
        if (SerialBoardManager.getInstance().isCentralinaConnected()) {
            DrinTerminal terminal = new DrinTerminal(this, SerialBoardManager.getInstance().getCentralina());
            terminal.setLocationRelativeTo(this);
            terminal.setVisible(true);
        } else {
            NotifyCreator.notificaCentralinaDisconnessa(this);
        }


    }

    /**
     * Disables every synchronization option and control, and gives each table a new empty model so
     * no earlier comparison stays on screen.
     */
    private void disablePannelloSincronizzazione() {
        jRB_alignUsers.setEnabled(false);
        jRB_SovrascriviDeviceUsers.setEnabled(false);
        jRB_SovrascriviPcUsers.setEnabled(false);
        jRB_SovrascriviDeviceSettings.setEnabled(false);
        jRB_SovrascriviPCSettings.setEnabled(false);
        jBtnManualAlignment.setEnabled(false);
        jBannullaSinc.setEnabled(false);
        jTutentiSincronizzazione.setModel(new DefaultTableModel());
        jTimpostazioniSincronizzazione.setModel(new DefaultTableModel());
        jTlistaabSinc.setModel(new DefaultTableModel());
    }
}
