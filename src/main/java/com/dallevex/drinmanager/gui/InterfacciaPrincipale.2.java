package com.dallevex.drinmanager.gui;
import com.dallevex.drinmanager.comunication.SerialBoardManager;
import com.dallevex.drinmanager.gui.components.PannelloRele;
import com.dallevex.drinmanager.gui.components.PannelloSegnaleGSM;
import com.dallevex.drinmanager.gui.models.ModelloTabellaBottoni;
import com.dallevex.drinmanager.gui.models.ModelloTabellaContattiAbilitati;
import com.dallevex.drinmanager.gui.models.ModelloTabellaRegistroEvt;
import com.dallevex.drinmanager.model.campanelli.ListaCampanelli;
import com.dallevex.drinmanager.model.impostazioni.ImpostazioniDispositivo;

import java.awt.Dimension;
import java.awt.SystemColor;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.List;
import java.util.ResourceBundle;

import javax.swing.Box;
import javax.swing.DefaultListModel;
import javax.swing.JList;
import javax.swing.RowSorter;
import javax.swing.SortOrder;
import javax.swing.SpinnerNumberModel;
import javax.swing.SwingConstants;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.TableModel;
import javax.swing.table.TableRowSorter;

/**
 * Main window. Its tables keep model-row indexes of the current selection, so edits stay correct
 * after the user sorts a table. initComponents reads impdisp, listacampanelli, bundle,
 * modtabrubrica, modtabregevt and modtababimp, so all of them must be set before it runs.
 */
public class InterfacciaPrincipale extends javax.swing.JFrame implements ActionListener {

    /**
     * Row sorter of the contacts table. It is built on modtabrubrica, so it must be rebuilt if the
     * table gets a different model.
     */
    private TableRowSorter<TableModel> sorter = null;

    private ListaCampanelli listacampanelli;

    private ImpostazioniDispositivo impdisp;

    /**
     * A value of -1 means no row is selected. Any other value is a model index, not a view index.
     */
    private int selezionetabBottoni=-1;                // indica quale campanello è stato selezionato nella tabella rubrica
    private int selezionetabImpostazioni=-1;          // indica quale numero è stato selezionato nella tabella dei numeri
    /**
     * Model index of the selected row in the synchronisation users table, or -1 while nothing has
     * been selected.
     */
    private int selezionetabutentiSinc=-1;

    /**
     * Backing model of the jLaccessiRegistro list. Entries added here show up in the list
     * directly.
     */
    private DefaultListModel lmodel;
    
    
    /**
     * This must be set before initComponents, which reads it for the incoming-calls checkbox.
     * initComponents loads its own local bundle for everything else.
     */
    private ResourceBundle bundle;

    private ModelloTabellaBottoni modtabrubrica;
    /**
     * These are final, so they can only be assigned in a constructor, and that must happen before
     * initComponents hands them to their tables.
     */
    private final ModelloTabellaRegistroEvt modtabregevt;
    private final ModelloTabellaContattiAbilitati modtababimp;

