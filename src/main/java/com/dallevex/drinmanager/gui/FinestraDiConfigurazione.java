/*
 * Shows a modal dialog where the user views, creates or edits one Campanello, which holds a label,
 * a bell number, up to four phone numbers and free notes. A constructor copies the given bell into
 * the form fields and picks a bell-number validator built from the list. The save button cleans
 * the name, validates the phone numbers and the bell number, moves empty numbers to the end,
 * builds a new Campanello, sets saved and hides the dialog. Because the dialog is
 * application-modal, the caller's setVisible(true) returns only once save or cancel hides it. The
 * caller then reads getCampanelloModificato, which is null unless a save succeeded.
 */
package com.dallevex.drinmanager.gui;

import com.dallevex.alberto.utils.PhoneNumberManager;
import com.dallevex.drinmanager.internazionalizzazione.Traduttore;
import com.dallevex.drinmanager.model.campanelli.Campanello;
import com.dallevex.drinmanager.model.campanelli.ListaCampanelli;
import com.dallevex.drinmanager.model.validatori.FactoryValidatori;
import com.dallevex.drinmanager.model.validatori.Validator;

import java.awt.Color;
import java.awt.Cursor;
import java.awt.Dialog;
import java.awt.Font;
import java.awt.Rectangle;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Locale;
import java.util.ResourceBundle;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JLayeredPane;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.border.Border;
import javax.swing.border.LineBorder;

import org.jdesktop.layout.GroupLayout;

public class FinestraDiConfigurazione extends JDialog {

    /**
     * Default border of a fresh text field, taken from jTnome in the constructor; setting it back
     * on a field removes the red error border lb.
     */
    private Border bor;
    /**
     * True when editing an existing bell; it picks the validator that ignores the bell's own
     * number and tags the saved bell "modificato" instead of "nuovo".
     */
    private boolean ismodifing;
    private Campanello vecchioCampanello;
    private ResourceBundle bundle;
    private ListaCampanelli lista;
    private Campanello campanelloModificato;
    /**
     * Set to true only at the end of a successful save; getCampanelloModificato and hasSaved both
     * depend on it.
     */
    private boolean saved;
    /**
     * When true, even in edit mode the bell number is checked against the whole list, so the
     * bell's own number counts as taken.
     */
    private boolean daAltraLista;
    private final Validator validatoreNumeriTelefonici = FactoryValidatori.getValidatoreNumeriTelefonici();
    /**
     * Final but assigned in the constructor, because the choice depends on ismodifing,
     * daAltraLista and the bell's number.
     */
    private final Validator validatoreNumeroCampanello;
    /**
     * Red border put on the field that failed a check during save.
     */
    private final LineBorder lb = new LineBorder(Color.red);

    /**
     * Creates new form FinestraDiConfigurazione for a new bell, numbered with
     * the first free number of the list
     *
     * @param finestra owner window
     * @param lista list of bells
     */
    public FinestraDiConfigurazione(Window finestra, ListaCampanelli lista) {
        // The new bell gets the list's first free number, and the dialog opens editable in
        // creation mode, so its number is checked against every bell in the list.
        this(finestra, new Campanello(lista.getPrimoNumeroCampanelloLibero()), lista, true, false);
    }

    
    /**
     * Delegates with daAltraLista false, so in edit mode the bell's own number is not reported as
     * taken.
     */
    public FinestraDiConfigurazione(Window finestra, Campanello campanello, ListaCampanelli lista, boolean editable, boolean ismodifing) {
        this(finestra, campanello, lista, editable, ismodifing, false);
    }

