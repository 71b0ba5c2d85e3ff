/*
 * Modal dialog that steps through the keys held by a SincronizzatoreRubrica and shows, side by
 * side, the local and device numbers of the entry at the current position. It lets the user flip
 * that entry's sync direction with a single action button. The constructor copies the keys into a
 * list, loads both values for the starting index, builds the widgets and fills the fields. The
 * previous and next handlers move indiceAttuale, reload both values, then refresh button states,
 * the action icon and the texts. initComponents reads chiavi and indiceAttuale, so both must be
 * set before it runs.
 */
package com.dallevex.drinmanager.gui;

import com.dallevex.drinmanager.comunication.sincronizzazione.SincronizzatoreRubrica;
import com.dallevex.drinmanager.comunication.sincronizzazione.StatoSincronizzazione;
import com.dallevex.drinmanager.internazionalizzazione.Traduttore;
import com.dallevex.drinmanager.model.campanelli.Campanello;

import java.awt.Color;
import java.awt.Cursor;
import java.awt.Dialog;
import java.awt.Font;
import java.awt.Insets;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.ArrayList;
import java.util.ResourceBundle;

import javax.swing.BorderFactory;
import javax.swing.GroupLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JLayeredPane;
import javax.swing.JPanel;
import javax.swing.JSeparator;
import javax.swing.JTextField;
import javax.swing.SwingConstants;

/**
 * Classe utilizzata per mostrare all'utente i dettagli di un campanello
 * nel processo di sincronizzazione del database locale
 */
public class ConfrontoCampanelli extends JDialog {

    /**
     * Cached local value for the key at indiceAttuale; it is null when the local side has no
     * entry, and rinominaComponenti then shows "-" placeholders.
     */
    private Campanello cselezionatolocale;
    /**
     * Cached device value for the same key, with the same null convention as the local one; only
     * rinominaComponenti reads these caches.
     */
    private Campanello cselezionatocentralina;
    /**
     * Bundle of the language currently selected through Traduttore; the position label text is
     * built from it, both at startup and on every refresh.
     */
    private ResourceBundle bundle = Traduttore.getInstance().getLinguaCorrente().getResourceBundle();
    /**
     * The icons from here through mdes are the candidates setIconaBottonePrincipale chooses for
     * the action button, based on whether the numbers match, which sides exist and the key's sync
     * state.
     */
    private ImageIcon asin = new ImageIcon(getClass().getResource("/com/dallevex/drinmanager/media/icone/addToLocal.png"));
    private ImageIcon ades = new ImageIcon(getClass().getResource("/com/dallevex/drinmanager/media/icone/addToModem.png"));
    private ImageIcon uguale = new ImageIcon(getClass().getResource("/com/dallevex/drinmanager/media/icone/nothing.png"));
    private ImageIcon cdes = new ImageIcon(getClass().getResource("/com/dallevex/drinmanager/media/icone/removeFromModem.png"));
    private ImageIcon csin = new ImageIcon(getClass().getResource("/com/dallevex/drinmanager/media/icone/removeFromLocal.png"));
    private ImageIcon msin = new ImageIcon(getClass().getResource("/com/dallevex/drinmanager/media/icone/modifyLocal.png"));
    private ImageIcon mdes = new ImageIcon(getClass().getResource("/com/dallevex/drinmanager/media/icone/modifyModem.png"));
    private ImageIcon fsin = new ImageIcon(getClass().getResource("/com/dallevex/drinmanager/media/icone/arrow-back_16.png"));
    private ImageIcon fdes = new ImageIcon(getClass().getResource("/com/dallevex/drinmanager/media/icone/arrow-forward_16.png"));
    /**
     * Source of keys, of both values per key and of the per-key sync state that the action button
     * reads and toggles.
     */
    private SincronizzatoreRubrica sincronizzatore;
    /**
     * Indexable copy of the synchronizer's keys; positions in this list are what indiceAttuale and
     * the position label count.
     */
    private ArrayList<Integer> chiavi;
    /**
     * Current position in chiavi; the navigation buttons are enabled only while a move keeps it
     * within 0 to chiavi.size() - 1.
     */
    int indiceAttuale;