    /**
     * Builds and lays out all the components of the window.
     */
    // <editor-fold defaultstate="collapsed" desc="Generated Code">                          
    private void initComponents() {//GEN-BEGIN:initComponents
        // Components are created first and configured afterwards. Listeners added during setup may
        // refer to components that are created later in this block but already exist when an event
        // fires.
        jPopupMenuRubrica = new javax.swing.JPopupMenu();
        jMIcancellautentePopup = new javax.swing.JMenuItem();
        jMImodificautentePopup = new javax.swing.JMenuItem();
        jMIvediScheda = new javax.swing.JMenuItem();
        buttonGroup1 = new javax.swing.ButtonGroup();
        buttonGroup2 = new javax.swing.ButtonGroup();
        jPfooter = new javax.swing.JPanel();
        // Reads the board singleton while the window is being built, so the serial manager must be
        // usable before this frame is constructed.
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
        // Seeds the notes area from impdisp, so impdisp must not be null here.
        jTAappunti = new javax.swing.JTextArea(impdisp.getAppunti());
        jButton6 = new javax.swing.JButton();
        jPanel_VoiceData = new javax.swing.JPanel();
        // This uses the bundle field, not the local bundle loaded further down. The text set here
        // is replaced later with the same key.
        jCBimpabilitarisp = new javax.swing.JCheckBox(this.bundle.getString("InterfacciaPrincipale.impabilitarispCheckBox.text"));
        impduratachiamataLabel = new javax.swing.JLabel();
        // SpinnerNumberModel throws IllegalArgumentException unless the stored duration lies
        // between 30 and 600. The step is 2, so the arrows move from 30 to 32, 34 and so on.
        jSimpduratachiamata = new javax.swing.JSpinner(new SpinnerNumberModel(this.impdisp.getDurataMaxChiamata(), 30, 600, 2));
        impsecondiLabel1 = new javax.swing.JLabel();
        jCBShortCycle = new javax.swing.JCheckBox();
        jLmaxsilenceLength = new javax.swing.JLabel();
        // The value must lie between 0 and 600 or the model constructor throws. Each arrow click
        // moves 30, for example from 60 to 90.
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
        // Keeps selezionetabutentiSinc as a model index. This table gets an automatic row sorter
        // further down. When the selection is cleared, getSelectedRow returns -1 and the sorter
        // rejects it, so the exception is printed and the field keeps its previous value.
        jTutentiSincronizzazione.getSelectionModel().addListSelectionListener(new ListSelectionListener() {

            @Override
            public void valueChanged(ListSelectionEvent event) {
                try {
                    selezionetabutentiSinc = jTutentiSincronizzazione.convertRowIndexToModel(jTutentiSincronizzazione.getSelectedRow());
            
                } catch (Exception ex) {
                    ex.printStackTrace();
                }

            }
        } );
        jPsincroImpostazioni = new javax.swing.JPanel();
        jScrollPane7 = new javax.swing.JScrollPane();
        jTimpostazioniSincronizzazione = new javax.swing.JTable();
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
        // The list model is created before the JList so that the list is bound to lmodel from the
        // start.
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

        // getResource returns null for a missing resource, and ImageIcon does not accept a null
        // URL. Every icon path here must therefore exist on the classpath, spaces in the file name
        // included.
        jMIcancellautentePopup.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/dallevex/drinmanager/media/icone/Trash-Delete-icon piccola.png"))); // NOI18N
        // This local bundle hides the field of the same name for the rest of this method.
        java.util.ResourceBundle bundle = java.util.ResourceBundle.getBundle("com/dallevex/drinmanager/internazionalizzazione/Bundle"); // NOI18N
        jMIcancellautentePopup.setText(bundle.getString("InterfacciaPrincipale.jBcancella.text")); // NOI18N
        jMIcancellautentePopup.addActionListener(new java.awt.event.ActionListener() {

            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jMIcancellautentePopupActionPerformed(evt);
            }
        });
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

        // Each ButtonGroup allows only one selected radio button: one group for the users sync
        // mode, one for the settings sync mode.
        buttonGroup1.add(jRB_alignUsers);
        buttonGroup1.add(jRB_SovrascriviDeviceUsers);
        buttonGroup1.add(jRB_SovrascriviPcUsers);

        buttonGroup2.add(jRB_SovrascriviDeviceSettings);
        buttonGroup2.add(jRB_SovrascriviPCSettings);

        // The window does not close by itself. Closing is left entirely to windowClosingOperation,
        // which must dispose or exit explicitly.
        setDefaultCloseOperation(javax.swing.WindowConstants.DO_NOTHING_ON_CLOSE); // NOI18N
        setTitle(bundle.getString("InterfacciaPrincipale.title")); // NOI18N
        setBackground(new java.awt.Color(255, 255, 255));
        // Only the location 200,200 lasts. pack at the end resizes the frame to its preferred size
        // of 961×650.
        setBounds(new java.awt.Rectangle(200, 200, 700, 400));
        setIconImage(new javax.swing.ImageIcon(getClass().getResource("/com/dallevex/drinmanager/media/icone/Icona.png")).getImage()); // NOI18N
        // This sets the icon list to the list it already holds, which here contains only the image
        // set just above.
        setIconImages(getIconImages());
        setName("FinestraPrincipale"); // NOI18N
        setPreferredSize(new java.awt.Dimension(961, 650));
        addWindowListener(new java.awt.event.WindowAdapter() {

            public void windowClosing(java.awt.event.WindowEvent evt) {
                windowClosingOperation(evt);
            }
        });

