package com.dallevex.drinmanager.gui;

import com.dallevex.drinmanager.model.impostazioni.ListaContattiImpostazioni;
import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ResourceBundle;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JSeparator;
import javax.swing.JTabbedPane;
import javax.swing.JTextField;
import javax.swing.Timer;

public class InterfacciaPrincipale extends JFrame implements ActionListener {

    /**
     * Both timers fire every 10 ms and deliver to actionPerformed, which tells them apart by event
     * source.
     */
    private Timer tanim = new Timer(10, this);
    private Timer tanim3 = new Timer(10, this);
    private ListaContattiImpostazioni listacontattiimp;
    private int selezionetabImpostazioni = -1;
    private ResourceBundle bundle;
    private JButton bottonicerca;
    private JButton jBaggiunginuovoImpostazioni;
    private JButton jBcancellaImpostazioni;
    private JButton jBmodificaImpostazioni;
    private JLabel jLcercanome;
    private JLabel jLcercanumero;
    private JMenuItem jMIaggiunginuovoutente;
    private JMenuItem jMIcancellautente;
    private JMenuItem jMIcercautente;
    private JMenuItem jMIchiudifiledrin;
    private JMenuItem jMIesportaCSV;
    private JMenuItem jMIesportaExcel;
    private JMenuItem jMIfrancese;
    private JMenuItem jMIimportaExcel;
    private JMenuItem jMIinglese;
    private JMenuItem jMIitaliano;
    private JMenuItem jMImodificautente;
    private JMenuItem jMItedesco;
    private JMenuItem jMIvisualizzaschedautente;
    private JMenuItem jMenuItem2;
    private JMenuItem jMenuItem23;
    public JMenuItem jMenuItem24;
    private JMenuItem jMenuItem25;
    private JMenuItem jMenuItem9;
    private JMenuItem jMenuItemAnteprimaStampa;
    private JMenuItem jMenuItemDiagnostic;
    private JPanel jPanelOpzioni;
    private JPanel jPanel_NuovoContatto;
    private JSeparator jScerca;
    private JTabbedPane jTabbedPane1;
    private JTextField jTfcercanome;
    private JTextField jTfcercanumero;
    private JTextField jTnomeImpostazioni;
    private JTextField jTnumeroImpostazioni;
    private JTextField jTnumerosim;