    public FinestraDiConfigurazione(Window finestra, Campanello campanello, ListaCampanelli lista, boolean editable, boolean ismodifing, boolean daAltraLista) {
        super(finestra, Dialog.ModalityType.APPLICATION_MODAL);

        // A null list or bell is rejected before any component is built.
        if (lista == null) {
            throw new IllegalArgumentException("Lista nulla");
        }

        if (campanello == null) {
            throw new IllegalArgumentException("Campanello nullo");
        }

        this.vecchioCampanello = campanello;
        // This bundle follows the language chosen in Traduttore and gives the error dialog title;
        // initComponents loads its labels through a fixed base name with the default locale
        // instead.
        bundle = Traduttore.getInstance().getLinguaCorrente().getResourceBundle();
        // Must run before the fields are filled below, since it creates every text field and
        // button.
        initComponents();
        saved = false;
        // Copy of the input bell; getCampanelloModificato still returns null for it until a save
        // replaces it and sets saved.
        campanelloModificato = new Campanello(campanello.getNcampanello(), campanello.getEtichetta(), campanello.getNTelefono1(), campanello.getNTelefono2(), campanello.getNTelefono3(), campanello.getNTelefono4(), campanello.getNote());
        this.ismodifing=ismodifing;
        this.lista = lista;
        this.daAltraLista = daAltraLista;
        jTnome.setText(campanello.getEtichetta());
        jTnome.setEditable(editable);
        // Concatenation with "" turns the int bell number into text for the field.
        jTncamp.setText("" + campanello.getNcampanello());
        jTncamp.setEditable(editable);
        // Stored numbers are shown through trasformaTelefono; save passes each one through
        // eliminaPrefissoP on the way back.
        jTn1.setText(PhoneNumberManager.trasformaTelefono(campanello.getNTelefono1()));
        jTn1.setEditable(editable);
        jTn2.setText(PhoneNumberManager.trasformaTelefono(campanello.getNTelefono2()));
        jTn2.setEditable(editable);
        jTn3.setText(PhoneNumberManager.trasformaTelefono(campanello.getNTelefono3()));
        jTn3.setEditable(editable);
        jTn4.setText(PhoneNumberManager.trasformaTelefono(campanello.getNTelefono4()));
        jTn4.setEditable(editable);
        jTAnote.setText(campanello.getNote());
        jTAnote.setEditable(editable);
        // A read-only dialog hides reset and save, leaving only cancel, which never sets saved.
        resetButton.setVisible(editable);
        salvaButton.setVisible(editable);
        // Captured after initComponents so it is the look-and-feel border of a freshly built
        // field; it is reused on every field to clear error marks.
        bor = jTnome.getBorder();

        // when editing, the bell's own number is not reported as already taken
        if(this.ismodifing&&!daAltraLista)
            this.validatoreNumeroCampanello=FactoryValidatori.getValidatoreNumeroCampanello(lista,campanello.getNcampanello());
        else this.validatoreNumeroCampanello=FactoryValidatori.getValidatoreNumeroCampanello(lista);
        // The save label gets a size-10 font only when the JVM default locale is exactly France or
        // Germany, language and country both matching.
        if(Locale.FRANCE.equals(Locale.getDefault())||Locale.GERMANY.equals(Locale.getDefault())){
            salvaButton.setFont(new Font("Tahoma",0,10));
        }
        

    }

    /**
     * Returns null after a cancel or before any save, even though campanelloModificato already
     * holds a copy of the input bell.
     */
    public Campanello getCampanelloModificato(){
        return saved ? campanelloModificato : null;
    }

    public boolean hasSaved(){
        return saved;
    }


