/*
 * A modal dialog that changes a PIN in two stages. First the user types the current PIN, which is
 * checked through the serial intermediary. Only after that check passes are the new-PIN fields and
 * the change button enabled, and the old-PIN controls locked. The change button validates the two
 * new entries locally, asks for confirmation and sends the new PIN to the device; if the device
 * accepts it, the PIN is stored in the Sistema model. A timeout or disconnection during either
 * exchange notifies the user and hides the dialog.
 */
package com.dallevex.drinmanager.gui;

import com.dallevex.drinmanager.comunication.IntermediarioSeriale;
import com.dallevex.drinmanager.comunication.exceptions.CentralinaNonConnessaException;
import com.dallevex.drinmanager.comunication.exceptions.CentralinaTimeoutException;
import com.dallevex.drinmanager.gui.components.NotifyCreator;
import com.dallevex.drinmanager.internazionalizzazione.Traduttore;
import com.dallevex.drinmanager.model.Sistema;

import java.awt.Color;
import java.awt.HeadlessException;
import java.util.ResourceBundle;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.JOptionPane;

public class GestionePassword extends javax.swing.JDialog {

    /**
     * Runtime messages come from the bundle of the language currently selected in Traduttore,
     * while initComponents loads the default-locale bundle separately for the static labels and
     * title.
     */
    private final ResourceBundle bundle = Traduttore.getInstance().getLinguaCorrente().getResourceBundle();
    private final IntermediarioSeriale intermediario;
    private final Sistema sistema;
    /**
     * Holds the old-PIN field's original border. It is restored on both new-PIN fields before
     * every validation, so a red outline left by a failed attempt disappears once the input is
     * corrected.
     */
    private javax.swing.border.Border bor;
    private javax.swing.JButton jBannulla;
    private javax.swing.JButton jBautentica;
    private javax.swing.JButton jBmodificaPIN;
    private javax.swing.JLabel jLabel1;
    private javax.swing.JLabel jLabel2;
    private javax.swing.JLabel jLabel3;
    private javax.swing.JLayeredPane jLayeredPane1;
    private javax.swing.JPasswordField jPasswordField_NewPIN_First;
    private javax.swing.JPasswordField jPasswordField_NewPIN_Second;
    private javax.swing.JPasswordField jPasswordField_OldPIN;

    /**
     * Rejects a null Sistema, a null intermediary or one that is not connected with
     * IllegalArgumentException. The null check comes before isConnected so the connection test
     * never runs on a null reference.
     */
    public GestionePassword(java.awt.Window ip, IntermediarioSeriale intermediario, Sistema sys) {
        super(ip, ModalityType.APPLICATION_MODAL);
        if (sys == null) {
            throw new IllegalArgumentException("Sistema nullo");
        }
        if (intermediario == null) {
            throw new IllegalArgumentException("Seriale nulla");
        }
        if (!intermediario.isConnected()) {
            throw new IllegalArgumentException("Seriale non connessa");
        }
        this.intermediario = intermediario;
        this.sistema = sys;
        initComponents();
        // Must run after initComponents, because the password field only exists from that point.
        bor = jPasswordField_OldPIN.getBorder();
    }