        // The footer holds the board status on the left and the GSM signal on the right. A
        // flexible gap of at least 329 separates them.
        jPfooter.setMinimumSize(new java.awt.Dimension(0, 50));
        jPfooter.setName(""); // NOI18N
        jPfooter.setPreferredSize(new java.awt.Dimension(1007, 30));

        pannelloSegnaleGSM.setBackground(new java.awt.Color(240, 240, 240));

        pannelloStatoCentralina.setMinimumSize(new java.awt.Dimension(179, 16));

        org.jdesktop.layout.GroupLayout jPfooterLayout = new org.jdesktop.layout.GroupLayout(jPfooter);
        jPfooter.setLayout(jPfooterLayout);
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

        getContentPane().add(jPfooter, java.awt.BorderLayout.PAGE_END);

        jTabbedPane1.setCursor(new java.awt.Cursor(java.awt.Cursor.DEFAULT_CURSOR));
        jTabbedPane1.setPreferredSize(new java.awt.Dimension(923, 500));
        // Every tab switch goes through jTabbedPane1StateChanged.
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
        // modtabrubrica must exist before this line. The sorter below is built on the same model.
        jTutenti.setModel(modtabrubrica);
        // This setting is replaced by AUTO_RESIZE_SUBSEQUENT_COLUMNS after the listeners are
        // installed.
        jTutenti.setAutoResizeMode(javax.swing.JTable.AUTO_RESIZE_OFF);
        // Column selection is turned on here. The column selection model is then restricted to a
        // single column below.
        jTutenti.setColumnSelectionAllowed(true);
        jTutenti.setGridColor(new java.awt.Color(153, 153, 153));
        jTutenti.setOpaque(false);
        jTutenti.setRowHeight(20);
        jTutenti.setSelectionMode(javax.swing.ListSelectionModel.SINGLE_SELECTION);
        jTutenti.getTableHeader().setReorderingAllowed(false);
        // The row selection follows its item when the user re-sorts, so selezionetabBottoni keeps
        // pointing at the same contact.
        jTutenti.setUpdateSelectionOnSort(true);
        // Clicks and releases are handled separately. On some platforms the popup trigger is only
        // reported on release.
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
        jTutenti.getColumnModel().getSelectionModel().setSelectionMode(javax.swing.ListSelectionModel.SINGLE_SELECTION);
        // Enables the edit, delete and view actions only while a row is selected, and records the
        // model index. A view index would point at the wrong contact once the table is sorted.
        jTutenti.getSelectionModel().addListSelectionListener(new ListSelectionListener() {

            @Override
            public void valueChanged(ListSelectionEvent event) {
                int viewRow = jTutenti.getSelectedRow();
                // An empty selection, which also happens after a delete or a model refresh,
                // disables the buttons and the menu items together and resets the index to -1.
                if (viewRow < 0) {
                    jBmodifica.setEnabled(false);
                    jBcancella.setEnabled(false);
                    jBvedischeda.setEnabled(false);
                    jMImodificautente.setEnabled(false);
                    jMIcancellautente.setEnabled(false);
                    jMIvisualizzaschedautente.setEnabled(false);
                    selezionetabBottoni = -1;
                } else {
                    // Converts from the sorted view to the model. For example, if view row 0 shows
                    // model row 7 after sorting, 7 is stored.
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
        jTutenti.setAutoResizeMode(javax.swing.JTable.AUTO_RESIZE_SUBSEQUENT_COLUMNS);
        // Default order is column 0 ascending, then column 1 ascending for rows that tie on column
        // 0.
        sorter = new TableRowSorter<TableModel>(modtabrubrica);
        List<RowSorter.SortKey> sortkeys= new ArrayList<RowSorter.SortKey>();
        sortkeys.add(new RowSorter.SortKey(0,SortOrder.ASCENDING));
        sortkeys.add(new RowSorter.SortKey(1,SortOrder.ASCENDING));
        sorter.setSortKeys(sortkeys);    // memorizza ordinamento di default
        jTutenti.setRowSorter(sorter);
        jTutenti.setRowSelectionAllowed(true);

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

        // Replaces the text set earlier with "<prefix> <count> <suffix>" built from the current
        // list length. listacampanelli must be set before this runs. The label is static, so all
        // instances share it.
        jLabelNumberOfUsers.setText(bundle.getString("InterfacciaPrincipale.jLabel1.text")+" "+listacampanelli.getLunghezzaLista()+" "+bundle.getString("InterfacciaPrincipale.jLnumerocontatti") );

        jPanelButtons.add(jPcenter, java.awt.BorderLayout.CENTER);

        jPlato.setBackground(new java.awt.Color(255, 255, 255));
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
        // A null layout means every child here needs explicit setBounds, or it is not shown.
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
        bottonicerca.setBounds(10, 20, 160, 35);

        // The search-by-number and search-by-name labels and fields are created hidden and
        // disabled. Only the search button is visible at start.
        jLcercanumero.setHorizontalAlignment(SwingConstants.RIGHT);
        jLcercanumero.setText(bundle.getString("InterfacciaPrincipale.jLcercanumero.text")); // NOI18N
        jLcercanumero.setVisible(false);
        jPanel7.add(jLcercanumero);
        jLcercanumero.setBounds(10, 100, 46, 14);

        jScerca.setForeground(new java.awt.Color(255, 255, 255));
        jScerca.setBorder(javax.swing.BorderFactory.createTitledBorder(bundle.getString("jScerca.Title"))); // NOI18N
        jPanel7.add(jScerca);
        // This separator has a titled border and covers 0,0 to 180,70, so it frames the search
        // button, which sits at 10,20.
        jScerca.setBounds(0, 0, 180, 70);

        jLcercanome.setHorizontalAlignment(SwingConstants.RIGHT);
        jLcercanome.setText(bundle.getString("InterfacciaPrincipale.jLcercanome.text")); // NOI18N
        jLcercanome.setVisible(false);
        jPanel7.add(jLcercanome);
        jLcercanome.setBounds(10, 70, 46, 14);

        // The field is pre-filled from the bundle. Focus and key handlers are attached for when it
        // is shown.
        jTfcercanumero.setText(bundle.getString("InterfacciaPrincipale.jTfcercanumero.text")); // NOI18N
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
        // Edit, delete and view start disabled. Only the contacts selection listener enables them.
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
        // Pressing this button sends the localized action command string, which depends on the
        // active bundle.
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

        jTabbedPane1.addTab(bundle.getString("InterfacciaPrincipale.jLPcontatti.TabConstraints.tabTitle"), jLPcontatti); // NOI18N

        jLPimpostazioni.setBackground(new java.awt.Color(236, 233, 216));
        jLPimpostazioni.setDebugGraphicsOptions(-1);

        jPanel_DeviceData.setBackground(new java.awt.Color(255, 255, 255));
        jPanel_DeviceData.setBorder(javax.swing.BorderFactory.createTitledBorder(bundle.getString("InterfacciaPrincipale.jPanel_DeviceData.border.title"))); // NOI18N

        // The version and IMEI are shown read-only in labels taken from impdisp when the window is
        // built.
        jLversione.setText(impdisp.getVersione());
        jLversione.setBorder(javax.swing.BorderFactory.createEtchedBorder());

        impversioneLabel.setHorizontalAlignment(SwingConstants.RIGHT);
        impversioneLabel.setText(bundle.getString("InterfacciaPrincipale.impversioneLabel.text")); // NOI18N

        impimeiLabel.setText(bundle.getString("InterfacciaPrincipale.impimeiLabel.text")); // NOI18N

        jLimei.setText(impdisp.getImei());
        jLimei.setBorder(javax.swing.BorderFactory.createEtchedBorder());

        // This sets the IMEI text a second time with the same value.
        jLimei.setText(impdisp.getImei());

        impnumerosimLabel.setHorizontalAlignment(SwingConstants.RIGHT);
        impnumerosimLabel.setText(bundle.getString("InterfacciaPrincipale.impnumerosimLabel.text")); // NOI18N

        // The SIM number is handled when focus leaves the field, not on each key press.
        jTnumerosim.addFocusListener(new java.awt.event.FocusAdapter() {

            public void focusLost(java.awt.event.FocusEvent evt) {
                jTnumerosimFocusLost(evt);
            }
        });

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

        // Automatic sorting of the settings table. The selection listener below converts view
        // indexes to model indexes for this reason.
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
                // With no selection, edit and delete are disabled and selezionetabImpostazioni
                // goes back to -1.
                if (viewRow < 0) {
                    jBmodificaImpostazioni.setEnabled(false);
                    jBcancellaImpostazioni.setEnabled(false);
                    selezionetabImpostazioni=-1;
                } else {
                    int modelRow = jTimpostazioni.convertRowIndexToModel(viewRow);
                    jBmodificaImpostazioni.setEnabled(true);
                    jBcancellaImpostazioni.setEnabled(true);
                    // Stores the model index so that it stays valid under any sort order.
                    selezionetabImpostazioni = modelRow;                
                }
            }
        } );
        jScrollPane2.setViewportView(jTimpostazioni);

        jPanel6.setBackground(new java.awt.Color(255, 255, 255));
        // Absolute positioning. jPanelOpzioni, jPanel_NuovoContatto and the SMS checkbox are
        // placed by the setBounds calls that follow.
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
                // The edit button for programming numbers goes to ModificaElemento rather than a
                // handler named after the button.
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
        // The new-contact panel spans x 150 to 370. It contains the name and number fields placed
        // earlier at x 185 to 360.
        jPanel_NuovoContatto.setBounds(150, 10, 220, 140);

        jCBRispostaViaSMS.setBackground(new java.awt.Color(255, 255, 255));
        jCBRispostaViaSMS.setText(bundle.getString("InterfacciaPrincipale.jCBRispostaViaSMS.text")); // NOI18N
        // The checkbox is initialized from impdisp before its ChangeListener is added, so setting
        // it does not trigger jCBRispostaViaSMSStateChanged.
        jCBRispostaViaSMS.setSelected(impdisp.getRispostaViaSMSAbilitata());
        jCBRispostaViaSMS.addChangeListener(new javax.swing.event.ChangeListener() {

            public void stateChanged(javax.swing.event.ChangeEvent evt) {
                jCBRispostaViaSMSStateChanged(evt);
            }
        });
        jPanel6.add(jCBRispostaViaSMS);
        jCBRispostaViaSMS.setBounds(10, 120, 123, 23);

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

        // The notes area is read-only. Notes are changed only through jButton6.
        jTAappunti.setEditable(false);
        jTAappunti.setColumns(20);
        jTAappunti.setRows(5);
        jScrollPane9.setViewportView(jTAappunti);

        jPanel_Notes.add(jScrollPane9, java.awt.BorderLayout.CENTER);

        jButton6.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/dallevex/drinmanager/media/icone/pen-write-icon.png"))); // NOI18N
        jButton6.setText(bundle.getString("InterfacciaPrincipale.jButton6.text")); // NOI18N
        jButton6.setMargin(new java.awt.Insets(2, 0, 2, 0));
        jButton6.addActionListener(new java.awt.event.ActionListener() {

            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton6ActionPerformed(evt);
            }
        });
        jPanel_Notes.add(jButton6, java.awt.BorderLayout.PAGE_END);

