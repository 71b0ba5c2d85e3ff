/*
 * Main window of the application: a Swing frame with four tabs (address book, device settings,
 * synchronisation, event log) that show and edit the Sistema held by DocumentoAttuale, plus menus
 * for files, printing, device commands and language. The constructor builds the table models and
 * synchronizers from the current document, lays out the components, then rebinds every section to
 * the document and applies the translated texts; documentoAttualeChanged repeats that rebinding
 * whenever a document is opened, created or imported. Device work runs through task classes that
 * return a Future while a Loading window is shown, and each handler then reads the result with
 * Future.get. Synchronisation takes two steps: jBtnReadFromDeviceActionPerformed loads the
 * device's data into the synchronizers, then jBsincronizzaActionPerformed writes the chosen
 * direction and reads the device again. Two 10 ms timers animate the search panel and the
 * programming-number editor, and actionPerformed handles both.
 */
package com.dallevex.drinmanager.gui;

import com.dallevex.alberto.utils.EventoCollezione;
import com.dallevex.alberto.utils.Observable;
import com.dallevex.alberto.utils.Observer;
import com.dallevex.alberto.utils.persistenza.SceltaFile;
import com.dallevex.drinmanager.Application;
import com.dallevex.drinmanager.ManualeUtente;
import com.dallevex.drinmanager.ParametriApplicazione;
import com.dallevex.drinmanager.comunication.Diagnostica;
import com.dallevex.drinmanager.comunication.DrinTerminal;
import com.dallevex.drinmanager.comunication.EventoSeriale;
import com.dallevex.drinmanager.comunication.IntermediarioSeriale;
import com.dallevex.drinmanager.comunication.SerialBoardManager;
import com.dallevex.drinmanager.comunication.exceptions.CentralinaNonConnessaException;
import com.dallevex.drinmanager.comunication.exceptions.CentralinaTimeoutException;
import com.dallevex.drinmanager.comunication.sincronizzazione.SincronizzatoreImpostazioniDispositivo;
import com.dallevex.drinmanager.comunication.sincronizzazione.SincronizzatoreNumeriProgrammazione;
import com.dallevex.drinmanager.comunication.sincronizzazione.SincronizzatoreRubrica;
import com.dallevex.drinmanager.comunication.sincronizzazione.StatoSincronizzazione;
import com.dallevex.drinmanager.gui.components.NotifyCreator;
import com.dallevex.drinmanager.gui.components.PannelloRele;
import com.dallevex.drinmanager.gui.components.PannelloSegnaleGSM;
import com.dallevex.drinmanager.gui.components.PannelloStatoCentralina;
import com.dallevex.drinmanager.gui.esecutori.AccessiByDateTask;
import com.dallevex.drinmanager.gui.esecutori.AccessiTask;
import com.dallevex.drinmanager.gui.esecutori.ConnectTask;
import com.dallevex.drinmanager.gui.esecutori.DateTask;
import com.dallevex.drinmanager.gui.esecutori.FormatTask;
import com.dallevex.drinmanager.gui.esecutori.ReadSettingsTask;
import com.dallevex.drinmanager.gui.esecutori.ReadUtentiTask;
import com.dallevex.drinmanager.gui.esecutori.SynchronizeTask;
import com.dallevex.drinmanager.gui.models.ModelloTabellaBottoni;
import com.dallevex.drinmanager.gui.models.ModelloTabellaContattiAbilitati;
import com.dallevex.drinmanager.gui.models.ModelloTabellaImpostazioniSincronizzazione;
import com.dallevex.drinmanager.gui.models.ModelloTabellaListaAbilitatiSincronizzazione;
import com.dallevex.drinmanager.gui.models.ModelloTabellaRegistroEvt;
import com.dallevex.drinmanager.gui.models.ModelloTabellaUtentiSincronizzazione;
import com.dallevex.drinmanager.gui.progresshower.FactoryProgressShower;
import com.dallevex.drinmanager.gui.progresshower.Loading;
import com.dallevex.drinmanager.internazionalizzazione.Lingua;
import com.dallevex.drinmanager.internazionalizzazione.Traduttore;
import com.dallevex.drinmanager.media.stampa.AnteprimaStampa;
import com.dallevex.drinmanager.media.stampa.BuilderDocumentoStampa;
import com.dallevex.drinmanager.media.stampa.ImpostaPagina;
import com.dallevex.drinmanager.media.stampa.PrintingTask;
import com.dallevex.drinmanager.media.suoni.RiproduciFileAudio;
import com.dallevex.drinmanager.model.DocumentoAttuale;
import com.dallevex.drinmanager.model.Sistema;
import com.dallevex.drinmanager.model.campanelli.Campanello;
import com.dallevex.drinmanager.model.campanelli.ListaCampanelli;
import com.dallevex.drinmanager.model.eventi.Data;
import com.dallevex.drinmanager.model.eventi.ListaLog;
import com.dallevex.drinmanager.model.eventi.Log;
import com.dallevex.drinmanager.model.impostazioni.ContattoImpostazioni;
import com.dallevex.drinmanager.model.impostazioni.ImpostazioniDispositivo;
import com.dallevex.drinmanager.model.impostazioni.ListaContattiImpostazioni;
import com.dallevex.drinmanager.model.validatori.FactoryValidatori;
import com.dallevex.drinmanager.model.validatori.Validator;
import com.dallevex.drinmanager.persistenza.FactoryPersister;
import com.dallevex.drinmanager.persistenza.PathManager;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.SystemColor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.MouseEvent;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.ResourceBundle;
import java.util.concurrent.Future;
import java.util.logging.Level;
import java.util.logging.Logger;
import java.util.regex.Pattern;
import javax.swing.Box;
import javax.swing.ButtonGroup;
import javax.swing.DefaultListModel;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JLayeredPane;
import javax.swing.JList;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JSeparator;
import javax.swing.JSpinner;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.RowFilter;
import javax.swing.RowSorter;
import javax.swing.SortOrder;
import javax.swing.SpinnerNumberModel;
import javax.swing.SwingConstants;
import javax.swing.Timer;
import javax.swing.UIManager;
import javax.swing.border.Border;
import javax.swing.border.LineBorder;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableColumnModel;
import javax.swing.table.TableModel;
import javax.swing.table.TableRowSorter;

/**
 * Implements ActionListener only to receive the ticks of the two animation timers, tanim and
 * tanimNuovoContatto; every component event goes to an anonymous listener that forwards to a named
 * handler method below.
 */
public class InterfacciaPrincipale extends javax.swing.JFrame implements ActionListener {

    /**
     * These settings controls are written both by aggiornaComponentiImpostazioni and by
     * observerImpostazioni, so a new settings value shown in this group has to be copied in both
     * places or it will go stale after a notification or a document change.
     */
    private JCheckBox jCBRispostaViaSMS;
    private JCheckBox jCBShortCycle;
    private JCheckBox jCBimpabilitarisp;
    /**
     * Static, and rewritten by observerListaCampanelli, aggiornaComponentiCampanelli,
     * jBcancellaActionPerformed and rinominaComponenti; each of them writes the title text, the
     * current address-book length and the unit word, separated by spaces.
     */
    public static JLabel jLabelNumberOfUsers;
    private JLabel jLimei;
    private JLabel jLversione;
    private JPanel jPrele;
    private JSpinner jSimpduratachiamata;
    private JSpinner jSmaxsilencelength;
    private JTextArea jTAappunti;
    private JTextField jTnomeImpostazioni;
    private static final Logger logger = Logger.getLogger(InterfacciaPrincipale.class.getName());
    /**
     * The tab positions follow the order of the addTab calls in initComponents and
     * rinominaComponenti: address book 0, settings 1, synchronisation 2, event log 3. They are
     * declared out of order here, so match them by value; the menu handlers and
     * jTabbedPane1StateChanged switch on them.
     */
    private static final int indexTabButtons = 0;
    private static final int indexTabSettings = 1;
    private static final int indexTabLogs = 3;
    private static final int indexTabSynch = 2;
    /**
     * Row sorter of jTutenti over modtabrubrica, created in initComponents; filtra installs its
     * row filter on it. It stays valid across document changes because modtabrubrica itself is
     * never replaced, only given a new list through setLista.
     */
    private TableRowSorter<TableModel> sorter = null;
    /**
     * Address book of the current document. aggiornaComponentiCampanelli moves
     * observerListaCampanelli from the previous list to the new one each time this field is
     * replaced, so only the shown list drives the count label.
     */
    private ListaCampanelli listacampanelli;
    /**
     * Search-panel animation: every 10 ms it calls actionPerformed, which grows or shrinks jScerca
     * by 2 pixels. jMIcercautenteActionPerformed starts it, and actionPerformed stops it when the
     * panel reaches 140 pixels open or 70 pixels closed.
     */
    private Timer tanim = new Timer(10, this);
    /**
     * Programming-number editor animation on the settings tab. ModificaElemento and the cancel
     * path of jBcancellaImpostazioniActionPerformed start it; actionPerformed stops it when
     * jPanelOpzioni and jPanel_NuovoContatto reach their end sizes, and relabels the buttons at
     * that moment.
     */
    private Timer tanimNuovoContatto = new Timer(10, this);
    //model objects
    private ImpostazioniDispositivo impdisp;
    /**
     * Programming-number list of the current settings object, shown by modtababimp; the add,
     * modify and delete handlers of the settings tab change it, and the settings synchronizer uses
     * it as its local side.
     */
    private ListaContattiImpostazioni listacontattiimp;
    /**
     * Model row (not view row) of the address-book selection, or -1 with no selection. The
     * selection listener converts through the sorter, so handlers can read modtabrubrica at this
     * index even while the table is sorted or filtered.
     */
    private int selezionetabBottoni = -1;
    /**
     * Model row of the programming-number selection, or -1. It is passed as the position argument
     * to the contact lookups in ModificaElemento, jBcancellaImpostazioniActionPerformed and the
     * editor animation.
     */
    private int selezionetabImpostazioni = -1;
    /**
     * Model row of the selection in the synchronisation users table; the double-click handler
     * passes it to the comparison dialog.
     */
    private int selezionetabutentiSinc = -1;
    //Misc Swing
    private Border bor;
    /**
     * Event log of the current document, shown by modtabregevt. The import handlers empty it and
     * refill it with the logs read from the device, and the CSV export writes it out.
     */
    private ListaLog listaaccessi;
    /**
     * Dates read from the device, shown by jLaccessiRegistro; jButton3ActionPerformed replaces its
     * content and jButton8ActionPerformed reads the selected entries.
     */
    private DefaultListModel lmodel;
    /**
     * This must be set before initComponents, which reads it for the incoming-calls checkbox.
     * initComponents loads its own local bundle for everything else.
     */
    //variabile di sistema per internazionalizzazione
  //Prendo la risorsa traducibile specifica della lingua
    private ResourceBundle bundle;
    // Gli strumenti di sincronizzazione
    private Sistema sistema;
    /**
     * The table models are created once in the constructor and kept for the life of the window. A
     * new document is shown by giving them new lists with setLista, not by replacing them, so the
     * tables keep their sorters, column settings and listeners.
     */
    private final ModelloTabellaRegistroEvt modtabregevt;
    private final ModelloTabellaImpostazioniSincronizzazione modtabimpsinc;
    private final ModelloTabellaListaAbilitatiSincronizzazione modtablistaabsinc;
    private final ModelloTabellaContattiAbilitati modtababimp;
    private ModelloTabellaBottoni modtabrubrica;
    /**
     * Bound to jTutentiSincronizzazione only after a successful read of the device's users; until
     * then that table shows an empty model.
     */
    public ModelloTabellaUtentiSincronizzazione modtabutentisinc;
    /**
     * Each synchronizer pairs a local collection of the current document with a remote one. The
     * remote side starts as a new empty object and is replaced by the data read from the device in
     * jBtnReadFromDeviceActionPerformed; the local side follows document changes through the
     * refresh methods.
     */
    private final SincronizzatoreImpostazioniDispositivo sincronizzatoreImpostazioni;
    private final SincronizzatoreRubrica sincronizzatoreCampanelli;
    private final SincronizzatoreNumeriProgrammazione sincronizzatoreNumeriProgrammazione;
    /**
     * Which parts the last device read loaded: both are set from the checkboxes when a read
     * starts, and a part's flag is cleared when its read fails. jBsincronizzaActionPerformed picks
     * the write task from them and finisciSincronizzazione decides which options to close.
     */
    private boolean sincronizzaCampanelli;
    private boolean sincronizzaImpostazioni;
    /**
     * Creates the main window
     */
    public InterfacciaPrincipale() {

        // The language bundle and the current system are read before anything else, because the
        // models built below and initComponents both depend on them.
        bundle = Traduttore.getInstance().getLinguaCorrente().getResourceBundle();
        sistema = DocumentoAttuale.getInstance().getSistema();
        // The lists and settings cached here must be set before initComponents, which reads
        // impdisp for the initial spinner values and notes and listacampanelli for the count
        // label.
        this.listaaccessi = sistema.getListaAccessi();
        this.impdisp = sistema.getImpostazioniDispositivo();
        this.listacampanelli = sistema.getListaCampanelli();
        this.listacontattiimp = sistema.getImpostazioniDispositivo().getListaContattiImpostazioni();
        // The models must exist before initComponents, which installs modtabrubrica, modtababimp
        // and modtabregevt directly on their tables and builds the address-book sorter over
        // modtabrubrica.
        modtabregevt = new ModelloTabellaRegistroEvt(listaaccessi);
        modtabrubrica = new ModelloTabellaBottoni(listacampanelli);
        modtababimp = new ModelloTabellaContattiAbilitati(listacontattiimp);
        // The remote side of each synchronizer begins as an empty object; until a read from the
        // device replaces it, no synchronisation table is bound to these synchronizers.
        sincronizzatoreImpostazioni = new SincronizzatoreImpostazioniDispositivo(impdisp, new ImpostazioniDispositivo());
        modtabimpsinc = new ModelloTabellaImpostazioniSincronizzazione(sincronizzatoreImpostazioni);
        sincronizzatoreNumeriProgrammazione = new SincronizzatoreNumeriProgrammazione(listacontattiimp, new ListaContattiImpostazioni());
        modtablistaabsinc = new ModelloTabellaListaAbilitatiSincronizzazione(sincronizzatoreNumeriProgrammazione);
        sincronizzatoreCampanelli = new SincronizzatoreRubrica(listacampanelli, new ListaCampanelli());
        modtabutentisinc = new ModelloTabellaUtentiSincronizzazione(sincronizzatoreCampanelli);

        // Builds every component; it has to run after the models above and before the calls below,
        // which all touch components.
        initComponents();

        // Rebinds every section to the current document, which also registers the settings and
        // address-book observers and rebuilds the relay panels against the current settings.
        postInitComponents();

        // Applies the texts of the current language, including the translated border titles that
        // replace the fixed titles given in initComponents, and re-adds the tabs with translated
        // titles.
        rinominaComponenti();
        // Captured after initComponents so that it is the field's default look-and-feel border;
        // the editors and the SIM field restore it after showing a red error border.
        bor = jTnomeImpostazioni.getBorder();

        // Re-translates the window whenever Traduttore reports a new language, so windows other
        // than the menu handlers' caller also follow a language change.
        Traduttore.getInstance().addObserver(new Observer<Lingua>() {
            @Override
            public void update(Observable<Lingua> object, Lingua data) {
                rinominaComponenti();
            }
        });
    }

    /**
     * Refreshes the user-count label for any change to the observed address book; it builds the
     * text through Traduttore instead of the bundle field, with the same title, count and unit
     * layout.
     */
    private final Observer<EventoCollezione<Campanello>> observerListaCampanelli = new Observer<EventoCollezione<Campanello>>() {

        @Override
        public void update(Observable<EventoCollezione<Campanello>> o, EventoCollezione<Campanello> arg) {
            jLabelNumberOfUsers.setText(Traduttore.getInstance().traduci("InterfacciaPrincipale.jLabelNumberOfUsers.text") + " " + listacampanelli.getLunghezzaLista() + " " + Traduttore.getInstance().traduci("InterfacciaPrincipale.jLnumerocontatti"));
        }
    };

    /**
     * Runs the same rebinding used after opening or creating a document, so the window starts in
     * the state any loaded document produces.
     */
    private void postInitComponents() {

        documentoAttualeChanged();

    }

    /**
     * Used before starting a new document: the synchronisation panel is emptied so no comparison
     * with the old document remains, and an open device link is closed and the window switched to
     * its disconnected state, which also plays the error sound.
     */
    private void resetApplicazione() {

        disablePannelloSincronizzazione();

        // With no link open nothing is disconnected and setDisconnessa is not called, so no error
        // sound is played.
        if (SerialBoardManager.getInstance().isCentralinaConnected()) {
            SerialBoardManager.getInstance().getCentralina().Disconnetti();
            setDisconnessa();
        }

    }

    /**
     * Reloads sistema and rebinds the address book, settings and log sections to it, then shows
     * the tabs and enables the document menus. Called at construction and after open, new and
     * address-book import.
     */
    private void documentoAttualeChanged() {

        // Each refresh method below re-reads sistema itself as well, so any of them can also be
        // called on its own.
        sistema = DocumentoAttuale.getInstance().getSistema();

        aggiornaComponentiCampanelli();
        aggiornaComponentiImpostazioni();
        aggiornaComponentiLog();

        // Also undoes the closed-document state set by jMIchiudifiledrinActionPerformed, so
        // opening a file after closing one shows the tabs again.
        abilitaComponenti(true);


    }

    /**
     * Moves observerListaCampanelli from the previous list to the current document's list, then
     * points the table model and the local side of the address-book synchronizer at it and
     * refreshes the count label.
     */
    private void aggiornaComponentiCampanelli() {

        sistema = DocumentoAttuale.getInstance().getSistema();

        // The observer is removed before the field is replaced; otherwise a list from a closed
        // document could still rewrite the count label.
        listacampanelli.deleteObserver(observerListaCampanelli);
        listacampanelli = sistema.getListaCampanelli();
        listacampanelli.addObserver(observerListaCampanelli);

        // modtabrubrica is refilled in place, so the sorter field and any row filter set by filtra
        // keep working on the new list.
        modtabrubrica.setLista(listacampanelli);

        // A later read and write of the users compares the device with this list, so it must
        // follow the document.
        sincronizzatoreCampanelli.setListaLocale(listacampanelli);

        // Built from the bundle field; observerListaCampanelli builds the same layout through
        // Traduttore for later changes.
        jLabelNumberOfUsers.setText(bundle.getString("InterfacciaPrincipale.jLabelNumberOfUsers.text") + " " + listacampanelli.getLunghezzaLista() + " " + bundle.getString("InterfacciaPrincipale.jLnumerocontatti"));

    }

    /**
     * Points the log table at the current document's event log. The import and export handlers use
     * listaaccessi directly, so the field is refreshed here as well as the model.
     */
    private void aggiornaComponentiLog() {

        sistema = DocumentoAttuale.getInstance().getSistema();

        listaaccessi = sistema.getListaAccessi();

        modtabregevt.setLista(listaaccessi);


    }
    /**
     * Copies every settings value into the controls when the observed settings object notifies.
     * Setting a checkbox or a spinner fires its change listener when the value differs, which
     * writes that same value back into the document's settings.
     */
    private java.util.Observer observerImpostazioni = new java.util.Observer() {

        @Override
        public void update(java.util.Observable o, Object arg) {
            jCBimpabilitarisp.setSelected(impdisp.getAbChiamamateInIngresso());
            jCBRispostaViaSMS.setSelected(impdisp.getRispostaViaSMSAbilitata());
            jCBShortCycle.setSelected(impdisp.getShortCycle());
            jSimpduratachiamata.getModel().setValue(impdisp.getDurataMaxChiamata());
            jSmaxsilencelength.getModel().setValue(impdisp.getMaxSilenceLength());
            jLimei.setText(impdisp.getImei());
            jLversione.setText(impdisp.getVersione());
            // A blank operator, after trimming, is shown as "-"; otherwise the text is shown
            // untrimmed.
            jTFOperatore.setText(impdisp.getOperatore().trim().isEmpty()?"-":impdisp.getOperatore());
            updateSimNumberTextBox();
            jTAappunti.setText(impdisp.getAppunti());
        }
    };

    /**
     * Swaps observerImpostazioni from the previous settings object to the current one, copies all
     * values into the controls, rebuilds the ten relay panels for the new settings, and rebinds
     * the programming-number table and both settings synchronizers.
     */
    private void aggiornaComponentiImpostazioni() {

        sistema = DocumentoAttuale.getInstance().getSistema();

        if (impdisp != null) {
            // Without this removal the previous document's settings would keep rewriting these
            // controls after a document change.
            impdisp.deleteObserver(observerImpostazioni);
        }

        impdisp = sistema.getImpostazioniDispositivo();
        impdisp.addObserver(observerImpostazioni);

        // Same copy as observerImpostazioni, done directly so the controls show the new settings
        // at once instead of waiting for a notification from them.
        jCBimpabilitarisp.setSelected(impdisp.getAbChiamamateInIngresso());
        jCBRispostaViaSMS.setSelected(impdisp.getRispostaViaSMSAbilitata());
        jCBShortCycle.setSelected(impdisp.getShortCycle());
        jSimpduratachiamata.getModel().setValue(impdisp.getDurataMaxChiamata());
        jSmaxsilencelength.getModel().setValue(impdisp.getMaxSilenceLength());
        jLimei.setText(impdisp.getImei());
        jLversione.setText(impdisp.getVersione());
        jTFOperatore.setText(impdisp.getOperatore().trim().isEmpty()?"-":impdisp.getOperatore());
        updateSimNumberTextBox();
        jTAappunti.setText(impdisp.getAppunti());

        // aggiunta dei rele

        jPrele.removeAll();

        // Each PannelloRele is built against one settings object, so the panels made for the
        // previous settings are removed and ten new ones, numbered 1 to 10, are added.
        // Construction therefore ends with exactly ten panels, since this runs after
        // initComponents has added its own ten.
        for (int i = 0; i < 10; i++) {
            jPrele.add(new PannelloRele(impdisp, i + 1));
        }

        // The programming-number list belongs to the settings object, so it is replaced together
        // with impdisp and given to the table model and the numbers synchronizer.
        listacontattiimp = impdisp.getListaContattiImpostazioni();
        modtababimp.setLista(listacontattiimp);
        sincronizzatoreNumeriProgrammazione.setListaLocale(listacontattiimp);

        // The settings synchronizer's local side must follow the new settings; otherwise a later
        // write would compare the device with the previous document's settings.
        sincronizzatoreImpostazioni.setImpostazioniLocale(impdisp);

    }