    /**
     * Shows or hides the tab area and enables or disables every menu action that needs an open
     * file, including the language items.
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
        // Gives the SIM number field the same border as the settings name field.
        jTnumerosim.setBorder(jTnomeImpostazioni.getBorder());
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        //gestiamo le funzioni di AnimazionePanelCerca    
        if (e.getSource().equals(tanim)) {
            // The button label doubles as the open/closed state: while it still shows the search
            // caption the separator grows; any other label means the panel is closing.
            if (bottonicerca.getText().equals(bundle.getString("InterfacciaPrincipale.bottonicerca.text"))) {
                // Opening ends at 140 px; growing by 2 px per 10 ms tick, from 70 px that takes
                // about 35 ticks, roughly 350 ms.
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

                    // Swapping the caption here is what flips the state test above, so the next
                    // press of the button runs the closing branch.
                    bottonicerca.setText(bundle.getString("IP.jBcerca.ChiudiRicerca"));
                    jMIcercautente.setText(bundle.getString("IP.jBcerca.ChiudiRicerca"));
                    bottonicerca.setIcon(null);
                    tanim.stop();

                } else {
                    jScerca.setBounds(jScerca.getBounds().x, jScerca.getBounds().y, jScerca.getWidth(), jScerca.getHeight() + 2);
                }
            } else {
                // Closing ends at 70 px, the collapsed height; the search caption and icon are
                // restored only then, so the button reads as "open" again only once the panel is
                // fully shut.
                if (jScerca.getHeight() <= 70) {
                    tanim.stop();
                    bottonicerca.setText(bundle.getString("InterfacciaPrincipale.bottonicerca.text"));
                    bottonicerca.setIcon(new ImageIcon(getClass().getResource("/com/dallevex/drinmanager/media/icone/Zoom-icon.png")));
                    jMIcercautente.setText(bundle.getString("InterfacciaPrincipale.jMIcercautente.text"));

                } else {
                    // True only on the first closing tick, when the panel is still at full height,
                    // so the fields are hidden and cleared and the list is refiltered once, not on
                    // every tick.
                    if (jScerca.getHeight() >= 140) {
                        jTfcercanome.setVisible(false);
                        jTfcercanome.setEnabled(false);
                        jLcercanome.setVisible(false);
                        jTfcercanumero.setVisible(false);
                        jTfcercanumero.setEnabled(false);
                        jLcercanumero.setVisible(false);
                        jTfcercanome.setText("");
                        jTfcercanumero.setText("");
                        // Runs after both search fields are emptied so the list is filtered with
                        // blank criteria.
                        filtra();
                    }
                    jScerca.setBounds(jScerca.getBounds().x, jScerca.getBounds().y, jScerca.getWidth(), jScerca.getHeight() - 2);
                }
            }
        }
        //Gestiamo AnimazionePanelNuovoContatto
        if (e.getSource().equals(tanim3)) {
            // As with the search panel, the edit button's caption is the state: the default
            // caption means entering edit mode, anything else means leaving it.
            if (jBmodificaImpostazioni.getText().equals(bundle.getString("InterfacciaPrincipale.jBmodificaImpostazioni.text"))) {
                // Two-phase opening: first the new-contact panel shrinks by moving its top down 2
                // px per tick, keeping its bottom edge fixed, down to 50 px; only then does the
                // options panel widen.
                if (jPanel_NuovoContatto.getHeight() > 50) {
                    jPanel_NuovoContatto.setBounds(jPanel_NuovoContatto.getX(), jPanel_NuovoContatto.getY() + 2, jPanel_NuovoContatto.getWidth(), jPanel_NuovoContatto.getHeight() - 2);
                } else {
                    // Once the options panel reaches 360 px, widened 3 px per tick, the captions
                    // switch to save/cancel and the selected contact is loaded.
                    // selezionetabImpostazioni starts at -1, so a row must be selected before this
                    // timer is started.
                    if (jPanelOpzioni.getWidth() >= 360) {
                        jBmodificaImpostazioni.setText(bundle.getString("IP.jBmodifica.jTabPane(Impostazioni).salva"));
                        jBcancellaImpostazioni.setText(bundle.getString("IP.jBcancella.jTabPane(Impostazioni).annulla"));
                        jMImodificautente.setText(bundle.getString("IP.jBmodifica.jTabPane(Impostazioni).salva"));
                        jMIcancellautente.setText(bundle.getString("IP.jBcancella.jTabPane(Impostazioni).annulla"));
                        jTnomeImpostazioni.setText(listacontattiimp.trovaContattoImpostazioniDaPosizione(selezionetabImpostazioni).getNome());
                        jTnumeroImpostazioni.setText(listacontattiimp.trovaContattoImpostazioniDaPosizione(selezionetabImpostazioni).getNumero());
                        tanim3.stop();
                    } else {
                        jPanelOpzioni.setSize(jPanelOpzioni.getWidth() + 3, jPanelOpzioni.getHeight());
                    }
                }
            } else {
                // Closing runs in reverse order: the options panel narrows to below 130 px first,
                // then the new-contact panel grows back to 140 px.
                if (jPanelOpzioni.getWidth() >= 130) {
                    jPanelOpzioni.setSize(jPanelOpzioni.getWidth() - 3, jPanelOpzioni.getHeight());
                } else {
                    if (jPanel_NuovoContatto.getHeight() >= 140) {
                        jBmodificaImpostazioni.setText(bundle.getString("InterfacciaPrincipale.jBmodificaImpostazioni.text"));
                        jBcancellaImpostazioni.setText(bundle.getString("InterfacciaPrincipale.jBcancellaImpostazioni.text"));
                        jMImodificautente.setText(bundle.getString("InterfacciaPrincipale.jBmodificaImpostazioni.text"));
                        jMIcancellautente.setText(bundle.getString("InterfacciaPrincipale.jBcancellaImpostazioni.text"));
                        jTnomeImpostazioni.setText("");
                        jTnumeroImpostazioni.setText("");
                        // The add button is re-enabled only at the end of the closing animation.
                        jBaggiunginuovoImpostazioni.setEnabled(true);
                        tanim3.stop();
                    } else {
                        jPanel_NuovoContatto.setBounds(jPanel_NuovoContatto.getX(), jPanel_NuovoContatto.getY() - 2, jPanel_NuovoContatto.getWidth(), jPanel_NuovoContatto.getHeight() + 2);
                    }
                }
            }
        }
    }
}