        jPanel_VoiceData.setBackground(new java.awt.Color(255, 255, 255));
        jPanel_VoiceData.setBorder(javax.swing.BorderFactory.createTitledBorder(bundle.getString("InterfacciaPrincipale.jPanel_VoiceData.border.title"))); // NOI18N

        // The state comes from impdisp before the listeners are attached. Both a ChangeListener
        // and an ActionListener are registered: the first also fires on rollover and press, the
        // second only on a real click.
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
        jSimpduratachiamata.addChangeListener(new javax.swing.event.ChangeListener() {

            public void stateChanged(javax.swing.event.ChangeEvent evt) {
                jSimpduratachiamataStateChanged(evt);
            }
        });

        impsecondiLabel1.setText(bundle.getString("InterfacciaPrincipale.impsecondiLabel1.text")); // NOI18N

        jCBShortCycle.setBackground(new java.awt.Color(255, 255, 255));
        jCBShortCycle.setText(bundle.getString("InterfacciaPrincipale.jCBShortCycle.text")); // NOI18N
        // This is set before the ChangeListener is added, so the initial value does not reach
        // jCBShortCycleStateChanged.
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

        // "s" is used directly as a bundle key. getString throws MissingResourceException if the
        // key is absent.
        impsecondiLabel3.setText(bundle.getString("s")); // NOI18N

