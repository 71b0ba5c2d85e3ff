/*
 * Panel with a label and a spinner, bound both ways to the activation time of one relay in the
 * device settings.
 */
package com.dallevex.drinmanager.gui.components;

import com.dallevex.drinmanager.internazionalizzazione.Traduttore;
import com.dallevex.drinmanager.model.impostazioni.ImpostazioniDispositivo;

/**
 * Pannello che mostra e modifica la durata di attivazione di un relè
 */
public class PannelloRele extends javax.swing.JPanel {

    private final javax.swing.JLabel jLrele = new javax.swing.JLabel();
    private final javax.swing.JSpinner jSdurata = new javax.swing.JSpinner();

    /**
     * @param impostazioni impostazioni del documento
     * @param numeroRele da 1 a 10
     */
    public PannelloRele(ImpostazioniDispositivo impostazioni, int numeroRele) {
        setOpaque(false);
        setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.LEFT));
        // The label text is built here and rebuilt on every language change. For relay 3, it is
        // the translated relay word followed by 3.
        Runnable rinomina = () -> jLrele.setText(Traduttore.getInstance().traduci("PR.rele") + " " + numeroRele);
        rinomina.run();
        Traduttore.getInstance().addObserver((traduttore, lingua) -> rinomina.run());
        jLrele.setPreferredSize(new java.awt.Dimension(80, 16));
        // The allowed range is 1 to 1000000 in steps of 1. A stored duration outside that range
        // makes SpinnerNumberModel throw.
        jSdurata.setModel(new javax.swing.SpinnerNumberModel(impostazioni.getDurataRelè(numeroRele), 1, 1000000, 1));
        jSdurata.setPreferredSize(new java.awt.Dimension(70, 22));
        // Each spinner change is written straight into the settings.
        jSdurata.addChangeListener(evt -> impostazioni.setDurataRelè(numeroRele, (Integer) jSdurata.getValue()));
        // Any change to the settings reloads the value into the spinner. SpinnerNumberModel fires
        // no change event when the new value is equal to the current one, so writing back and
        // reloading do not loop.
        impostazioni.addObserver((o, arg) -> jSdurata.setValue(impostazioni.getDurataRelè(numeroRele)));
        add(jLrele);
        add(jSdurata);
    }
}
