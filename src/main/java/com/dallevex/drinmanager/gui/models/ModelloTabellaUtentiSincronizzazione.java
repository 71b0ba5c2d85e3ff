/*
 * Compares the local address book with the device's, showing the local entry, an action icon and
 * the device entry for each bell-number key from a SincronizzatoreRubrica. The keys are copied
 * into a list at construction and recopied on every synchronizer notification, before the table is
 * told to reload. The action icon is chosen from the synchronization state, from which sides hold
 * the bell, and from whether their four phone numbers match.
 */
package com.dallevex.drinmanager.gui.models;

import com.dallevex.alberto.utils.Observable;
import com.dallevex.alberto.utils.Observer;
import com.dallevex.drinmanager.comunication.sincronizzazione.SincronizzatoreRubrica;
import com.dallevex.drinmanager.comunication.sincronizzazione.StatoSincronizzazione;
import com.dallevex.drinmanager.internazionalizzazione.utils.InternationalizedAbstractTableModel;
import com.dallevex.drinmanager.model.campanelli.Campanello;

import java.util.ArrayList;

import javax.swing.ImageIcon;

public class ModelloTabellaUtentiSincronizzazione extends  InternationalizedAbstractTableModel {
	
	private final int[] larghezzacolonne = {140,45,140};
	
	/**
	 * These icons cover adding, removing or modifying on the local side (sin) or the device side
	 * (des), plus one for no action.
	 */
	private final ImageIcon asin = new ImageIcon(getClass().getResource("/com/dallevex/drinmanager/media/icone/addToLocal.png"));
	private final ImageIcon ades = new ImageIcon(getClass().getResource("/com/dallevex/drinmanager/media/icone/addToModem.png"));
	private final ImageIcon uguale = new ImageIcon(getClass().getResource("/com/dallevex/drinmanager/media/icone/nothing.png"));
	private final ImageIcon cdes = new ImageIcon(getClass().getResource("/com/dallevex/drinmanager/media/icone/removeFromModem.png"));
	private final ImageIcon csin = new ImageIcon(getClass().getResource("/com/dallevex/drinmanager/media/icone/removeFromLocal.png"));
	private final ImageIcon msin = new ImageIcon(getClass().getResource("/com/dallevex/drinmanager/media/icone/modifyLocal.png"));
	private final ImageIcon mdes = new ImageIcon(getClass().getResource("/com/dallevex/drinmanager/media/icone/modifyModem.png"));
	

	
	Class[] types = new Class [] {String.class,ImageIcon.class,Integer.class};

	@Override
	public Class getColumnClass(int columnIndex) {
		return types [columnIndex];
	}

    /**
     * The field is declared before sincronizzatore, but it is registered only after that field is
     * assigned, so sincronizzatore is set whenever update runs.
     */
    private Observer ob = new Observer() {

		@Override
		public void update(Observable object, Object data) {
			ModelloTabellaUtentiSincronizzazione.this.listaChiavi = new ArrayList<Integer>((ModelloTabellaUtentiSincronizzazione.this.sincronizzatore).getChiavi());
			ModelloTabellaUtentiSincronizzazione.this.fireTableDataChanged();
		}
	};
	
	//modello con i dati per la sincronizzazione
	private SincronizzatoreRubrica sincronizzatore;
	
	//copia delle chiavi, creata nel costruttore e rifatta a ogni notifica del sincronizzatore
    private ArrayList<Integer> listaChiavi;
	
	public ModelloTabellaUtentiSincronizzazione(SincronizzatoreRubrica sincronizzatore){
		super("MTUS.rubricalocale","azione","MTUS.rubricacentralina");
		if(sincronizzatore == null)
			throw new IllegalArgumentException("Sincronizzatore");
	    this.sincronizzatore = sincronizzatore;
		//copio l'insieme delle chiavi da centralina e locale
		this.listaChiavi = new ArrayList<Integer>(sincronizzatore.getChiavi());
		sincronizzatore.addObserver(this.ob);
	}
	
	@Override
	public int getRowCount() {
		return this.listaChiavi.size();
	}

	@Override
	public Object getValueAt(int rowIndex, int columnIndex) {
		// Both sides are looked up by key for every cell; either one is null when the bell exists
		// only on the other side.
		Campanello campPc = sincronizzatore.getLocalValue(listaChiavi.get(rowIndex));
		Campanello campCentralina = sincronizzatore.getDeviceValue(listaChiavi.get(rowIndex));
		
		switch(columnIndex)
		{
		case 0:
			// Shows the key followed by the local label, so key 12 with label "Scala B" gives
			// "12(Scala B)", or "-" when the bell is missing locally.
			return (campPc != null)? listaChiavi.get(rowIndex)+"("+campPc.getEtichetta()+")"  :  "-";
		case 1:
			//l'icona dipende anche dai valori delle altre due colonne
			return ModelloTabellaUtentiSincronizzazione.this.iconFromTipo(sincronizzatore.get(listaChiavi.get(rowIndex)),campPc,campCentralina);
		case 2:
			// The device column shows only the key, as an Integer that matches the declared column
			// class.
			return (campCentralina != null)? listaChiavi.get(rowIndex) : "-";
		default:
			return null;
		}
	}
	
	/**
	 * When the numbers match, the nothing icon wins whatever the state.
	 */
	private ImageIcon iconFromTipo(StatoSincronizzazione stato, Campanello campPc , Campanello campCentralina) {
		//controllo se dispositivo e documento hanno numeri di telefono uguali
		if(this.numeriUguali(campPc,campCentralina))
			return uguale;
		
		switch (stato) {
		
	    case NONFARENULLA:
	    	return uguale;
	    // Toward local: a bell only on the device is added locally (asin), a bell only local is
	    // removed locally (csin), and one on both sides is modified locally (msin).
	    case SPOSTAINLOCALE:
	    	if(campPc == null && campCentralina != null)
	    		return asin;
			if(campPc != null && campCentralina == null)
				return csin;
			return msin;
		// Toward the device the roles mirror: a bell only on the device is removed from it (cdes),
		// one only local is added to it (ades), and one on both sides is modified on it (mdes).
		case SPOSTASUCENTRALINA:
			if(campPc == null && campCentralina != null)
				return cdes;
			if(campPc != null && campCentralina == null)
				return ades;
			return mdes;
			
		default:
			return null;
		}
	}

	/**
	 * Returns true only when both bells exist and all four numbers are equal by equals. The label
	 * is not compared, so bells that differ only in their label count as equal.
	 */
	private boolean numeriUguali(Campanello c1, Campanello c2) {
		if(c1 == null || c2 == null)
			return false;
		
		return c1.getNTelefono1().equals(c2.getNTelefono1()) &&
				c1.getNTelefono2().equals(c2.getNTelefono2()) &&
				c1.getNTelefono3().equals(c2.getNTelefono3()) &&
				c1.getNTelefono4().equals(c2.getNTelefono4());
				
	}

}