    /**
     * Nuovo confronto selezionando il primo dei campanelli
     * mostrati nella jList della precedente finestra
     * @param finestra
     * @param sincronizzatore
     */
    public ConfrontoCampanelli(Window finestra, SincronizzatoreRubrica sincronizzatore) {
        // Starts at position 0; with an empty key set the chiavi.get(0) call in the other
        // constructor throws IndexOutOfBoundsException.
        this(finestra, sincronizzatore, 0);
    }

    /**
     * Nuovo confronto a partire dal campanello nella posizione <b>indice</b>
     * <p>Nel caso la finestra sia stata aperta cliccando su un interruttore interno
     * e sapendo quindi in precedenza a quale campanello sia associato, indice deve
     * essere la posizione di quel campanello nella jList</p>
     * @param finestra
     * @param sincronizzatore
     * @param indice indice dal quale prendere il campanello di riferimento
     */
    public ConfrontoCampanelli(Window finestra, SincronizzatoreRubrica sincronizzatore, int indice) {
        // APPLICATION_MODAL blocks input to the application's other windows, and a
        // setVisible(true) call on this dialog returns only once it is hidden.
        super(finestra, Dialog.ModalityType.APPLICATION_MODAL);
            if (sincronizzatore == null) {
                throw new IllegalArgumentException("Sincronizzatore nullo");
            }
            this.sincronizzatore = sincronizzatore;
            // The copy lets keys be reached by position; an indice outside 0 to size - 1 makes the
            // following get calls throw before any widget exists.
            chiavi = new ArrayList<>(sincronizzatore.getChiavi());
            indiceAttuale = indice;
            // Either value may be null when one side lacks the entry; display and icon code handle
            // both nulls.
            cselezionatolocale = sincronizzatore.getLocalValue(chiavi.get(indiceAttuale));
            cselezionatocentralina = sincronizzatore.getDeviceValue(chiavi.get(indiceAttuale));
            // Must follow the field setup above, because initComponents enables the buttons,
            // builds the counter label and picks the action icon from chiavi and indiceAttuale.
            initComponents();
            // Fills the text fields, which initComponents leaves empty.
            rinominaComponenti();

    }