    /**
     * Builds the form with absolute bounds on jLayeredPane1, which has no layout manager by
     * default. It wires the three buttons to their handlers and sizes the dialog with pack().
     */
    @SuppressWarnings("unchecked")
    private void initComponents() {
        jLayeredPane1 = new JLayeredPane();
        nomeLabel = new JLabel();
        jTnome = new JTextField();
        num1Label = new JLabel();
        num2Label = new JLabel();
        num3Label = new JLabel();
        num4Label = new JLabel();
        jTn1 = new JTextField();
        jTn3 = new JTextField();
        jTn2 = new JTextField();
        jTn4 = new JTextField();
        resetButton = new JButton();
        salvaButton = new JButton();
        annullaButton = new JButton();
        jScrollPane2 = new JScrollPane();
        jTAnote = new JTextArea();
        jLabel2 = new JLabel();
        jLabel3 = new JLabel();
        jTncamp = new JTextField();
        jPanelPhoneNumber=new JPanel();
        
        // This local bundle shadows the field of the same name for the rest of the method.
        ResourceBundle bundle = ResourceBundle.getBundle("com/dallevex/drinmanager/internazionalizzazione/Bundle"); // NOI18N
        setTitle(bundle.getString("FinestraDiConfigurazione.title")); // NOI18N
        setAlwaysOnTop(true);
        setBackground(new Color(255, 255, 255));
        // pack() at the end resizes the dialog from the content pane's preferred size, so the 300
        // by 361 size set here gives way to it.
        setBounds(new Rectangle(200, 200, 300, 361));
        setIconImage(new ImageIcon(getClass().getResource("/com/dallevex/drinmanager/media/icone/Icona.png")).getImage());
        setIconImages(getIconImages());
        setResizable(false);

        jLayeredPane1.setBackground(new Color(255, 255, 255));
        jLayeredPane1.setBorder(BorderFactory.createBevelBorder(0));

        nomeLabel.setText(bundle.getString("FinestraDiConfigurazione.nomeLabel.text")); // NOI18N
        jLayeredPane1.add(nomeLabel);
        nomeLabel.setBounds(22, 20, 140, 14);

        jTnome.setToolTipText("");
        jTnome.setCursor(new Cursor(Cursor.TEXT_CURSOR));
        jTnome.setDisabledTextColor(new Color(255, 255, 255));
        jTnome.setName(""); // NOI18N
        jLayeredPane1.add(jTnome);
        jTnome.setBounds(20, 40, 140, 20);
        jTnome.getAccessibleContext().setAccessibleDescription(bundle.getString("FinestraDiConfigurazione.AccessibleContext.accessibleDescription")); // NOI18N

        num1Label.setText(bundle.getString("FinestraDiConfigurazione.num1Label.text")); // NOI18N
        jLayeredPane1.add(num1Label);
        num1Label.setBounds(22, 102, 60, 14);

        num2Label.setHorizontalAlignment(SwingConstants.RIGHT);
        num2Label.setText(bundle.getString("FinestraDiConfigurazione.num2Label.text")); // NOI18N
        jLayeredPane1.add(num2Label);
        num2Label.setBounds(206, 102, 60, 14);

        num3Label.setText(bundle.getString("FinestraDiConfigurazione.num3Label.text")); // NOI18N
        jLayeredPane1.add(num3Label);
        num3Label.setBounds(22, 150, 60, 14);

        num4Label.setHorizontalAlignment(SwingConstants.RIGHT);
        num4Label.setText(bundle.getString("FinestraDiConfigurazione.num4Label.text")); // NOI18N
        num4Label.setHorizontalTextPosition(SwingConstants.RIGHT);
        jLayeredPane1.add(num4Label);
        num4Label.setBounds(206, 150, 60, 14);

        jTn1.setCursor(new Cursor(Cursor.TEXT_CURSOR));
        jTn1.setDisabledTextColor(new Color(255, 255, 255));
        jLayeredPane1.add(jTn1);
        jTn1.setBounds(20, 120, 110, 20);

        jTn3.setDisabledTextColor(new Color(255, 255, 255));
        jLayeredPane1.add(jTn3);
        jTn3.setBounds(20, 166, 110, 20);

        jTn2.setDisabledTextColor(new Color(255, 255, 255));
        jLayeredPane1.add(jTn2);
        jTn2.setBounds(160, 120, 110, 20);

        jTn4.setDisabledTextColor(new Color(255, 255, 255));
        jLayeredPane1.add(jTn4);
        jTn4.setBounds(160, 166, 110, 20);

        resetButton.setIcon(new ImageIcon(getClass().getResource("/com/dallevex/drinmanager/media/icone/Eraser-icon.png"))); // NOI18N
        resetButton.setText(bundle.getString("FinestraDiConfigurazione.resetButton.text")); // NOI18N
        resetButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                resetButtonActionPerformed(evt);
            }
        });
        jLayeredPane1.add(resetButton);
        // Buttons sit between y 340 and 370, below the notes area, which ends at y 316.
        resetButton.setBounds(10, 340, 90, 30);

        salvaButton.setIcon(new ImageIcon(getClass().getResource("/com/dallevex/drinmanager/media/icone/Actions-document-save-as-icon (1).png"))); // NOI18N
        salvaButton.setText(bundle.getString("FinestraDiConfigurazione.salvaButton.text")); // NOI18N
        salvaButton.setHorizontalTextPosition(SwingConstants.RIGHT);
        salvaButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                salvaButtonActionPerformed(evt);
            }
        });
        jLayeredPane1.add(salvaButton);
        salvaButton.setBounds(105, 340, 90, 30);
        
        annullaButton.setIcon(new ImageIcon(getClass().getResource("/com/dallevex/drinmanager/media/icone/Undo-icon.png"))); // NOI18N
        annullaButton.setText(bundle.getString("FinestraDiConfigurazione.annullaButton.text")); // NOI18N
        annullaButton.setHorizontalTextPosition(SwingConstants.RIGHT);
        annullaButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                annullaButtonActionPerformed(evt);
            }
        });
        jLayeredPane1.add(annullaButton);
        annullaButton.setBounds(200, 340, 90, 30);

        jTAnote.setColumns(20);
        jTAnote.setFont(new Font("Monospaced", 0, 11));
        jTAnote.setRows(5);
        jScrollPane2.setViewportView(jTAnote);

        jLayeredPane1.add(jScrollPane2);
        jScrollPane2.setBounds(10, 230, 280, 86);

        jLabel2.setText(bundle.getString("FinestraDiConfigurazione.jLabel2.text")); // NOI18N
        jLayeredPane1.add(jLabel2);
        jLabel2.setBounds(22, 212, 60, 14);
        
        jLabel3.setText(bundle.getString("FinestraDiConfigurazione.jLabel3.text")); // NOI18N
        jLayeredPane1.add(jLabel3);
        jLabel3.setBounds(197, 20, 70, 14);
        
        jTncamp.setDisabledTextColor(new Color(255, 255, 255));
        jLayeredPane1.add(jTncamp);
        jTncamp.setBounds(197, 40, 70, 20);
        
        jPanelPhoneNumber.setBorder(BorderFactory.createTitledBorder(bundle.getString("jPanelPhoneNumber.Title"))); // NOI18N

        // This inner layout only gives the panel a preferred size of 264 by 90; setBounds further
        // down fixes its real size.
        GroupLayout jPanel1Layout = new GroupLayout(jPanelPhoneNumber);
        jPanelPhoneNumber.setLayout(jPanel1Layout);
        jPanel1Layout.setHorizontalGroup(
            jPanel1Layout.createParallelGroup(GroupLayout.LEADING)
            .add(0, 264, Short.MAX_VALUE)
        );
        jPanel1Layout.setVerticalGroup(
            jPanel1Layout.createParallelGroup(GroupLayout.LEADING)
            .add(0, 90, Short.MAX_VALUE)
        );

        
        // Added after the fields it frames. JLayeredPane.add without a position puts it at the
        // bottom of its layer, so it is painted beneath the phone fields inside its 10,80,280,120
        // bounds.
        jLayeredPane1.add(jPanelPhoneNumber);
        jPanelPhoneNumber.setBounds(10,80,280,120);

        // The content pane's layout stretches jLayeredPane1 to fill it, with 309 by 398 as its
        // preferred size.
        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.LEADING)
            .add(jLayeredPane1, GroupLayout.DEFAULT_SIZE, 309, Short.MAX_VALUE)
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.LEADING)
            .add(GroupLayout.TRAILING, jLayeredPane1, GroupLayout.DEFAULT_SIZE, 398, Short.MAX_VALUE)
        );
    
        pack();
    }

    /**
     * Clears every field, bell number included, and restores the default borders. saved is left as
     * it is, so a save straight after reset stops at the empty name.
     */
    private void resetButtonActionPerformed(ActionEvent evt) {
        jTnome.setText("");
        jTn1.setText("");
        jTn2.setText("");
        jTn3.setText("");
        jTn4.setText("");
        jTAnote.setText("");
        jTncamp.setText("");
        jTnome.setBorder(bor);
        jTn1.setBorder(bor);
        jTn2.setBorder(bor);
        jTn3.setBorder(bor);
        jTn4.setBorder(bor);
        jTncamp.setBorder(bor);
    }

    /*
     * Drops the separators ';', ',', '/' and collapses runs of spaces into one
     * (a leading space is dropped). A text made only of a number is not a valid
     * name: in that case "" is returned.
     */
    private String checkNome(String testo, boolean obbligatorio) {
        String s = "";
        boolean nome = false;
        // Example: "Mario;  Rossi/" gives "Mario Rossi"; "a;b" gives "ab", since separators are
        // dropped without a space in their place.
        for (int n = 0; n < testo.length(); n++) {
            if (testo.charAt(n) != ' ' && testo.charAt(n) != ';' && testo.charAt(n) != ',' && testo.charAt(n) != '/') {
                if (obbligatorio) {
                    nome = true;
                }
                s = s + testo.charAt(n);
            }
            // A space is kept only when the character before it is not a space, which collapses
            // runs. A space right after a separator is also kept, because ';' is not a space.
            if (n > 0 && testo.charAt(n) == ' ' && testo.charAt(n - 1) != ' ') {
                s = s + testo.charAt(n);
                obbligatorio = false;
                nome = false;
            }

        }
        try {
            // The number test runs on the raw text, not on s: "42" yields "" while " 42" fails
            // parseLong and yields "42". Empty input also fails parseLong and returns the empty s.
            Long.parseLong(testo);
            return "";
        } catch (NumberFormatException ex) {
            return s;
        }
    }

    private void publishMessaggioErrore( String messaggio){        
            // The message is passed through Traduttore before display, and the title comes from
            // the field bundle.
            JOptionPane.showMessageDialog(this, Traduttore.getInstance().traduci(messaggio), bundle.getString("IP.jOptionPane.Impossibilesalvare"), JOptionPane.ERROR_MESSAGE);
    }

    private void salvaButtonActionPerformed(ActionEvent evt) {
        String nome;
        // Checks run in the order name, phone numbers, bell number. The first failure marks its
        // field with lb, shows an error and returns, leaving saved false and the dialog open.
        nome = checkNome( jTnome.getText(), true);    
        if ("".equals(nome)) {
            jTnome.setBorder(lb);
            publishMessaggioErrore("jOptionPane.Nomenonvalido");
            return;
        } else {
            jTnome.setBorder(bor);
        }

        int numeroCampanelloCheck;

        JTextField[] array={jTn1,jTn2,jTn3,jTn4};
        boolean checkAtLeastOne=false;
        // Only whitespace counts as empty, so one field holding any other character is enough to
        // pass this check.
        for(JTextField current:array) if(!current.getText().trim().isEmpty()) checkAtLeastOne=true;

        
        if(!checkAtLeastOne){
             // When every phone field is empty, only the first one is marked.
             jTn1.setBorder(lb);
            publishMessaggioErrore("jOptionPane.Inserirealmenounnumero");
            return;
        }
     
        for(JTextField current:array ){
            
            // The trimmed text is written back into the field, so the form shows exactly what is
            // validated and later copied.
            current.setText(current.getText().trim()); 
            if(!current.getText().isEmpty())    
            {
                // Fields after the first invalid one are not reached and keep whatever border they
                // had.
                if (!validatoreNumeriTelefonici.validate(current.getText())) {
                    current.setBorder(lb);
                    publishMessaggioErrore(validatoreNumeriTelefonici.getMessage());
                    return;
                }
                else current.setBorder(bor);
            }
            else current.setBorder(bor);
        }

        String nCampDaVerificare=jTncamp.getText().trim();
        if(!validatoreNumeroCampanello.validate(nCampDaVerificare)){
            jTncamp.setBorder(lb);
            publishMessaggioErrore(validatoreNumeroCampanello.getMessage());
            return;
            
        }
        else jTncamp.setBorder(bor);

        {
            // Reached only after validatoreNumeroCampanello accepted the trimmed text, which
            // parseInt then turns into the bell number.
            numeroCampanelloCheck=Integer.parseInt(nCampDaVerificare);    
    
        }

        /*
         *  empty numbers are moved to the end, keeping the order of the others
         */
        {
        String[] numeriDiTelefono=new String[array.length];
        for(int i=0;i<numeriDiTelefono.length;i++){
            numeriDiTelefono[i]=array[i].getText().trim();
        }
                  
        // One pass can leave an empty entry at an index it has already passed, so three passes are
        // run. Example: "", "", "a", "b". Pass one moves the first "" to the end, giving "", "a",
        // "b", "". Pass two then gives "a", "b", "", "".
        for(byte n=0;n<numeriDiTelefono.length-1;n++){
            for(byte i=0;i<numeriDiTelefono.length-1;i++)
                        {
                            if(numeriDiTelefono[i].equals(""))
                            {
                                // The while loop swaps neighbouring pairs from i to the end,
                                // carrying the empty entry to the last slot and shifting each
                                // later entry one place left.
                                byte e=(byte)(1+i);
                                byte k=i;
                                while(e<numeriDiTelefono.length)
                                {
                                    String num=numeriDiTelefono[e];
                                    numeriDiTelefono[e]=numeriDiTelefono[k];
                                    numeriDiTelefono[k]=num;
                                    e++;
                                    k++;

                                }
                                
                                    
                            }
                            

                        }
                    }
        
        // eliminaPrefissoP undoes the display form. Notes are taken untrimmed. The last argument
        // tags the bell "modificato" in edit mode and "nuovo" otherwise.
        this.campanelloModificato = new Campanello(numeroCampanelloCheck, nome,PhoneNumberManager.eliminaPrefissoP(numeriDiTelefono[0]),
                PhoneNumberManager.eliminaPrefissoP(numeriDiTelefono[1]), PhoneNumberManager.eliminaPrefissoP(numeriDiTelefono[2]),
                PhoneNumberManager.eliminaPrefissoP(numeriDiTelefono[3]), jTAnote.getText(),this.ismodifing?"modificato":"nuovo");
        
        // Hiding the modal dialog lets the caller's setVisible(true) return, after which it can
        // read the result.
        this.saved=true;
        this.setVisible(false);
    }
    }
    
    private void annullaButtonActionPerformed(ActionEvent evt)           
    {
        // Hides without touching saved, so the caller gets null from getCampanelloModificato
        // unless an earlier save on this dialog set saved.
        setVisible(false);
    }
    


    // Variables declaration - do not modify
    private JButton annullaButton;
    private JLabel jLabel2;
    private JLabel jLabel3;
    private JLayeredPane jLayeredPane1;
    private JPanel jPanelPhoneNumber;
    private JScrollPane jScrollPane2;
    private JTextArea jTAnote;
    /**
     * jTn1 to jTn4 hold the four phone numbers; save reorders them so that the filled ones come
     * first.
     */
    private JTextField jTn1;
    private JTextField jTn2;
    private JTextField jTn3;
    private JTextField jTn4;
    private JTextField jTncamp;
    private JTextField jTnome;
    private JLabel nomeLabel;
    private JLabel num1Label;
    private JLabel num2Label;
    private JLabel num3Label;
    private JLabel num4Label;
    private JButton resetButton;
    private JButton salvaButton;
    // End of variables declaration
}
