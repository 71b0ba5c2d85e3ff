package com.dallevex.drinmanager.gui.progresshower;

import com.dallevex.alberto.utils.CicledList;
import com.dallevex.drinmanager.internazionalizzazione.Traduttore;
import com.dallevex.drinmanager.utils.GestoreEccezioni;

import java.awt.Graphics;
import java.awt.Image;
import java.awt.MediaTracker;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Iterator;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.ImageIcon;
import javax.swing.JDialog;
import javax.swing.SwingUtilities;
import javax.swing.Timer;

/**
 *
 * E' un dialog fatto venire su in modale per "bloccare" tutto il resto
 * finchè un operazione di callback non è terminata con successo!!
 * Un diciamo, "paralizzatore" di gui
 */
public class Loading extends JDialog implements ActionListener,ProgressShower {
    //Dati membro
    private int valore = 0;
    private String testo = "";
    /**
     * Fires every 500 ms on the event thread. Each tick repaints, and the layered pane then draws
     * the next frame.
     */
    private Timer timerAnimazione = new Timer(500, this);
    /**
     * Every paint of the layered pane advances this iterator by one. Any extra repaint therefore
     * also moves the animation on, not only the timer.
     */
    private Iterator<Image> album;
    private GestoreEccezioni gestore;
    private final static Logger logger = Logger.getLogger(Loading.class.getName());


    /**
     * Creates new form Loading
     */
    public Loading(Window finestra,List<Image> album,String testo) {
        //Controlli sull'argomento
        if (album == null) {
            throw new IllegalArgumentException("Album nullo");
        }
        if (testo == null) {
            throw new IllegalArgumentException("Testo nullo");
        }
        //Crea la lista dove andare a scrivere le immagini
        this.album = new CicledList<Image>(album).iterator();
        //Attenzione!! sono dialog quindi modali nel senso che fan diventare la finestra sotto tipo si bloccasse..
        MediaTracker mt = new MediaTracker(this);
            // All frames go under one id, so a single wait covers them all.
            for (Image i : album) {
                mt.addImage(i, 0);
            }
        //Rimane in ascolto finchè non arrivano tutte le immagini
                try {
                    // Waits at most one second. After that construction goes on with whatever
                    // frames have loaded so far.
                    mt.waitForAll(1000);
                } catch (InterruptedException ex) {
                    // Interruption is only logged, and the dialog is still built.
                    Logger.getAnonymousLogger().log(Level.SEVERE,ex.getMessage());
                }
        //Inizializza il testo
        this.testo = Traduttore.getInstance().traduci(testo);
               // Must run after testo is translated, because initComponents puts testo into the
               // label.
               initComponents();
               //Specifica il datamodel di quello che c'è da visualizzare
        this.jProgressBar1.setMaximum(COMPLETE_PROGRESS);
        this.jProgressBar1.setMinimum(INITIAL_PROGRESS);
        this.jProgressBar1.setValue(INITIAL_PROGRESS);

        //Setta il bordo di default
        this.jProgressBar1.setBorderPainted(true);//...altrimenti è tipo transparente
        this.setLocationRelativeTo(finestra);
        // The animation starts here, but showing the dialog is left to the caller. Under
        // application modality, setVisible(true) blocks that caller until chiudi hides the dialog.
        timerAnimazione.start();
    }

    public void setGestoreEccezioni(GestoreEccezioni gestore){
        this.gestore = gestore;
    }



    @Override
    public void publishProgress(int progress) {
        //Controllo
        if (progress < INITIAL_PROGRESS || progress > COMPLETE_PROGRESS) {
            throw new IllegalArgumentException("Valore progress non valido");
        }
        // valore is read later on the event thread. A newer call can overwrite it before the
        // queued update runs, and the bar then shows the newest value.
        this.valore = progress;
        SwingUtilities.invokeLater(new Runnable() {

            @Override
            public void run() {
                jProgressBar1.setValue(valore);
            }
        });
        // Only 100 closes the dialog; values outside 0-100 are refused above.
        if (progress == COMPLETE_PROGRESS) {
            chiudi();
        }
    }



    @Override
    public void publishMessage(String text) {
        if (text == null) {
            throw new IllegalArgumentException("Messaggio nullo");
        }
        // The translated text is kept in the field and set on the label on the event thread.
        this.testo = Traduttore.getInstance().traduci(text);
        SwingUtilities.invokeLater(new Runnable() {
            @Override
            public void run() {
                jLtestoProgresso.setText(testo);
            }
        });
    }

    private void chiudi() {
        // Stopping the timer ends the animation. Hiding is queued behind pending bar updates so
        // the last value is drawn before the dialog goes away.
        this.timerAnimazione.stop();
        //Facciamo che prima si disegna e poi si chiude
        SwingUtilities.invokeLater(new Runnable() {

            @Override
            public void run() {
                Loading.this.setVisible(false);
            }
        });
    }


    @Override
    public void init() {
    }

    @Override
    public void abort(Exception ex) {
        // The handler is optional. Without one the exception is dropped and the dialog still
        // closes.
        if (gestore != null) {
            gestore.handle(ex);
        }
        chiudi();
    }