        jLoperatore.setText(bundle.getString("InterfacciaPrincipale.jLoperatore.text")); // NOI18N

        jTFOperatore.setEditable(false);
        jTFOperatore.setBackground(new java.awt.Color(255, 255, 255));
        // getOperatore must not return null. A blank or whitespace-only operator is shown as "-".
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
        // createParallelGroup(4) passes a raw alignment code for the rows that hold the duration
        // and silence spinners.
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
                    .add(jPanel_VoiceDataLayout.createParallelGroup(4)
                        .add(impduratachiamataLabel, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 20, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
                        .add(jSimpduratachiamata, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
                        .add(impsecondiLabel1, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 20, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)))
                .add(jPanel_VoiceDataLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
                    .add(jPanel_VoiceDataLayout.createSequentialGroup()
                        .add(0, 0, Short.MAX_VALUE)
                        .add(jCBShortCycle))
                    .add(jPanel_VoiceDataLayout.createSequentialGroup()
                        .add(jPanel_VoiceDataLayout.createParallelGroup(4)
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
        jPrele.setLayout(new javax.swing.BoxLayout(jPrele, javax.swing.BoxLayout.PAGE_AXIS));
        jSPrele.setViewportView(jPrele);

        // Adds ten relay panels numbered from 1 to 10, not from 0. Each one gets the same impdisp.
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

        // Every settings panel goes on the default layer, so none of them covers another.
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

        jTabbedPane1.addTab(bundle.getString("InterfacciaPrincipale.jLPimpostazioni.TabConstraints.tabTitle"), jLPimpostazioni); // NOI18N

        jLPsincronizzazione.setLayout(new java.awt.BorderLayout());

        jSplitPane1.setBackground(new java.awt.Color(255, 255, 255));
        // The divider starts at 350 px. A resize weight of 0.5 splits any extra width evenly
        // between the two sides.
        jSplitPane1.setDividerLocation(350);
        jSplitPane1.setDividerSize(10);
        jSplitPane1.setResizeWeight(0.5);

        jPsincroNumeri.setBackground(new java.awt.Color(255, 255, 255));
        jPsincroNumeri.setLayout(new java.awt.BorderLayout());

        jPanel4.setBackground(new java.awt.Color(255, 255, 255));
        jPanel4.setLayout(new javax.swing.BoxLayout(jPanel4, javax.swing.BoxLayout.LINE_AXIS));

        jBannullaSinc.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/dallevex/drinmanager/media/icone/Undo-icon.png"))); // NOI18N
        jBannullaSinc.setText(bundle.getString("InterfacciaPrincipale.jBannullaSinc.text")); // NOI18N
        // Undo and manual alignment start disabled.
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

        // No model is set here. The automatic row sorter follows whatever model is assigned later,
        // and the selection listener above depends on that sorter to convert indexes.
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
        // Both sync scopes, settings and contacts, start selected. Only the contacts checkbox has
        // a handler.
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
        // setHideActionText only affects text coming from an Action. No Action is set on this
        // button, so the text shows.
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
        jPoptionSincro.setBorder(javax.swing.BorderFactory.createTitledBorder("XYZ")); // NOI18N
        jPoptionSincro.setPreferredSize(new java.awt.Dimension(330, 120));

        jPoptionSincroImpostazioni.setBackground(new java.awt.Color(255, 255, 255));
        jPoptionSincroImpostazioni.setBorder(javax.swing.BorderFactory.createTitledBorder("XYZ")); // NOI18N
        jPoptionSincroImpostazioni.setPreferredSize(new java.awt.Dimension(142, 100));

        jRB_SovrascriviDeviceSettings.setBackground(SystemColor.window);
        // One option in each group starts selected. All sync radio buttons start disabled.
        jRB_SovrascriviDeviceSettings.setSelected(true);
        jRB_SovrascriviDeviceSettings.setText(bundle.getString("InterfacciaPrincipale.jRB_SovrascriviDeviceSettings.text")); // NOI18N
        jRB_SovrascriviDeviceSettings.setEnabled(false);
        // Three listeners on one radio button. Item events fire on select and deselect, including
        // when a ButtonGroup deselects it. Change events also fire on hover and press. Action
        // events fire only on a user click.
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
        // Sync starts disabled. The same call is repeated two lines below.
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

        jTabbedPane1.addTab(bundle.getString("InterfacciaPrincipale.jLPsincronizzazione.TabConstraints.tabTitle"), jLPsincronizzazione); // NOI18N

        jLPeventi.setLayout(new java.awt.BorderLayout());

        // The auto sorter is created before setModel, so the sorter then follows modtabregevt.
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
        // This replaces AUTO_RESIZE_NEXT_COLUMN, which was set earlier.
        jTregistroevt.setAutoResizeMode(javax.swing.JTable.AUTO_RESIZE_SUBSEQUENT_COLUMNS);
        // The model must have at least four columns or getColumn throws. The widths 35, 25, 30 and
        // 302 are proportions that subsequent-columns resizing stretches from.
        jTregistroevt.getColumnModel().getColumn(0).setPreferredWidth(35);
        jTregistroevt.getColumnModel().getColumn(1).setPreferredWidth(25);
        jTregistroevt.getColumnModel().getColumn(2).setPreferredWidth(30);
        jTregistroevt.getColumnModel().getColumn(3).setPreferredWidth(302);

        jLPeventi.add(jScrollPane3, java.awt.BorderLayout.CENTER);

        jSeparator5.setForeground(new java.awt.Color(255, 255, 255));
        jSeparator5.setDoubleBuffered(true);
        jSeparator5.setMinimumSize(new java.awt.Dimension(0, 40));
        // The white separator with a minimum height of 40 works as bottom spacing under the events
        // table.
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

        jTabbedPane1.addTab(bundle.getString("InterfacciaPrincipale.jLPeventi.TabConstraints.tabTitle"), jLPeventi); // NOI18N

        jSPcenter.setViewportView(jTabbedPane1);
        // Gives the tab pane an accessible name from its own bundle key.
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
        // This key has no "InterfacciaPrincipale." prefix, unlike most keys here. It must match
        // the bundle exactly.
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
        // A whole phrase is used as the bundle key. The bundle must contain this exact text as a
        // key.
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
        // The remaining device menu items start disabled. Only the connect item and diagnostics
        // are active at start.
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
        // An ActionListener on a JMenu runs only when the menu itself is clicked, not when its
        // items are chosen.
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

        // Sizes the frame to its preferred size of 961×650 and lays out everything added above. It
        // must stay the last step.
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
    private javax.swing.JCheckBox jCBRispostaViaSMS;
    private javax.swing.JCheckBox jCBShortCycle;
    private javax.swing.JCheckBox jCBimpSinc;
    private javax.swing.JCheckBox jCBimpabilitarisp;
    private javax.swing.JCheckBox jCBrubricaSinc;
    private javax.swing.JLayeredPane jLPcontatti;
    private javax.swing.JLayeredPane jLPeventi;
    private javax.swing.JLayeredPane jLPimpostazioni;
    private javax.swing.JLayeredPane jLPsincronizzazione;
    /**
     * This field is public static: one label shared by every instance and reachable from other
     * classes to update the contact count.
     */
    public static javax.swing.JLabel jLabelNumberOfUsers;
    private javax.swing.JLabel jLabel_SMSprogNumbers;
    private javax.swing.JList jLaccessiRegistro;
    private javax.swing.JLabel jLcercanome;
    private javax.swing.JLabel jLcercanumero;
    private javax.swing.JLabel jLimei;
    private javax.swing.JLabel jLmaxsilenceLength;
    private javax.swing.JLabel jLoperatore;
    private javax.swing.JLabel jLversione;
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
    /**
     * This menu item is public, so other classes can enable it or change it directly.
     */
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
}