    /**
     * Builds and lays out all the components of the window.
     */
    // <editor-fold defaultstate="collapsed" desc="Generated Code">                          
    private void initComponents() {//GEN-BEGIN:initComponents
        jPopupMenuRubrica = new javax.swing.JPopupMenu();
        jMIcancellautentePopup = new javax.swing.JMenuItem();
        jMImodificautentePopup = new javax.swing.JMenuItem();
        jMIvediScheda = new javax.swing.JMenuItem();
        buttonGroup1 = new javax.swing.ButtonGroup();
        buttonGroup2 = new javax.swing.ButtonGroup();
        jPfooter = new javax.swing.JPanel();
        // The GSM panel is built with whatever getCentralina returns while the window is built;
        // setConnessa rebinds it through setIntermediario after every successful connection.
        pannelloSegnaleGSM = new PannelloSegnaleGSM(SerialBoardManager.getInstance().getCentralina());
        pannelloStatoCentralina = new com.dallevex.drinmanager.gui.components.PannelloStatoCentralina();
        jSPcenter = new javax.swing.JScrollPane();
        jTabbedPane1 = new javax.swing.JTabbedPane();
        jLPcontatti = new javax.swing.JLayeredPane();
        jPanelButtons = new javax.swing.JPanel();
        jPcenter = new javax.swing.JPanel();
        jLabelNumberOfUsers = new javax.swing.JLabel();
        jScrollPane1 = new javax.swing.JScrollPane();
        jTutenti = new javax.swing.JTable();
        jPlato = new javax.swing.JPanel();
        jPanel3 = new javax.swing.JPanel();
        jBcestino = new javax.swing.JButton();
        jPanel7 = new javax.swing.JPanel();
        bottonicerca = new javax.swing.JButton();
        jLcercanumero = new javax.swing.JLabel();
        jScerca = new javax.swing.JSeparator();
        jLcercanome = new javax.swing.JLabel();
        jTfcercanumero = new javax.swing.JTextField();
        jTfcercanome = new javax.swing.JTextField();
        jPeditButtons = new javax.swing.JPanel();
        jBmodifica = new javax.swing.JButton();
        jBcancella = new javax.swing.JButton();
        jBvedischeda = new javax.swing.JButton();
        jPaggiungiUtenti = new javax.swing.JPanel();
        jBaggiunginuovo = new javax.swing.JButton();
        jLPimpostazioni = new javax.swing.JLayeredPane();
        jPanel_DeviceData = new javax.swing.JPanel();
        jLversione = new javax.swing.JLabel();
        impversioneLabel = new javax.swing.JLabel();
        impimeiLabel = new javax.swing.JLabel();
        jLimei = new javax.swing.JLabel();
        impnumerosimLabel = new javax.swing.JLabel();
        jTnumerosim = new javax.swing.JTextField();
        jPanel_ProgrammingNumbers = new javax.swing.JPanel();
        jScrollPane2 = new javax.swing.JScrollPane();
        jTimpostazioni = new javax.swing.JTable();
        jPanel6 = new javax.swing.JPanel();
        impnumeroLabel = new javax.swing.JLabel();
        impnomeLabel = new javax.swing.JLabel();
        jTnomeImpostazioni = new javax.swing.JTextField();
        jTnumeroImpostazioni = new javax.swing.JTextField();
        jPanelOpzioni = new javax.swing.JPanel();
        jBcancellaImpostazioni = new javax.swing.JButton();
        jBmodificaImpostazioni = new javax.swing.JButton();
        jPanel_NuovoContatto = new javax.swing.JPanel();
        jBaggiunginuovoImpostazioni = new javax.swing.JButton();
        jCBRispostaViaSMS = new javax.swing.JCheckBox();
        jPanel_Notes = new javax.swing.JPanel();
        jScrollPane9 = new javax.swing.JScrollPane();
        // The notes area starts with the current settings' text; aggiornaComponentiImpostazioni
        // and observerImpostazioni overwrite it later.
        jTAappunti = new javax.swing.JTextArea(impdisp.getAppunti());
        jButton6 = new javax.swing.JButton();
        jPanel_VoiceData = new javax.swing.JPanel();
        jCBimpabilitarisp = new javax.swing.JCheckBox(this.bundle.getString("InterfacciaPrincipale.impabilitarispCheckBox.text"));
        impduratachiamataLabel = new javax.swing.JLabel();
        // SpinnerNumberModel throws IllegalArgumentException when its initial value lies outside
        // its bounds, so the stored maximum call duration must be within 30 to 600 when the window
        // is built; the arrows step by 2.
        jSimpduratachiamata = new javax.swing.JSpinner(new SpinnerNumberModel(this.impdisp.getDurataMaxChiamata(), 30, 600, 2));
        impsecondiLabel1 = new javax.swing.JLabel();
        jCBShortCycle = new javax.swing.JCheckBox();
        jLmaxsilenceLength = new javax.swing.JLabel();
        // Maximum silence length runs from 0 to 600 in steps of 30, and the stored value must lie
        // in that range for the same reason as the call duration.
        jSmaxsilencelength = new javax.swing.JSpinner(new SpinnerNumberModel(this.impdisp.getMaxSilenceLength(), 0, 600, 30));
        impsecondiLabel3 = new javax.swing.JLabel();
        jLoperatore = new javax.swing.JLabel();
        jTFOperatore = new javax.swing.JTextField();
        jPanel_Outs = new javax.swing.JPanel();
        jSPrele = new javax.swing.JScrollPane();
        jPrele = new javax.swing.JPanel();
        jBinternetSettings = new javax.swing.JButton();
        jLPsincronizzazione = new javax.swing.JLayeredPane();
        jSplitPane1 = new javax.swing.JSplitPane();
        jPsincroNumeri = new javax.swing.JPanel();
        jPanel4 = new javax.swing.JPanel();
        jBannullaSinc = new javax.swing.JButton();
        jBtnManualAlignment = new javax.swing.JButton();
        jScrollPane6 = new javax.swing.JScrollPane();
        jTutentiSincronizzazione = new javax.swing.JTable();
        // Added to the selection model, which JTable keeps when setModel later swaps the data
        // model, so this listener survives the model changes made by the read and reset steps of
        // synchronisation.
        jTutentiSincronizzazione.getSelectionModel().addListSelectionListener(new ListSelectionListener() {

            @Override
            public void valueChanged(ListSelectionEvent event) {
                try {
                    // With a cleared selection getSelectedRow returns -1, and the row sorter
                    // created by autoCreateRowSorter throws on that index; the catch then leaves
                    // selezionetabutentiSinc at its previous value.
                    selezionetabutentiSinc = jTutentiSincronizzazione.convertRowIndexToModel(jTutentiSincronizzazione.getSelectedRow());
            
                } catch (Exception ex) {
                    ex.printStackTrace();
                }

            }
        } );
        jPsincroImpostazioni = new javax.swing.JPanel();
        jScrollPane7 = new javax.swing.JScrollPane();
        jTimpostazioniSincronizzazione = new javax.swing.JTable();
        // Fixed 10-pixel vertical gaps that separate jLabel_SMSprogNumbers from the two tables
        // stacked in jPsincroImpostazioni.
        filler2 = new Box.Filler(new Dimension(0,10), new Dimension(0,10), new Dimension(Short.MAX_VALUE,10));
        jLabel_SMSprogNumbers = new javax.swing.JLabel();
        filler1 = new Box.Filler(new Dimension(0,10), new Dimension(0,10), new Dimension(Short.MAX_VALUE,10));
        jScrollPane8 = new javax.swing.JScrollPane();
        jTlistaabSinc = new javax.swing.JTable();
        jScrollPane5 = new javax.swing.JScrollPane();
        jPsincroControl = new javax.swing.JPanel();
        jPbeginSincro = new javax.swing.JPanel();
        jPanel5 = new javax.swing.JPanel();
        jCBimpSinc = new javax.swing.JCheckBox();
        filler4 = new Box.Filler(new Dimension(0,0), new Dimension(0,0), new Dimension(0,Short.MAX_VALUE));
        jCBrubricaSinc = new javax.swing.JCheckBox();
        jBtnReadFromDevice = new javax.swing.JButton();
        filler3 = new Box.Filler(new Dimension(0,0), new Dimension(0,0), new Dimension(0,Short.MAX_VALUE));
        jPoptionSincro = new javax.swing.JPanel();
        jPoptionSincroImpostazioni = new javax.swing.JPanel();
        jRB_SovrascriviDeviceSettings = new javax.swing.JRadioButton();
        jRB_SovrascriviPCSettings = new javax.swing.JRadioButton();
        jPoptionSincroBottoni = new javax.swing.JPanel();
        jRB_alignUsers = new javax.swing.JRadioButton();
        jRB_SovrascriviDeviceUsers = new javax.swing.JRadioButton();
        jRB_SovrascriviPcUsers = new javax.swing.JRadioButton();
        jPsincronizza = new javax.swing.JPanel();
        jBsincronizza = new javax.swing.JButton();
        jLPeventi = new javax.swing.JLayeredPane();
        jScrollPane3 = new javax.swing.JScrollPane();
        jTregistroevt = new javax.swing.JTable();
        jSeparator5 = new javax.swing.JSeparator();
        jPanel1 = new javax.swing.JPanel();
        jButton8 = new javax.swing.JButton();
        jScrollPane4 = new javax.swing.JScrollPane();
        // The date list shares lmodel, so jButton3ActionPerformed can refill it without building a
        // new list.
        lmodel = new DefaultListModel<>();
        jLaccessiRegistro = new JList<>(lmodel);
        jButton3 = new javax.swing.JButton();
        jButton2 = new javax.swing.JButton();
        jButton1 = new javax.swing.JButton();
        jMenuTop = new javax.swing.JMenuBar();
        jMenu1 = new javax.swing.JMenu();
        jMenuItemNewDrinFile = new javax.swing.JMenuItem();
        jMenuItemOpenDrinFile = new javax.swing.JMenuItem();
        jSeparator19 = new javax.swing.JPopupMenu.Separator();
        jMenuItem2 = new javax.swing.JMenuItem();
        jMenuItem23 = new javax.swing.JMenuItem();
        jSeparator20 = new javax.swing.JPopupMenu.Separator();
        jMenuItem25 = new javax.swing.JMenuItem();
        jMenuItem24 = new javax.swing.JMenuItem();
        jMenuItemAnteprimaStampa = new javax.swing.JMenuItem();
        jSeparator21 = new javax.swing.JPopupMenu.Separator();
        jMIimportaExcel = new javax.swing.JMenuItem();
        jMIesportaExcel = new javax.swing.JMenuItem();
        jMIesportaCSV = new javax.swing.JMenuItem();
        jSeparator22 = new javax.swing.JPopupMenu.Separator();
        jMIchiudifiledrin = new javax.swing.JMenuItem();
        jMIEsci = new javax.swing.JMenuItem();
        jMenu6 = new javax.swing.JMenu();
        jMIaggiunginuovoutente = new javax.swing.JMenuItem();
        jMImodificautente = new javax.swing.JMenuItem();
        jMIcancellautente = new javax.swing.JMenuItem();
        jMIcercautente = new javax.swing.JMenuItem();
        jMenu3 = new javax.swing.JMenu();
        jMIvisualizzaschedautente = new javax.swing.JMenuItem();
        jMenuItem8 = new javax.swing.JMenuItem();
        jMenu2 = new javax.swing.JMenu();
        jMenuItem9 = new javax.swing.JMenuItem();
        jSeparator18 = new javax.swing.JPopupMenu.Separator();
        jMenuItem20 = new javax.swing.JMenuItem();
        jSeparator17 = new javax.swing.JPopupMenu.Separator();
        jMenuItem14 = new javax.swing.JMenuItem();
        jMenuItem15 = new javax.swing.JMenuItem();
        jMenuItem16 = new javax.swing.JMenuItem();
        jMenuItem17 = new javax.swing.JMenuItem();
        jMenuItemDiagnostic = new javax.swing.JMenuItem();
        jMenu5 = new javax.swing.JMenu();
        jMIitaliano = new javax.swing.JMenuItem();
        jMIinglese = new javax.swing.JMenuItem();
        jMIfrancese = new javax.swing.JMenuItem();
        jMItedesco = new javax.swing.JMenuItem();
        jMenu4 = new javax.swing.JMenu();
        jMImanuale = new javax.swing.JMenuItem();
        jMIinformazioni = new javax.swing.JMenuItem();

        jMIcancellautentePopup.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/dallevex/drinmanager/media/icone/Trash-Delete-icon piccola.png"))); // NOI18N
        // Texts set in initComponents come from this base bundle; rinominaComponenti replaces them
        // with the current language right after construction.
        java.util.ResourceBundle bundle = java.util.ResourceBundle.getBundle("com/dallevex/drinmanager/internazionalizzazione/Bundle"); // NOI18N
        jMIcancellautentePopup.setText(bundle.getString("InterfacciaPrincipale.jBcancella.text")); // NOI18N
        jMIcancellautentePopup.addActionListener(new java.awt.event.ActionListener() {

            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jMIcancellautentePopupActionPerformed(evt);
            }
        });
        // Popup of the address-book table, shown on right click by jTutentiMouseClicked; its items
        // delegate to the same handlers as the edit, delete and view buttons after checking the
        // selection.
        jPopupMenuRubrica.add(jMIcancellautentePopup);