    /**
     * This method is called from within the constructor to initialize the form.
     * WARNING: Do NOT modify this code. The content of this method is always
     * regenerated by the Form Editor.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        jLayeredPane1 = new JLayeredPane();
        jLabel1 = new JLabel();
        jLabel2 = new JLabel();
        jTFEtichetta = new JTextField();
        jTFnumerointerno = new JTextField();
        jLnumerocampanello = new JLabel();
        jAction = new JButton();
        jLabel4 = new JLabel();
        jLabel6 = new JLabel();
        jLabel7 = new JLabel();
        jLabel8 = new JLabel();
        jLabel9 = new JLabel();
        jLabel10 = new JLabel();
        jLabel11 = new JLabel();
        jTFnumero1remoto = new JTextField();
        jTFnumero1locale = new JTextField();
        jTFnumero2locale = new JTextField();
        jTFnumero3locale = new JTextField();
        jTFnumero4locale = new JTextField();
        jTFnumero4remoto = new JTextField();
        jTFnumero3remoto = new JTextField();
        jTFnumero2remoto = new JTextField();
        jOk = new JButton();
        jBtnNext = new JButton();
        jBtnPrevious = new JButton();
        jSeparator2 = new JSeparator();
        jLabel3 = new JLabel();
        jPanelLocalNumbers = new JPanel();
        jPanel1 = new JPanel();

        // This local bundle shadows the field and is loaded for the default locale; the counter
        // label at the end of this method explicitly uses this.bundle instead.
        ResourceBundle bundle = ResourceBundle.getBundle("com/dallevex/drinmanager/internazionalizzazione/Bundle"); // NOI18N
        setTitle(bundle.getString("ConfrontoCampanelli.Title")); // NOI18N
        setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
        setIconImage(new ImageIcon(getClass().getResource("/com/dallevex/drinmanager/media/icone/Icona.png")).getImage());
        setIconImages(getIconImages());
        setResizable(false);
        addWindowListener(new WindowAdapter() {
            @Override
            public void windowClosing(WindowEvent evt) {
                formWindowClosing(evt);
            }
        });

        // JLayeredPane has no layout manager by default, so every child below is placed with
        // absolute setBounds coordinates.
        jLayeredPane1.setBackground(new Color(255, 255, 255));
        jLayeredPane1.setForeground(new Color(255, 255, 255));

        jLabel1.setHorizontalAlignment(SwingConstants.RIGHT);
        jLabel1.setText(bundle.getString("FinestraDiConfigurazione.num2Label.text")); // NOI18N
        jLabel1.setHorizontalTextPosition(SwingConstants.RIGHT);
        jLayeredPane1.add(jLabel1);
        jLabel1.setBounds(20, 180, 70, 14);

        jLabel2.setHorizontalAlignment(SwingConstants.RIGHT);
        jLabel2.setText(bundle.getString("FinestraDiConfigurazione.nomeLabel.text")); // NOI18N
        jLayeredPane1.add(jLabel2);
        jLabel2.setBounds(12, 74, 90, 14);

        // The fields are read-only displays; their text is set only by rinominaComponenti.
        jTFEtichetta.setEditable(false);
        jTFEtichetta.setDisabledTextColor(new Color(255, 255, 255));
        jLayeredPane1.add(jTFEtichetta);
        jTFEtichetta.setBounds(110, 72, 120, 20);

        jTFnumerointerno.setEditable(false);
        jTFnumerointerno.setHorizontalAlignment(SwingConstants.CENTER);
        jTFnumerointerno.setDisabledTextColor(new Color(255, 255, 255));
        jLayeredPane1.add(jTFnumerointerno);
        jTFnumerointerno.setBounds(390, 72, 60, 20);

        jLnumerocampanello.setHorizontalAlignment(SwingConstants.RIGHT);
        jLnumerocampanello.setText(bundle.getString("FinestraDiConfigurazione.jLabel3.text")); // NOI18N
        jLayeredPane1.add(jLnumerocampanello);
        jLnumerocampanello.setBounds(300, 74, 80, 14);

        jAction.setIcon(null);
        // Safe to call here because jAction was created above and the constructor already set
        // sincronizzatore, chiavi and indiceAttuale, all of which the icon choice reads.
        setIconaBottonePrincipale();
        jAction.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                jActionActionPerformed(evt);
            }
        });
        jLayeredPane1.add(jAction);
        // Centered between the local column (text fields at x 95) and the device column (x 324).
        jAction.setBounds(250, 190, 40, 40);

        jLabel4.setHorizontalAlignment(SwingConstants.RIGHT);
        jLabel4.setText(bundle.getString("FinestraDiConfigurazione.num1Label.text")); // NOI18N
        jLayeredPane1.add(jLabel4);
        jLabel4.setBounds(20, 140, 70, 14);

        jLabel6.setText(bundle.getString("FinestraDiConfigurazione.num1Label.text")); // NOI18N
        jLayeredPane1.add(jLabel6);
        jLabel6.setBounds(448, 140, 70, 14);

        jLabel7.setText(bundle.getString("FinestraDiConfigurazione.num2Label.text")); // NOI18N
        jLayeredPane1.add(jLabel7);
        jLabel7.setBounds(448, 180, 70, 14);

        jLabel8.setText(bundle.getString("FinestraDiConfigurazione.num3Label.text")); // NOI18N
        jLayeredPane1.add(jLabel8);
        jLabel8.setBounds(448, 220, 70, 14);

        jLabel9.setText(bundle.getString("FinestraDiConfigurazione.num4Label.text")); // NOI18N
        jLayeredPane1.add(jLabel9);
        jLabel9.setBounds(448, 260, 70, 14);

        jLabel10.setHorizontalAlignment(SwingConstants.RIGHT);
        jLabel10.setText(bundle.getString("FinestraDiConfigurazione.num4Label.text")); // NOI18N
        jLayeredPane1.add(jLabel10);
        jLabel10.setBounds(20, 260, 70, 14);

        jLabel11.setHorizontalAlignment(SwingConstants.RIGHT);
        jLabel11.setText(bundle.getString("FinestraDiConfigurazione.num3Label.text")); // NOI18N
        jLayeredPane1.add(jLabel11);
        jLabel11.setBounds(20, 220, 70, 14);

        jTFnumero1remoto.setEditable(false);
        jTFnumero1remoto.setDisabledTextColor(new Color(255, 255, 255));
        jLayeredPane1.add(jTFnumero1remoto);
        jTFnumero1remoto.setBounds(324, 138, 120, 20);

        // The four local number fields sit at y 138, 178, 218 and 258, aligned with the labels at
        // x 20; the device fields use the same rows at x 324.
        jTFnumero1locale.setEditable(false);
        jTFnumero1locale.setDisabledTextColor(new Color(255, 255, 255));
        jLayeredPane1.add(jTFnumero1locale);
        jTFnumero1locale.setBounds(95, 138, 120, 20);

        jTFnumero2locale.setEditable(false);
        jTFnumero2locale.setDisabledTextColor(new Color(255, 255, 255));
        jLayeredPane1.add(jTFnumero2locale);
        jTFnumero2locale.setBounds(95, 178, 120, 20);

        jTFnumero3locale.setEditable(false);
        jTFnumero3locale.setDisabledTextColor(new Color(255, 255, 255));
        jLayeredPane1.add(jTFnumero3locale);
        jTFnumero3locale.setBounds(95, 218, 120, 20);

        jTFnumero4locale.setEditable(false);
        jTFnumero4locale.setDisabledTextColor(new Color(255, 255, 255));
        jLayeredPane1.add(jTFnumero4locale);
        jTFnumero4locale.setBounds(95, 258, 120, 20);

        jTFnumero4remoto.setEditable(false);
        jTFnumero4remoto.setDisabledTextColor(new Color(255, 255, 255));
        jLayeredPane1.add(jTFnumero4remoto);
        jTFnumero4remoto.setBounds(324, 258, 120, 20);

        jTFnumero3remoto.setEditable(false);
        jTFnumero3remoto.setDisabledTextColor(new Color(255, 255, 255));
        jTFnumero3remoto.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                jTFnumero3remotoActionPerformed(evt);
            }
        });
        jLayeredPane1.add(jTFnumero3remoto);
        jTFnumero3remoto.setBounds(324, 218, 120, 20);

        jTFnumero2remoto.setEditable(false);
        jTFnumero2remoto.setDisabledTextColor(new Color(255, 255, 255));
        jLayeredPane1.add(jTFnumero2remoto);
        jTFnumero2remoto.setBounds(324, 178, 120, 20);

        // The exit button hides the dialog without touching the synchronizer, so toggled states
        // stay in it for the caller.
        jOk.setText(bundle.getString("esci")); // NOI18N
        jOk.setIconTextGap(6);
        jOk.setMargin(new Insets(2, 2, 2, 2));
        jOk.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                jOkActionPerformed(evt);
            }
        });
        jLayeredPane1.add(jOk);
        jOk.setBounds(250, 310, 40, 40);

        jBtnNext.setIcon(new ImageIcon(getClass().getResource("/com/dallevex/drinmanager/media/icone/successivo.png"))); // NOI18N
        jBtnNext.setText(bundle.getString("CC.successivo")); // NOI18N
        jBtnNext.setHorizontalTextPosition(SwingConstants.LEFT);
        jBtnNext.setIconTextGap(8);
        jBtnNext.setMargin(new Insets(2, 0, 2, 0));
        jBtnNext.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                jBtnNextActionPerformed(evt);
            }
        });
        jLayeredPane1.add(jBtnNext);
        jBtnNext.setBounds(400, 10, 130, 40);

            // Initial state of next; with a single key at index 0, both this and the previous
            // check disable their buttons. Later changes go through abilitaPulsantiNavigazione.
            if(indiceAttuale == chiavi.size()-1){
                jBtnNext.setEnabled(false);
            }


        jBtnPrevious.setIcon(new ImageIcon(getClass().getResource("/com/dallevex/drinmanager/media/icone/precedente.png"))); // NOI18N
        jBtnPrevious.setText(bundle.getString("CC.precendente")); // NOI18N
        jBtnPrevious.setIconTextGap(8);
        jBtnPrevious.setMargin(new Insets(2, 0, 2, 0));
        jBtnPrevious.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                jBtnPreviousActionPerformed(evt);
            }
        });
        jLayeredPane1.add(jBtnPrevious);
        jBtnPrevious.setBounds(15, 10, 130, 40);

            // Previous is unavailable at the first position, so the decrement in its handler never
            // goes below 0.
            if(indiceAttuale == 0){
                jBtnPrevious.setEnabled(false);
            }


        jLayeredPane1.add(jSeparator2);
        jSeparator2.setBounds(190, 110, 0, 2);

        jLabel3.setFont(new Font("Tahoma", 1, 12)); // NOI18N
        jLabel3.setHorizontalAlignment(SwingConstants.CENTER);
        // The 1-based position is appended right after the "campanello" text; for example
        // indiceAttuale 2 with 5 keys gives that text, then 3, the "su" text and 5.
        jLabel3.setText(this.bundle.getString("campanello")+(indiceAttuale+1)+" "+this.bundle.getString("su")+" "+chiavi.size()); // NOI18N
        jLabel3.setBorder(BorderFactory.createLineBorder(new Color(0, 0, 0)));
        jLayeredPane1.add(jLabel3);
        jLabel3.setBounds(190, 20, 160, 25);

        // The panel has no children and draws only a titled border; its bounds (x 10 to 240, y 110
        // to 300) frame the local number fields.
        jPanelLocalNumbers.setBorder(BorderFactory.createTitledBorder(bundle.getString("numeri telefonici locali"))); // NOI18N

        GroupLayout jPanelLocalNumbersLayout = new GroupLayout(jPanelLocalNumbers);
        jPanelLocalNumbers.setLayout(jPanelLocalNumbersLayout);
        jPanelLocalNumbersLayout.setHorizontalGroup(
            jPanelLocalNumbersLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGap(0, 214, Short.MAX_VALUE)
        );
        jPanelLocalNumbersLayout.setVerticalGroup(
            jPanelLocalNumbersLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGap(0, 160, Short.MAX_VALUE)
        );

        jLayeredPane1.add(jPanelLocalNumbers);
        jPanelLocalNumbers.setBounds(10, 110, 230, 190);

        // Same empty framing panel for the device column, spanning x 300 to 530.
        jPanel1.setBorder(BorderFactory.createTitledBorder(bundle.getString("Numeri telefonici centralina"))); // NOI18N

        GroupLayout jPanel1Layout = new GroupLayout(jPanel1);
        jPanel1.setLayout(jPanel1Layout);
        jPanel1Layout.setHorizontalGroup(
            jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGap(0, 214, Short.MAX_VALUE)
        );
        jPanel1Layout.setVerticalGroup(
            jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGap(0, 160, Short.MAX_VALUE)
        );

        jLayeredPane1.add(jPanel1);
        jPanel1.setBounds(300, 110, 230, 190);

        // The content pane layout stretches the layered pane to fill the dialog, preferring 556 by
        // 364; the dialog is not resizable.
        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(jLayeredPane1, GroupLayout.DEFAULT_SIZE, 556, Short.MAX_VALUE)
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(jLayeredPane1, GroupLayout.DEFAULT_SIZE, 364, Short.MAX_VALUE)
        );

        // Sizes the dialog from those preferred sizes; the caller still has to position and show
        // it.
        pack();
    }// </editor-fold>//GEN-END:initComponents

    private void jTFnumero3remotoActionPerformed(ActionEvent evt) {//GEN-FIRST:event_jTFnumero3remotoActionPerformed
    }//GEN-LAST:event_jTFnumero3remotoActionPerformed

    /**
     * Refreshes the texts from the cached cselezionato values and does not re-read the
     * synchronizer, so callers must update those caches first, as the navigation handlers do. The
     * label field is filled only from the local value.
     */
    public final void rinominaComponenti() {
        // The key itself is shown in the internal-number field, even when both sides lack the
        // entry.
        jTFnumerointerno.setText(""+chiavi.get(indiceAttuale));
        if(cselezionatolocale!=null){
            jTFEtichetta.setText(cselezionatolocale.getEtichetta());
            jTFnumero1locale.setText(cselezionatolocale.getNTelefono1());
            jTFnumero2locale.setText(cselezionatolocale.getNTelefono2());
            jTFnumero3locale.setText(cselezionatolocale.getNTelefono3());
            jTFnumero4locale.setText(cselezionatolocale.getNTelefono4());
        }else{
            // A missing local entry shows "-" in the label and in all four local number fields.
            jTFEtichetta.setText("-");
            jTFnumero1locale.setText("-");
            jTFnumero2locale.setText("-");
            jTFnumero3locale.setText("-");
            jTFnumero4locale.setText("-");
        }

        if(cselezionatocentralina!=null){
            jTFnumero1remoto.setText(cselezionatocentralina.getNTelefono1());
            jTFnumero2remoto.setText(cselezionatocentralina.getNTelefono2());
            jTFnumero3remoto.setText(cselezionatocentralina.getNTelefono3());
            jTFnumero4remoto.setText(cselezionatocentralina.getNTelefono4());
        }else{
            jTFnumero1remoto.setText("-");
            jTFnumero2remoto.setText("-");
            jTFnumero3remoto.setText("-");
            jTFnumero4remoto.setText("-");
        }
        // Same counter text as in initComponents, recomputed because indiceAttuale may have
        // changed.
        jLabel3.setText(bundle.getString("campanello")+(indiceAttuale+1)+" "+bundle.getString("su")+" "+chiavi.size());
    }