    @SuppressWarnings("unchecked")
    private void initComponents() {

        jLayeredPane1 = new javax.swing.JLayeredPane();
        jLabel1 = new javax.swing.JLabel();
        jPasswordField_OldPIN = new javax.swing.JPasswordField();
        jLabel2 = new javax.swing.JLabel();
        jPasswordField_NewPIN_First = new javax.swing.JPasswordField();
        jBannulla = new javax.swing.JButton();
        jBmodificaPIN = new javax.swing.JButton();
        jBautentica = new javax.swing.JButton();
        jPasswordField_NewPIN_Second = new javax.swing.JPasswordField();
        jLabel3 = new javax.swing.JLabel();

        ResourceBundle bundle1 = ResourceBundle.getBundle("com/dallevex/drinmanager/internazionalizzazione/Bundle");
        setTitle(bundle1.getString("GestionePassword.Title"));
        setIconImage(new javax.swing.ImageIcon(getClass().getResource("/com/dallevex/drinmanager/media/icone/Icona.png")).getImage());
        setIconImages(getIconImages());
        setResizable(false);
        addWindowListener(new java.awt.event.WindowAdapter() {
            public void windowClosing(java.awt.event.WindowEvent evt) {
                formWindowClosing(evt);
            }
            public void windowOpened(java.awt.event.WindowEvent evt) {
                formWindowOpened(evt);
            }
        });

        jLabel1.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
        jLabel1.setText(bundle1.getString("GestionePassword.PINcorrente"));

        // Components are placed with absolute bounds inside the layered pane; the GroupLayout
        // below only sizes the pane itself to fill the content area.
        jLayeredPane1.add(jLabel1);
        jLabel1.setBounds(20, 14, 70, 14);
        jLayeredPane1.add(jPasswordField_OldPIN);
        jPasswordField_OldPIN.setBounds(94, 10, 110, 20);

        jLabel2.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
        jLabel2.setText(bundle1.getString("GestionePassword.PINnuovoRipeti"));

        jLayeredPane1.add(jLabel2);
        jLabel2.setBounds(10, 74, 80, 14);

        // Both new-PIN fields start disabled and are enabled only by a successful authentication
        // in jBautenticaActionPerformed.
        jPasswordField_NewPIN_First.setEnabled(false);
        jLayeredPane1.add(jPasswordField_NewPIN_First);
        jPasswordField_NewPIN_First.setBounds(94, 40, 110, 20);

        jBannulla.setText(bundle1.getString("FinestraDiConfigurazione.annullaButton.text"));
        jBannulla.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jBannullaActionPerformed(evt);
            }
        });

        jLayeredPane1.add(jBannulla);
        jBannulla.setBounds(160, 100, 90, 23);

        // Reuses the title text as the button label; the button stays disabled until the current
        // PIN is verified.
        jBmodificaPIN.setText(bundle1.getString("GestionePassword.Title"));
        jBmodificaPIN.setEnabled(false);
        jBmodificaPIN.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jBmodificaPINActionPerformed(evt);
            }
        });

        jLayeredPane1.add(jBmodificaPIN);
        jBmodificaPIN.setBounds(30, 100, 120, 23);

        jBautentica.setText(bundle1.getString("GestionePassword.autentica"));
        jBautentica.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jBautenticaActionPerformed(evt);
            }
        });

        jLayeredPane1.add(jBautentica);
        jBautentica.setBounds(214, 10, 90, 23);

        jPasswordField_NewPIN_Second.setEnabled(false);
        jLayeredPane1.add(jPasswordField_NewPIN_Second);
        jPasswordField_NewPIN_Second.setBounds(94, 70, 110, 20);

        jLabel3.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
        jLabel3.setText(bundle1.getString("GestionePassword.PINnuovo"));
        jLayeredPane1.add(jLabel3);
        jLabel3.setBounds(20, 44, 70, 14);

        javax.swing.GroupLayout layout = new javax.swing.GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addComponent(jLayeredPane1, javax.swing.GroupLayout.DEFAULT_SIZE, 311, Short.MAX_VALUE)
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addComponent(jLayeredPane1, javax.swing.GroupLayout.Alignment.TRAILING, javax.swing.GroupLayout.DEFAULT_SIZE, 138, Short.MAX_VALUE)
        );
        pack();
    }

    /**
     * @return <ul><li>-2 -> secondo pin vuoto</li>
     *             <li>-1 -> primo pin vuoto</li>
     *             <li>0 -> tutto ok</li>
     *             <li>1 -> primo pin con lunghezza sbagliata</li>
     *             <li>2 -> primo pin con caratteri sbagliati</li>
     *             <li>3 -> pin1 diverso da pin2</li>
     *     </ul>
     */
    private int checkNewPIN() {
        // The first PIN is fully checked before the second is read, so a bad first entry hides an
        // empty second one. For example, first "1234" gives 1; first "12$45" gives 2; first
        // "12345" with second "" gives -2; with second "12346" it gives 3; and with second "12345"
        // it gives 0.
        int result = 0;
        String pin1 = new String(jPasswordField_NewPIN_First.getPassword());
        if (pin1.isEmpty()) {
            return -1;
        }
        // Only the exact length of 5 and the two characters '!' and '$' are tested, so any other
        // characters, letters included, pass.
        if (pin1.length() != 5) {
            return 1;
        }
        if (pin1.contains("!") || pin1.contains("$")) {
            return 2;

        }
        String pin2 = new String(jPasswordField_NewPIN_Second.getPassword());
        if (pin2.isEmpty()) {
            return -2;
        }
        if (!pin2.equals(pin1)) {
            return 3;
        }
        return result;
    }

    private void jBmodificaPINActionPerformed(java.awt.event.ActionEvent evt) {

        // Clears any red outline from an earlier attempt before validating again.
        jPasswordField_NewPIN_First.setBorder(bor);
        jPasswordField_NewPIN_Second.setBorder(bor);
        javax.swing.border.Border lb = new javax.swing.border.LineBorder(Color.red);
        int checkRes = this.checkNewPIN();
        // Every error code gets the same treatment: both new fields are outlined in red and
        // emptied, and a localized message is shown. The dialog stays open so the user can retry
        // without authenticating again.
        switch (checkRes) {
            case -2:
                jPasswordField_NewPIN_First.setBorder(lb);
                jPasswordField_NewPIN_Second.setBorder(lb);
                jPasswordField_NewPIN_First.setText("");
                jPasswordField_NewPIN_Second.setText("");
                JOptionPane.showMessageDialog(this, bundle.getString("GestionPassword.pin2empty"), bundle.getString("jOptionPane.attenzione"), JOptionPane.ERROR_MESSAGE);
                break;
            case -1:
                jPasswordField_NewPIN_First.setBorder(lb);
                jPasswordField_NewPIN_Second.setBorder(lb);
                jPasswordField_NewPIN_First.setText("");
                jPasswordField_NewPIN_Second.setText("");
                JOptionPane.showMessageDialog(this, bundle.getString("GestionPassword.pin1empty"), bundle.getString("jOptionPane.attenzione"), JOptionPane.ERROR_MESSAGE);
                break;
            case 1:
                jPasswordField_NewPIN_First.setBorder(lb);
                jPasswordField_NewPIN_Second.setBorder(lb);
                jPasswordField_NewPIN_First.setText("");
                jPasswordField_NewPIN_Second.setText("");
                JOptionPane.showMessageDialog(this, bundle.getString("GestionPassword.pin1lenghterror"), bundle.getString("jOptionPane.attenzione"), JOptionPane.ERROR_MESSAGE);
                break;
            case 2:
                jPasswordField_NewPIN_First.setBorder(lb);
                jPasswordField_NewPIN_Second.setBorder(lb);
                jPasswordField_NewPIN_First.setText("");
                jPasswordField_NewPIN_Second.setText("");
                JOptionPane.showMessageDialog(this, bundle.getString("GestionPassword.pin1charerror"), bundle.getString("jOptionPane.attenzione"), JOptionPane.ERROR_MESSAGE);
                break;
            case 3:
                jPasswordField_NewPIN_First.setBorder(lb);
                jPasswordField_NewPIN_Second.setBorder(lb);
                jPasswordField_NewPIN_First.setText("");
                jPasswordField_NewPIN_Second.setText("");
                JOptionPane.showMessageDialog(this, bundle.getString("GestionPassword.pin2differentpin1"), bundle.getString("jOptionPane.attenzione"), JOptionPane.ERROR_MESSAGE);
                break;
        }
        if (checkRes == 0) {
            // Reads the same text that checkNewPIN has just validated as a 5-character PIN.
            String pin = jPasswordField_NewPIN_First.getText();
            // Only YES goes on. No, Cancel or closing the prompt leaves the dialog open with the
            // entries untouched.
            int n = JOptionPane.showConfirmDialog(this, bundle.getString("SovrascriverePin?"), bundle.getString("jOptionPane.attenzione"), JOptionPane.YES_NO_CANCEL_OPTION);
            if (n == JOptionPane.YES_OPTION) {
                try {
                    // The device is written first, and the model is updated only when the device
                    // reports success. This way Sistema never holds a PIN that the device refused.
                    if (intermediario.scriviModifyPin(pin)) {
                        sistema.setPIN(pin);
                        JOptionPane.showMessageDialog(this, bundle.getString("GestonePassword.modificaPinOk"), bundle.getString("jOptionPane.success"), JOptionPane.INFORMATION_MESSAGE);
                    } else {
                        JOptionPane.showMessageDialog(this, bundle.getString("GestonePassword.impossibilitatoasalvarepsww"), bundle.getString("jOptionPane.attenzione"), JOptionPane.ERROR_MESSAGE);
                    }
                } catch (CentralinaTimeoutException | CentralinaNonConnessaException | HeadlessException ex) {
                    // A HeadlessException from the message dialogs is handled like a lost
                    // connection. The user is notified and the dialog hidden.
                    this.centralinaDisconnessa();
                }
                // Hides the dialog after either device reply. After an exception the dialog is
                // already hidden, and hiding it again has no further effect.
                this.setVisible(false);
            }
        }
    }

    private void jBautenticaActionPerformed(java.awt.event.ActionEvent evt) {
        try {
            // The PIN typed so far is sent to the device for checking, and only a true reply
            // unlocks the change controls.
            String pin = new String(jPasswordField_OldPIN.getPassword());
            if (intermediario.verificaPIN(pin)) {
                jPasswordField_NewPIN_First.setEnabled(true);
                jPasswordField_NewPIN_Second.setEnabled(true);
                jBmodificaPIN.setEnabled(true);
                // Locking the old-PIN field and its button keeps the verified PIN fixed for the
                // rest of the dialog's session.
                jPasswordField_OldPIN.setEnabled(false);
                jBautentica.setEnabled(false);
            } else {
                NotifyCreator.notificaErrore(this, "PIN errato");
                // On a wrong PIN the old-PIN field is cleared for the retry.
                jPasswordField_OldPIN.setText("");
            }
        } catch (CentralinaTimeoutException | CentralinaNonConnessaException ex) {
            // The exception is logged with full detail before the user-facing disconnection
            // notice.
            Logger.getLogger(GestionePassword.class.getName()).log(Level.SEVERE, null, ex);
            this.centralinaDisconnessa();
        }
    }

    /**
     * Shared by both device exchanges. It shows the disconnection notice with this dialog as
     * parent and then hides the dialog, ending the current attempt.
     */
    private void centralinaDisconnessa() {
        NotifyCreator.notificaCentralinaDisconnessa(this);
        this.setVisible(false);
    }

    /**
     * Cancelling only hides the dialog; the field contents and enabled states stay as they were.
     */
    private void jBannullaActionPerformed(java.awt.event.ActionEvent evt) {
        this.setVisible(false);
    }

    /**
     * Closing the window is handled the same way as cancelling.
     */
    private void formWindowClosing(java.awt.event.WindowEvent evt) {
        this.setVisible(false);
    }

    private void formWindowOpened(java.awt.event.WindowEvent evt) {
    }
}