        jMImodificautentePopup.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/dallevex/drinmanager/media/icone/pen-write-icon.png"))); // NOI18N
        jMImodificautentePopup.setText(bundle.getString("InterfacciaPrincipale.jBmodifica.text")); // NOI18N
        jMImodificautentePopup.addActionListener(new java.awt.event.ActionListener() {

            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jMImodificautentePopupActionPerformed(evt);
            }
        });
        jPopupMenuRubrica.add(jMImodificautentePopup);

        jMIvediScheda.setText(bundle.getString("InterfacciaPrincipale.jBschedacampanello.text")); // NOI18N
        jMIvediScheda.addActionListener(new java.awt.event.ActionListener() {

            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jMIvediSchedaActionPerformed(evt);
            }
        });
        jPopupMenuRubrica.add(jMIvediScheda);

        // One group for the users options and one for the settings options, so at most one of each
        // can be selected; calling setSelected(false) on a grouped button leaves it selected, so a
        // selection only moves by selecting another button.
        buttonGroup1.add(jRB_alignUsers);
        buttonGroup1.add(jRB_SovrascriviDeviceUsers);
        buttonGroup1.add(jRB_SovrascriviPcUsers);

        buttonGroup2.add(jRB_SovrascriviDeviceSettings);
        buttonGroup2.add(jRB_SovrascriviPCSettings);

        // Closing the window does nothing by itself; windowClosingOperation sends the close to
        // chiudiDrinManager, which may ask to save and may keep the application running.
        setDefaultCloseOperation(javax.swing.WindowConstants.DO_NOTHING_ON_CLOSE); // NOI18N
        setTitle(bundle.getString("InterfacciaPrincipale.title")); // NOI18N
        setBackground(new java.awt.Color(255, 255, 255));
        setBounds(new java.awt.Rectangle(200, 200, 700, 400));
        setIconImage(new javax.swing.ImageIcon(getClass().getResource("/com/dallevex/drinmanager/media/icone/Icona.png")).getImage()); // NOI18N
        setIconImages(getIconImages());
        setName("FinestraPrincipale"); // NOI18N
        setPreferredSize(new java.awt.Dimension(961, 650));
        addWindowListener(new java.awt.event.WindowAdapter() {

            public void windowClosing(java.awt.event.WindowEvent evt) {
                windowClosingOperation(evt);
            }
        });

        // Footer along the bottom edge with the device status panel on the left and the GSM signal
        // panel on the right.
        jPfooter.setMinimumSize(new java.awt.Dimension(0, 50));
        jPfooter.setName(""); // NOI18N
        jPfooter.setPreferredSize(new java.awt.Dimension(1007, 30));

        pannelloSegnaleGSM.setBackground(new java.awt.Color(240, 240, 240));

        pannelloStatoCentralina.setMinimumSize(new java.awt.Dimension(179, 16));

        org.jdesktop.layout.GroupLayout jPfooterLayout = new org.jdesktop.layout.GroupLayout(jPfooter);
        jPfooter.setLayout(jPfooterLayout);
        // Horizontal layout: 21-pixel left gap, status panel 333 wide, a stretchable gap of at
        // least 329, then the GSM panel 324 wide.
        jPfooterLayout.setHorizontalGroup(
            jPfooterLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
            .add(jPfooterLayout.createSequentialGroup()
                .add(21, 21, 21)
                .add(pannelloStatoCentralina, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 333, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED, 329, Short.MAX_VALUE)
                .add(pannelloSegnaleGSM, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 324, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE))
        );
        jPfooterLayout.setVerticalGroup(
            jPfooterLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
            .add(pannelloSegnaleGSM, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, 30, Short.MAX_VALUE)
            .add(org.jdesktop.layout.GroupLayout.TRAILING, pannelloStatoCentralina, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        );

        // PAGE_END places the footer below the tab pane, which fills the centre.
        getContentPane().add(jPfooter, java.awt.BorderLayout.PAGE_END);

        jTabbedPane1.setCursor(new java.awt.Cursor(java.awt.Cursor.DEFAULT_CURSOR));
        jTabbedPane1.setPreferredSize(new java.awt.Dimension(923, 500));
        // Every tab change retitles the Edit and Delete menu items; see jTabbedPane1StateChanged.
        jTabbedPane1.addChangeListener(new javax.swing.event.ChangeListener() {

            public void stateChanged(javax.swing.event.ChangeEvent evt) {
                jTabbedPane1StateChanged(evt);
            }
        });

        jLPcontatti.setLayout(new java.awt.BorderLayout());

        jPanelButtons.setBackground(new java.awt.Color(255, 255, 255));
        jPanelButtons.setBorder(javax.swing.BorderFactory.createTitledBorder(bundle.getString("InterfacciaPrincipale.jPanelButtons.border.title"))); // NOI18N
        jPanelButtons.setLayout(new java.awt.BorderLayout());

        jPcenter.setBackground(new java.awt.Color(255, 255, 255));
        jPcenter.setMinimumSize(new java.awt.Dimension(500, 100));
        jPcenter.setPreferredSize(new java.awt.Dimension(700, 485));

        jLabelNumberOfUsers.setText(bundle.getString("InterfacciaPrincipale.jLabelNumberOfUsers.text")); // NOI18N

        jTutenti.setFont(new java.awt.Font("Tahoma", 0, 11)); // NOI18N
        // The address-book table shows modtabrubrica; the sorter installed further down maps view
        // rows to its rows.
        jTutenti.setModel(modtabrubrica);
        jTutenti.setAutoResizeMode(javax.swing.JTable.AUTO_RESIZE_OFF);
        jTutenti.setColumnSelectionAllowed(true);
        jTutenti.setGridColor(new java.awt.Color(153, 153, 153));
        jTutenti.setOpaque(false);
        jTutenti.setRowHeight(20);
        jTutenti.setSelectionMode(javax.swing.ListSelectionModel.SINGLE_SELECTION);
        jTutenti.getTableHeader().setReorderingAllowed(false);
        jTutenti.setUpdateSelectionOnSort(true);
        // Double left click edits the entry under the selection; right click selects the row under
        // the pointer and opens jPopupMenuRubrica.
        jTutenti.addMouseListener(new java.awt.event.MouseAdapter() {

            public void mouseClicked(java.awt.event.MouseEvent evt) {
                jTutentiMouseClicked(evt);
            }

            public void mouseReleased(java.awt.event.MouseEvent evt) {
                jTutentiMouseReleased(evt);
            }
        });
        jScrollPane1.setViewportView(jTutenti);

        Class[] types = new Class [] {
            Integer.class, java.lang.String.class, Long.class
        };
        // Column selection is allowed on this table, so the column selection is limited to one
        // cell as well.
        jTutenti.getColumnModel().getSelectionModel().setSelectionMode(javax.swing.ListSelectionModel.SINGLE_SELECTION);
        // Keeps the edit buttons and menu items enabled only while a row is selected, and stores
        // the selection as a model row, because sorting and filtering reorder the view rows.
        jTutenti.getSelectionModel().addListSelectionListener(new ListSelectionListener() {

            @Override
            public void valueChanged(ListSelectionEvent event) {
                int viewRow = jTutenti.getSelectedRow();
                if (viewRow < 0) {
                    jBmodifica.setEnabled(false);
                    jBcancella.setEnabled(false);
                    jBvedischeda.setEnabled(false);
                    jMImodificautente.setEnabled(false);
                    jMIcancellautente.setEnabled(false);
                    jMIvisualizzaschedautente.setEnabled(false);
                    selezionetabBottoni = -1;
                } else {
                    // Example: with the table sorted descending, view row 0 can be model row 7;
                    // the edit, delete and view handlers then read column 0 of model row 7.
                    int modelRow = jTutenti.convertRowIndexToModel(viewRow);
                    jBmodifica.setEnabled(true);
                    jBcancella.setEnabled(true);
                    jBvedischeda.setEnabled(true);
                    jMImodificautente.setEnabled(true);
                    jMIcancellautente.setEnabled(true);
                    jMIvisualizzaschedautente.setEnabled(true);
                    selezionetabBottoni = modelRow;                    }

            }
        } );
        // Replaces the AUTO_RESIZE_OFF set earlier; this later mode is the one in effect.
        jTutenti.setAutoResizeMode(javax.swing.JTable.AUTO_RESIZE_SUBSEQUENT_COLUMNS);
        // Default order: column 0 ascending, with ties broken by column 1 ascending.
        sorter = new TableRowSorter<TableModel>(modtabrubrica);
        List<RowSorter.SortKey> sortkeys= new ArrayList<RowSorter.SortKey>();
        sortkeys.add(new RowSorter.SortKey(0,SortOrder.ASCENDING));
        sortkeys.add(new RowSorter.SortKey(1,SortOrder.ASCENDING));
        sorter.setSortKeys(sortkeys);    // memorizza ordinamento di default
        // Installed by hand so the sorter field holds this exact sorter, on which filtra sets its
        // row filter.
        jTutenti.setRowSorter(sorter);
        jTutenti.setRowSelectionAllowed(true);

        // Count label 220 pixels wide on top, with the table's scroll pane taking the remaining
        // space below it, 5 pixels from the left edge.
        org.jdesktop.layout.GroupLayout jPcenterLayout = new org.jdesktop.layout.GroupLayout(jPcenter);
        jPcenter.setLayout(jPcenterLayout);
        jPcenterLayout.setHorizontalGroup(
            jPcenterLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
            .add(0, 779, Short.MAX_VALUE)
            .add(jPcenterLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
                .add(jPcenterLayout.createSequentialGroup()
                    .add(5, 5, 5)
                    .add(jPcenterLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
                        .add(jScrollPane1, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, 764, Short.MAX_VALUE)
                        .add(jPcenterLayout.createSequentialGroup()
                            .add(jLabelNumberOfUsers, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 220, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
                            .add(0, 0, Short.MAX_VALUE)))
                    .addContainerGap())
            )
        );
        jPcenterLayout.setVerticalGroup(
            jPcenterLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
            .add(0, 449, Short.MAX_VALUE)
            .add(jPcenterLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
                .add(jPcenterLayout.createSequentialGroup()
                    .add(9, 9, 9)
                    .add(jLabelNumberOfUsers, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 16, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
                    .addPreferredGap(org.jdesktop.layout.LayoutStyle.UNRELATED)
                    .add(jScrollPane1)
                    .addContainerGap())
            )
        );

        // Replaces the text set earlier with the title, the address-book length and the unit word.
        jLabelNumberOfUsers.setText(bundle.getString("InterfacciaPrincipale.jLabel1.text")+" "+listacampanelli.getLunghezzaLista()+" "+bundle.getString("InterfacciaPrincipale.jLnumerocontatti") );

        jPanelButtons.add(jPcenter, java.awt.BorderLayout.CENTER);

        jPlato.setBackground(new java.awt.Color(255, 255, 255));
        // Side column of buttons, capped at 250 by 300 as its maximum size.
        jPlato.setMaximumSize(new java.awt.Dimension(250, 300));

        jPanel3.setBackground(new java.awt.Color(255, 255, 255));
        jPanel3.setBorder(javax.swing.BorderFactory.createTitledBorder("")); // NOI18N

        jBcestino.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/dallevex/drinmanager/media/icone/trash-icon tipo 2.png"))); // NOI18N
        jBcestino.setText(bundle.getString("InterfacciaPrincipale.jBcestino.text")); // NOI18N
        jBcestino.setHorizontalAlignment(SwingConstants.LEFT);
        jBcestino.setIconTextGap(8);
        jBcestino.addActionListener(new java.awt.event.ActionListener() {

            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jBcestinoActionPerformed(evt);
            }
        });

        org.jdesktop.layout.GroupLayout jPanel3Layout = new org.jdesktop.layout.GroupLayout(jPanel3);
        jPanel3.setLayout(jPanel3Layout);
        jPanel3Layout.setHorizontalGroup(
            jPanel3Layout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
            .add(jPanel3Layout.createSequentialGroup()
                .add(6, 6, 6)
                .add(jBcestino, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .add(7, 7, 7))
        );
        jPanel3Layout.setVerticalGroup(
            jPanel3Layout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
            .add(jPanel3Layout.createSequentialGroup()
                .addContainerGap()
                .add(jBcestino, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 35, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
                .addContainerGap())
        );

        jPanel7.setBackground(new java.awt.Color(255, 255, 255));
        // Null layout: children are placed with setBounds, which the search animation needs to
        // grow jScerca; a layout manager would reset those bounds.
        jPanel7.setLayout(null);

        bottonicerca.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/dallevex/drinmanager/media/icone/Zoom-icon.png"))); // NOI18N
        bottonicerca.setText(bundle.getString("InterfacciaPrincipale.bottonicerca.text")); // NOI18N
        bottonicerca.setHorizontalAlignment(SwingConstants.LEFT);
        bottonicerca.setIconTextGap(8);
        bottonicerca.addActionListener(new java.awt.event.ActionListener() {

            public void actionPerformed(java.awt.event.ActionEvent evt) {
                bottonicercaActionPerformed(evt);
            }
        });
        jPanel7.add(bottonicerca);
        // The search button sits inside the 70-pixel closed area of jScerca (0, 0, 180, 70); the
        // search fields at y 70 and 100 only fit once jScerca has grown to 140.
        bottonicerca.setBounds(10, 20, 160, 35);

        jLcercanumero.setHorizontalAlignment(SwingConstants.RIGHT);
        jLcercanumero.setText(bundle.getString("InterfacciaPrincipale.jLcercanumero.text")); // NOI18N
        // Hidden until the search panel is fully open; actionPerformed shows the labels and fields
        // and hides them again when the panel closes.
        jLcercanumero.setVisible(false);
        jPanel7.add(jLcercanumero);
        jLcercanumero.setBounds(10, 100, 46, 14);

        jScerca.setForeground(new java.awt.Color(255, 255, 255));
        jScerca.setBorder(javax.swing.BorderFactory.createTitledBorder(bundle.getString("jScerca.Title"))); // NOI18N
        jPanel7.add(jScerca);
        jScerca.setBounds(0, 0, 180, 70);

        jLcercanome.setHorizontalAlignment(SwingConstants.RIGHT);
        jLcercanome.setText(bundle.getString("InterfacciaPrincipale.jLcercanome.text")); // NOI18N
        jLcercanome.setVisible(false);
        jPanel7.add(jLcercanome);
        jLcercanome.setBounds(10, 70, 46, 14);

        jTfcercanumero.setText(bundle.getString("InterfacciaPrincipale.jTfcercanumero.text")); // NOI18N
        // Focus clears the orange untouched state of the field, and each key release reapplies the
        // filter.
        jTfcercanumero.addFocusListener(new java.awt.event.FocusAdapter() {

            public void focusGained(java.awt.event.FocusEvent evt) {
                jTfcercanumeroFocusGained(evt);
            }
        });
        jTfcercanumero.addKeyListener(new java.awt.event.KeyAdapter() {

            public void keyReleased(java.awt.event.KeyEvent evt) {
                jTfcercanumeroKeyReleased(evt);
            }
        });
        jPanel7.add(jTfcercanumero);
        jTfcercanumero.setBounds(60, 100, 100, 20);
        jTfcercanumero.setVisible(false);
        jTfcercanumero.setEnabled(false);

        jTfcercanome.setText(bundle.getString("InterfacciaPrincipale.jTfcercanome.text")); // NOI18N
        jTfcercanome.addFocusListener(new java.awt.event.FocusAdapter() {

            public void focusGained(java.awt.event.FocusEvent evt) {
                jTfcercanomeFocusGained(evt);
            }
        });
        jTfcercanome.addKeyListener(new java.awt.event.KeyAdapter() {

            public void keyReleased(java.awt.event.KeyEvent evt) {
                jTfcercanomeKeyReleased(evt);
            }
        });
        jPanel7.add(jTfcercanome);
        jTfcercanome.setBounds(60, 70, 100, 20);
        jTfcercanome.setVisible(false);
        jTfcercanome.setEnabled(false);

        jPeditButtons.setBackground(new java.awt.Color(255, 255, 255));
        jPeditButtons.setBorder(javax.swing.BorderFactory.createTitledBorder(bundle.getString("jSmodifica.Title"))); // NOI18N

        jBmodifica.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/dallevex/drinmanager/media/icone/Text-Edit-icon.png"))); // NOI18N
        jBmodifica.setText(bundle.getString("InterfacciaPrincipale.jBmodifica.text")); // NOI18N
        // Enabled only while an address-book row is selected, by the jTutenti selection listener.
        jBmodifica.setEnabled(false);
        jBmodifica.setHorizontalAlignment(SwingConstants.LEFT);
        jBmodifica.setIconTextGap(8);
        jBmodifica.addActionListener(new java.awt.event.ActionListener() {

            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jBmodificaActionPerformed(evt);
            }
        });

        jBcancella.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/dallevex/drinmanager/media/icone/File-Delete-icon.png"))); // NOI18N
        jBcancella.setText(bundle.getString("InterfacciaPrincipale.jBcancella.text")); // NOI18N
        jBcancella.setEnabled(false);
        jBcancella.setHorizontalAlignment(SwingConstants.LEFT);
        jBcancella.setIconTextGap(8);
        jBcancella.addActionListener(new java.awt.event.ActionListener() {

            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jBcancellaActionPerformed(evt);
            }
        });

        jBvedischeda.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/dallevex/drinmanager/media/icone/Zoom-icon.png"))); // NOI18N
        jBvedischeda.setText(bundle.getString("InterfacciaPrincipale.jBvedischeda.text")); // NOI18N
        jBvedischeda.setEnabled(false);
        jBvedischeda.setHorizontalAlignment(SwingConstants.LEFT);
        jBvedischeda.setIconTextGap(8);
        jBvedischeda.addActionListener(new java.awt.event.ActionListener() {

            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jBvedischedaActionPerformed(evt);
            }
        });

        org.jdesktop.layout.GroupLayout jPeditButtonsLayout = new org.jdesktop.layout.GroupLayout(jPeditButtons);
        jPeditButtons.setLayout(jPeditButtonsLayout);
        jPeditButtonsLayout.setHorizontalGroup(
            jPeditButtonsLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
            .add(jBmodifica, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
            .add(org.jdesktop.layout.GroupLayout.TRAILING, jBcancella, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
            .add(org.jdesktop.layout.GroupLayout.TRAILING, jBvedischeda, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, 170, Short.MAX_VALUE)
        );
        jPeditButtonsLayout.setVerticalGroup(
            jPeditButtonsLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
            .add(org.jdesktop.layout.GroupLayout.TRAILING, jPeditButtonsLayout.createSequentialGroup()
                .add(0, 0, Short.MAX_VALUE)
                .add(jBmodifica, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 35, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .add(jBcancella, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 35, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
                .add(jBvedischeda, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 35, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE))
        );

        jPaggiungiUtenti.setBackground(new java.awt.Color(255, 255, 255));
        jPaggiungiUtenti.setBorder(javax.swing.BorderFactory.createTitledBorder(bundle.getString("jSaggiunginuovo.Title"))); // NOI18N

        jBaggiunginuovo.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/dallevex/drinmanager/media/icone/Add-Symbol-icon.png"))); // NOI18N
        jBaggiunginuovo.setText(bundle.getString("InterfacciaPrincipale.jBaggiunginuovo.text")); // NOI18N
        jBaggiunginuovo.setActionCommand(bundle.getString("InterfacciaPrincipale.jBaggiunginuovo.actionCommand")); // NOI18N
        jBaggiunginuovo.setHorizontalAlignment(SwingConstants.LEFT);
        jBaggiunginuovo.setIconTextGap(8);
        jBaggiunginuovo.setMargin(new java.awt.Insets(2, 8, 2, 14));
        jBaggiunginuovo.addActionListener(new java.awt.event.ActionListener() {

            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jBaggiunginuovoActionPerformed(evt);
            }
        });

        org.jdesktop.layout.GroupLayout jPaggiungiUtentiLayout = new org.jdesktop.layout.GroupLayout(jPaggiungiUtenti);
        jPaggiungiUtenti.setLayout(jPaggiungiUtentiLayout);
        jPaggiungiUtentiLayout.setHorizontalGroup(
            jPaggiungiUtentiLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
            .add(jBaggiunginuovo, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        );
        jPaggiungiUtentiLayout.setVerticalGroup(
            jPaggiungiUtentiLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
            .add(jPaggiungiUtentiLayout.createSequentialGroup()
                .addContainerGap()
                .add(jBaggiunginuovo, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, 40, Short.MAX_VALUE))
        );

        // Side column from the top: add panel, edit buttons, search panel fixed at 138 pixels,
        // then a stretchable gap and the trash button at the bottom.
        org.jdesktop.layout.GroupLayout jPlatoLayout = new org.jdesktop.layout.GroupLayout(jPlato);
        jPlato.setLayout(jPlatoLayout);
        jPlatoLayout.setHorizontalGroup(
            jPlatoLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
            .add(jPlatoLayout.createSequentialGroup()
                .add(jPlatoLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
                    .add(org.jdesktop.layout.GroupLayout.TRAILING, jPanel3, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .add(jPlatoLayout.createSequentialGroup()
                        .add(jPlatoLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.TRAILING, false)
                            .add(org.jdesktop.layout.GroupLayout.LEADING, jPanel7, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                            .add(org.jdesktop.layout.GroupLayout.LEADING, jPeditButtons, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                            .add(org.jdesktop.layout.GroupLayout.LEADING, jPaggiungiUtenti, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                        .add(0, 0, Short.MAX_VALUE)))
                .addContainerGap())
        );
        jPlatoLayout.setVerticalGroup(
            jPlatoLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
            .add(org.jdesktop.layout.GroupLayout.TRAILING, jPlatoLayout.createSequentialGroup()
                .addContainerGap()
                .add(jPaggiungiUtenti, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
                .add(jPeditButtons, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
                .add(jPanel7, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 138, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .add(jPanel3, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
                .addContainerGap())
        );

        jPanelButtons.add(jPlato, java.awt.BorderLayout.EAST);

        jLPcontatti.add(jPanelButtons, java.awt.BorderLayout.CENTER);

        // Tab index 0, indexTabButtons.
        jTabbedPane1.addTab(bundle.getString("InterfacciaPrincipale.jLPcontatti.TabConstraints.tabTitle"), jLPcontatti); // NOI18N

        jLPimpostazioni.setBackground(new java.awt.Color(236, 233, 216));
        jLPimpostazioni.setDebugGraphicsOptions(javax.swing.DebugGraphics.NONE_OPTION);

        jPanel_DeviceData.setBackground(new java.awt.Color(255, 255, 255));
        jPanel_DeviceData.setBorder(javax.swing.BorderFactory.createTitledBorder(bundle.getString("InterfacciaPrincipale.jPanel_DeviceData.border.title"))); // NOI18N

        jLversione.setText(impdisp.getVersione());
        jLversione.setBorder(javax.swing.BorderFactory.createEtchedBorder());

        impversioneLabel.setHorizontalAlignment(SwingConstants.RIGHT);
        impversioneLabel.setText(bundle.getString("InterfacciaPrincipale.impversioneLabel.text")); // NOI18N

        impimeiLabel.setText(bundle.getString("InterfacciaPrincipale.impimeiLabel.text")); // NOI18N

        jLimei.setText(impdisp.getImei());
        jLimei.setBorder(javax.swing.BorderFactory.createEtchedBorder());

        jLimei.setText(impdisp.getImei());

        impnumerosimLabel.setHorizontalAlignment(SwingConstants.RIGHT);
        impnumerosimLabel.setText(bundle.getString("InterfacciaPrincipale.impnumerosimLabel.text")); // NOI18N

        // The SIM number is validated and stored when the field loses focus; see
        // jTnumerosimFocusLost.
        jTnumerosim.addFocusListener(new java.awt.event.FocusAdapter() {

            public void focusLost(java.awt.event.FocusEvent evt) {
                jTnumerosimFocusLost(evt);
            }
        });

        // Version, IMEI and SIM number on one row: version and IMEI are read-only labels filled
        // from the settings, while the SIM field can be edited.
        org.jdesktop.layout.GroupLayout jPanel_DeviceDataLayout = new org.jdesktop.layout.GroupLayout(jPanel_DeviceData);
        jPanel_DeviceData.setLayout(jPanel_DeviceDataLayout);
        jPanel_DeviceDataLayout.setHorizontalGroup(
            jPanel_DeviceDataLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
            .add(jPanel_DeviceDataLayout.createSequentialGroup()
                .add(impversioneLabel, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 60, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
                .add(4, 4, 4)
                .add(jLversione, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 140, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
                .add(10, 10, 10)
                .add(impimeiLabel, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 30, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
                .add(0, 0, 0)
                .add(jLimei, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 140, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .add(impnumerosimLabel)
                .addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
                .add(jTnumerosim, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 140, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE))
        );
        jPanel_DeviceDataLayout.setVerticalGroup(jPanel_DeviceDataLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING).add(jPanel_DeviceDataLayout.createSequentialGroup().addContainerGap().add(jPanel_DeviceDataLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING).add(impversioneLabel, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 20, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE).add(jLversione, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 20, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE).add(impimeiLabel, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 20, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE).add(jLimei, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 20, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE).add(impnumerosimLabel, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 20, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE).add(jTnumerosim, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)).add(11, 11, 11)));

        jPanel_ProgrammingNumbers.setBackground(new java.awt.Color(255, 255, 255));
        jPanel_ProgrammingNumbers.setBorder(javax.swing.BorderFactory.createTitledBorder(bundle.getString("InterfacciaPrincipale.jPanel_ProgrammingNumbers.border.title"))); // NOI18N

        // With the auto-created sorter, the selection listener below converts the view row to a
        // model row before storing it in selezionetabImpostazioni.
        jTimpostazioni.setAutoCreateRowSorter(true);
        jTimpostazioni.setModel(modtababimp);
        jTimpostazioni.setRowHeight(18);
        jTimpostazioni.setSelectionMode(javax.swing.ListSelectionModel.SINGLE_SELECTION);
        jTimpostazioni.getTableHeader().setReorderingAllowed(false);
        jTimpostazioni.addMouseListener(new java.awt.event.MouseAdapter() {

            public void mouseClicked(java.awt.event.MouseEvent evt) {
                jTimpostazioniMouseClicked(evt);
            }
        });
        jTimpostazioni.getSelectionModel().addListSelectionListener(new ListSelectionListener() {

            @Override
            public void valueChanged(ListSelectionEvent event) {
                int viewRow = jTimpostazioni.getSelectedRow();
                if (viewRow < 0) {
                    jBmodificaImpostazioni.setEnabled(false);
                    jBcancellaImpostazioni.setEnabled(false);
                    selezionetabImpostazioni=-1;
                } else {
                    int modelRow = jTimpostazioni.convertRowIndexToModel(viewRow);
                    jBmodificaImpostazioni.setEnabled(true);
                    jBcancellaImpostazioni.setEnabled(true);
                    selezionetabImpostazioni = modelRow;                
                }
            }
        } );
        jScrollPane2.setViewportView(jTimpostazioni);

        jPanel6.setBackground(new java.awt.Color(255, 255, 255));
        // Null layout, so the editor animation can resize jPanelOpzioni and move
        // jPanel_NuovoContatto with setSize and setBounds without a layout manager undoing it.
        jPanel6.setLayout(null);

        impnumeroLabel.setHorizontalAlignment(SwingConstants.RIGHT);
        impnumeroLabel.setText(bundle.getString("InterfacciaPrincipale.impnumeroLabel.text")); // NOI18N
        jPanel6.add(impnumeroLabel);
        impnumeroLabel.setBounds(185, 70, 50, 20);

        impnomeLabel.setHorizontalAlignment(SwingConstants.RIGHT);
        impnomeLabel.setText(bundle.getString("InterfacciaPrincipale.impnomeLabel.text")); // NOI18N
        jPanel6.add(impnomeLabel);
        impnomeLabel.setBounds(185, 40, 50, 14);
        jPanel6.add(jTnomeImpostazioni);
        jTnomeImpostazioni.setBounds(250, 40, 110, 20);
        jPanel6.add(jTnumeroImpostazioni);
        jTnumeroImpostazioni.setBounds(250, 70, 110, 20);

        jPanelOpzioni.setBackground(new java.awt.Color(255, 255, 255));
        jPanelOpzioni.setBorder(javax.swing.BorderFactory.createTitledBorder(bundle.getString("InterfacciaPrincipale.jPanelOpzioni.border.title"))); // NOI18N

        jBcancellaImpostazioni.setText(bundle.getString("InterfacciaPrincipale.jBcancellaImpostazioni.text")); // NOI18N
        jBcancellaImpostazioni.setEnabled(false);
        jBcancellaImpostazioni.addActionListener(new java.awt.event.ActionListener() {

            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jBcancellaImpostazioniActionPerformed(evt);
            }
        });

        jBmodificaImpostazioni.setText(bundle.getString("InterfacciaPrincipale.jBmodificaImpostazioni.text")); // NOI18N
        jBmodificaImpostazioni.setEnabled(false);
        jBmodificaImpostazioni.addActionListener(new java.awt.event.ActionListener() {

            public void actionPerformed(java.awt.event.ActionEvent evt) {
                // Edit and save share this handler; ModificaElemento picks the mode from the
                // button's current text.
                ModificaElemento(evt);
            }
        });

        org.jdesktop.layout.GroupLayout jPanelOpzioniLayout = new org.jdesktop.layout.GroupLayout(jPanelOpzioni);
        jPanelOpzioni.setLayout(jPanelOpzioniLayout);
        jPanelOpzioniLayout.setHorizontalGroup(
            jPanelOpzioniLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
            .add(jPanelOpzioniLayout.createSequentialGroup()
                .addContainerGap()
                .add(jPanelOpzioniLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
                    .add(jBmodificaImpostazioni, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 90, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
                    .add(jBcancellaImpostazioni, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 90, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE))
                .addContainerGap(18, Short.MAX_VALUE))
        );
        jPanelOpzioniLayout.setVerticalGroup(
            jPanelOpzioniLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
            .add(org.jdesktop.layout.GroupLayout.TRAILING, jPanelOpzioniLayout.createSequentialGroup()
                .addContainerGap()
                .add(jBmodificaImpostazioni)
                .addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
                .add(jBcancellaImpostazioni)
                .addContainerGap(org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );

        jPanel6.add(jPanelOpzioni);
        // Starting bounds 130 pixels wide; the editor animation widens it past 360 to open and
        // narrows it below 130 to close.
        jPanelOpzioni.setBounds(10, 10, 130, 90);

        jPanel_NuovoContatto.setBackground(new java.awt.Color(255, 255, 255));
        jPanel_NuovoContatto.setBorder(javax.swing.BorderFactory.createTitledBorder(bundle.getString("InterfacciaPrincipale.jPanel_NuovoContatto.border.title"))); // NOI18N
        jPanel_NuovoContatto.setLayout(null);

        jBaggiunginuovoImpostazioni.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/dallevex/drinmanager/media/icone/add-icon.png"))); // NOI18N
        jBaggiunginuovoImpostazioni.setText(bundle.getString("InterfacciaPrincipale.jBaggiunginuovoImpostazioni.text")); // NOI18N
        jBaggiunginuovoImpostazioni.addActionListener(new java.awt.event.ActionListener() {

            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jBaggiunginuovoImpostazioniActionPerformed(evt);
            }
        });
        jPanel_NuovoContatto.add(jBaggiunginuovoImpostazioni);
        jBaggiunginuovoImpostazioni.setBounds(50, 110, 110, 20);

        jPanel6.add(jPanel_NuovoContatto);
        // Starting bounds 140 pixels high at y 10; the editor animation shrinks it to 50 while
        // moving it down, then restores it on close.
        jPanel_NuovoContatto.setBounds(150, 10, 220, 140);

        jCBRispostaViaSMS.setBackground(new java.awt.Color(255, 255, 255));
        jCBRispostaViaSMS.setText(bundle.getString("InterfacciaPrincipale.jCBRispostaViaSMS.text")); // NOI18N
        // The initial value is set before the change listener is added, so building the window
        // does not write into the settings.
        jCBRispostaViaSMS.setSelected(impdisp.getRispostaViaSMSAbilitata());
        jCBRispostaViaSMS.addChangeListener(new javax.swing.event.ChangeListener() {

            public void stateChanged(javax.swing.event.ChangeEvent evt) {
                jCBRispostaViaSMSStateChanged(evt);
            }
        });
        jPanel6.add(jCBRispostaViaSMS);
        jCBRispostaViaSMS.setBounds(10, 120, 123, 23);

        // The programming-number table takes the free width; the editor panel beside it is fixed
        // at 376 pixels.
        org.jdesktop.layout.GroupLayout jPanel_ProgrammingNumbersLayout = new org.jdesktop.layout.GroupLayout(jPanel_ProgrammingNumbers);
        jPanel_ProgrammingNumbers.setLayout(jPanel_ProgrammingNumbersLayout);
        jPanel_ProgrammingNumbersLayout.setHorizontalGroup(
            jPanel_ProgrammingNumbersLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
            .add(jPanel_ProgrammingNumbersLayout.createSequentialGroup()
                .add(jScrollPane2, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, 553, Short.MAX_VALUE)
                .addPreferredGap(org.jdesktop.layout.LayoutStyle.UNRELATED)
                .add(jPanel6, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 376, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
                .add(11, 11, 11))
        );
        jPanel_ProgrammingNumbersLayout.setVerticalGroup(
            jPanel_ProgrammingNumbersLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
            .add(jPanel_ProgrammingNumbersLayout.createSequentialGroup()
                .addContainerGap(16, Short.MAX_VALUE)
                .add(jPanel_ProgrammingNumbersLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING, false)
                    .add(jPanel6, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, 170, Short.MAX_VALUE)
                    .add(jScrollPane2, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 0, Short.MAX_VALUE)))
        );

        jPanel_Notes.setBackground(new java.awt.Color(255, 255, 255));
        jPanel_Notes.setBorder(javax.swing.BorderFactory.createTitledBorder(bundle.getString("InterfacciaPrincipale.jPanel_Notes.border.title"))); // NOI18N
        jPanel_Notes.setLayout(new java.awt.BorderLayout());

        // The notes are read-only until jButton6 switches them to edit mode.
        jTAappunti.setEditable(false);
        jTAappunti.setColumns(20);
        jTAappunti.setRows(5);
        jScrollPane9.setViewportView(jTAappunti);

        jPanel_Notes.add(jScrollPane9, java.awt.BorderLayout.CENTER);

        jButton6.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/dallevex/drinmanager/media/icone/pen-write-icon.png"))); // NOI18N
        jButton6.setText(bundle.getString("InterfacciaPrincipale.jButton6.text")); // NOI18N
        jButton6.setMargin(new java.awt.Insets(2, 0, 2, 0));
        // jButton6 toggles between editing and storing the notes; see jButton6ActionPerformed.
        jButton6.addActionListener(new java.awt.event.ActionListener() {

            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton6ActionPerformed(evt);
            }
        });
        jPanel_Notes.add(jButton6, java.awt.BorderLayout.PAGE_END);

        jPanel_VoiceData.setBackground(new java.awt.Color(255, 255, 255));
        jPanel_VoiceData.setBorder(javax.swing.BorderFactory.createTitledBorder(bundle.getString("InterfacciaPrincipale.jPanel_VoiceData.border.title"))); // NOI18N

        // Selected before its change listener is added, like the other settings checkboxes, so no
        // value is written back while building.
        jCBimpabilitarisp.setSelected(impdisp.getAbChiamamateInIngresso());
        jCBimpabilitarisp.setBackground(new java.awt.Color(255, 255, 255));
        jCBimpabilitarisp.setText(bundle.getString("InterfacciaPrincipale.impabilitarispCheckBox.text")); // NOI18N
        jCBimpabilitarisp.addChangeListener(new javax.swing.event.ChangeListener() {

            public void stateChanged(javax.swing.event.ChangeEvent evt) {
                jCBimpabilitarispStateChanged(evt);
            }
        });
        jCBimpabilitarisp.addActionListener(new java.awt.event.ActionListener() {

            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jCBimpabilitarispActionPerformed(evt);
            }
        });

        impduratachiamataLabel.setHorizontalAlignment(SwingConstants.RIGHT);
        impduratachiamataLabel.setText(bundle.getString("InterfacciaPrincipale.impduratachiamataLabel.text")); // NOI18N

        jSimpduratachiamata.setToolTipText(bundle.getString("InterfacciaPrincipale.jSimpduratachiamata.toolTipText")); // NOI18N
        // Every spinner change writes the new duration into the current settings.
        jSimpduratachiamata.addChangeListener(new javax.swing.event.ChangeListener() {

            public void stateChanged(javax.swing.event.ChangeEvent evt) {
                jSimpduratachiamataStateChanged(evt);
            }
        });

        impsecondiLabel1.setText(bundle.getString("InterfacciaPrincipale.impsecondiLabel1.text")); // NOI18N

        jCBShortCycle.setBackground(new java.awt.Color(255, 255, 255));
        jCBShortCycle.setText(bundle.getString("InterfacciaPrincipale.jCBShortCycle.text")); // NOI18N
        jCBShortCycle.setSelected(impdisp.getShortCycle());
        jCBShortCycle.addChangeListener(new javax.swing.event.ChangeListener() {

            public void stateChanged(javax.swing.event.ChangeEvent evt) {
                jCBShortCycleStateChanged(evt);
            }
        });

        jLmaxsilenceLength.setHorizontalAlignment(SwingConstants.RIGHT);
        jLmaxsilenceLength.setText(bundle.getString("InterfacciaPrincipale.jLmaxsilenceLength.text")); // NOI18N

        jSmaxsilencelength.setToolTipText(bundle.getString("InterfacciaPrincipale.jSmaxsilencelength.toolTipText")); // NOI18N
        jSmaxsilencelength.addChangeListener(new javax.swing.event.ChangeListener() {

            public void stateChanged(javax.swing.event.ChangeEvent evt) {
                jSmaxsilencelengthStateChanged(evt);
            }
        });

        impsecondiLabel3.setText(bundle.getString("s")); // NOI18N

        jLoperatore.setText(bundle.getString("InterfacciaPrincipale.jLoperatore.text")); // NOI18N

        jTFOperatore.setEditable(false);
        jTFOperatore.setBackground(new java.awt.Color(255, 255, 255));
        // Same "-" rule for a blank operator as in observerImpostazioni.
        jTFOperatore.setText(impdisp.getOperatore().trim().isEmpty()?"-":impdisp.getOperatore());

        org.jdesktop.layout.GroupLayout jPanel_VoiceDataLayout = new org.jdesktop.layout.GroupLayout(jPanel_VoiceData);
        jPanel_VoiceData.setLayout(jPanel_VoiceDataLayout);
        jPanel_VoiceDataLayout.setHorizontalGroup(
            jPanel_VoiceDataLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
            .add(jPanel_VoiceDataLayout.createSequentialGroup()
                .addContainerGap()
                .add(jLoperatore, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 62, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
                .add(18, 18, 18)
                .add(jTFOperatore, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 140, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
                .addContainerGap(org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
            .add(jPanel_VoiceDataLayout.createSequentialGroup()
                .add(jPanel_VoiceDataLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.TRAILING)
                    .add(jPanel_VoiceDataLayout.createSequentialGroup()
                        .add(jCBShortCycle, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 172, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .add(jLmaxsilenceLength, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 130, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
                        .add(jSmaxsilencelength, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 50, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE))
                    .add(jPanel_VoiceDataLayout.createSequentialGroup()
                        .add(jCBimpabilitarisp, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 185, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .add(impduratachiamataLabel, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 130, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
                        .add(2, 2, 2)
                        .add(jSimpduratachiamata, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 50, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)))
                .add(jPanel_VoiceDataLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
                    .add(jPanel_VoiceDataLayout.createSequentialGroup()
                        .add(4, 4, 4)
                        .add(impsecondiLabel1, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 20, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE))
                    .add(org.jdesktop.layout.GroupLayout.TRAILING, jPanel_VoiceDataLayout.createSequentialGroup()
                        .addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
                        .add(impsecondiLabel3, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))))
        );
        // The rows that hold the duration and silence spinners are centred.
        jPanel_VoiceDataLayout.setVerticalGroup(
            jPanel_VoiceDataLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
            .add(jPanel_VoiceDataLayout.createSequentialGroup()
                .addContainerGap()
                .add(jPanel_VoiceDataLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
                    .add(jLoperatore)
                    .add(jTFOperatore, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 20, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
                .add(jPanel_VoiceDataLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
                    .add(jCBimpabilitarisp)
                    .add(jPanel_VoiceDataLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.CENTER)
                        .add(impduratachiamataLabel, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 20, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
                        .add(jSimpduratachiamata, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
                        .add(impsecondiLabel1, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 20, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)))
                .add(jPanel_VoiceDataLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
                    .add(jPanel_VoiceDataLayout.createSequentialGroup()
                        .add(0, 0, Short.MAX_VALUE)
                        .add(jCBShortCycle))
                    .add(jPanel_VoiceDataLayout.createSequentialGroup()
                        .add(jPanel_VoiceDataLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.CENTER)
                            .add(jLmaxsilenceLength, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 20, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
                            .add(jSmaxsilencelength, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
                            .add(impsecondiLabel3, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 20, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE))
                        .add(0, 0, Short.MAX_VALUE)))
                .add(13, 13, 13))
        );

        jPanel_Outs.setBackground(new java.awt.Color(255, 255, 255));
        jPanel_Outs.setBorder(javax.swing.BorderFactory.createTitledBorder(bundle.getString("InterfacciaPrincipale.jPanel_Outs.border.title"))); // NOI18N
        jPanel_Outs.setLayout(new javax.swing.BoxLayout(jPanel_Outs, javax.swing.BoxLayout.LINE_AXIS));

        jSPrele.setBackground(new java.awt.Color(255, 255, 255));

        jPrele.setBackground(new java.awt.Color(255, 255, 255));
        // Relay panels stack vertically inside a scroll pane; aggiornaComponentiImpostazioni
        // replaces these ten with panels bound to the current settings.
        jPrele.setLayout(new javax.swing.BoxLayout(jPrele, javax.swing.BoxLayout.PAGE_AXIS));
        jSPrele.setViewportView(jPrele);

        for (int i = 0; i < 10; i++) {
            jPrele.add(new PannelloRele(impdisp, i + 1));
        }

        jPanel_Outs.add(jSPrele);

        jBinternetSettings.setBackground(new java.awt.Color(255, 255, 255));
        jBinternetSettings.setText(bundle.getString("InterfacciaPrincipale.jBinternetSettings.text")); // NOI18N
        jBinternetSettings.addActionListener(new java.awt.event.ActionListener() {

            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jBinternetSettingsActionPerformed(evt);
            }
        });

        jLPimpostazioni.setLayer(jPanel_DeviceData, javax.swing.JLayeredPane.DEFAULT_LAYER);
        jLPimpostazioni.setLayer(jPanel_ProgrammingNumbers, javax.swing.JLayeredPane.DEFAULT_LAYER);
        jLPimpostazioni.setLayer(jPanel_Notes, javax.swing.JLayeredPane.DEFAULT_LAYER);
        jLPimpostazioni.setLayer(jPanel_VoiceData, javax.swing.JLayeredPane.DEFAULT_LAYER);
        jLPimpostazioni.setLayer(jPanel_Outs, javax.swing.JLayeredPane.DEFAULT_LAYER);
        jLPimpostazioni.setLayer(jBinternetSettings, javax.swing.JLayeredPane.DEFAULT_LAYER);

        org.jdesktop.layout.GroupLayout jLPimpostazioniLayout = new org.jdesktop.layout.GroupLayout(jLPimpostazioni);
        jLPimpostazioni.setLayout(jLPimpostazioniLayout);
        jLPimpostazioniLayout.setHorizontalGroup(
            jLPimpostazioniLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
            .add(org.jdesktop.layout.GroupLayout.TRAILING, jLPimpostazioniLayout.createSequentialGroup()
                .add(10, 10, 10)
                .add(jLPimpostazioniLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.TRAILING)
                    .add(jPanel_ProgrammingNumbers, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .add(jLPimpostazioniLayout.createSequentialGroup()
                        .add(jLPimpostazioniLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING, false)
                            .add(org.jdesktop.layout.GroupLayout.TRAILING, jLPimpostazioniLayout.createSequentialGroup()
                                .add(jPanel_Outs, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                .addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
                                .add(jBinternetSettings, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 140, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE))
                            .add(jPanel_VoiceData, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE))
                        .addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
                        .add(jPanel_Notes, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                    .add(org.jdesktop.layout.GroupLayout.LEADING, jPanel_DeviceData, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                .add(11, 11, 11))
        );
        jLPimpostazioniLayout.setVerticalGroup(
            jLPimpostazioniLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
            .add(jLPimpostazioniLayout.createSequentialGroup()
                .addContainerGap()
                .add(jPanel_DeviceData, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
                .add(jPanel_ProgrammingNumbers, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
                .add(5, 5, 5)
                .add(jLPimpostazioniLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
                    .add(jPanel_Notes, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .add(jLPimpostazioniLayout.createSequentialGroup()
                        .add(jPanel_VoiceData, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 110, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
                        .add(11, 11, 11)
                        .add(jLPimpostazioniLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
                            .add(jLPimpostazioniLayout.createSequentialGroup()
                                .add(jBinternetSettings, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 30, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
                                .add(0, 0, Short.MAX_VALUE))
                            .add(jPanel_Outs, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, 46, Short.MAX_VALUE))))
                .add(10, 10, 10))
        );

        // Tab index 1, indexTabSettings.
        jTabbedPane1.addTab(bundle.getString("InterfacciaPrincipale.jLPimpostazioni.TabConstraints.tabTitle"), jLPimpostazioni); // NOI18N

        jLPsincronizzazione.setLayout(new java.awt.BorderLayout());

        jSplitPane1.setBackground(new java.awt.Color(255, 255, 255));
        jSplitPane1.setDividerLocation(350);
        jSplitPane1.setDividerSize(10);
        // Extra width is shared evenly between the users side and the settings side of the split
        // pane.
        jSplitPane1.setResizeWeight(0.5);

        jPsincroNumeri.setBackground(new java.awt.Color(255, 255, 255));
        jPsincroNumeri.setLayout(new java.awt.BorderLayout());

        jPanel4.setBackground(new java.awt.Color(255, 255, 255));
        jPanel4.setLayout(new javax.swing.BoxLayout(jPanel4, javax.swing.BoxLayout.LINE_AXIS));

        jBannullaSinc.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/dallevex/drinmanager/media/icone/Undo-icon.png"))); // NOI18N
        jBannullaSinc.setText(bundle.getString("InterfacciaPrincipale.jBannullaSinc.text")); // NOI18N
        // Undo stays disabled until a manual alignment is opened;
        // jBtnManualAlignmentActionPerformed enables it and jBannullaSincActionPerformed disables
        // it again.
        jBannullaSinc.setEnabled(false);
        jBannullaSinc.setIconTextGap(5);
        jBannullaSinc.setMargin(new java.awt.Insets(2, 0, 2, 0));
        jBannullaSinc.addActionListener(new java.awt.event.ActionListener() {

            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jBannullaSincActionPerformed(evt);
            }
        });
        jPanel4.add(jBannullaSinc);
        jBtnManualAlignment.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/dallevex/drinmanager/media/icone/Actions-configure-icon.png"))); // NOI18N
        jBtnManualAlignment.setText(bundle.getString("InterfacciaPrincipale.jBtnManualAlignment.text")); // NOI18N
        jBtnManualAlignment.setToolTipText(bundle.getString("InterfacciaPrincipale.jBtnManualAlignment.toolTipText")); // NOI18N
        // Manual alignment is enabled only by a successful read of the device's users.
        jBtnManualAlignment.setEnabled(false);
        jBtnManualAlignment.setIconTextGap(5);
        jBtnManualAlignment.setMargin(new java.awt.Insets(2, 0, 2, 0));
        jBtnManualAlignment.addActionListener(new java.awt.event.ActionListener() {

            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jBtnManualAlignmentActionPerformed(evt);
            }
        });
        jPanel4.add(jBtnManualAlignment);

        jPsincroNumeri.add(jPanel4, java.awt.BorderLayout.SOUTH);

        jScrollPane6.setBackground(new java.awt.Color(255, 255, 255));

        // Creates a new sorter each time a model is set, which is why the selection listener added
        // above converts through it.
        jTutentiSincronizzazione.setAutoCreateRowSorter(true);
        jTutentiSincronizzazione.setName(""); // NOI18N
        jTutentiSincronizzazione.setRowHeight(20);
        jTutentiSincronizzazione.setSelectionMode(javax.swing.ListSelectionModel.SINGLE_SELECTION);
        jTutentiSincronizzazione.addMouseListener(new java.awt.event.MouseAdapter() {

            public void mouseClicked(java.awt.event.MouseEvent evt) {
                jTutentiSincronizzazioneMouseClicked(evt);
            }
        });
        jScrollPane6.setViewportView(jTutentiSincronizzazione);

        // Users comparison on the left of the split pane, with the undo and manual-alignment
        // buttons under it.
        jPsincroNumeri.add(jScrollPane6, java.awt.BorderLayout.CENTER);

        jSplitPane1.setLeftComponent(jPsincroNumeri);

        jPsincroImpostazioni.setBackground(new java.awt.Color(255, 255, 255));
        jPsincroImpostazioni.setBorder(javax.swing.BorderFactory.createTitledBorder("")); // NOI18N
        jPsincroImpostazioni.setLayout(new javax.swing.BoxLayout(jPsincroImpostazioni, javax.swing.BoxLayout.PAGE_AXIS));

        jScrollPane7.setBackground(new java.awt.Color(255, 255, 255));

        jTimpostazioniSincronizzazione.setAutoCreateRowSorter(true);
        jTimpostazioniSincronizzazione.setRowHeight(20);
        jTimpostazioniSincronizzazione.setSelectionMode(javax.swing.ListSelectionModel.SINGLE_SELECTION);
        jScrollPane7.setViewportView(jTimpostazioniSincronizzazione);

        // Settings comparison on the right: settings table on top, programming-number comparison
        // below it.
        jPsincroImpostazioni.add(jScrollPane7);
        jPsincroImpostazioni.add(filler2);

        jLabel_SMSprogNumbers.setText(bundle.getString("InterfacciaPrincipale.jSeparator3.border.title")); // NOI18N
        jPsincroImpostazioni.add(jLabel_SMSprogNumbers);
        jPsincroImpostazioni.add(filler1);

        jScrollPane8.setBackground(new java.awt.Color(255, 255, 255));

        jTlistaabSinc.setAutoCreateRowSorter(true);
        jTlistaabSinc.setRowHeight(20);
        jScrollPane8.setViewportView(jTlistaabSinc);

        jPsincroImpostazioni.add(jScrollPane8);

        jSplitPane1.setRightComponent(jPsincroImpostazioni);

        jLPsincronizzazione.add(jSplitPane1, java.awt.BorderLayout.CENTER);

        jPsincroControl.setBackground(new java.awt.Color(255, 255, 255));

        jPbeginSincro.setBackground(new java.awt.Color(255, 255, 255));
        jPbeginSincro.setMinimumSize(new java.awt.Dimension(157, 100));
        jPbeginSincro.setPreferredSize(new java.awt.Dimension(190, 120));

        jPanel5.setBackground(new java.awt.Color(255, 255, 255));

        jCBimpSinc.setBackground(new java.awt.Color(255, 255, 255));
        // Both parts are read by default; the read handler takes its flags from these two
        // checkboxes, and the closing methods tick them again after a sync.
        jCBimpSinc.setSelected(true);
        jCBimpSinc.setText(bundle.getString("InterfacciaPrincipale.jCBimpSinc.text")); // NOI18N
        jPanel5.add(jCBimpSinc);
        jPanel5.add(filler4);

        jCBrubricaSinc.setBackground(new java.awt.Color(255, 255, 255));
        jCBrubricaSinc.setSelected(true);
        jCBrubricaSinc.setText(bundle.getString("InterfacciaPrincipale.jCBrubricaSinc.text")); // NOI18N
        jCBrubricaSinc.addActionListener(new java.awt.event.ActionListener() {

            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jCBrubricaSincActionPerformed(evt);
            }
        });
        jPanel5.add(jCBrubricaSinc);

        jBtnReadFromDevice.setText(bundle.getString("InterfacciaPrincipale.jBtnReadFromDevice.text")); // NOI18N
        jBtnReadFromDevice.setHideActionText(true);
        jBtnReadFromDevice.setHorizontalTextPosition(SwingConstants.CENTER);
        jBtnReadFromDevice.setMargin(new java.awt.Insets(2, 1, 2, 1));
        jBtnReadFromDevice.setPreferredSize(new java.awt.Dimension(150, 37));
        jBtnReadFromDevice.addActionListener(new java.awt.event.ActionListener() {

            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jBtnReadFromDeviceActionPerformed(evt);
            }
        });

        org.jdesktop.layout.GroupLayout jPbeginSincroLayout = new org.jdesktop.layout.GroupLayout(jPbeginSincro);
        jPbeginSincro.setLayout(jPbeginSincroLayout);
        jPbeginSincroLayout.setHorizontalGroup(
            jPbeginSincroLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
            .add(jPbeginSincroLayout.createSequentialGroup()
                .add(jPbeginSincroLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
                    .add(org.jdesktop.layout.GroupLayout.TRAILING, jPanel5, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
                    .add(org.jdesktop.layout.GroupLayout.TRAILING, jPbeginSincroLayout.createSequentialGroup()
                        .addContainerGap(34, Short.MAX_VALUE)
                        .add(jBtnReadFromDevice, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 118, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED, 24, Short.MAX_VALUE)))
                .addContainerGap(14, Short.MAX_VALUE))
        );
        jPbeginSincroLayout.setVerticalGroup(
            jPbeginSincroLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
            .add(jPbeginSincroLayout.createSequentialGroup()
                .addContainerGap(17, Short.MAX_VALUE)
                .add(jPanel5, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED, 14, Short.MAX_VALUE)
                .add(jBtnReadFromDevice, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
                .addContainerGap(19, Short.MAX_VALUE))
        );

        jPsincroControl.add(jPbeginSincro);

        jPoptionSincro.setBackground(new java.awt.Color(255, 255, 255));
        // These fixed titles are replaced by rinominaComponenti with translated border titles.
        jPoptionSincro.setBorder(javax.swing.BorderFactory.createTitledBorder("XYZ")); // NOI18N
        jPoptionSincro.setPreferredSize(new java.awt.Dimension(330, 120));

        jPoptionSincroImpostazioni.setBackground(new java.awt.Color(255, 255, 255));
        jPoptionSincroImpostazioni.setBorder(javax.swing.BorderFactory.createTitledBorder("XYZ")); // NOI18N
        jPoptionSincroImpostazioni.setPreferredSize(new java.awt.Dimension(142, 100));

        jRB_SovrascriviDeviceSettings.setBackground(SystemColor.window);
        // Overwrite-device is the default settings direction; the settings options stay disabled
        // until a settings read succeeds.
        jRB_SovrascriviDeviceSettings.setSelected(true);
        jRB_SovrascriviDeviceSettings.setText(bundle.getString("InterfacciaPrincipale.jRB_SovrascriviDeviceSettings.text")); // NOI18N
        jRB_SovrascriviDeviceSettings.setEnabled(false);
        // The item listener applies the direction whenever the button becomes selected, also by
        // code; the action listener applies it again when the user clicks.
        jRB_SovrascriviDeviceSettings.addItemListener(new java.awt.event.ItemListener() {

            public void itemStateChanged(java.awt.event.ItemEvent evt) {
                jRB_SovrascriviDeviceSettingsItemStateChanged(evt);
            }
        });
        jRB_SovrascriviDeviceSettings.addChangeListener(new javax.swing.event.ChangeListener() {

            public void stateChanged(javax.swing.event.ChangeEvent evt) {
                jRB_SovrascriviDeviceSettingsStateChanged(evt);
            }
        });
        jRB_SovrascriviDeviceSettings.addActionListener(new java.awt.event.ActionListener() {

            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jRB_SovrascriviDeviceSettingsActionPerformed(evt);
            }
        });

        jRB_SovrascriviPCSettings.setBackground(SystemColor.window);
        jRB_SovrascriviPCSettings.setText(bundle.getString("InterfacciaPrincipale.jRB_SovrascriviPCSettings.text")); // NOI18N
        jRB_SovrascriviPCSettings.setEnabled(false);
        jRB_SovrascriviPCSettings.addItemListener(new java.awt.event.ItemListener() {

            public void itemStateChanged(java.awt.event.ItemEvent evt) {
                jRB_SovrascriviPCSettingsItemStateChanged(evt);
            }
        });
        jRB_SovrascriviPCSettings.addChangeListener(new javax.swing.event.ChangeListener() {

            public void stateChanged(javax.swing.event.ChangeEvent evt) {
                jRB_SovrascriviPCSettingsStateChanged(evt);
            }
        });
        jRB_SovrascriviPCSettings.addActionListener(new java.awt.event.ActionListener() {

            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jRB_SovrascriviPCSettingsActionPerformed(evt);
            }
        });

        org.jdesktop.layout.GroupLayout jPoptionSincroImpostazioniLayout = new org.jdesktop.layout.GroupLayout(jPoptionSincroImpostazioni);
        jPoptionSincroImpostazioni.setLayout(jPoptionSincroImpostazioniLayout);
        jPoptionSincroImpostazioniLayout.setHorizontalGroup(
            jPoptionSincroImpostazioniLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
            .add(org.jdesktop.layout.GroupLayout.TRAILING, jPoptionSincroImpostazioniLayout.createSequentialGroup()
                .addContainerGap(org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .add(jPoptionSincroImpostazioniLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
                    .add(jRB_SovrascriviDeviceSettings, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 130, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
                    .add(jRB_SovrascriviPCSettings, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 130, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE))
                .addContainerGap())
        );
        jPoptionSincroImpostazioniLayout.setVerticalGroup(
            jPoptionSincroImpostazioniLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
            .add(org.jdesktop.layout.GroupLayout.TRAILING, jPoptionSincroImpostazioniLayout.createSequentialGroup()
                .addContainerGap(21, Short.MAX_VALUE)
                .add(jRB_SovrascriviDeviceSettings, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 20, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
                .add(8, 8, 8)
                .add(jRB_SovrascriviPCSettings))
        );

        jPoptionSincroBottoni.setBackground(new java.awt.Color(255, 255, 255));
        jPoptionSincroBottoni.setBorder(javax.swing.BorderFactory.createTitledBorder("XYZ")); // NOI18N

        jRB_alignUsers.setBackground(new java.awt.Color(255, 255, 255));
        // Automatic alignment is the default users option; the users options stay disabled until a
        // users read succeeds.
        jRB_alignUsers.setSelected(true);
        jRB_alignUsers.setText(bundle.getString("InterfacciaPrincipale.jRB_alignUsers.text")); // NOI18N
        jRB_alignUsers.setEnabled(false);
        jRB_alignUsers.addActionListener(new java.awt.event.ActionListener() {

            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jRB_alignUsersActionPerformed(evt);
            }
        });

        jRB_SovrascriviDeviceUsers.setBackground(SystemColor.window);
        jRB_SovrascriviDeviceUsers.setText(bundle.getString("InterfacciaPrincipale.jRB_SovrascriviDeviceUsers.text")); // NOI18N
        jRB_SovrascriviDeviceUsers.setEnabled(false);
        jRB_SovrascriviDeviceUsers.addActionListener(new java.awt.event.ActionListener() {

            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jRB_SovrascriviDeviceUsersActionPerformed(evt);
            }
        });

        jRB_SovrascriviPcUsers.setBackground(SystemColor.window);
        jRB_SovrascriviPcUsers.setText(bundle.getString("InterfacciaPrincipale.jRB_SovrascriviPcUsers.text")); // NOI18N
        jRB_SovrascriviPcUsers.setEnabled(false);
        jRB_SovrascriviPcUsers.addChangeListener(new javax.swing.event.ChangeListener() {

            public void stateChanged(javax.swing.event.ChangeEvent evt) {
                jRB_SovrascriviPcUsersStateChanged(evt);
            }
        });
        jRB_SovrascriviPcUsers.addActionListener(new java.awt.event.ActionListener() {

            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jRB_SovrascriviPcUsersActionPerformed(evt);
            }
        });

        org.jdesktop.layout.GroupLayout jPoptionSincroBottoniLayout = new org.jdesktop.layout.GroupLayout(jPoptionSincroBottoni);
        jPoptionSincroBottoni.setLayout(jPoptionSincroBottoniLayout);
        jPoptionSincroBottoniLayout.setHorizontalGroup(
            jPoptionSincroBottoniLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
            .add(org.jdesktop.layout.GroupLayout.TRAILING, jPoptionSincroBottoniLayout.createSequentialGroup()
                .addContainerGap(org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .add(jPoptionSincroBottoniLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
                    .add(jRB_SovrascriviDeviceUsers, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 137, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
                    .add(jRB_alignUsers, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 137, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
                    .add(jRB_SovrascriviPcUsers, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 130, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE))
                .addContainerGap())
        );
        jPoptionSincroBottoniLayout.setVerticalGroup(
            jPoptionSincroBottoniLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
            .add(org.jdesktop.layout.GroupLayout.TRAILING, jPoptionSincroBottoniLayout.createSequentialGroup()
                .addContainerGap(11, Short.MAX_VALUE)
                .add(jPoptionSincroBottoniLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
                    .add(jPoptionSincroBottoniLayout.createSequentialGroup()
                        .add(20, 20, 20)
                        .add(jRB_SovrascriviDeviceUsers, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 20, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE))
                    .add(jRB_alignUsers))
                .add(jRB_SovrascriviPcUsers, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 20, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE))
        );

        org.jdesktop.layout.GroupLayout jPoptionSincroLayout = new org.jdesktop.layout.GroupLayout(jPoptionSincro);
        jPoptionSincro.setLayout(jPoptionSincroLayout);
        jPoptionSincroLayout.setHorizontalGroup(
            jPoptionSincroLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
            .add(jPoptionSincroLayout.createSequentialGroup()
                .addContainerGap(org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .add(jPoptionSincroImpostazioni, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 151, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
                .add(jPoptionSincroBottoni, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 154, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
                .addContainerGap())
        );
        jPoptionSincroLayout.setVerticalGroup(
            jPoptionSincroLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
            .add(jPoptionSincroLayout.createSequentialGroup()
                .add(jPoptionSincroLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.TRAILING)
                    .add(jPoptionSincroBottoni, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
                    .add(jPoptionSincroImpostazioni, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 95, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE))
                .add(0, 2, Short.MAX_VALUE))
        );

        jPsincroControl.add(jPoptionSincro);

        jPsincronizza.setBackground(new java.awt.Color(255, 255, 255));
        jPsincronizza.setPreferredSize(new java.awt.Dimension(200, 120));

        jBsincronizza.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/dallevex/drinmanager/media/icone/Actions-system-switch-user-icon.png"))); // NOI18N
        jBsincronizza.setText(bundle.getString("InterfacciaPrincipale.jBsincronizza.text")); // NOI18N
        // The sync button is disabled until a read of either part succeeds.
        jBsincronizza.setEnabled(false);
        jBsincronizza.setIconTextGap(8);
        jBsincronizza.setMargin(new java.awt.Insets(0, 0, 0, 0));
        jBsincronizza.setEnabled(false);
        jBsincronizza.addActionListener(new java.awt.event.ActionListener() {

            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jBsincronizzaActionPerformed(evt);
            }
        });

        org.jdesktop.layout.GroupLayout jPsincronizzaLayout = new org.jdesktop.layout.GroupLayout(jPsincronizza);
        jPsincronizza.setLayout(jPsincronizzaLayout);
        jPsincronizzaLayout.setHorizontalGroup(
            jPsincronizzaLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
            .add(jPsincronizzaLayout.createSequentialGroup()
                .addContainerGap(40, Short.MAX_VALUE)
                .add(jBsincronizza, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 120, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
                .addContainerGap(40, Short.MAX_VALUE))
        );
        jPsincronizzaLayout.setVerticalGroup(
            jPsincronizzaLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
            .add(org.jdesktop.layout.GroupLayout.TRAILING, jPsincronizzaLayout.createSequentialGroup()
                .addContainerGap(40, Short.MAX_VALUE)
                .add(jBsincronizza, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 40, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
                .addContainerGap(40, Short.MAX_VALUE))
        );

        jPsincroControl.add(jPsincronizza);

        jScrollPane5.setViewportView(jPsincroControl);

        jLPsincronizzazione.add(jScrollPane5, java.awt.BorderLayout.NORTH);

        // Tab index 2, indexTabSynch.
        jTabbedPane1.addTab(bundle.getString("InterfacciaPrincipale.jLPsincronizzazione.TabConstraints.tabTitle"), jLPsincronizzazione); // NOI18N

        jLPeventi.setLayout(new java.awt.BorderLayout());

        jTregistroevt.setAutoCreateRowSorter(true);
        jTregistroevt.setFont(new java.awt.Font("Tahoma", 0, 10)); // NOI18N
        jTregistroevt.setModel(modtabregevt);
        jTregistroevt.setAutoResizeMode(javax.swing.JTable.AUTO_RESIZE_NEXT_COLUMN);
        jTregistroevt.setOpaque(false);
        jTregistroevt.setRowHeight(18);
        jTregistroevt.setSelectionMode(javax.swing.ListSelectionModel.SINGLE_SELECTION);
        jTregistroevt.getTableHeader().setReorderingAllowed(false);
        jScrollPane3.setViewportView(jTregistroevt);
        jTregistroevt.getColumnModel().getSelectionModel().setSelectionMode(javax.swing.ListSelectionModel.SINGLE_SELECTION);
        jTregistroevt.setAutoResizeMode(javax.swing.JTable.AUTO_RESIZE_SUBSEQUENT_COLUMNS);
        // Preferred widths 35, 25, 30 and 302 for the first four log columns; rinominaComponenti
        // reapplies the same values after each language change.
        jTregistroevt.getColumnModel().getColumn(0).setPreferredWidth(35);
        jTregistroevt.getColumnModel().getColumn(1).setPreferredWidth(25);
        jTregistroevt.getColumnModel().getColumn(2).setPreferredWidth(30);
        jTregistroevt.getColumnModel().getColumn(3).setPreferredWidth(302);

        // The log table fills the tab, with the button column on the right.
        jLPeventi.add(jScrollPane3, java.awt.BorderLayout.CENTER);

        jSeparator5.setForeground(new java.awt.Color(255, 255, 255));
        jSeparator5.setDoubleBuffered(true);
        jSeparator5.setMinimumSize(new java.awt.Dimension(0, 40));
        jLPeventi.add(jSeparator5, java.awt.BorderLayout.PAGE_END);

        jPanel1.setBackground(new java.awt.Color(255, 255, 255));

        jButton8.setText(bundle.getString("InterfacciaPrincipale.jButton8.text")); // NOI18N
        jButton8.addActionListener(new java.awt.event.ActionListener() {

            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton8ActionPerformed(evt);
            }
        });

        jLaccessiRegistro.setMinimumSize(new java.awt.Dimension(0, 100));
        jLaccessiRegistro.addMouseListener(new java.awt.event.MouseAdapter() {

            public void mouseClicked(java.awt.event.MouseEvent evt) {
                jLaccessiRegistroMouseClicked(evt);
            }
        });
        jScrollPane4.setViewportView(jLaccessiRegistro);

        jButton3.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/dallevex/drinmanager/media/icone/event-search-icon.png"))); // NOI18N
        jButton3.setText(bundle.getString("InterfacciaPrincipale.jButton3.text")); // NOI18N
        jButton3.setHorizontalAlignment(SwingConstants.LEFT);
        jButton3.setIconTextGap(5);
        jButton3.setMargin(new java.awt.Insets(2, 8, 2, 0));
        jButton3.addActionListener(new java.awt.event.ActionListener() {

            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton3ActionPerformed(evt);
            }
        });

        jButton2.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/dallevex/drinmanager/media/icone/successivo.png"))); // NOI18N
        jButton2.setText(bundle.getString("InterfacciaPrincipale.jButton2.text")); // NOI18N
        jButton2.setHorizontalAlignment(SwingConstants.LEFT);
        jButton2.setIconTextGap(8);
        jButton2.setMargin(new java.awt.Insets(2, 8, 2, 0));
        jButton2.addActionListener(new java.awt.event.ActionListener() {

            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton2ActionPerformed(evt);
            }
        });

        jButton1.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/dallevex/drinmanager/media/icone/precedente.png"))); // NOI18N
        jButton1.setText(bundle.getString("InterfacciaPrincipale.jButton1.text")); // NOI18N
        jButton1.setHorizontalAlignment(SwingConstants.LEFT);
        jButton1.setIconTextGap(8);
        jButton1.setMargin(new java.awt.Insets(2, 8, 2, 0));
        jButton1.addActionListener(new java.awt.event.ActionListener() {

            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton1ActionPerformed(evt);
            }
        });

        org.jdesktop.layout.GroupLayout jPanel1Layout = new org.jdesktop.layout.GroupLayout(jPanel1);
        jPanel1.setLayout(jPanel1Layout);
        jPanel1Layout.setHorizontalGroup(
            jPanel1Layout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
            .add(jPanel1Layout.createSequentialGroup()
                .addContainerGap()
                .add(jPanel1Layout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
                    .add(jButton1, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 140, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
                    .add(jButton2, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 140, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
                    .add(jButton3, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 140, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
                    .add(jScrollPane4, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 140, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
                    .add(jButton8, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 140, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE))
                .addContainerGap(org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );
        jPanel1Layout.setVerticalGroup(
            jPanel1Layout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
            .add(org.jdesktop.layout.GroupLayout.TRAILING, jPanel1Layout.createSequentialGroup()
                .add(20, 20, 20)
                .add(jButton1, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 40, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
                .add(0, 0, 0)
                .add(jButton2, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 40, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED, 128, Short.MAX_VALUE)
                .add(jButton3, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 40, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(org.jdesktop.layout.LayoutStyle.UNRELATED)
                .add(jScrollPane4, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
                .add(10, 10, 10)
                .add(jButton8, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 40, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
                .add(11, 11, 11))
        );

        jLPeventi.add(jPanel1, java.awt.BorderLayout.EAST);

        // Tab index 3, indexTabLogs.
        jTabbedPane1.addTab(bundle.getString("InterfacciaPrincipale.jLPeventi.TabConstraints.tabTitle"), jLPeventi); // NOI18N

        jSPcenter.setViewportView(jTabbedPane1);
        jTabbedPane1.getAccessibleContext().setAccessibleName(bundle.getString("InterfacciaPrincipale.jLayeredPane1.TabConstraints.tabTitle")); // NOI18N

        getContentPane().add(jSPcenter, java.awt.BorderLayout.CENTER);

        jMenu1.setText(bundle.getString("InterfacciaPrincipale.jMenu1.text")); // NOI18N
        jMenu1.setMinimumSize(new java.awt.Dimension(20, 50));

        jMenuItemNewDrinFile.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/dallevex/drinmanager/media/icone/blue-document-icon.png"))); // NOI18N
        jMenuItemNewDrinFile.setText(bundle.getString("InterfacciaPrincipale.jMenuItemNewDrinFile.text")); // NOI18N
        jMenuItemNewDrinFile.addActionListener(new java.awt.event.ActionListener() {

            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jMenuItemNewDrinFileActionPerformed(evt);
            }
        });
        jMenu1.add(jMenuItemNewDrinFile);

        jMenuItemOpenDrinFile.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/dallevex/drinmanager/media/icone/Actions-document-open-icon.png"))); // NOI18N
        jMenuItemOpenDrinFile.setText(bundle.getString("InterfacciaPrincipale.jMenuItemOpenDrinFile.text")); // NOI18N
        jMenuItemOpenDrinFile.addActionListener(new java.awt.event.ActionListener() {

            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jMenuItemOpenDrinFileActionPerformed(evt);
            }
        });
        jMenu1.add(jMenuItemOpenDrinFile);

        jMenu1.add(jSeparator19);

        jMenuItem2.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/dallevex/drinmanager/media/icone/Actions-document-save-icon.png"))); // NOI18N
        jMenuItem2.setText(bundle.getString("InterfacciaPrincipale.jMenuItem2.text")); // NOI18N
        jMenuItem2.addActionListener(new java.awt.event.ActionListener() {

            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jMenuItem2ActionPerformed(evt);
            }
        });
        jMenu1.add(jMenuItem2);

        jMenuItem23.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/dallevex/drinmanager/media/icone/Actions-document-save-as-icon (1).png"))); // NOI18N
        jMenuItem23.setText(bundle.getString("InterfacciaPrincipale.jMenuItem23.text")); // NOI18N
        jMenuItem23.addActionListener(new java.awt.event.ActionListener() {

            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jMenuItem23ActionPerformed(evt);
            }
        });
        jMenu1.add(jMenuItem23);

        jMenu1.add(jSeparator20);

        jMenuItem25.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/dallevex/drinmanager/media/icone/Actions-document-print-icon.png"))); // NOI18N
        jMenuItem25.setText(bundle.getString("InterfacciaPrincipale.jMenuItem25.text")); // NOI18N
        jMenuItem25.addActionListener(new java.awt.event.ActionListener() {

            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jMenuItem25ActionPerformed(evt);
            }
        });
        jMenu1.add(jMenuItem25);

        jMenuItem24.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/dallevex/drinmanager/media/icone/Actions-document-print-icon.png"))); // NOI18N
        jMenuItem24.setText(bundle.getString("InterfacciaPrincipale.jMenuItem24.text")); // NOI18N
        jMenuItem24.addActionListener(new java.awt.event.ActionListener() {

            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jMenuItem24ActionPerformed(evt);
            }
        });
        jMenu1.add(jMenuItem24);

        jMenuItemAnteprimaStampa.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/dallevex/drinmanager/media/icone/printPreview.jpg"))); // NOI18N
        jMenuItemAnteprimaStampa.setText(bundle.getString("jMenuItemAnteprimaStampa")); // NOI18N
        jMenuItemAnteprimaStampa.addActionListener(new java.awt.event.ActionListener() {

            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jMenuItemAnteprimaStampaActionPerformed(evt);
            }
        });
        jMenu1.add(jMenuItemAnteprimaStampa);

        jMenu1.add(jSeparator21);

        jMIimportaExcel.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/dallevex/drinmanager/media/icone/Actions-document-import-icon.png"))); // NOI18N
        jMIimportaExcel.setText(bundle.getString("InterfacciaPrincipale.jMIimportaExcel.text")); // NOI18N
        jMIimportaExcel.addActionListener(new java.awt.event.ActionListener() {

            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jMIimportaExcelActionPerformed(evt);
            }
        });
        jMenu1.add(jMIimportaExcel);

        jMIesportaExcel.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/dallevex/drinmanager/media/icone/Actions-document-export-icon.png"))); // NOI18N
        jMIesportaExcel.setText(bundle.getString("Esporta interni su file Excel")); // NOI18N
        jMIesportaExcel.addActionListener(new java.awt.event.ActionListener() {

            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jMIesportaExcelActionPerformed(evt);
            }
        });
        jMenu1.add(jMIesportaExcel);

        jMIesportaCSV.setText(bundle.getString("InterfacciaPrincipale.jMIesportaCSV.text")); // NOI18N
        jMIesportaCSV.addActionListener(new java.awt.event.ActionListener() {

            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jMIesportaCSVActionPerformed(evt);
            }
        });
        jMenu1.add(jMIesportaCSV);

        jMenu1.add(jSeparator22);

        jMIchiudifiledrin.setText(bundle.getString("InterfacciaPrincipale.jMIchiudifiledrin.text")); // NOI18N
        jMIchiudifiledrin.addActionListener(new java.awt.event.ActionListener() {

            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jMIchiudifiledrinActionPerformed(evt);
            }
        });
        jMenu1.add(jMIchiudifiledrin);

        jMIEsci.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/dallevex/drinmanager/media/icone/Log-Out-icon.png"))); // NOI18N
        jMIEsci.setText(bundle.getString("InterfacciaPrincipale.jMIEsci.text")); // NOI18N
        jMIEsci.addActionListener(new java.awt.event.ActionListener() {

            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jMIEsciActionPerformed(evt);
            }
        });
        jMenu1.add(jMIEsci);

        jMenuTop.add(jMenu1);

        jMenu6.setText(bundle.getString("InterfacciaPrincipale.jMenu6.text")); // NOI18N
        jMenu6.setMinimumSize(new java.awt.Dimension(20, 50));

        jMIaggiunginuovoutente.setText(bundle.getString("InterfacciaPrincipale.jMIaggiunginuovoutente.text")); // NOI18N
        jMIaggiunginuovoutente.addActionListener(new java.awt.event.ActionListener() {

            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jMIaggiunginuovoutenteActionPerformed(evt);
            }
        });
        jMenu6.add(jMIaggiunginuovoutente);

        jMImodificautente.setText(bundle.getString("InterfacciaPrincipale.jMImodificautente.text")); // NOI18N
        jMImodificautente.addActionListener(new java.awt.event.ActionListener() {

            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jMImodificautenteActionPerformed(evt);
            }
        });
        jMenu6.add(jMImodificautente);

        jMIcancellautente.setText(bundle.getString("InterfacciaPrincipale.jMIcancellautente.text")); // NOI18N
        jMIcancellautente.addActionListener(new java.awt.event.ActionListener() {

            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jMIcancellautenteActionPerformed(evt);
            }
        });
        jMenu6.add(jMIcancellautente);

        jMIcercautente.setText(bundle.getString("InterfacciaPrincipale.jMIcercautente.text")); // NOI18N
        jMIcercautente.addActionListener(new java.awt.event.ActionListener() {

            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jMIcercautenteActionPerformed(evt);
            }
        });
        jMenu6.add(jMIcercautente);

        jMenuTop.add(jMenu6);

        jMenu3.setText(bundle.getString("InterfacciaPrincipale.jMenu3.text")); // NOI18N
        jMenu3.setMinimumSize(new java.awt.Dimension(20, 50));

        jMIvisualizzaschedautente.setText(bundle.getString("InterfacciaPrincipale.jMIvisualizzaschedautente.text")); // NOI18N
        jMIvisualizzaschedautente.addActionListener(new java.awt.event.ActionListener() {

            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jMIvisualizzaschedautenteActionPerformed(evt);
            }
        });
        jMenu3.add(jMIvisualizzaschedautente);

        jMenuItem8.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/dallevex/drinmanager/media/icone/Apps-utilities-system-monitor-icon.png"))); // NOI18N
        jMenuItem8.setText(bundle.getString("InterfacciaPrincipale.jMenuItem8.text")); // NOI18N
        // Device-only menu items start disabled; setConnessa enables them and setDisconnessa
        // disables them again.
        jMenuItem8.setEnabled(false);
        jMenuItem8.addActionListener(new java.awt.event.ActionListener() {

            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jMenuItem8ActionPerformed(evt);
            }
        });
        jMenu3.add(jMenuItem8);

        jMenuTop.add(jMenu3);

        jMenu2.setText(bundle.getString("InterfacciaPrincipale.jMenu2.text")); // NOI18N
        jMenu2.setMinimumSize(new java.awt.Dimension(20, 50));

        jMenuItem9.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/dallevex/drinmanager/media/icone/connect-icon.png"))); // NOI18N
        jMenuItem9.setText(bundle.getString("InterfacciaPrincipale.jMenuItem9.text")); // NOI18N
        jMenuItem9.addActionListener(new java.awt.event.ActionListener() {

            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jMenuItem9ActionPerformed(evt);
            }
        });
        jMenu2.add(jMenuItem9);

        jMenu2.add(jSeparator18);

        jMenuItem20.setText(bundle.getString("InterfacciaPrincipale.jMenuItem20.text")); // NOI18N
        jMenuItem20.setEnabled(false);
        jMenuItem20.addActionListener(new java.awt.event.ActionListener() {

            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jMenuItem20ActionPerformed(evt);
            }
        });
        jMenu2.add(jMenuItem20);

        jMenu2.add(jSeparator17);

        jMenuItem14.setText(bundle.getString("InterfacciaPrincipale.jMenuItem14.text")); // NOI18N
        jMenuItem14.setEnabled(false);
        jMenuItem14.addActionListener(new java.awt.event.ActionListener() {

            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jMenuItem14ActionPerformed(evt);
            }
        });
        jMenu2.add(jMenuItem14);

        jMenuItem15.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/dallevex/drinmanager/media/icone/Apps-utilities-terminal-icon.png"))); // NOI18N
        jMenuItem15.setText(bundle.getString("InterfacciaPrincipale.jMenuItem15.text")); // NOI18N
        jMenuItem15.setEnabled(false);
        jMenuItem15.addActionListener(new java.awt.event.ActionListener() {

            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jMenuItem15ActionPerformed(evt);
            }
        });
        jMenu2.add(jMenuItem15);

        jMenuItem16.setText(bundle.getString("InterfacciaPrincipale.jMenuItem16.text")); // NOI18N
        jMenuItem16.setEnabled(false);
        jMenuItem16.addActionListener(new java.awt.event.ActionListener() {

            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jMenuItem16ActionPerformed(evt);
            }
        });
        jMenu2.add(jMenuItem16);

        jMenuItem17.setText(bundle.getString("InterfacciaPrincipale.jMenuItem17.text")); // NOI18N
        jMenuItem17.setEnabled(false);
        jMenuItem17.addActionListener(new java.awt.event.ActionListener() {

            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jMenuItem17ActionPerformed(evt);
            }
        });
        jMenu2.add(jMenuItem17);

        jMenuItemDiagnostic.setText(bundle.getString("InterfacciaPrincipale.jMenuItemDiagnostic.text")); // NOI18N
        // Diagnostics start enabled and are disabled only while a device is connected.
        jMenuItemDiagnostic.setToolTipText(bundle.getString("DiagnosticTooltip")); // NOI18N
        jMenuItemDiagnostic.addActionListener(new java.awt.event.ActionListener() {

            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jMenuItemDiagnosticActionPerformed(evt);
            }
        });
        jMenu2.add(jMenuItemDiagnostic);

        jMenuTop.add(jMenu2);

        jMenu5.setText(bundle.getString("InterfacciaPrincipale.jMenu5.text")); // NOI18N
        jMenu5.setMinimumSize(new java.awt.Dimension(20, 50));

        jMIitaliano.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/dallevex/drinmanager/media/icone/Italy-Flag-icon.png"))); // NOI18N
        jMIitaliano.setText(bundle.getString("InterfacciaPrincipale.jMIitaliano.text")); // NOI18N
        jMIitaliano.addActionListener(new java.awt.event.ActionListener() {

            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jMIitalianoActionPerformed(evt);
            }
        });
        jMenu5.add(jMIitaliano);

        jMIinglese.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/dallevex/drinmanager/media/icone/United-Kingdom-flag-icon.png"))); // NOI18N
        jMIinglese.setText(bundle.getString("InterfacciaPrincipale.jMIinglese.text")); // NOI18N
        jMIinglese.addActionListener(new java.awt.event.ActionListener() {

            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jMIingleseActionPerformed(evt);
            }
        });
        jMenu5.add(jMIinglese);

        jMIfrancese.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/dallevex/drinmanager/media/icone/France-Flag-icon.png"))); // NOI18N
        jMIfrancese.setText(bundle.getString("InterfacciaPrincipale.jMIfrancese.text")); // NOI18N
        jMIfrancese.addActionListener(new java.awt.event.ActionListener() {

            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jMIfranceseActionPerformed(evt);
            }
        });
        jMenu5.add(jMIfrancese);

        jMItedesco.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/dallevex/drinmanager/media/icone/Germany-Flag-icon.png"))); // NOI18N
        jMItedesco.setText(bundle.getString("InterfacciaPrincipale.jMItedesco.text")); // NOI18N
        jMItedesco.addActionListener(new java.awt.event.ActionListener() {

            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jMItedescoActionPerformed(evt);
            }
        });
        jMenu5.add(jMItedesco);

        jMenuTop.add(jMenu5);

        jMenu4.setText(bundle.getString("InterfacciaPrincipale.jMenu4.text")); // NOI18N
        jMenu4.setMinimumSize(new java.awt.Dimension(20, 50));
        jMenu4.addActionListener(new java.awt.event.ActionListener() {

            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jMenu4ActionPerformed(evt);
            }
        });

        jMImanuale.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/dallevex/drinmanager/media/icone/Actions-help-contents-icon.png"))); // NOI18N
        jMImanuale.setText(bundle.getString("InterfacciaPrincipale.jMImanuale.text")); // NOI18N
        jMImanuale.addActionListener(new java.awt.event.ActionListener() {

            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jMImanualeActionPerformed(evt);
            }
        });
        jMenu4.add(jMImanuale);

        jMIinformazioni.setText(bundle.getString("InterfacciaPrincipale.jMIinformazioni.text")); // NOI18N
        jMIinformazioni.addActionListener(new java.awt.event.ActionListener() {

            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jMIinformazioniActionPerformed(evt);
            }
        });
        jMenu4.add(jMIinformazioni);

        jMenuTop.add(jMenu4);

        setJMenuBar(jMenuTop);

        // Sizes the frame to the preferred sizes set above.
        pack();
    }// </editor-fold>//GEN-END:initComponents

    private javax.swing.JButton bottonicerca;
    private javax.swing.ButtonGroup buttonGroup1;
    private javax.swing.ButtonGroup buttonGroup2;
    private javax.swing.Box.Filler filler1;
    private javax.swing.Box.Filler filler2;
    private javax.swing.Box.Filler filler3;
    private javax.swing.Box.Filler filler4;
    private javax.swing.JLabel impduratachiamataLabel;
    private javax.swing.JLabel impimeiLabel;
    private javax.swing.JLabel impnomeLabel;
    private javax.swing.JLabel impnumeroLabel;
    private javax.swing.JLabel impnumerosimLabel;
    private javax.swing.JLabel impsecondiLabel1;
    private javax.swing.JLabel impsecondiLabel3;
    private javax.swing.JLabel impversioneLabel;
    // Variables declaration - do not modify
    private javax.swing.JButton jBaggiunginuovo;
    private javax.swing.JButton jBaggiunginuovoImpostazioni;
    private javax.swing.JButton jBannullaSinc;
    private javax.swing.JButton jBcancella;
    private javax.swing.JButton jBcancellaImpostazioni;
    private javax.swing.JButton jBcestino;
    private javax.swing.JButton jBinternetSettings;
    private javax.swing.JButton jBmodifica;
    private javax.swing.JButton jBmodificaImpostazioni;
    private javax.swing.JButton jBsincronizza;
    private javax.swing.JButton jBtnManualAlignment;
    private javax.swing.JButton jBtnReadFromDevice;
    private javax.swing.JButton jButton1;
    private javax.swing.JButton jButton2;
    private javax.swing.JButton jButton3;
    private javax.swing.JButton jButton6;
    private javax.swing.JButton jButton8;
    private javax.swing.JButton jBvedischeda;
    private javax.swing.JCheckBox jCBimpSinc;
    private javax.swing.JCheckBox jCBrubricaSinc;
    private javax.swing.JLayeredPane jLPcontatti;
    private javax.swing.JLayeredPane jLPeventi;
    private javax.swing.JLayeredPane jLPimpostazioni;
    private javax.swing.JLayeredPane jLPsincronizzazione;
    private javax.swing.JLabel jLabel_SMSprogNumbers;
    private javax.swing.JList jLaccessiRegistro;
    private javax.swing.JLabel jLcercanome;
    private javax.swing.JLabel jLcercanumero;
    private javax.swing.JLabel jLmaxsilenceLength;
    private javax.swing.JLabel jLoperatore;
    private javax.swing.JMenuItem jMIEsci;
    private javax.swing.JMenuItem jMIaggiunginuovoutente;
    private javax.swing.JMenuItem jMIcancellautente;
    private javax.swing.JMenuItem jMIcancellautentePopup;
    private javax.swing.JMenuItem jMIcercautente;
    private javax.swing.JMenuItem jMIchiudifiledrin;
    private javax.swing.JMenuItem jMIesportaCSV;
    private javax.swing.JMenuItem jMIesportaExcel;
    private javax.swing.JMenuItem jMIfrancese;
    private javax.swing.JMenuItem jMIimportaExcel;
    private javax.swing.JMenuItem jMIinformazioni;
    private javax.swing.JMenuItem jMIinglese;
    private javax.swing.JMenuItem jMIitaliano;
    private javax.swing.JMenuItem jMImanuale;
    private javax.swing.JMenuItem jMImodificautente;
    private javax.swing.JMenuItem jMImodificautentePopup;
    private javax.swing.JMenuItem jMItedesco;
    private javax.swing.JMenuItem jMIvediScheda;
    private javax.swing.JMenuItem jMIvisualizzaschedautente;
    private javax.swing.JMenu jMenu1;
    private javax.swing.JMenu jMenu2;
    private javax.swing.JMenu jMenu3;
    private javax.swing.JMenu jMenu4;
    private javax.swing.JMenu jMenu5;
    private javax.swing.JMenu jMenu6;
    private javax.swing.JMenuItem jMenuItem14;
    private javax.swing.JMenuItem jMenuItem15;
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

    /**
     * Opens the configuration dialog for a new entry unless the address book is full. hasSaved is
     * read right after setVisible, so the dialog has to block until it is closed; the returned
     * entry is added to the list only when the user saved.
     */
    private void jBaggiunginuovoActionPerformed(java.awt.event.ActionEvent evt) {

        if (sistema.isMassimoNumeroCampanelliRaggiunto()) {

            // The button stays disabled until a deletion brings the count below the maximum in
            // jBcancellaActionPerformed.
            jBaggiunginuovo.setEnabled(false);
            NotifyCreator.notificaErrore(this, "IP.numeroMassimo");

        } else {

            //Apre la finestra di configurazione per un nuovo campanello
            FinestraDiConfigurazione f = new FinestraDiConfigurazione(this, listacampanelli);
            f.setLocationRelativeTo(this);
            f.setVisible(true);

            if (f.hasSaved()) {

                //aggiungi alla lista il nuovo o il vecchio Campanello modificato
                listacampanelli.aggiungiCampanello(f.getCampanelloModificato());

            }

        }

    }

    /**
     * Loads the chosen .drin file into DocumentoAttuale and rebinds the whole window to it. A
     * failed load is only logged: no dialog is shown and the window is not rebound.
     */
    private void jMenuItemOpenDrinFileActionPerformed(java.awt.event.ActionEvent evt) {

        File scelto = SceltaFile.apriFileEsistente(this, "drin");

        if (scelto != null) {
            try {
                DocumentoAttuale.getInstance().carica(scelto.getAbsolutePath());

                // Needed after every load, since the window's lists, settings and observers still
                // point at the previous document's objects.
                this.documentoAttualeChanged();
            } catch (IOException ex) {
                Logger.getLogger(InterfacciaPrincipale.class.getName()).log(Level.SEVERE, null, ex);
            }
        }

    }

    /**
     * "-", compared ignoring case, is the stored marker for a missing SIM number;
     * jTnumerosimFocusLost writes it for empty input.
     */
    private void updateSimNumberTextBox() {

        if (impdisp.getSim().equalsIgnoreCase("-")) {
            jTnumerosim.setText("-");
        } else {
            jTnumerosim.setText(impdisp.getSim());
        }

    }

    private void jMIEsciActionPerformed(java.awt.event.ActionEvent evt) {

        // The Exit menu item and the window close button share this path.
        this.chiudiDrinManager();

    }

    /**
     * Ends the application. With unsaved changes and a document open, the user is asked: a refusal
     * quits without saving, while consent saves first, asking for a file when no path is known.
     * Cancelling that file chooser or a failed save keeps the application running; otherwise an
     * open link is closed before shutdown.
     */
    private void chiudiDrinManager() {

        if (DocumentoAttuale.getInstance().isDaSalvare()) {

            // A hidden tab pane is the closed-document state set by abilitaComponenti(false), so
            // there is nothing shown to save and the shutdown call is made at once, without the
            // disconnect step below.
            if (!jTabbedPane1.isVisible()) {

                Application.shutDown();

            } else if (NotifyCreator.richiediConsenso(this, "InterfacciaPrincipale.uscire?")) {

                // A file has to be chosen when no last path is remembered or the document's own
                // path is empty.
                if (!PathManager.getInstance().hasUltimoPercorso() || DocumentoAttuale.getInstance().getPath().isEmpty()) {

                    File scelto = SceltaFile.sceltaFileSalvataggio(this, "drin");

                    // Cancelling the chooser aborts the exit and keeps the changes.
                    if (scelto == null) {
                        return;
                    }

                    DocumentoAttuale.getInstance().setPath(scelto.getAbsolutePath());

                }

                // A failed save is shown and the application keeps running, with the changes.
                try {
                    DocumentoAttuale.getInstance().salva();
                } catch (IOException ex) {
                    Logger.getLogger(InterfacciaPrincipale.class.getName()).log(Level.SEVERE, null, ex);
                    NotifyCreator.notificaErrore(this, "errore nel salvataggio");
                    return;
                }

            }

        }

        //Disconnetti da centralina
        if (SerialBoardManager.getInstance().isCentralinaConnected()) {

            SerialBoardManager.getInstance().getCentralina().Disconnetti();

        }

        // Reached after saving, after a refusal to save, or with no unsaved changes.
        Application.shutDown();

    }

    /**
     * Applies the search fields to the address-book sorter. A row is kept when any column matches
     * the name text case-insensitively and one of columns 2 to 5 contains the number text
     * literally; an empty text matches every row. Example: name "ros" and number "12" keep rows
     * with "Ros" somewhere and "12" in one of columns 2 to 5.
     */
    private void filtra() {

        String testoNumero = jTfcercanumero.getText();
        String testoNome = jTfcercanome.getText();

        // An orange foreground marks a field not focused since the panel opened, and its text is
        // then ignored.
        if (jTfcercanumero.getForeground() == Color.orange) {
            testoNumero = "";
        }
        if (jTfcercanome.getForeground() == Color.orange) {
            testoNome = "";
        }
        RowFilter<Object, Object> rf;
        //If current expression doesn't parse, don't update.
        List<RowFilter<Object, Object>> filters = new ArrayList<>(2);
        List<RowFilter<Object, Object>> filters2 = new ArrayList<>(2);
        RowFilter<Object, Object> rc;
        RowFilter<Object, Object> rf2;

        try {

            // Pattern.quote makes the number text literal, so characters such as "+" match
            // themselves; regexFilter matches when the pattern is found anywhere in the cell.
            rf = RowFilter.regexFilter(Pattern.quote(testoNumero), 2);
            filters.add(rf);
            rf = RowFilter.regexFilter(Pattern.quote(testoNumero), 3);
            filters.add(rf);
            rf = RowFilter.regexFilter(Pattern.quote(testoNumero), 4);
            filters.add(rf);
            rf = RowFilter.regexFilter(Pattern.quote(testoNumero), 5);
            filters.add(rf);
            // The four number filters are combined with OR, so a match in any one of those columns
            // is enough.
            rf = RowFilter.orFilter(filters);

            // The name text is not quoted, so it is read as a regular expression over every
            // column; an invalid pattern such as "(" throws PatternSyntaxException, caught below.
            rc = RowFilter.regexFilter("(?i)" + testoNome);
            filters2.add(rc);
            filters2.add(rf);
            rf2 = RowFilter.andFilter(filters2);
        } catch (java.util.regex.PatternSyntaxException e) {
            // On a pattern error the previous filter stays installed.
            return;
        }

        sorter.setRowFilter(rf2);

    }

    private void bottonicercaActionPerformed(java.awt.event.ActionEvent evt) {
        // The search button runs the same toggle as the Search menu item.
        this.jMIcercautenteActionPerformed(evt);
    }

    /**
     * The first focus after the panel opens clears the orange state and the text, so filtra starts
     * using this field.
     */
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
     * Resets the users options to automatic alignment. Only the selection changes: setSelected
     * does not fire action listeners, so the synchronizer is not realigned here.
     */
    public void initSynchOptionsForNumbers() {

        jRB_alignUsers.setSelected(true);
        jRB_SovrascriviDeviceUsers.setSelected(false);
        jRB_SovrascriviPcUsers.setSelected(false);

    }

    /**
     * Double left click opens the editor for the selected entry; right click first makes sure the
     * row under the pointer is selected, so the popup's items act on that row.
     */
    private void jTutentiMouseClicked(java.awt.event.MouseEvent evt) {

        int row, column;

        //Mouse pressed 2 times
        if (evt.getButton() == MouseEvent.BUTTON1 && selezionetabBottoni >= 0 && evt.getClickCount() == 2) {

            FinestraDiConfigurazione fc;
            // Column 0 of the model row holds the entry number, which is parsed and used for the
            // lookup, so the entry is found by number rather than by its position in the list.
            String numCampanello = jTutenti.getModel().getValueAt(selezionetabBottoni, 0).toString();
            int iCampanello = Integer.parseInt(numCampanello);

            //Passa il campanello selezionato nella tabella
            fc = new FinestraDiConfigurazione(this, listacampanelli.getByNumeroCampanello(iCampanello), listacampanelli, true, true);
            fc.setLocationRelativeTo(this);
            fc.setVisible(true);

            //aggiorna singolarmente un Campanello
            if (fc.hasSaved()) {

                // The edited copy is merged into the existing entry with aggiornaCampanello
                // instead of being added as a new one.
                listacampanelli.getByNumeroCampanello(iCampanello).aggiornaCampanello(fc.getCampanelloModificato());

            }

        }

        //Right BT
        if (evt.getButton() == MouseEvent.BUTTON3) {

            JTable source = (JTable) evt.getSource();
            row = source.rowAtPoint(evt.getPoint());
            column = source.columnAtPoint(evt.getPoint());

            // The selection changes only when the clicked row is not already selected.
            if (!source.isRowSelected(row)) {

                source.changeSelection(row, column, false, false);

            }

            jPopupMenuRubrica.show(evt.getComponent(), evt.getX(), evt.getY());
        }

    }

    /**
     * Edit and save for the programming-number editor. In edit mode it locks the table, disables
     * adding, clears the fields and starts tanimNuovoContatto, which at its end relabels the
     * buttons and loads the selected contact. In save mode it checks the name and number, rejects
     * a number already in use, writes both into the selected contact and animates back.
     */
    private void ModificaElemento(java.awt.event.ActionEvent evt) {

        LineBorder lb = new LineBorder(Color.red);

        //Gestisce il pulsante Premuta della tabella (Conferma/Cancella)
        if (this.jBmodificaImpostazioni.getText().equals(bundle.getString("InterfacciaPrincipale.jBmodificaImpostazioni.text"))) {

            // The table is locked so the selection, and with it selezionetabImpostazioni, cannot
            // change while the editor is open.
            jTimpostazioni.setEnabled(false);
            this.jBaggiunginuovoImpostazioni.setEnabled(false);
            jTnomeImpostazioni.setText("");
            jTnumeroImpostazioni.setText("");
            jTnomeImpostazioni.setBorder(bor);
            jTnumeroImpostazioni.setBorder(bor);
            // tanimNuovoContatto fires every 10 ms and calls this frame's actionPerformed.
            tanimNuovoContatto.start();

        } else {

            // In save mode the table is unlocked first, before the checks below run.
            jTimpostazioni.setEnabled(true);

            Validator<String> validatoreNumero = FactoryValidatori.getValidatoreNumeriTelefonici();

            String nome = jTnomeImpostazioni.getText().trim();
            String numero = jTnumeroImpostazioni.getText().trim();

            //Se il nome è vuoto da messaggio
            if (nome.trim().isEmpty()) {

                // The red border marks the field at fault; it is set back to bor once that field
                // passes its check.
                jTnomeImpostazioni.setBorder(lb);
                this.mostraPopupErrore("Stringa vuota [DA INTERNAZIONALIZZARE]");
                return;

            }

            jTnomeImpostazioni.setBorder(bor);

            //Controllo se il numero è valido
            if (!validatoreNumero.validate(numero)) {

                jTnumeroImpostazioni.setBorder(lb);
                // The validator supplies its own message key, translated by mostraPopupErrore.
                this.mostraPopupErrore(validatoreNumero.getMessage());
                return;

            }

            //Controllo se esiste già un numero uguale
            if (listacontattiimp.trovaContattoImpostazioniDaNumero(numero, selezionetabImpostazioni) != null) {

                // The selected position is passed to the duplicate check here, while the add path
                // checks the number alone.
                this.mostraPopupErrore("jOptionPane.numerogiàesistente");
                jTnumeroImpostazioni.setBorder(lb);
                return;

            }

            jTnumeroImpostazioni.setBorder(bor);
            // Uses the same model position as the check above, so the contact written is the one
            // selected when editing started.
            ContattoImpostazioni cis = listacontattiimp.trovaContattoImpostazioniDaPosizione(selezionetabImpostazioni);
            cis.setNome(nome);
            cis.setNumero(numero);
            jTnomeImpostazioni.setText("");
            jTnumeroImpostazioni.setText("");

            // Starts the closing animation, at whose end the buttons return to their default texts
            // and adding is enabled again.
            tanimNuovoContatto.start();

        }

    }

    /**
     * Adds a programming number after the same checks as the save path: a non-blank name, a number
     * accepted by the phone-number validator and no contact with the same number. Each failure
     * shows a dialog, marks the field red and keeps the typed text.
     */
    private void jBaggiunginuovoImpostazioniActionPerformed(java.awt.event.ActionEvent evt) {

        Validator<String> validatoreNumero = FactoryValidatori.getValidatoreNumeriTelefonici();
        String nome = jTnomeImpostazioni.getText().trim();
        String numero = jTnumeroImpostazioni.getText().trim();

        //Helpers:
        LineBorder lb = new LineBorder(Color.red);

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

        // The fields are cleared only after the contact has been added.
        jTnomeImpostazioni.setText("");
        jTnumeroImpostazioni.setText("");

    }

    /**
     * Both the message and the title are keys translated through Traduttore, and the dialog uses
     * the error icon.
     */
    private void mostraPopupErrore(String messaggio) {

        JOptionPane.showMessageDialog(this, Traduttore.getInstance().traduci(messaggio), Traduttore.getInstance().traduci("IP.jOptionPane.Impossibilesalvare"), JOptionPane.ERROR_MESSAGE);

    }

    /**
     * Right-button clicks reported as a popup trigger select the row under the pointer, if not
     * selected yet, and open a popup there.
     */
    private void jTimpostazioniMouseClicked(java.awt.event.MouseEvent evt) {

        if ((evt.getButton() == MouseEvent.BUTTON3) && evt.isPopupTrigger()) {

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
     * Deletes the selected entry after a Yes/No confirmation. The entry is moved to the trash list
     * of the current system rather than dropped, the count label is refreshed, and adding is
     * enabled again once the count is below the maximum.
     */
    private void jBcancellaActionPerformed(java.awt.event.ActionEvent evt) {

        if (selezionetabBottoni >= 0) {

            // The confirmation has no parent window, so it is centred on the screen rather than on
            // this frame.
            int conferma = JOptionPane.showConfirmDialog(null,
                    bundle.getString("jOptionPane.Cancellareilcontatto"),
                    bundle.getString("jOptionPane.Richiestadiconferma"),
                    JOptionPane.YES_NO_OPTION,
                    JOptionPane.QUESTION_MESSAGE);

            if (conferma == JOptionPane.YES_OPTION) {

                // The entry is looked up by the number in model column 0, as in the edit handler.
                String numCampanello = jTutenti.getModel().getValueAt(selezionetabBottoni, 0).toString();

                int iCampanello = Integer.parseInt(numCampanello);

                Campanello campanello = listacampanelli.getByNumeroCampanello(iCampanello);

                listacampanelli.togliCampanello(campanello);
                sistema.getListaCestino().aggiungiCampanello(campanello);

                jLabelNumberOfUsers.setText(bundle.getString("InterfacciaPrincipale.jLabelNumberOfUsers.text") + " " + listacampanelli.getLunghezzaLista() + " " + bundle.getString("InterfacciaPrincipale.jLnumerocontatti"));

                // Strictly below the maximum: deleting one entry from a full address book is
                // enough to enable the add button again.
                if (listacampanelli.getLunghezzaLista() < ParametriApplicazione.NumeroMassimoCampanello) {

                    jBaggiunginuovo.setEnabled(true);

                }

            }

        } else {

            NotifyCreator.notificaNessunContattoSelezionato(this);

        }

    }


    /**
     * Edits the selected entry in the configuration dialog with both flags true and merges the
     * saved result into the existing entry; without a selection it shows the no-selection notice.
     */
    private void jBmodificaActionPerformed(java.awt.event.ActionEvent evt) {

        if (selezionetabBottoni >= 0) {

            String numCampanello = jTutenti.getModel().getValueAt(selezionetabBottoni, 0).toString();

            int iCampanello = Integer.parseInt(numCampanello);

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
     * Delete or cancel for the programming-number editor, chosen by the button's text. With the
     * default text it asks for confirmation and removes the contact at the selected position.
     * Otherwise the editor is open and this cancels it: fields cleared, borders reset and the
     * closing animation started, with nothing saved.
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
            ContattoImpostazioni contatto = listacontattiimp.trovaContattoImpostazioniDaPosizione(selezionetabImpostazioni);

            //toglie dalla lista abilitati
            listacontattiimp.togliContattoImpostazioni(contatto);

        } else {

            //fa ripartire il tab imp
            jTimpostazioni.setEnabled(true);
            // The closing animation restores the default texts, which puts this button back in
            // delete mode.
            tanimNuovoContatto.start();
            jTnomeImpostazioni.setText("");
            jTnumeroImpostazioni.setText("");
            jTnomeImpostazioni.setBorder(bor);
            jTnumeroImpostazioni.setBorder(bor);

        }

    }

    /**
     * Saves to the document's current path without asking for a file. Failures are shown.
     */
    private void jMenuItem2ActionPerformed(java.awt.event.ActionEvent evt) {

        try {
            DocumentoAttuale.getInstance().salva();
        } catch (IOException ex) {
            Logger.getLogger(InterfacciaPrincipale.class.getName()).log(Level.SEVERE, null, ex);
            NotifyCreator.notificaErrore(this, "errore nel salvataggio");
        }
    }

    private void jTfcercanumeroKeyReleased(java.awt.event.KeyEvent evt) {

        // Each key release in either search field reapplies both filters.
        filtra();

    }

    private void jTfcercanomeKeyReleased(java.awt.event.KeyEvent evt) {

        filtra();

    }

    private void jTutentiMouseReleased(java.awt.event.MouseEvent evt) {
    }

    /**
     * Stores the language in Traduttore and retranslates this window at once.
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
     * Opens the configuration dialog for the selected entry with both flags false; no result is
     * read back, so the list is not changed.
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

    /**
     * Opens the trash dialog over the current system; deleted entries reach it through
     * jBcancellaActionPerformed.
     */
    private void jBcestinoActionPerformed(java.awt.event.ActionEvent evt) {

        Cestino cestino = new Cestino(this, sistema);
        cestino.setLocationRelativeTo(this);
        cestino.setVisible(true);

    }

    /**
     * Puts the window in the disconnected state: connect item relabelled, device-only menu items
     * disabled, diagnostics enabled, both status panels reset and the error sound played. Called
     * on manual disconnect, failed connection, new document and the device's DISCONNESSA event.
     */
    public void setDisconnessa() {

        jMenuItem9.setText(bundle.getString("InterfacciaPrincipale.jMenuItem9.text"));

        this.jMenuItem20.setEnabled(false);
        this.jMenuItem14.setEnabled(false);
        this.jMenuItem15.setEnabled(false);
        this.jMenuItem16.setEnabled(false);
        this.jMenuItem17.setEnabled(false);
        this.jMenuItem8.setEnabled(false);
        // Diagnostics are offered only while no device is connected; setConnessa disables it
        // again.
        this.jMenuItemDiagnostic.setEnabled(true);

        pannelloStatoCentralina.setDisconnessa();

        pannelloSegnaleGSM.setDisconnessa();

        //Avviso acustico
        NotifyCreator.riproduciErroreSonoro();

    }
    private javax.swing.JPopupMenu jPopupMenuRubrica;
    private javax.swing.JRadioButton jRB_SovrascriviDeviceUsers;
    private javax.swing.JRadioButton jRB_SovrascriviPcUsers;
    private javax.swing.JRadioButton jRB_alignUsers;
    private javax.swing.JTabbedPane jTabbedPane1;
    private javax.swing.JTextField jTfcercanome;
    private javax.swing.JTextField jTfcercanumero;
    private javax.swing.JTable jTimpostazioni;
    private javax.swing.JTextField jTnumeroImpostazioni;
    private javax.swing.JTextField jTnumerosim;
    private javax.swing.JTable jTutenti;
    private PannelloSegnaleGSM pannelloSegnaleGSM;
    private PannelloStatoCentralina pannelloStatoCentralina;
    private JRadioButton jRB_SovrascriviDeviceSettings;
    private JRadioButton jRB_SovrascriviPCSettings;
    private JTable jTimpostazioniSincronizzazione;
    private JTable jTlistaabSinc;
    private JTable jTutentiSincronizzazione;

    /**
     * Opposite of setDisconnessa. The status panels are rebound to the current link, so they
     * follow the device just connected rather than the one passed when the window was built.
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

    /**
     * Toggles the device link. Connecting runs ConnectTask with the PIN stored in the settings
     * while a loader is shown, then waits on the Future. A null result is turned into
     * CentralinaNonConnessaException so every failure ends in the same catch: disconnected state,
     * log entry and error notice.
     */
    private void jMenuItem9ActionPerformed(java.awt.event.ActionEvent evt) {
        if (SerialBoardManager.getInstance().isCentralinaConnected()) {
            SerialBoardManager.getInstance().Disconnetti();
            setDisconnessa();
        } else {
            Loading load = FactoryProgressShower.loaderForConnection(this);
            try {
                // The task is launched before the loader is made visible, and Future.get then
                // waits for it if it is still running.
                Future<IntermediarioSeriale> value = ConnectTask.launch(impdisp.getPin(), load);
                load.setVisible(true);
                IntermediarioSeriale centralina = value.get();
                if (centralina == null) {
                    throw new CentralinaNonConnessaException();
                }
                setConnessa();
                // Each successful connection adds an observer, so a disconnection reported by the
                // device resets the window through setDisconnessa; other serial events are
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
                // Any exception, including a failure while waiting, leaves the window
                // disconnected.
                setDisconnessa();
                logger.log(Level.SEVERE, ex.getMessage(), ex);
                NotifyCreator.notificaErrore(this, "IP.connessioneFallita");
            }
        }

    }

    /**
     * Menu delete: on tab 0 it runs the delete button's handler; from any other tab it first
     * selects tab 0 and calls itself once more, and that call takes the first branch.
     */
    private void jMIcancellautenteActionPerformed(java.awt.event.ActionEvent evt) {
        if (jTabbedPane1.getSelectedIndex() == indexTabButtons) {
            jBcancellaActionPerformed(null);
        } else {
            jTabbedPane1.setSelectedIndex(indexTabButtons);
            jMIcancellautenteActionPerformed(evt);
        }
    }

    /**
     * Exports the event log to CSV through the same handler as jButton2.
     */
    private void jMIesportaCSVActionPerformed(java.awt.event.ActionEvent evt) {
        jButton2ActionPerformed(null);
    }

    /**
     * Opens the information dialog centred on this frame.
     */
    private void jMIinformazioniActionPerformed(java.awt.event.ActionEvent evt) {
        Informazioni info = new Informazioni(this);
        info.setLocationRelativeTo(this);
        info.setVisible(true);
    }

    /**
     * Adds an entry from the menu, switching to tab 0 first as the other menu handlers do. The
     * limit check compares the count with the maximum for equality and disables the add button,
     * then the same dialog flow as jBaggiunginuovo follows.
     */
    private void jMIaggiunginuovoutenteActionPerformed(java.awt.event.ActionEvent evt) {
        if (jTabbedPane1.getSelectedIndex() == indexTabButtons) {
            if (listacampanelli.getLunghezzaLista() == ParametriApplicazione.NumeroMassimoCampanello) {
                jBaggiunginuovo.setEnabled(false);
                NotifyCreator.notificaErrore(this, "IP.numeroMassimo");
                return;
            }
            FinestraDiConfigurazione f = new FinestraDiConfigurazione(this, listacampanelli);
            f.setLocationRelativeTo(this);
            f.setVisible(true);

            if (f.hasSaved()) {
                listacampanelli.aggiungiCampanello(f.getCampanelloModificato());
            }
            if (jTabbedPane1.getTitleAt(jTabbedPane1.getSelectedIndex()).equals(bundle.getString("InterfacciaPrincipale.jLayeredPane2.TabConstraints.tabTitle"))) {
                if (jBaggiunginuovoImpostazioni.isEnabled()) {
                    jBaggiunginuovoImpostazioniActionPerformed(null);
                } else {
                    NotifyCreator.notificaErrore(this, "IP.impossibileOperare");
                }
            }
        } else {
            jTabbedPane1.setSelectedIndex(indexTabButtons);
            jMIaggiunginuovoutenteActionPerformed(evt);
        }
    }

    /**
     * Same switch-to-tab-0-then-retry pattern as the delete item, ending in
     * jBmodificaActionPerformed.
     */
    private void jMImodificautenteActionPerformed(java.awt.event.ActionEvent evt) {
        if (jTabbedPane1.getSelectedIndex() == indexTabButtons) {
            jBmodificaActionPerformed(null);
        } else {
            jTabbedPane1.setSelectedIndex(indexTabButtons);
            jMImodificautenteActionPerformed(evt);
        }
    }

    /**
     * Opens or closes the search panel by starting tanim; the menu text flips between search and
     * close search here, and actionPerformed sets it again when the animation ends.
     */
    private void jMIcercautenteActionPerformed(java.awt.event.ActionEvent evt) {
        if (jTabbedPane1.getSelectedIndex() == indexTabButtons) {

            tanim.start();
            if (jMIcercautente.getText().equals(bundle.getString("InterfacciaPrincipale.jMIcercautente.text"))) {
                jMIcercautente.setText(bundle.getString("IP.jBcerca.ChiudiRicerca"));
            } else {
                jMIcercautente.setText(bundle.getString("InterfacciaPrincipale.jMIcercautente.text"));
            }
        }
        else{
        jTabbedPane1.setSelectedIndex(indexTabButtons);
        jMIcercautenteActionPerformed(evt);
        }
    }

    /**
     * Same switch-to-tab-0-then-retry pattern, ending in jBvedischedaActionPerformed.
     */
    private void jMIvisualizzaschedautenteActionPerformed(java.awt.event.ActionEvent evt) {
        if (jTabbedPane1.getSelectedIndex() == indexTabButtons) {
            jBvedischedaActionPerformed(null);
        } else {
            jTabbedPane1.setSelectedIndex(indexTabButtons);
            jMIvisualizzaschedautenteActionPerformed(evt);
        }
    }

    /**
     * FileNotFoundException is caught before IOException because it is a subclass; a missing
     * manual gets a plain message, and any other I/O error is logged and shown as an error.
     */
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
        // Each settings control writes straight into the current document's settings, which is the
        // same object that aggiornaComponentiImpostazioni keeps in impdisp.
        DocumentoAttuale.getInstance().getSistema().getImpostazioniDispositivo().setAbChiamamateInIngresso(jCBimpabilitarisp.isSelected());
    }

    /**
     * Save as: the chosen path becomes the document's path before saving, so later saves go there
     * too; cancelling the chooser does nothing.
     */
    private void jMenuItem23ActionPerformed(java.awt.event.ActionEvent evt) {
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

    /**
     * Opens the password dialog only while a device is connected; otherwise the click has no
     * effect.
     */
    private void jMenuItem16ActionPerformed(java.awt.event.ActionEvent evt) {
        SerialBoardManager managerseriale = SerialBoardManager.getInstance();
        if (managerseriale.isCentralinaConnected()) {
            GestionePassword gp = new GestionePassword(this, managerseriale.getCentralina(), sistema);
            gp.setLocationRelativeTo(this);
            gp.setVisible(true);
        }
    }

    private void jSimpduratachiamataStateChanged(javax.swing.event.ChangeEvent evt) {
        // The spinner's model was built with int arguments, so getValue returns an Integer.
        DocumentoAttuale.getInstance().getSistema().getImpostazioniDispositivo().setDurataMaxChiamata((Integer) jSimpduratachiamata.getValue());
    }

    /**
     * Starts a new document. When there are unsaved changes the user may save them first; a
     * refusal discards them, and a failed save aborts before anything is reset. The link is then
     * closed, the synchronisation panel emptied and the window rebound to the new document.
     */
    private void jMenuItemNewDrinFileActionPerformed(ActionEvent evt) {
        // Shows the tabs at once, also when the previous document had been closed.
        abilitaComponenti(true);
        // The user is offered a save only when the document has unsaved changes. If the save
        // fails, the error is shown and the document stays open with those changes.
        if (DocumentoAttuale.getInstance().isDaSalvare()) {
            if (NotifyCreator.richiediConsenso(this, "InterfacciaPrincipale.uscire?")) {
                try {
                    // Saves to the current path without a chooser, unlike chiudiDrinManager.
                    DocumentoAttuale.getInstance().salva();
                } catch (IOException ex) {
                    Logger.getLogger(InterfacciaPrincipale.class.getName()).log(Level.SEVERE, null, ex);
                    NotifyCreator.notificaErrore(this, "errore nel salvataggio");
                    return;
                }
            }
        }
        // Reset comes before the new document so no comparison with the old document and no open
        // link carries over.
        resetApplicazione();
        DocumentoAttuale.getInstance().nuovo();
        documentoAttualeChanged();
    }

    private void jLaccessiRegistroMouseClicked(java.awt.event.MouseEvent evt) {
    }

    /**
     * Reads the dates held by the device into the date list, from which jButton8 reads logs by
     * date. An empty result leaves the list as it was and only says so; otherwise the list content
     * is replaced.
     */
    private void jButton3ActionPerformed(java.awt.event.ActionEvent evt) {
        if (SerialBoardManager.getInstance().isCentralinaConnected()) {
            try {
                Loading load = FactoryProgressShower.loaderForDataTransfer(this, "LB.acquisendodate");
                Future<List<Data>> valore = DateTask.launch(load);
                load.setVisible(true);
                List<Data> lista = valore.get();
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

    /**
     * On the settings tab the Edit and Delete menu items copy the settings buttons' current texts,
     * which read save and cancel while the editor is open; on any other tab they get their default
     * texts.
     */
    private void jTabbedPane1StateChanged(javax.swing.event.ChangeEvent evt) {
        switch (jTabbedPane1.getSelectedIndex()) {
            case indexTabSettings:
                jMImodificautente.setText(jBmodificaImpostazioni.getText());
                jMIcancellautente.setText(jBcancellaImpostazioni.getText());
                break;
            default:
                jMImodificautente.setText(bundle.getString("InterfacciaPrincipale.jMImodificautente.text"));
                jMIcancellautente.setText(bundle.getString("InterfacciaPrincipale.jMIcancellautente.text"));
                break;

        }
    }

    /**
     * Replaces the local event log with every log read from the device. An empty result still
     * clears the local log, and the empty notice is then followed by the success notice. Without a
     * link only the disconnected notice is shown.
     */
    private void importaTuttiGliAccessi() {
        if (SerialBoardManager.getInstance().isCentralinaConnected()) {
            try {
                Loading load = FactoryProgressShower.loaderForDataTransfer(this, "LB.acquisendoaccessi");
                Future<List<Log>> value = AccessiTask.launch(load);
                load.setVisible(true);
                List<Log> lista = value.get();
                if (lista.isEmpty()) {
                    NotifyCreator.notificaSuccesso(this, "Lista eventi vuota");
                }
                // The log is emptied only after the read succeeded; a failed read leaves it
                // unchanged.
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
        // Reads every log from the device, as the import menu item does.
        importaTuttiGliAccessi();
    }

    /**
     * Opens the terminal on the current link only while connected.
     */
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
     * Returns the synchronisation tab to its unread state: all options and the manual-alignment
     * and undo buttons disabled, and the three comparison tables given fresh empty models so no
     * earlier comparison stays visible. The sync button keeps its state.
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

    /**
     * Error flags and detail text that finisciSincronizzazione reads to choose its closing
     * message; the settings flag and text are reset at the start of each read.
     */
    private boolean bSomeErrorsSettings;
    private String strErrorDescriptionSettings;
    private boolean bSomeErrorsCampanelli;

    /**
     * First step of synchronisation: reads from the device the parts ticked in the two checkboxes
     * and loads them into the synchronizers. Each part has its own try, so a failed settings read
     * does not stop the users read, and a failed part has its flag cleared so the write step skips
     * it.
     */
    private void jBtnReadFromDeviceActionPerformed(ActionEvent evt) {

        if (SerialBoardManager.getInstance().isCentralinaConnected()) {

            bSomeErrorsSettings = false;
            //Informazione che codifica l'errore reale che potrebbe essere accaduto durante la lettura della centralina 
            strErrorDescriptionSettings = "";

            //Disabilita tutto
            disablePannelloSincronizzazione();

            //recupera campanelli e impostazioni e li scrive nelle rispettive tabelle
            sincronizzaCampanelli = jCBrubricaSinc.isSelected();
            sincronizzaImpostazioni = jCBimpSinc.isSelected();
            
            // With neither part ticked nothing is read, and the panel stays emptied.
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
                    load.setVisible(true);
                    
                    //blocca la gui (ricevo il risultato solo dal loader)
                    ImpostazioniDispositivo idCentralina = valore.get();
                    
                    // Both settings synchronizers take their remote side from the same read: the
                    // device settings and their programming-number list.
                    sincronizzatoreImpostazioni.setImpostazioniRemota(idCentralina);
                    sincronizzatoreNumeriProgrammazione.setListaRemota(idCentralina.getListaContattiImpostazioni());
                    jRB_SovrascriviDeviceSettings.setEnabled(true);
                    jRB_SovrascriviPCSettings.setEnabled(true);
                    // Any successful part enables the sync button.
                    jBsincronizza.setEnabled(true);

                    //agiorna la tabella
                    jTimpostazioniSincronizzazione.setModel(modtabimpsinc);
                    jTlistaabSinc.setModel(modtablistaabsinc);

                    // Selecting the default direction fires the radio's item listener only when it
                    // was not already selected.
                    jRB_SovrascriviDeviceSettings.setSelected(true);
                    jRB_SovrascriviDeviceSettings.setEnabled(true);

                    // salvo informazioni utili anche se non le mostro nella pagina impostazioni
                    impdisp.setOperatore(idCentralina.getOperatore());
                    impdisp.setImei(idCentralina.getImei());
                    impdisp.setVersione(idCentralina.getVersione());
                } catch (Exception ex) {

                    logger.log(Level.SEVERE, "Si è verificata un'eccezione durante la lettura delle impostazioni", ex);
                    // Settings not read are not synchronised.
                    sincronizzaImpostazioni = false;
                    NotifyCreator.notificaErroreDuranteComunicazioneConCentralina(this);
                }
            }

            if (sincronizzaCampanelli) {

                // The loader is created before the try, so it exists even if launching the task
                // fails.
                Loading load = FactoryProgressShower.loaderForDataTransfer(this, "trasferimento dati");

                try {
                    //inizia la lettura
                    Future<ListaCampanelli> valore = ReadUtentiTask.launch(load);
                    load.setVisible(true);

                    //ottengo alla fine la lista
                    ListaCampanelli listaRemota = valore.get();

                    //genera l'automatica sincronizzazione
                    sincronizzatoreCampanelli.setListaRemota(listaRemota);
                    // autoAllinea is called here because the later setSelected on jRB_alignUsers
                    // does not fire its action listener.
                    sincronizzatoreCampanelli.autoAllinea();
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
                    // A failed users read clears its flag, so the write step does not send users.
                    sincronizzaCampanelli = false;
                    NotifyCreator.notificaErroreDuranteComunicazioneConCentralina(this);
                }
            }

            // The sound plays even when a part failed, after that part's error notice.
            NotifyCreator.riproduciAvvisoSonoro();
        } else {
            NotifyCreator.notificaCentralinaDisconnessa(this);
        }
    }

    private void jCBrubricaSincActionPerformed(ActionEvent evt) {
    }

    /**
     * Double left click on a synchronisation row opens the comparison dialog for that model row; a
     * failure opening it is only logged.
     */
    private void jTutentiSincronizzazioneMouseClicked(java.awt.event.MouseEvent evt) {
        if (evt.getButton() == MouseEvent.BUTTON1) {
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

    /**
     * Second step: writes the parts loaded by the last read. A users write with more entries than
     * the device allows needs confirmation. The task is picked from the two flags, and after it
     * completes the options are closed, the panel emptied and the device read again so the tables
     * show what was written.
     */
    private void jBsincronizzaActionPerformed(ActionEvent evt) {
        if (SerialBoardManager.getInstance().isCentralinaConnected()) {

            // Reaching here with both flags false throws IllegalStateException, which is not
            // caught in this method.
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
                // value stays null only when neither flag is set, which the check above excludes.
                Future<Void> value = null;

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

                finisciSincronizzazione();
                // The re-read that follows uses the checkbox states, which the closing methods
                // tick again for each part they closed.
                disablePannelloSincronizzazione();

                // ho fatto una sincronizzazione, devo aggiornare la lista in locale con cio che ho scritto in remoto
                jBtnReadFromDeviceActionPerformed(null);

                //fine della sincronizzazione
            } catch (Exception ex) {
                logger.log(Level.SEVERE, "Eccezione durante la scrittura sulla centralina delle impostazioni", ex);
                // The error notice is parented to the loader.
                NotifyCreator.notificaErroreDuranteComunicazioneConCentralina(load);
            }
        } else {
            NotifyCreator.notificaCentralinaDisconnessa(this);
        }
    }

    /**
     * Closes the users part after a sync: options back to automatic alignment and disabled,
     * address-book checkbox ticked, manual alignment and undo disabled, and the trash list
     * emptied. The sync button is disabled only when no settings option is selected.
     */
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

    /**
     * Closes the settings part: default direction selected, both options disabled and the settings
     * checkbox ticked. The sync button is disabled only when no users option is selected.
     */
    public void finisciSincronizzazioneImpostazioni() {
        jRB_SovrascriviDeviceSettings.setSelected(true);
        jRB_SovrascriviDeviceSettings.setEnabled(false);
        jRB_SovrascriviPCSettings.setSelected(false);
        jRB_SovrascriviPCSettings.setEnabled(false);
        jCBimpSinc.setSelected(true);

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

        // Each part is closed only if it was synchronised and one of its options was chosen; the
        // closing methods leave the default option selected, so the check below may disable the
        // button when both parts are done.
        if (sincronizzaCampanelli && (jRB_alignUsers.isSelected() || jRB_SovrascriviDeviceUsers.isSelected() || jRB_SovrascriviPcUsers.isSelected())) {
            finisciSincronizzazioneUtenti();
        }

        if (sincronizzaImpostazioni && (jRB_SovrascriviDeviceSettings.isSelected() || jRB_SovrascriviPCSettings.isSelected())) {
            finisciSincronizzazioneImpostazioni();
        }

        // With an option selected on both sides the sync button is disabled, so another write
        // needs a new read.
        if ((jRB_SovrascriviDeviceSettings.isSelected() || jRB_SovrascriviPCSettings.isSelected())
                && (jRB_alignUsers.isSelected() || jRB_SovrascriviDeviceUsers.isSelected() || jRB_SovrascriviPcUsers.isSelected())) {
            jBsincronizza.setEnabled(false);
        }
        // Success only when no error flag is set; a settings error takes precedence over a users
        // error and appends strErrorDescriptionSettings to the message.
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

    /**
     * A click on automatic alignment realigns every entry through autoAllinea.
     */
    private void jRB_alignUsersActionPerformed(ActionEvent evt) {
        //allineamento automatico
        sincronizzatoreCampanelli.autoAllinea();
    }

    private void jRB_SovrascriviPcUsersStateChanged(ChangeEvent evt) {
    }

    /**
     * A ChangeEvent fires on any change of the button model, including rollover and press, so this
     * enables the sync button whenever such a change happens on the enabled option.
     */
    private void jRB_SovrascriviDeviceSettingsStateChanged(ChangeEvent evt) {
        jBsincronizza.setEnabled(true);
    }

    private void jRB_SovrascriviPCSettingsStateChanged(ChangeEvent evt) {
        jBsincronizza.setEnabled(true);
    }

    /**
     * Exports the current event log to a CSV file through the log persister, suggesting the log
     * tab's title as the file name; cancelling the chooser does nothing.
     */
    private void jButton2ActionPerformed(ActionEvent evt) {  //esporta
        //esportazione struttura tecnica interagisce con il file esterno
        File scelto = SceltaFile.sceltaFileSalvataggio(this, "csv", bundle.getString("InterfacciaPrincipale.jLPeventi.TabConstraints.tabTitle"));
        if (scelto != null) {
            try {
                FactoryPersister.creaPersisterLog().salva(scelto.getAbsolutePath(), listaaccessi);
            } catch (IOException ex) {
                Logger.getLogger(InterfacciaPrincipale.class.getName()).log(Level.SEVERE, null, ex);
                NotifyCreator.notificaErrore(this, "errorExportingLog");
            }
        }
    }

    /**
     * Writes the PC's current date and time to the device. A false return is treated as a
     * communication error, while a timeout or a lost link shows the disconnected notice.
     */
    private void jMenuItem14ActionPerformed(ActionEvent evt) {  //modifica data di centralina con quella di sistema
        if (SerialBoardManager.getInstance().isCentralinaConnected()) {
            try {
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

    /**
     * Erases the device after explicit consent, with a loader shown during FormatTask; any
     * failure, including one while waiting for the Future, shows the format error and is not
     * logged.
     */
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
        // The log tab is selected before importing so the result is visible.
        if (jTabbedPane1.getSelectedIndex() != indexTabLogs) {
            jTabbedPane1.setSelectedIndex(indexTabLogs);
        }
        importaTuttiGliAccessi();
    }

    private void jRB_SovrascriviDeviceUsersActionPerformed(ActionEvent evt) {
        // Sets every users row to StatoSincronizzazione.SPOSTASUCENTRALINA, the state
        // jBannullaSincActionPerformed restores for code 2.
        sincronizzatoreCampanelli.setAll(StatoSincronizzazione.SPOSTASUCENTRALINA);
    }



    private void jRB_SovrascriviPcUsersActionPerformed(ActionEvent evt) {
        // Sets every users row to StatoSincronizzazione.SPOSTAINLOCALE, the state
        // jBannullaSincActionPerformed restores for code 1.
        sincronizzatoreCampanelli.setAll(StatoSincronizzazione.SPOSTAINLOCALE);
    }

    /**
     * Starts at 0.
     */
    // modalità di allineamento scelta prima del confronto manuale, ripristinata da jBannullaSinc (0 = standard)
    int tipoAllineamentoSelezionatoAttualmente = 0;
    private javax.swing.JPanel jPanel_VoiceData;
    private javax.swing.JPanel jPbeginSincro;
    private javax.swing.JPanel jPcenter;
    private javax.swing.JPanel jPeditButtons;
    private javax.swing.JPanel jPfooter;
    private javax.swing.JPanel jPlato;
    private javax.swing.JPanel jPoptionSincro;
    private javax.swing.JPanel jPoptionSincroBottoni;
    private javax.swing.JPanel jPoptionSincroImpostazioni;
    private javax.swing.JPanel jPsincroControl;
    private javax.swing.JPanel jPsincroImpostazioni;
    private javax.swing.JPanel jPsincroNumeri;
    private javax.swing.JPanel jPsincronizza;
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
    private javax.swing.JSplitPane jSplitPane1;
    private javax.swing.JTextField jTFOperatore;
    private javax.swing.JTable jTregistroevt;

  /**
   * Opens the manual comparison dialog after storing the current users option as 0, 1 or 2 for
   * jBannullaSincActionPerformed, then shows automatic alignment as the selected option. Undo
   * becomes available; without a link only the disconnected notice is shown.
   */
  private void jBtnManualAlignmentActionPerformed(java.awt.event.ActionEvent evt) {

        if (SerialBoardManager.getInstance().isCentralinaConnected()) {

            ConfrontoCampanelli confronto = new ConfrontoCampanelli(this, sincronizzatoreCampanelli);
            confronto.setLocationRelativeTo(this);

            jBannullaSinc.setEnabled(true);
            // The mode is read before the align button is selected, since all three share a group.
            if (jRB_SovrascriviPcUsers.isSelected()) {
                tipoAllineamentoSelezionatoAttualmente = 1;
            } else if (jRB_SovrascriviDeviceUsers.isSelected()) {
                tipoAllineamentoSelezionatoAttualmente = 2;
            } else {
                tipoAllineamentoSelezionatoAttualmente = 0;
            }
            jRB_alignUsers.setSelected(true);
            confronto.setVisible(true);
        } else {
            NotifyCreator.notificaCentralinaDisconnessa(this);
        }
    }
  
    /**
     * Opens the diagnostics dialog, which the menu offers only while no device is connected.
     */
    private void jMenuItemDiagnosticActionPerformed(java.awt.event.ActionEvent evt) {
        Diagnostica di = new Diagnostica(this);
        di.setLocationRelativeTo(this);
        di.setVisible(true);
    }

    private void jMenuItem8ActionPerformed(java.awt.event.ActionEvent evt) {

        if (SerialBoardManager.getInstance().isCentralinaConnected()) {

            // The monitor has no parent window but is centred on this frame.
            MonitorCentralina monitor = new MonitorCentralina(null, SerialBoardManager.getInstance().getCentralina());
            monitor.setLocationRelativeTo(this);
            monitor.setVisible(true);
        } else {
            NotifyCreator.notificaCentralinaDisconnessa(this);
        }
    }

    /**
     * Undoes a manual alignment by reapplying the mode stored by
     * jBtnManualAlignmentActionPerformed: 0 automatic, 1 SPOSTAINLOCALE, 2 SPOSTASUCENTRALINA. The
     * synchronizer is called directly because setSelected does not fire the radios' action
     * listeners.
     */
    private void jBannullaSincActionPerformed(java.awt.event.ActionEvent evt) {
        switch (tipoAllineamentoSelezionatoAttualmente) {
            case 0:
                jRB_alignUsers.setSelected(true);
                sincronizzatoreCampanelli.autoAllinea();
                break;
            case 1:
                jRB_SovrascriviPcUsers.setSelected(true);
                sincronizzatoreCampanelli.setAll(StatoSincronizzazione.SPOSTAINLOCALE);
                break;
            case 2:
                jRB_SovrascriviDeviceUsers.setSelected(true);
                sincronizzatoreCampanelli.setAll(StatoSincronizzazione.SPOSTASUCENTRALINA);
                break;
        }

        // One undo per manual alignment; the next manual alignment enables it again.
        jBannullaSinc.setEnabled(false);
    }

    /**
     * Toggles the notes between view and edit, with the button text as the only record of the
     * mode. In edit mode the button shows the save menu text, and the next click stores the
     * trimmed notes in the current settings and locks the area again.
     */
    private void jButton6ActionPerformed(java.awt.event.ActionEvent evt) {

        if (jButton6.getText().equals(bundle.getString("InterfacciaPrincipale.jButton6.text"))) {
            jButton6.setText(bundle.getString("InterfacciaPrincipale.jMenuItem2.text"));
            jTAappunti.setEditable(true);
        } else {
            jButton6.setText(bundle.getString("InterfacciaPrincipale.jButton6.text"));
            DocumentoAttuale.getInstance().getSistema().getImpostazioniDispositivo().setAppunti(jTAappunti.getText().trim());
            jTAappunti.setEditable(false);
        }

    }

    private void jRB_SovrascriviPCSettingsActionPerformed(java.awt.event.ActionEvent evt) {
        // On a click, both the settings and the programming-number states are set to
        // SPOSTAINLOCALE; the item listener applies the same value on selection.
        sincronizzatoreImpostazioni.setAll(StatoSincronizzazione.SPOSTAINLOCALE);
        sincronizzatoreNumeriProgrammazione.setAll(StatoSincronizzazione.SPOSTAINLOCALE);
    }

    private void jRB_SovrascriviDeviceSettingsActionPerformed(java.awt.event.ActionEvent evt) {
        // On a click, both the settings and the programming-number states are set to
        // SPOSTASUCENTRALINA, matching the item listener.
        sincronizzatoreImpostazioni.setAll(StatoSincronizzazione.SPOSTASUCENTRALINA);
        sincronizzatoreNumeriProgrammazione.setAll(StatoSincronizzazione.SPOSTASUCENTRALINA);
    }

    private void windowClosingOperation(java.awt.event.WindowEvent evt) {

        // Same exit path as the Exit menu item.
        chiudiDrinManager();
    }

    /**
     * Prints the settings, event log, address book and trash list of the current system; the
     * builder assembles the document and PrintingTask.execute prints it.
     */
    private void jMenuItem25ActionPerformed(java.awt.event.ActionEvent evt) {

        BuilderDocumentoStampa builder = new BuilderDocumentoStampa().
                setImpostazioni(sistema.getImpostazioniDispositivo()).
                setListaAccessi(sistema.getListaAccessi()).
                setListaCampanelli(sistema.getListaCampanelli()).setListaCestino(sistema.getListaCestino());

        PrintingTask pt = new PrintingTask(builder.getDocumentoDaStampare(), this, true, true);
        pt.execute();

    }

    /**
     * Reads from the device only the logs of the dates selected in jLaccessiRegistro and replaces
     * the local log with them. An empty result shows a notice and still clears the log. With no
     * date selected it plays a sound, warns and reads nothing.
     */
    private void jButton8ActionPerformed(java.awt.event.ActionEvent evt) {


        int[] vet = jLaccessiRegistro.getSelectedIndices();

        if (vet.length > 0) {

            if (SerialBoardManager.getInstance().isCentralinaConnected()) {

                Loading load = FactoryProgressShower.loaderForDataTransfer(this, "LB.acquisendoaccessi");

                try {

                    Future<List<Log>> value = AccessiByDateTask.launch(load, jLaccessiRegistro.getSelectedValuesList());

                    load.setVisible(true);
                    
                    List<Log> lista = value.get();

                    if (lista.isEmpty()) {
                        JOptionPane.showMessageDialog(this, Traduttore.getInstance().traduci("Lista eventi vuota"), bundle.getString("jOptionPane.attenzione"), JOptionPane.INFORMATION_MESSAGE);
                    }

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
     * Closes the current document. With unsaved changes the user picks Yes (save), No (discard) or
     * Cancel (stay). Closing hides the tabs and disables the document menus; the document itself
     * stays in DocumentoAttuale until a new one is opened or created.
     */
    private void jMIchiudifiledrinActionPerformed(java.awt.event.ActionEvent evt) {

        if (DocumentoAttuale.getInstance().isDaSalvare()) {

            switch (JOptionPane.showConfirmDialog(this, bundle.getString("InterfacciaPrincipale.uscire?"), "", JOptionPane.YES_NO_CANCEL_OPTION)) {

                case JOptionPane.CANCEL_OPTION:

                    return;

                // OK_OPTION and YES_OPTION share the value 0, so this case is the Yes answer.
                case JOptionPane.OK_OPTION:

                    // If the save fails, the user is warned and the document stays open.
                    try {
                        DocumentoAttuale.getInstance().salva();
                    } catch (IOException ex) {
                        Logger.getLogger(InterfacciaPrincipale.class.getName()).log(Level.SEVERE, null, ex);
                        RiproduciFileAudio.riproduci(RiproduciFileAudio.class.getResource("Windows_XP-Notifica.wav"));
                        JOptionPane.showMessageDialog(this, Traduttore.getInstance().traduci("errore nel salvataggio"), bundle.getString("jOptionPane.attenzione"), JOptionPane.ERROR_MESSAGE);
                        return;
                    }
                    break;
                // No, or closing the dialog with CLOSED_OPTION, discards the changes and closes.
                default:
                    break;
            }
        }

        abilitaComponenti(false);
    }

    /**
     * Checks and stores the SIM number when the field loses focus. Empty or "-" stores "-".
     * Otherwise "P" is prefixed unless the text starts with "+" or "P", and on success a leading
     * "P" is dropped before storing. Example: "12345" is checked as "P12345" and, if accepted,
     * stored as "12345"; a number starting with "+" is stored as typed.
     */
    private void jTnumerosimFocusLost(java.awt.event.FocusEvent evt) {

        Validator<String> validatoreNumero = FactoryValidatori.getValidatoreNumeriTelefonici();

        String numero = jTnumerosim.getText().trim();

        if (numero.isEmpty() || numero.equals("-")) //per dire che non c'è
        {
            jTnumerosim.setText("-");
            sistema.getImpostazioniDispositivo().setSim(jTnumerosim.getText());

        } else {
            if (!(numero.startsWith("+") || numero.startsWith("P"))) {
                numero = "P" + numero;
            }

            if (validatoreNumero.validate(numero)) {

                if (numero.toUpperCase().startsWith("P")) {
                    sistema.getImpostazioniDispositivo().setSim(numero.substring(1).trim());
                } else {
                    sistema.getImpostazioniDispositivo().setSim(numero.trim());
                }

                // A valid entry drops any red border by copying the name field's border, then the
                // field is refreshed from the stored value.
                jTnumerosim.setBorder(jTnomeImpostazioni.getBorder());
                updateSimNumberTextBox();

            } else {

                RiproduciFileAudio.riproduci(RiproduciFileAudio.class.getResource("Windows_XP-Notifica.wav"));
                JOptionPane.showMessageDialog(this, validatoreNumero.getLocalizedMessage(), bundle.getString("IP.jOptionPane.Impossibilesalvare"), JOptionPane.ERROR_MESSAGE);
                // An invalid entry stays in the field with a red border and nothing is stored.
                jTnumerosim.setBorder(new LineBorder(Color.red));

            }
        }
    }

    private void jMenuItemAnteprimaStampaActionPerformed(java.awt.event.ActionEvent evt) {

        // Opens the print preview over the current system.
        AnteprimaStampa as = new AnteprimaStampa(this, DocumentoAttuale.getInstance().getSistema());
        as.setLocationRelativeTo(this);
        as.setVisible(true);

    }

    private void jMenuItem24ActionPerformed(java.awt.event.ActionEvent evt) {

        // Opens the page setup dialog over the current system.
        ImpostaPagina ip = new ImpostaPagina(this, DocumentoAttuale.getInstance().getSistema());
        ip.setLocationRelativeTo(this);
        ip.setVisible(true);
    }

    private void jCBimpabilitarispActionPerformed(java.awt.event.ActionEvent evt) {
    }

    private void jMenu4ActionPerformed(java.awt.event.ActionEvent evt) {
    }

    /**
     * Popup items repeat the selection check before delegating, so the no-selection notice comes
     * from here when nothing is selected.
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

    private void jSmaxsilencelengthStateChanged(javax.swing.event.ChangeEvent evt) {
        // As with the call duration, the spinner's int-based model returns an Integer.
        DocumentoAttuale.getInstance().getSistema().getImpostazioniDispositivo().setMaxSilenceLength((Integer) jSmaxsilencelength.getValue());
    }

    private void jBinternetSettingsActionPerformed(java.awt.event.ActionEvent evt) {

        // Opens the internet settings dialog centred on this frame.
        ImpostazioniWeb impostazioni = new ImpostazioniWeb(this);
        impostazioni.setLocationRelativeTo(this);
        impostazioni.setVisible(true);

    }

    /**
     * Only the selection event is handled, because deselecting the other button in the group fires
     * an event too. A selection made by the code (after a sync) fires only this event, so both the
     * device settings and the programming numbers follow it here.
     */
    private void jRB_SovrascriviDeviceSettingsItemStateChanged(java.awt.event.ItemEvent evt) {
        if (evt.getStateChange() == ItemEvent.SELECTED) {
            sincronizzatoreImpostazioni.setAll(StatoSincronizzazione.SPOSTASUCENTRALINA);
            sincronizzatoreNumeriProgrammazione.setAll(StatoSincronizzazione.SPOSTASUCENTRALINA);
        }
    }

    private void jRB_SovrascriviPCSettingsItemStateChanged(java.awt.event.ItemEvent evt) {
        if (evt.getStateChange() == ItemEvent.SELECTED) {
            sincronizzatoreImpostazioni.setAll(StatoSincronizzazione.SPOSTAINLOCALE);
            sincronizzatoreNumeriProgrammazione.setAll(StatoSincronizzazione.SPOSTAINLOCALE);
        }
    }

    private void jCBShortCycleStateChanged(javax.swing.event.ChangeEvent evt) {
        // Written into the current document's settings on every state change of the checkbox.
        DocumentoAttuale.getInstance().getSistema().getImpostazioniDispositivo().setShortCycle(jCBShortCycle.isSelected());
    }

    private void jCBRispostaViaSMSStateChanged(javax.swing.event.ChangeEvent evt) {
        DocumentoAttuale.getInstance().getSistema().getImpostazioniDispositivo().setRispostaViaSMSAbilitata(jCBRispostaViaSMS.isSelected());
    }

    /**
     * Only the address book is loaded from the chosen xlsx file, and then the view is refreshed.
     * If reading fails, the error is logged and shown, and the list and the view are left as
     * they were.
     */
    private void jMIimportaExcelActionPerformed(java.awt.event.ActionEvent evt) {

        File scelto = SceltaFile.apriFileEsistente(this, "xlsx");

        if (scelto != null) {
            try {
                DocumentoAttuale.getInstance().caricaRubrica(scelto.getAbsolutePath());
                documentoAttualeChanged();
            } catch (IOException ex) {
                Logger.getLogger(InterfacciaPrincipale.class.getName()).log(Level.SEVERE, null, ex);
                NotifyCreator.notificaErrore(this, "PSG.errore");
            }
        }
    }

    /**
     * Exports the address book to an xlsx file, suggesting the name from the bundle key
     * defaultRbcFilename; a failure is logged and shown in a plain message.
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

  /**
   * Reloads bundle for the current language and reapplies every visible text: column widths and
   * renderers, button and label texts, border titles, tab titles, menu texts, and the Swing
   * defaults used by option panes and file choosers. Called at construction, from the language
   * menu handlers and by the Traduttore observer.
   */
  private void rinominaComponenti() {

    //------------------------------------------------------------------------          
    //Prendo la risorsa traducibile specifica della lingua
    bundle = Traduttore.getInstance().getLinguaCorrente().getResourceBundle();
    //------------------------------------------------------------------------
    //Imposto la larghezza delle colonne nella tabella jTregistroevt
    TableColumnModel tcmRegistro = jTregistroevt.getColumnModel();
    // Same preferred widths as in initComponents, applied again after every language change.
    tcmRegistro.getColumn(0).setPreferredWidth(35);
    tcmRegistro.getColumn(1).setPreferredWidth(25);
    tcmRegistro.getColumn(2).setPreferredWidth(30);
    tcmRegistro.getColumn(3).setPreferredWidth(302);
    //------------------------------------------------------------------------
    //Allineo a sinistra la colonna numerica e ne modifico le dimensioni
    
    DefaultTableCellRenderer dtcr = new DefaultTableCellRenderer();
    // Column 0 of the address book is left-aligned with a plain renderer and given a narrow width.
    dtcr.setHorizontalAlignment(SwingConstants.LEFT);
    jTutenti.getColumnModel().getColumn(0).setCellRenderer(dtcr);
    jTutenti.getColumnModel().getColumn(0).setPreferredWidth(40);
    jTutenti.getColumnModel().getColumn(1).setPreferredWidth(95);
    // The three synchronisation tables can hold an empty model with no columns, before the first
    // read or after disablePannelloSincronizzazione; getColumn then throws, and the widths are
    // skipped.
    try {
      jTutentiSincronizzazione.getColumnModel().getColumn(1).setPreferredWidth(25);
      jTimpostazioniSincronizzazione.getColumnModel().getColumn(2).setPreferredWidth(25);
      jTlistaabSinc.getColumnModel().getColumn(1).setPreferredWidth(25);
    } catch (java.lang.IndexOutOfBoundsException ex) {
    }
    
    // The search button keeps its close text while the search panel is open, that is 140 pixels or
    // more high.
    if (jScerca.getHeight() >= 140) {
      bottonicerca.setText(bundle.getString("IP.jBcerca.ChiudiRicerca"));
    } else {
      bottonicerca.setText(bundle.getString("InterfacciaPrincipale.bottonicerca.text"));
    }
    jBaggiunginuovo.setText(bundle.getString("InterfacciaPrincipale.jBaggiunginuovo.text"));
    jBmodifica.setText(bundle.getString("InterfacciaPrincipale.jBmodifica.text"));
    jBcancella.setText(bundle.getString("InterfacciaPrincipale.jBcancella.text"));
    jBaggiunginuovoImpostazioni.setText(bundle.getString("InterfacciaPrincipale.jBaggiunginuovoImpostazioni.text"));
    jBcancellaImpostazioni.setText(bundle.getString("InterfacciaPrincipale.jBcancellaImpostazioni.text"));
    jBmodificaImpostazioni.setText(bundle.getString("InterfacciaPrincipale.jBmodificaImpostazioni.text"));
    jButton1.setText(bundle.getString("InterfacciaPrincipale.jButton1.text"));
    jButton2.setText(bundle.getString("InterfacciaPrincipale.jButton2.text"));
    jButton3.setText(bundle.getString("InterfacciaPrincipale.jButton3.text"));
    jBcestino.setText(bundle.getString("InterfacciaPrincipale.jBcestino.text"));
    jBvedischeda.setText(bundle.getString("InterfacciaPrincipale.jBvedischeda.text"));

    jBsincronizza.setText(bundle.getString("InterfacciaPrincipale.jBsincronizza.text"));

    jBtnReadFromDevice.setText(bundle.getString("InterfacciaPrincipale.jBtnReadFromDevice.text"));
    jButton8.setText(bundle.getString("InterfacciaPrincipale.jButton8.text"));

    jBtnManualAlignment.setText(bundle.getString("InterfacciaPrincipale.jBtnManualAlignment.text"));

    jBannullaSinc.setText(bundle.getString("InterfacciaPrincipale.jBannullaSinc.text"));

    jButton6.setText(bundle.getString("InterfacciaPrincipale.jButton6.text"));

    jBinternetSettings.setText(bundle.getString("InterfacciaPrincipale.jBinternetSettings.text"));

    jScerca.setBorder(javax.swing.BorderFactory.createTitledBorder(bundle.getString("InterfacciaPrincipale.jScerca.border.title")));
    jPaggiungiUtenti.setBorder(javax.swing.BorderFactory.createTitledBorder(bundle.getString("jSaggiunginuovo.Title")));
    jPeditButtons.setBorder(javax.swing.BorderFactory.createTitledBorder(bundle.getString("InterfacciaPrincipale.jSmodifica.border.title")));
    jPanel_DeviceData.setBorder(javax.swing.BorderFactory.createTitledBorder(bundle.getString("InterfacciaPrincipale.jPanel_DeviceData.border.title")));
    jPanel_ProgrammingNumbers.setBorder(javax.swing.BorderFactory.createTitledBorder(bundle.getString("InterfacciaPrincipale.jPanel_ProgrammingNumbers.border.title")));
    jPanelOpzioni.setBorder(javax.swing.BorderFactory.createTitledBorder(bundle.getString("InterfacciaPrincipale.jPanelOpzioni.border.title")));
    jPanel_NuovoContatto.setBorder(javax.swing.BorderFactory.createTitledBorder(bundle.getString("InterfacciaPrincipale.jPanel_NuovoContatto.border.title")));
    jSeparator5.setBorder(javax.swing.BorderFactory.createTitledBorder(javax.swing.BorderFactory.createTitledBorder(javax.swing.BorderFactory.createTitledBorder(bundle.getString("InterfacciaPrincipale.jSeparator5.border.border.border.title"))), bundle.getString("InterfacciaPrincipale.jSeparator5.border.title")));
    jPanelButtons.setBorder(javax.swing.BorderFactory.createTitledBorder(bundle.getString("InterfacciaPrincipale.jPanelButtons.border.title")));
    jPanel_VoiceData.setBorder(javax.swing.BorderFactory.createTitledBorder(bundle.getString("InterfacciaPrincipale.jPanel_VoiceData.border.title")));
    jPanel_Outs.setBorder(javax.swing.BorderFactory.createTitledBorder(bundle.getString("InterfacciaPrincipale.jPanel_Outs.border.title")));
    jPanel_Notes.setBorder(javax.swing.BorderFactory.createTitledBorder(bundle.getString("InterfacciaPrincipale.jPanel_Notes.border.title")));
    jPsincronizza.setBorder(javax.swing.BorderFactory.createTitledBorder(bundle.getString("InterfacciaPrincipale.jSeparator12.border.title")));
    jPoptionSincroImpostazioni.setBorder(javax.swing.BorderFactory.createTitledBorder(bundle.getString("InterfacciaPrincipale.jSeparator11.border.title")));
    jPoptionSincroBottoni.setBorder(javax.swing.BorderFactory.createTitledBorder(bundle.getString("InterfacciaPrincipale.jSeparator10.border.title")));
    jPoptionSincro.setBorder(javax.swing.BorderFactory.createTitledBorder(bundle.getString("InterfacciaPrincipale.jSeparator9.border.title")));
    jPbeginSincro.setBorder(javax.swing.BorderFactory.createTitledBorder(bundle.getString("InterfacciaPrincipale.jSeparator7.border.title")));
    jPsincroImpostazioni.setBorder(javax.swing.BorderFactory.createTitledBorder(bundle.getString("InterfacciaPrincipale.jSeparator13.border.title")));
    jPsincroNumeri.setBorder(javax.swing.BorderFactory.createTitledBorder(bundle.getString("InterfacciaPrincipale.jSeparator8.border.title")));

    jLabelNumberOfUsers.setText(bundle.getString("InterfacciaPrincipale.jLabelNumberOfUsers.text"));
    // The final text is the title, the address-book length and the unit word.
    jLabelNumberOfUsers.setText(bundle.getString("InterfacciaPrincipale.jLabelNumberOfUsers.text")
            + " " + listacampanelli.getLunghezzaLista() + " " + bundle.getString("InterfacciaPrincipale.jLnumerocontatti"));
    jLabel_SMSprogNumbers.setText(bundle.getString("InterfacciaPrincipale.jSeparator3.border.title"));

    jLcercanome.setText(bundle.getString("InterfacciaPrincipale.jLcercanome.text"));
    jLcercanumero.setText(bundle.getString("InterfacciaPrincipale.jLcercanumero.text"));

    jLabelNumberOfUsers.setText(bundle.getString("InterfacciaPrincipale.jLabelNumberOfUsers.text")
            + " " + listacampanelli.getLunghezzaLista() + " " + bundle.getString("InterfacciaPrincipale.jLnumerocontatti"));

    // The connect item's text follows the current state of the link.
    if (SerialBoardManager.getInstance().isCentralinaConnected()) {
      this.jMenuItem9.setText(bundle.getString("IP.disconnettiCentralina")); // NOI18N
    } else {
      this.jMenuItem9.setText(bundle.getString("InterfacciaPrincipale.jMenuItem9.text")); // NOI18N
    }

    jLmaxsilenceLength.setText(bundle.getString("InterfacciaPrincipale.jLmaxsilenceLength.text"));
    jLoperatore.setText(bundle.getString("InterfacciaPrincipale.jLoperatore.text"));
    impversioneLabel.setText(bundle.getString("InterfacciaPrincipale.impversioneLabel.text"));
    impimeiLabel.setText(bundle.getString("InterfacciaPrincipale.impimeiLabel.text"));
    impnumerosimLabel.setText(bundle.getString("InterfacciaPrincipale.impnumerosimLabel.text"));
    impnomeLabel.setText(bundle.getString("InterfacciaPrincipale.impnomeLabel.text"));
    impnumeroLabel.setText(bundle.getString("InterfacciaPrincipale.impnumeroLabel.text"));
    impduratachiamataLabel.setText(bundle.getString("InterfacciaPrincipale.impduratachiamataLabel.text"));
    jTfcercanome.setText(bundle.getString("InterfacciaPrincipale.jTfcercanome.text"));
    jTfcercanumero.setText(bundle.getString("InterfacciaPrincipale.jTfcercanumero.text"));

    // addTab with a component already in the pane removes its old tab and appends it with the new
    // title; re-adding all four in their original order keeps the indices 0 to 3 that the index
    // constants use.
    jTabbedPane1.addTab(bundle.getString("InterfacciaPrincipale.jLayeredPane1.TabConstraints.tabTitle"), jLPcontatti);
    jTabbedPane1.addTab(bundle.getString("InterfacciaPrincipale.jLPimpostazioni.TabConstraints.tabTitle"), jLPimpostazioni);
    jTabbedPane1.addTab(bundle.getString("InterfacciaPrincipale.jLPsincronizzazione.TabConstraints.tabTitle"), jLPsincronizzazione);

    jTabbedPane1.addTab(bundle.getString("InterfacciaPrincipale.jLPeventi.TabConstraints.tabTitle"), jLPeventi);
    jTabbedPane1.getAccessibleContext().setAccessibleName(bundle.getString("InterfacciaPrincipale.jLayeredPane1.TabConstraints.tabTitle"));

    jRB_alignUsers.setText(bundle.getString("InterfacciaPrincipale.jRB_alignUsers.text"));
    jRB_SovrascriviDeviceUsers.setText(bundle.getString("InterfacciaPrincipale.jRB_SovrascriviDeviceUsers.text"));
    jRB_SovrascriviPcUsers.setText(bundle.getString("InterfacciaPrincipale.jRB_SovrascriviPcUsers.text"));
    jRB_SovrascriviDeviceSettings.setText(bundle.getString("InterfacciaPrincipale.jRB_SovrascriviDeviceSettings.text"));
    jRB_SovrascriviPCSettings.setText(bundle.getString("InterfacciaPrincipale.jRB_SovrascriviPCSettings.text"));

    jCBimpabilitarisp.setText(bundle.getString("InterfacciaPrincipale.impabilitarispCheckBox.text"));
    jCBrubricaSinc.setText(bundle.getString("InterfacciaPrincipale.jCBrubricaSinc.text"));
    jCBimpSinc.setText(bundle.getString("InterfacciaPrincipale.jCBimpSinc.text"));
    jCBShortCycle.setText(bundle.getString("InterfacciaPrincipale.jCBShortCycle.text"));
    jCBRispostaViaSMS.setText(bundle.getString("InterfacciaPrincipale.jCBRispostaViaSMS.text"));

    //Dropdown menu
    jMenu1.setText(bundle.getString("InterfacciaPrincipale.jMenu1.text"));//NOI18N
    jMenu2.setText(bundle.getString("InterfacciaPrincipale.jMenu2.text"));//NOI18N
    jMenu3.setText(bundle.getString("InterfacciaPrincipale.jMenu3.text"));//NOI18N
    jMenu4.setText(bundle.getString("InterfacciaPrincipale.jMenu4.text"));//NOI18N
    jMenu5.setText(bundle.getString("InterfacciaPrincipale.jMenu5.text"));//NOI18N
    jMenu6.setText(bundle.getString("InterfacciaPrincipale.jMenu6.text"));//NOI18N

    jMenuItemOpenDrinFile.setText(bundle.getString("InterfacciaPrincipale.jMenuItemOpenDrinFile.text"));//NOI18N
    jMenuItem2.setText(bundle.getString("InterfacciaPrincipale.jMenuItem2.text"));//NOI18N
    jMIEsci.setText(bundle.getString("InterfacciaPrincipale.jMIEsci.text"));//NOI18N

    jMenuItem8.setText(bundle.getString("InterfacciaPrincipale.jMenuItem8.text"));//NOI18N
    jMenuItem14.setText(bundle.getString("InterfacciaPrincipale.jMenuItem14.text"));//NOI18N
    jMenuItem15.setText(bundle.getString("InterfacciaPrincipale.jMenuItem15.text"));//NOI18N
    jMenuItem16.setText(bundle.getString("InterfacciaPrincipale.jMenuItem16.text"));//NOI18N
    jMenuItem17.setText(bundle.getString("InterfacciaPrincipale.jMenuItem17.text"));//NOI18N

    jMenuItemDiagnostic.setText(bundle.getString("InterfacciaPrincipale.jMenuItemDiagnostic.text"));//NOI18N

    jMenuItem20.setText(bundle.getString("InterfacciaPrincipale.jMenuItem20.text"));//NOI18N

    jMenuItemNewDrinFile.setText(bundle.getString("InterfacciaPrincipale.jMenuItemNewDrinFile.text"));//NOI18N

    jMenuItem23.setText(bundle.getString("InterfacciaPrincipale.jMenuItem23.text"));//NOI18N
    jMenuItem24.setText(bundle.getString("InterfacciaPrincipale.jMenuItem24.text"));//NOI18N
    jMenuItem25.setText(bundle.getString("InterfacciaPrincipale.jMenuItem25.text"));//NOI18N

    jMIimportaExcel.setText(bundle.getString("InterfacciaPrincipale.jMIimportaExcel.text"));
    jMIesportaCSV.setText(bundle.getString("InterfacciaPrincipale.jMIesportaCSV.text"));
    jMIesportaExcel.setText(bundle.getString("Esporta interni su file Excel"));
    jMIchiudifiledrin.setText(bundle.getString("InterfacciaPrincipale.jMIchiudifiledrin.text"));

    jMIinformazioni.setText(bundle.getString("InterfacciaPrincipale.jMIinformazioni.text"));//NOI18N
    jMImanuale.setText(bundle.getString("InterfacciaPrincipale.jMImanuale.text"));//NOI18N
    jMIitaliano.setText(bundle.getString("InterfacciaPrincipale.jMIitaliano.text"));//NOI18N
    jMIinglese.setText(bundle.getString("InterfacciaPrincipale.jMIinglese.text"));//NOI18N
    jMIfrancese.setText(bundle.getString("InterfacciaPrincipale.jMIfrancese.text"));//NOI18N
    jMItedesco.setText(bundle.getString("InterfacciaPrincipale.jMItedesco.text"));//NOI18N

    jMenuItemAnteprimaStampa.setText(bundle.getString("jMenuItemAnteprimaStampa"));//NOI18N
    jMIaggiunginuovoutente.setText(bundle.getString("InterfacciaPrincipale.jMIaggiunginuovoutente.text"));
    jMImodificautente.setText(bundle.getString("InterfacciaPrincipale.jMImodificautente.text"));
    jMIcancellautente.setText(bundle.getString("InterfacciaPrincipale.jMIcancellautente.text"));
    jMIvisualizzaschedautente.setText(bundle.getString("InterfacciaPrincipale.jMIvisualizzaschedautente.text"));
    jMIcercautente.setText(bundle.getString("InterfacciaPrincipale.jMIcercautente.text"));

    //------------------------------------------------------------------------
    /*Traduco alcuni pulsanti nella JOptionPane (scelta)*/
    UIManager.put("OptionPane.yesButtonText", bundle.getString("Si"));
    // These UIManager defaults are global and read when an option pane or file chooser is built,
    // so they apply to dialogs created after this call, from any window.
    UIManager.put("OptionPane.cancelButtonText", bundle.getString("IP.jBcancella.jTabPane(Impostazioni).annulla"));
    UIManager.put("OptionPane.noButtonText", bundle.getString("No"));
    UIManager.put("OptionPane.okButtonText", "Ok");
    /*Traduco jfilechooser*/
    UIManager.put("FileChooser.acceptAllFileFilterText", bundle.getString("jFileChooser.TuttiIFile"));
    UIManager.put("FileChooser.lookInLabelText", bundle.getString("jFileChooser.CercaIn"));
    UIManager.put("FileChooser.cancelButtonText", bundle.getString("IP.jBcancella.jTabPane(Impostazioni).annulla"));
    UIManager.put("FileChooser.cancelButtonToolTipText", bundle.getString("IP.jBcancella.jTabPane(Impostazioni).annulla"));
    UIManager.put("FileChooser.openButtonText", "Ok");
    UIManager.put("FileChooser.openButtonToolTipText", "Ok");
    UIManager.put("FileChooser.filesOfTypeLabelText", bundle.getString("jFileChooser.TipoFile"));
    UIManager.put("FileChooser.fileNameLabelText", bundle.getString("jFileChooser.NomeFile"));
    UIManager.put("FileChooser.listViewButtonToolTipText", bundle.getString("jFileChooser.Lista"));
    UIManager.put("FileChooser.listViewButtonAccessibleName", bundle.getString("jFileChooser.Lista"));
    UIManager.put("FileChooser.detailsViewButtonToolTipText", bundle.getString("jFileChooser.Dettagli"));
    UIManager.put("FileChooser.detailsViewButtonAccessibleName", bundle.getString("jFileChooser.Dettagli"));
    UIManager.put("FileChooser.upFolderToolTipText", bundle.getString("jFileChooser.CartellaSuperiore"));
    UIManager.put("FileChooser.upFolderAccessibleName", bundle.getString("jFileChooser.CartellaSuperiore"));
    UIManager.put("FileChooser.homeFolderToolTipText", bundle.getString("jFileChooser.homeFolder"));
    UIManager.put("FileChooser.homeFolderAccessibleName", bundle.getString("jFileChooser.homeFolder"));
    UIManager.put("FileChooser.fileNameHeaderText", bundle.getString("InterfacciaPrincipale.jLcercanome.text"));
    UIManager.put("FileChooser.readOnly", Boolean.TRUE);
    //------------------------------------------------------------------------

  }

    /**
     * Shows or hides the tab pane and enables or disables the document and language menu items
     * together. false is the closed-document state that chiudiDrinManager detects through the
     * hidden tab pane. Device-only items such as formatting are left to setConnessa and
     * setDisconnessa.
     */
    public void abilitaComponenti(boolean ab) {
        this.jTabbedPane1.setVisible(ab);
        this.jMIchiudifiledrin.setEnabled(ab);
        this.jMIesportaCSV.setEnabled(ab);
        this.jMIimportaExcel.setEnabled(ab);
        this.jMenuItem25.setEnabled(ab);
        this.jMenuItem24.setEnabled(ab);
        this.jMenuItemAnteprimaStampa.setEnabled(ab);
        this.jMIesportaExcel.setEnabled(ab);
        this.jMenuItem23.setEnabled(ab);
        this.jMenuItem2.setEnabled(ab);
        this.jMIaggiunginuovoutente.setEnabled(ab);
        this.jMImodificautente.setEnabled(ab);
        this.jMIcancellautente.setEnabled(ab);
        this.jMIvisualizzaschedautente.setEnabled(ab);
        this.jMIcercautente.setEnabled(ab);
        this.jMenuItem9.setEnabled(ab);
        this.jMenuItemDiagnostic.setEnabled(ab);
        this.jMIitaliano.setEnabled(ab);
        this.jMIinglese.setEnabled(ab);
        this.jMIfrancese.setEnabled(ab);
        this.jMItedesco.setEnabled(ab);
        // Clears any red error border left on the SIM field.
        jTnumerosim.setBorder(jTnomeImpostazioni.getBorder());
    }

    /**
     * Advances the two animations by one step per timer tick; the event source tells which
     * animation the tick belongs to.
     */
    @Override
    public void actionPerformed(ActionEvent e) {
        //gestiamo le funzioni di AnimazionePanelCerca    
        if (e.getSource().equals(tanim)) {
            // Opening, while the button still shows the search text: jScerca grows 2 pixels per
            // tick from 70 to 140, 35 ticks or about 350 ms at the nominal 10 ms, then the fields
            // appear in their orange untouched state and the timer stops.
            if (bottonicerca.getText().equals(bundle.getString("InterfacciaPrincipale.bottonicerca.text"))) {
                if (jScerca.getHeight() >= 140) {

                    jTfcercanome.setForeground(Color.ORANGE);
                    jTfcercanome.setText("");
                    jTfcercanome.setVisible(true);
                    jTfcercanome.setEnabled(true);
                    jLcercanome.setVisible(true);
                    jTfcercanumero.setForeground(Color.ORANGE);
                    jTfcercanumero.setText("");
                    jTfcercanumero.setVisible(true);
                    jLcercanumero.setVisible(true);
                    jTfcercanumero.setEnabled(true);

                    bottonicerca.setText(bundle.getString("IP.jBcerca.ChiudiRicerca"));
                    jMIcercautente.setText(bundle.getString("IP.jBcerca.ChiudiRicerca"));
                    bottonicerca.setIcon(null);
                    tanim.stop();

                } else {
                    jScerca.setBounds(jScerca.getBounds().x, jScerca.getBounds().y, jScerca.getWidth(), jScerca.getHeight() + 2);
                }
            } else {
                // Closing: at 140 the fields are hidden and cleared and filtra runs; the panel
                // then shrinks 2 pixels per tick, and at 70 or less the timer stops and the search
                // text and icon return.
                if (jScerca.getHeight() <= 70) {
                    tanim.stop();
                    bottonicerca.setText(bundle.getString("InterfacciaPrincipale.bottonicerca.text"));
                    bottonicerca.setIcon(new ImageIcon(getClass().getResource("/com/dallevex/drinmanager/media/icone/Zoom-icon.png")));
                    jMIcercautente.setText(bundle.getString("InterfacciaPrincipale.jMIcercautente.text"));

                } else {
                    if (jScerca.getHeight() >= 140) {
                        jTfcercanome.setVisible(false);
                        jTfcercanome.setEnabled(false);
                        jLcercanome.setVisible(false);
                        jTfcercanumero.setVisible(false);
                        jTfcercanumero.setEnabled(false);
                        jLcercanumero.setVisible(false);
                        jTfcercanome.setText("");
                        jTfcercanumero.setText("");
                        // With both texts empty, filtra installs a filter that keeps every row.
                        filtra();
                    }
                    jScerca.setBounds(jScerca.getBounds().x, jScerca.getBounds().y, jScerca.getWidth(), jScerca.getHeight() - 2);
                }
            }
        }
        //Gestiamo AnimazionePanelNuovoContatto
        if (e.getSource().equals(tanimNuovoContatto)) {
            // Editor opening, while the button shows its default text: jPanel_NuovoContatto moves
            // down and shrinks 2 pixels per tick from 140 to 50 high (45 ticks), then
            // jPanelOpzioni widens 3 per tick until at least 360, ending at 361.
            if (jBmodificaImpostazioni.getText().equals(bundle.getString("InterfacciaPrincipale.jBmodificaImpostazioni.text"))) {
                if (jPanel_NuovoContatto.getHeight() > 50) {
                    jPanel_NuovoContatto.setBounds(jPanel_NuovoContatto.getX(), jPanel_NuovoContatto.getY() + 2, jPanel_NuovoContatto.getWidth(), jPanel_NuovoContatto.getHeight() - 2);
                } else {
                    if (jPanelOpzioni.getWidth() >= 360) {
                        // At the end the buttons and menu items switch to save and cancel, which
                        // is what the edit and delete handlers check to choose their mode.
                        jBmodificaImpostazioni.setText(bundle.getString("IP.jBmodifica.jTabPane(Impostazioni).salva"));
                        jBcancellaImpostazioni.setText(bundle.getString("IP.jBcancella.jTabPane(Impostazioni).annulla"));
                        jMImodificautente.setText(bundle.getString("IP.jBmodifica.jTabPane(Impostazioni).salva"));
                        jMIcancellautente.setText(bundle.getString("IP.jBcancella.jTabPane(Impostazioni).annulla"));
                        // The contact is read by selezionetabImpostazioni, which the locked table
                        // has kept unchanged since editing started.
                        jTnomeImpostazioni.setText(listacontattiimp.trovaContattoImpostazioniDaPosizione(selezionetabImpostazioni).getNome());
                        jTnumeroImpostazioni.setText(listacontattiimp.trovaContattoImpostazioniDaPosizione(selezionetabImpostazioni).getNumero());
                        tanimNuovoContatto.stop();
                    } else {
                        jPanelOpzioni.setSize(jPanelOpzioni.getWidth() + 3, jPanelOpzioni.getHeight());
                    }
                }
            } else {
                // Editor closing: jPanelOpzioni narrows 3 per tick while at least 130 wide, from
                // 361 down to 127, then jPanel_NuovoContatto grows back 2 per tick until 140 high.
                if (jPanelOpzioni.getWidth() >= 130) {
                    jPanelOpzioni.setSize(jPanelOpzioni.getWidth() - 3, jPanelOpzioni.getHeight());
                } else {
                    if (jPanel_NuovoContatto.getHeight() >= 140) {
                        // At the end the default texts return, the fields are cleared and adding
                        // is enabled again.
                        jBmodificaImpostazioni.setText(bundle.getString("InterfacciaPrincipale.jBmodificaImpostazioni.text"));
                        jBcancellaImpostazioni.setText(bundle.getString("InterfacciaPrincipale.jBcancellaImpostazioni.text"));
                        jMImodificautente.setText(bundle.getString("InterfacciaPrincipale.jBmodificaImpostazioni.text"));
                        jMIcancellautente.setText(bundle.getString("InterfacciaPrincipale.jBcancellaImpostazioni.text"));
                        jTnomeImpostazioni.setText("");
                        jTnumeroImpostazioni.setText("");
                        jBaggiunginuovoImpostazioni.setEnabled(true);
                        tanimNuovoContatto.stop();
                    } else {
                        jPanel_NuovoContatto.setBounds(jPanel_NuovoContatto.getX(), jPanel_NuovoContatto.getY() - 2, jPanel_NuovoContatto.getWidth(), jPanel_NuovoContatto.getHeight() + 2);
                    }
                }
            }
        }
    }
}