    /**
     * Relies on next being disabled at the last position; otherwise the increment would push
     * chiavi.get past the end and throw.
     */
    private void jBtnNextActionPerformed(ActionEvent evt) {//GEN-FIRST:event_jBtnNextActionPerformed
        indiceAttuale++;
        // The caches must be reloaded before rinominaComponenti, which reads only them.
        cselezionatolocale = sincronizzatore.getLocalValue(chiavi.get(indiceAttuale));
        cselezionatocentralina = sincronizzatore.getDeviceValue(chiavi.get(indiceAttuale));
        abilitaPulsantiNavigazione();
        setIconaBottonePrincipale();
        rinominaComponenti();
    }//GEN-LAST:event_jBtnNextActionPerformed

    /**
     * Abilita o disabilita il bottone di uscita
     * @param b boolean abilitato/disabilitato
     */
    public void abilitaBottoneDiUscita(boolean b){
        // Lets the dialog's opener block or allow leaving the dialog through the exit button.
        jOk.setEnabled(b);
    }

    /**
     * Example with 3 keys: index 0 disables previous and enables next, index 1 enables both, and
     * index 2 disables next. The < and >= comparisons also disable buttons for out-of-range
     * values.
     */
    private void abilitaPulsantiNavigazione() {
        if(indiceAttuale<1){
            jBtnPrevious.setEnabled(false);
        }else {
            jBtnPrevious.setEnabled(true);
        }

        if(indiceAttuale>=chiavi.size()-1){
            jBtnNext.setEnabled(false);
        }else {
            jBtnNext.setEnabled(true);
        }
    }

