/*
 * Non-modal window that appends every DATI text the serial intermediary reports to a read-only
 * text area. The observer is added only after the components exist and is removed when the window
 * closes. After that, a closed monitor no longer receives events.
 */
package com.dallevex.drinmanager.gui;

import com.dallevex.alberto.utils.Observable;
import com.dallevex.alberto.utils.Observer;
import com.dallevex.drinmanager.comunication.EventoSeriale;
import com.dallevex.drinmanager.comunication.IntermediarioSeriale;
import java.awt.Window;
import java.util.ResourceBundle;

/**
 * Finestra che mostra in diretta ciò che la centralina invia, finché non
 * viene chiusa
 */
public class MonitorCentralina extends javax.swing.JDialog {

    private final IntermediarioSeriale intermediario;
    private javax.swing.JScrollPane jScrollPane1;
    private javax.swing.JTextArea jTAmonitor;

    private final Observer<EventoSeriale> observerSeriale = new Observer<EventoSeriale>() {
        @Override
        public void update(Observable<EventoSeriale> o, EventoSeriale evento) {
            // Connection and disconnection events are ignored; only received data is shown.
            if (evento == EventoSeriale.DATI) {
                // DATI is a single enum constant whose message is overwritten by each new
                // reception. The text is therefore copied now, before the update is queued, rather
                // than read later on the Swing thread.
                String messaggio = evento.getMessage();
                // Updates may arrive on a non-Swing thread, so the append runs on the event
                // dispatch thread.
                javax.swing.SwingUtilities.invokeLater(() -> jTAmonitor.append(messaggio));
            }
        }
    };

    public MonitorCentralina(Window owner, IntermediarioSeriale intermediario) {
        super(owner);
        this.intermediario = intermediario;
        initComponents();
        intermediario.addObserver(observerSeriale);
    }

    private void initComponents() {
        jScrollPane1 = new javax.swing.JScrollPane();
        jTAmonitor = new javax.swing.JTextArea(20, 60);

        ResourceBundle bundle1 = ResourceBundle.getBundle("com/dallevex/drinmanager/internazionalizzazione/Bundle");
        setTitle(bundle1.getString("MonitorCentralina.Title"));
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        // windowClosed fires after the dispose triggered by closing, and that is when the observer
        // is detached.
        addWindowListener(new java.awt.event.WindowAdapter() {
            public void windowClosed(java.awt.event.WindowEvent evt) {
                intermediario.deleteObserver(observerSeriale);
            }
        });

        jTAmonitor.setEditable(false);
        jScrollPane1.setViewportView(jTAmonitor);
        getContentPane().add(jScrollPane1);
        pack();
    }
}