    @Override
    public void complete() {
        chiudi();
    }





    /**
     * This method is called from within the constructor to initialize the form.
     * WARNING: Do NOT modify this code. The content of this method is always
     * regenerated by the Form Editor.
     */
//GEN-BEGIN:initComponents
    private void initComponents() {

        jPanel1 = new javax.swing.JPanel();
        jLayeredPane1 = new javax.swing.JLayeredPane(){
            @Override
            protected void paintComponent(Graphics g){
                super.paintComponent(g);
                // Each paint takes the next frame from the album and draws it at 80,10.
                g.drawImage(Loading.this.album.next(),80,10,null);
            }
        };
        jProgressBar1 = new javax.swing.JProgressBar();
        jLtestoProgresso = new javax.swing.JLabel();

        javax.swing.GroupLayout jPanel1Layout = new javax.swing.GroupLayout(jPanel1);
        jPanel1.setLayout(jPanel1Layout);
        jPanel1Layout.setHorizontalGroup(
            jPanel1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGap(0, 100, Short.MAX_VALUE)
        );
        jPanel1Layout.setVerticalGroup(
            jPanel1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGap(0, 100, Short.MAX_VALUE)
        );

        // The close button does nothing, so only chiudi can hide the dialog.
        setDefaultCloseOperation(javax.swing.WindowConstants.DO_NOTHING_ON_CLOSE);
        java.util.ResourceBundle bundle = java.util.ResourceBundle.getBundle("com/dallevex/drinmanager/internazionalizzazione/Bundle"); // NOI18N
        setTitle(bundle.getString("Loading.Title")); // NOI18N
        setIconImage(new ImageIcon(this.getClass().getResource("/com/dallevex/drinmanager/media/icone/Icona.png")).getImage());
        setIconImages(getIconImages());
        setModalExclusionType(java.awt.Dialog.ModalExclusionType.APPLICATION_EXCLUDE);
        // Blocks input to the other windows of the application while the dialog is visible.
        setModalityType(java.awt.Dialog.ModalityType.APPLICATION_MODAL);
        setResizable(false);
        setType(javax.swing.JFrame.Type.UTILITY);
        addWindowListener(new java.awt.event.WindowAdapter() {
            @Override
            public void windowActivated(java.awt.event.WindowEvent evt) {
                formWindowActivated(evt);
            }
            @Override
            public void windowClosing(java.awt.event.WindowEvent evt) {
                formWindowClosing(evt);
            }
            @Override
            public void windowOpened(java.awt.event.WindowEvent evt) {
                formWindowOpened(evt);
            }
        });

        jLayeredPane1.add(jProgressBar1);
        jProgressBar1.setBounds(15, 190, 340, 20);

        jLtestoProgresso.setFont(new java.awt.Font("Tahoma", 0, 12)); // NOI18N
        jLtestoProgresso.setText(testo);
        jLayeredPane1.add(jLtestoProgresso);
        jLtestoProgresso.setBounds(15, 130, 340, 50);

        javax.swing.GroupLayout layout = new javax.swing.GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addComponent(jLayeredPane1, javax.swing.GroupLayout.DEFAULT_SIZE, 375, Short.MAX_VALUE)
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addComponent(jLayeredPane1, javax.swing.GroupLayout.PREFERRED_SIZE, 226, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addGap(0, 0, Short.MAX_VALUE))
        );

        pack();
    }// </editor-fold>//GEN-END:initComponents

    private void formWindowClosing(java.awt.event.WindowEvent evt)//GEN-FIRST:event_formWindowClosing
    {//GEN-HEADEREND:event_formWindowClosing
        //Si impedisce di chiuderla da se, lo farà il thread
    }//GEN-LAST:event_formWindowClosing

    private void formWindowActivated(java.awt.event.WindowEvent evt)//GEN-FIRST:event_formWindowActivated
    {//GEN-HEADEREND:event_formWindowActivated
        //Non si può fare niente le permissioni sono state tutte tolte
    }//GEN-LAST:event_formWindowActivated

    private void formWindowOpened(java.awt.event.WindowEvent evt)//GEN-FIRST:event_formWindowOpened
    {//GEN-HEADEREND:event_formWindowOpened
    }//GEN-LAST:event_formWindowOpened
    //-------------------------------------------------CONTROLLER TIMER----
    @Override
    public void actionPerformed(ActionEvent e) {
        // Only ticks from the animation timer trigger a repaint.
        if (timerAnimazione.equals(e.getSource())) {
            this.repaint();
        }
    }

    @Override
    public void addProgress(int value) {
        // Reading valore and publishing the sum happen under one lock so concurrent addProgress
        // calls do not lose steps. publishProgress itself is not locked.
        synchronized (this) {
            this.publishProgress(valore + value);
        }
    }
    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.JLabel jLtestoProgresso;
    private javax.swing.JLayeredPane jLayeredPane1;
    private javax.swing.JPanel jPanel1;
    private javax.swing.JProgressBar jProgressBar1;
    // End of variables declaration//GEN-END:variables
}