    private void jBtnPreviousActionPerformed(ActionEvent evt) {//GEN-FIRST:event_jBtnPreviousActionPerformed
        // Safe only because previous is disabled at index 0, which keeps the index from reaching
        // -1.
        indiceAttuale--;
        cselezionatolocale = sincronizzatore.getLocalValue(chiavi.get(indiceAttuale));
        cselezionatocentralina = sincronizzatore.getDeviceValue(chiavi.get(indiceAttuale));
        abilitaPulsantiNavigazione();
        setIconaBottonePrincipale();
        rinominaComponenti();
    }//GEN-LAST:event_jBtnPreviousActionPerformed

    /**
     * Flips the current key between the two move states; for example SPOSTAINLOCALE becomes
     * SPOSTASUCENTRALINA. Any other state, NONFARENULLA included, is left unchanged.
     */
    private void jActionActionPerformed(ActionEvent evt) {//GEN-FIRST:event_jActionActionPerformed

        //gestire lo stato del bottone in modo un evaluator con un azione

        switch (sincronizzatore.get(chiavi.get(indiceAttuale))) {
            case SPOSTAINLOCALE:
                sincronizzatore.set(chiavi.get(indiceAttuale), StatoSincronizzazione.SPOSTASUCENTRALINA);
                break;
            case SPOSTASUCENTRALINA:
                sincronizzatore.set(chiavi.get(indiceAttuale), StatoSincronizzazione.SPOSTAINLOCALE);
                break;
            default:
                //non fare nulla a quanto pare i numeri coincidono
                break;
        }
        // Only the icon depends on the state, so the text fields are not refreshed here.
        setIconaBottonePrincipale();

    }//GEN-LAST:event_jActionActionPerformed

