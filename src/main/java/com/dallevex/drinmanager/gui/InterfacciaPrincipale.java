package com.dallevex.drinmanager.gui;

import com.dallevex.alberto.utils.EventoCollezione;
import com.dallevex.alberto.utils.Observable;
import com.dallevex.alberto.utils.Observer;
import com.dallevex.drinmanager.comunication.SerialBoardManager;
import com.dallevex.drinmanager.comunication.sincronizzazione.SincronizzatoreImpostazioniDispositivo;
import com.dallevex.drinmanager.comunication.sincronizzazione.SincronizzatoreNumeriProgrammazione;
import com.dallevex.drinmanager.comunication.sincronizzazione.SincronizzatoreRubrica;
import com.dallevex.drinmanager.gui.components.PannelloRele;
import com.dallevex.drinmanager.gui.models.ModelloTabellaBottoni;
import com.dallevex.drinmanager.gui.models.ModelloTabellaContattiAbilitati;
import com.dallevex.drinmanager.gui.models.ModelloTabellaImpostazioniSincronizzazione;
import com.dallevex.drinmanager.gui.models.ModelloTabellaListaAbilitatiSincronizzazione;
import com.dallevex.drinmanager.gui.models.ModelloTabellaRegistroEvt;
import com.dallevex.drinmanager.gui.models.ModelloTabellaUtentiSincronizzazione;
import com.dallevex.drinmanager.internazionalizzazione.Lingua;
import com.dallevex.drinmanager.internazionalizzazione.Traduttore;
import com.dallevex.drinmanager.model.DocumentoAttuale;
import com.dallevex.drinmanager.model.Sistema;
import com.dallevex.drinmanager.model.campanelli.Campanello;
import com.dallevex.drinmanager.model.campanelli.ListaCampanelli;
import com.dallevex.drinmanager.model.eventi.ListaLog;
import com.dallevex.drinmanager.model.impostazioni.ImpostazioniDispositivo;
import com.dallevex.drinmanager.model.impostazioni.ListaContattiImpostazioni;
import java.awt.event.ActionListener;
import java.util.ResourceBundle;
import java.util.logging.Logger;
import javax.swing.DefaultListModel;
import javax.swing.JCheckBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSpinner;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.Timer;
import javax.swing.border.Border;
import javax.swing.table.TableModel;
import javax.swing.table.TableRowSorter;

public class InterfacciaPrincipale extends javax.swing.JFrame implements ActionListener {

