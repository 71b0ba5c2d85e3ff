package com.dallevex.drinmanager.internazionalizzazione.utils;

import com.dallevex.alberto.utils.Observable;
import com.dallevex.alberto.utils.Observer;
import com.dallevex.drinmanager.internazionalizzazione.Lingua;
import com.dallevex.drinmanager.internazionalizzazione.Traduttore;

import java.util.ResourceBundle;

import javax.swing.table.AbstractTableModel;

/**
 *
 * Astrazione per i{@link AbstractTableModel}. Questa classe è progettata per
 * utilizzare le chiavi passate al costruttore come nomi per le colonne delle
 * tabelle e internazionalizzarle.<br>
 * Il funzionamento è il medesimo di {@link AbstractTableModel}.
 */
public abstract class InternationalizedAbstractTableModel extends AbstractTableModel {

    /**
     * Nomi delle chiavi delle colonne
     */
    private String[] nomiChiavi;
    /**
     * Nomi delle colonne tradotti
     */
    private String[] nomiColonneTradotti;

    /**
     *
     * @param nomiColonne Nomi delle chiavi dei nomi delle colonne
     */
    public InternationalizedAbstractTableModel(String... nomiColonne) {
        if (nomiColonne == null) {
            throw new IllegalArgumentException("Nomi colonne nulli");
        }
        // The array is kept as passed, not copied, so a caller that changes it later changes the
        // keys used on the next translation.
        nomiChiavi = nomiColonne;
        nomiColonneTradotti = new String[nomiColonne.length];
        Traduttore traduttore = Traduttore.getInstance();
        nominaColonne(traduttore.getLinguaCorrente().getResourceBundle());
        // The listener keeps this model reachable from the singleton translator for as long as the
        // translator lives; no code here removes it.
        traduttore.addObserver(new Observer<Lingua>() {
            @Override
            public void update(Observable<Lingua> object, Lingua data) {
                if (data != null) {
                    nominaColonne(data.getResourceBundle());
                }
            }
        });
    }

    /**
     * Rebuilds every column name from the bundle and fires a structure change, so attached tables
     * reload their headers after a language switch.
     */
    private void nominaColonne(ResourceBundle bundle) {
        for (int i = 0; i < nomiChiavi.length; i++) {
            try {
                nomiColonneTradotti[i] = bundle.getString(nomiChiavi[i]);
            } catch (Exception ex) {
                nomiColonneTradotti[i] = nomiChiavi[i];
            }
        }
        fireTableStructureChanged();
    }

    @Override
    public String getColumnName(int col) {
        // Throws ArrayIndexOutOfBoundsException for a column outside 0 to count minus one.
        return nomiColonneTradotti[col];
    }

    @Override
    public int getColumnCount() {
        return nomiColonneTradotti.length;
    }

}