    /**
     * The handler body is empty, so closing from the window frame falls back to JDialog's default
     * close operation, which hides the dialog unless changed elsewhere.
     */
    private void formWindowClosing(WindowEvent evt) {//GEN-FIRST:event_formWindowClosing
    }//GEN-LAST:event_formWindowClosing

    private void jOkActionPerformed(ActionEvent evt) {//GEN-FIRST:event_jOkActionPerformed
        // Hidden rather than disposed, so a blocked setVisible(true) in the opener returns and the
        // dialog can be shown again with its current position.
        this.setVisible(false);
    }//GEN-LAST:event_jOkActionPerformed

    /**
     * Returns true only when both bells exist and all four numbers match by equals; the label is
     * not compared. If either side is null the result is false, so a missing entry is never
     * treated as equal.
     */
    private boolean numeriUguali(Campanello c1, Campanello c2) {
        if(c1!=null && c2!=null){
            return ( c1.getNTelefono1().equals(c2.getNTelefono1())
                    && c1.getNTelefono2().equals(c2.getNTelefono2())
                    && c1.getNTelefono3().equals(c2.getNTelefono3())
                    && c1.getNTelefono4().equals(c2.getNTelefono4()) );
        }
        return false;
    }

    /**
     * Sceglie quale icona visualizzare nel bottone principale
     */
    private void setIconaBottonePrincipale() {
        // Stays null unless a case below assigns it; for example an unlisted state with differing
        // numbers leaves the button without an icon.
        ImageIcon immagine = null;
        // Re-read from the synchronizer rather than taken from the cached fields, so this method
        // also works during initComponents.
        Campanello locale = sincronizzatore.getLocalValue(chiavi.get(indiceAttuale));
        Campanello remoto = sincronizzatore.getDeviceValue(chiavi.get(indiceAttuale));
        // Matching numbers show the equal icon whatever the stored state is.
        if(numeriUguali(locale, remoto)){
            immagine = uguale;
        }else{
            switch (sincronizzatore.get(chiavi.get(indiceAttuale))) {
                case SPOSTAINLOCALE:
                    // The check at the end overrides the branches before it; for example, with
                    // both sides null the choice is first asin, then csin, which wins.
                    if (locale != null && remoto != null) {
                        //modifica
                        immagine = msin;
                    } else if (locale == null) {
                        //aggiungi
                        immagine = asin;
                    }
                    if (remoto == null) {
                        //cancella
                        immagine = csin;
                    }
                    break;
                case SPOSTASUCENTRALINA:
                    // Same override pattern for the device direction: with both sides null, cdes
                    // is replaced by ades.
                    if (locale != null && remoto != null) {
                        //modifica
                        immagine = mdes;
                    } else if (locale == null) {
                        //cancella
                        immagine = cdes;
                    }
                    if (remoto == null) {
                        //aggiungi
                        immagine = ades;
                    }
                    break;
                case NONFARENULLA:
                    //numero uguale
                    immagine = uguale;
                    break;
                default:
                    break;
            }
        }
        // Passing null removes any previous icon from the button.
        jAction.setIcon(immagine);
    }