    private JCheckBox jCBRispostaViaSMS;
    private JCheckBox jCBShortCycle;
    private JCheckBox jCBimpabilitarisp;
    /**
     * This label is static, so every instance of this window writes to the same label.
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
     * Tab indices follow the tab order in the window: synchronization is at 2 and logs at 3.
     */
    private static final int indexTabButtons = 0;
    private static final int indexTabSettings = 1;
    private static final int indexTabLogs = 3;
    private static final int indexTabSynch = 2;
    private TableRowSorter<TableModel> sorter = null;
    private ListaCampanelli listacampanelli;
    /**
     * Both timers fire every 10 ms and send their events to this frame's actionPerformed.
     */
    private Timer tanim = new Timer(10, this);
    private Timer tanim3 = new Timer(10, this);
    private ImpostazioniDispositivo impdisp;
    private ListaContattiImpostazioni listacontattiimp;
    private int selezionetabBottoni = -1;
    private int selezionetabImpostazioni = -1;
    private int selezionetabutentiSinc = -1;
    private Border bor;
    private ListaLog listaaccessi;
    private DefaultListModel lmodel;
    private ResourceBundle bundle;
    private Sistema sistema;
    private final ModelloTabellaRegistroEvt modtabregevt;
    private final ModelloTabellaImpostazioniSincronizzazione modtabimpsinc;
    private final ModelloTabellaListaAbilitatiSincronizzazione modtablistaabsinc;
    private final ModelloTabellaContattiAbilitati modtababimp;
    private ModelloTabellaBottoni modtabrubrica;
    public ModelloTabellaUtentiSincronizzazione modtabutentisinc;
    private final SincronizzatoreImpostazioniDispositivo sincronizzatoreImpostazioni;
    private final SincronizzatoreRubrica sincronizzatoreCampanelli;
    private final SincronizzatoreNumeriProgrammazione sincronizzatoreNumeriProgrammazione;
    private boolean sincronizzaCampanelli;
    private boolean sincronizzaImpostazioni;
    /**
     * Creates the main window
     */
    public InterfacciaPrincipale() {

        bundle = Traduttore.getInstance().getLinguaCorrente().getResourceBundle();
        sistema = DocumentoAttuale.getInstance().getSistema();
        this.listaaccessi = sistema.getListaAccessi();
        this.impdisp = sistema.getImpostazioniDispositivo();
        this.listacampanelli = sistema.getListaCampanelli();
        this.listacontattiimp = sistema.getImpostazioniDispositivo().getListaContattiImpostazioni();
        modtabregevt = new ModelloTabellaRegistroEvt(listaaccessi);
        modtabrubrica = new ModelloTabellaBottoni(listacampanelli);
        modtababimp = new ModelloTabellaContattiAbilitati(listacontattiimp);
        // Each synchronizer pairs the local data with a new, empty remote object. Any difference
        // shown at start is therefore against empty data.
        sincronizzatoreImpostazioni = new SincronizzatoreImpostazioniDispositivo(impdisp, new ImpostazioniDispositivo());
        modtabimpsinc = new ModelloTabellaImpostazioniSincronizzazione(sincronizzatoreImpostazioni);
        sincronizzatoreNumeriProgrammazione = new SincronizzatoreNumeriProgrammazione(listacontattiimp, new ListaContattiImpostazioni());
        modtablistaabsinc = new ModelloTabellaListaAbilitatiSincronizzazione(sincronizzatoreNumeriProgrammazione);
        sincronizzatoreCampanelli = new SincronizzatoreRubrica(listacampanelli, new ListaCampanelli());
        modtabutentisinc = new ModelloTabellaUtentiSincronizzazione(sincronizzatoreCampanelli);

        // initComponents must run before postInitComponents and rinominaComponenti, because both
        // write to the components it creates.
        initComponents();

        postInitComponents();

        rinominaComponenti();
        // Save the default border of the name field so it can be put back later.
        bor = jTnomeImpostazioni.getBorder();

        // Rename all components whenever the language changes.
        Traduttore.getInstance().addObserver(new Observer<Lingua>() {
            @Override
            public void update(Observable<Lingua> object, Lingua data) {
                rinominaComponenti();
            }
        });
    }

    private final Observer<EventoCollezione<Campanello>> observerListaCampanelli = new Observer<EventoCollezione<Campanello>>() {

        @Override
        public void update(Observable<EventoCollezione<Campanello>> o, EventoCollezione<Campanello> arg) {
            // This reads the current translator each time it fires. The bundle field is read only
            // once, in the constructor, so this text can differ from the one set in
            // aggiornaComponentiCampanelli after a language change.
            jLabelNumberOfUsers.setText(Traduttore.getInstance().traduci("InterfacciaPrincipale.jLabelNumberOfUsers.text") + " " + listacampanelli.getLunghezzaLista() + " " + Traduttore.getInstance().traduci("InterfacciaPrincipale.jLnumerocontatti"));
        }
    };

    private void postInitComponents() {

        documentoAttualeChanged();

    }

    private void resetApplicazione() {

        disablePannelloSincronizzazione();

        // Disconnect only when a board is connected, then update the window to show the
        // disconnected state.
        if (SerialBoardManager.getInstance().isCentralinaConnected()) {
            SerialBoardManager.getInstance().getCentralina().Disconnetti();
            setDisconnessa();
        }

    }

    private void documentoAttualeChanged() {

        // Each refresh method reads the system again itself, so it can also be called on its own.
        sistema = DocumentoAttuale.getInstance().getSistema();

        aggiornaComponentiCampanelli();
        aggiornaComponentiImpostazioni();
        aggiornaComponentiLog();

        abilitaComponenti(true);


    }