    // Variables declaration - do not modify//GEN-BEGIN:variables
    private JButton jAction;
    private JButton jBtnNext;
    private JButton jBtnPrevious;
    private JLabel jLabel1;
    private JLabel jLabel10;
    private JLabel jLabel11;
    private JLabel jLabel2;
    /**
     * Position counter label, rewritten by rinominaComponenti after each move.
     */
    private JLabel jLabel3;
    private JLabel jLabel4;
    private JLabel jLabel6;
    private JLabel jLabel7;
    private JLabel jLabel8;
    private JLabel jLabel9;
    private JLayeredPane jLayeredPane1;
    private JLabel jLnumerocampanello;
    private JButton jOk;
    private JPanel jPanel1;
    private JPanel jPanelLocalNumbers;
    private JSeparator jSeparator2;
    /**
     * Shows the local entry's label, or "-" when there is no local entry.
     */
    private JTextField jTFEtichetta;
    private JTextField jTFnumero1locale;
    private JTextField jTFnumero1remoto;
    private JTextField jTFnumero2locale;
    private JTextField jTFnumero2remoto;
    private JTextField jTFnumero3locale;
    private JTextField jTFnumero3remoto;
    private JTextField jTFnumero4locale;
    private JTextField jTFnumero4remoto;
    /**
     * Shows the key at indiceAttuale as text.
     */
    private JTextField jTFnumerointerno;
    // End of variables declaration//GEN-END:variables
}