    private void aggiornaComponentiCampanelli() {

        sistema = DocumentoAttuale.getInstance().getSistema();

        // Detach from the old list before swapping, so that a replaced list no longer updates the
        // user count label. The observer field is set before the constructor body runs, so it is
        // not null on the first call.
        listacampanelli.deleteObserver(observerListaCampanelli);
        listacampanelli = sistema.getListaCampanelli();
        // Attach to the new list so the user count label follows its later additions and removals.
        listacampanelli.addObserver(observerListaCampanelli);

        modtabrubrica.setLista(listacampanelli);

        sincronizzatoreCampanelli.setListaLocale(listacampanelli);

        jLabelNumberOfUsers.setText(bundle.getString("InterfacciaPrincipale.jLabelNumberOfUsers.text") + " " + listacampanelli.getLunghezzaLista() + " " + bundle.getString("InterfacciaPrincipale.jLnumerocontatti"));

    }

    private void aggiornaComponentiLog() {

        sistema = DocumentoAttuale.getInstance().getSistema();

        listaaccessi = sistema.getListaAccessi();

        modtabregevt.setLista(listaaccessi);


    }
    /**
     * Field initializers run in textual order before the constructor body, so this observer exists
     * before initComponents and the refresh methods use it.
     */
    private java.util.Observer observerImpostazioni = new java.util.Observer() {

        @Override
        public void update(java.util.Observable o, Object arg) {
            // This repeats the initial fill in aggiornaComponentiImpostazioni. Keep both lists of
            // fields the same when adding a setting.
            jCBimpabilitarisp.setSelected(impdisp.getAbChiamamateInIngresso());
            jCBRispostaViaSMS.setSelected(impdisp.getRispostaViaSMSAbilitata());
            jCBShortCycle.setSelected(impdisp.getShortCycle());
            jSimpduratachiamata.getModel().setValue(impdisp.getDurataMaxChiamata());
            jSmaxsilencelength.getModel().setValue(impdisp.getMaxSilenceLength());
            jLimei.setText(impdisp.getImei());
            jLversione.setText(impdisp.getVersione());
            updateSimNumberTextBox();
            jTAappunti.setText(impdisp.getAppunti());
        }
    };

    private void aggiornaComponentiImpostazioni() {

        sistema = DocumentoAttuale.getInstance().getSistema();

        // impdisp is set in the constructor from the same system, but the guard keeps the detach
        // step harmless if that getter returned null.
        if (impdisp != null) {
            impdisp.deleteObserver(observerImpostazioni);
        }

        impdisp = sistema.getImpostazioniDispositivo();
        impdisp.addObserver(observerImpostazioni);

        jCBimpabilitarisp.setSelected(impdisp.getAbChiamamateInIngresso());
        jCBRispostaViaSMS.setSelected(impdisp.getRispostaViaSMSAbilitata());
        jCBShortCycle.setSelected(impdisp.getShortCycle());
        jSimpduratachiamata.getModel().setValue(impdisp.getDurataMaxChiamata());
        jSmaxsilencelength.getModel().setValue(impdisp.getMaxSilenceLength());
        jLimei.setText(impdisp.getImei());
        jLversione.setText(impdisp.getVersione());
        updateSimNumberTextBox();
        jTAappunti.setText(impdisp.getAppunti());

        // aggiunta dei rele

        jPrele.removeAll();

        // Relays are numbered from 1 to 10, so panel i gets the number i + 1.
        for (int i = 0; i < 10; i++) {
            jPrele.add(new PannelloRele(impdisp, i + 1));
        }

        listacontattiimp = impdisp.getListaContattiImpostazioni();
        modtababimp.setLista(listacontattiimp);
        sincronizzatoreNumeriProgrammazione.setListaLocale(listacontattiimp);

        // The synchronizer must compare the current settings object, not the one the window
        // started with.
        sincronizzatoreImpostazioni.setImpostazioniLocale(impdisp);

    }
}
