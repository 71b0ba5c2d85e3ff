/*
 * Shows the enabled-number lists side by side for synchronization, with the local entry, an action
 * icon and the device entry for each key held by a SincronizzatoreNumeriProgrammazione. The model
 * keeps its own copy of the keys, so rows stay stable between notifications. On every synchronizer
 * event it recopies the keys and fires a full data change. Each cell fetches the local and device
 * contact for its row key afresh.
 */
package com.dallevex.drinmanager.gui.models;

import com.dallevex.alberto.utils.EventoCollezione;
import com.dallevex.alberto.utils.Observable;
import com.dallevex.alberto.utils.Observer;
import com.dallevex.drinmanager.comunication.sincronizzazione.SincronizzatoreNumeriProgrammazione;
import com.dallevex.drinmanager.comunication.sincronizzazione.StatoSincronizzazione;
import com.dallevex.drinmanager.internazionalizzazione.utils.InternationalizedAbstractTableModel;
import com.dallevex.drinmanager.model.impostazioni.ContattoImpostazioni;

import java.util.ArrayList;

import javax.swing.ImageIcon;

public class ModelloTabellaListaAbilitatiSincronizzazione extends  InternationalizedAbstractTableModel{
	
	private Class[] types = {String.class,ImageIcon.class,String.class};

	@Override
	public Class getColumnClass(int columnIndex) {
		return types[columnIndex];
	}
	
	private final ImageIcon fsin = new ImageIcon(getClass().getResource("/com/dallevex/drinmanager/media/icone/modifyLocal.png"));
	private final ImageIcon fdes = new ImageIcon(getClass().getResource("/com/dallevex/drinmanager/media/icone/modifyModem.png"));
	private final ImageIcon uguale = new ImageIcon(getClass().getResource("/com/dallevex/drinmanager/media/icone/nothing.png"));
	
	private SincronizzatoreNumeriProgrammazione sincronizzatore;
	private ArrayList<String> chiavi;

	
	public ModelloTabellaListaAbilitatiSincronizzazione(SincronizzatoreNumeriProgrammazione sincronizzatore) {
		super("MTLAS.listalocale","azione","MTLAS.listacentralina");
		if(sincronizzatore == null)
			throw new IllegalArgumentException("Sincronizzatore nullo");
		
		this.sincronizzatore = sincronizzatore;
		// This is a snapshot in a new ArrayList: the row count and the row-to-key mapping change
		// only when the observer rebuilds it.
		this.chiavi = new ArrayList<String>(this.sincronizzatore.getChiavi());
		this.sincronizzatore.addObserver(this.observer);
	}

	@Override
	public int getRowCount() {
		return this.chiavi.size();
	}

	@Override
	public Object getValueAt(int rowIndex, int columnIndex) {
		String chiave = this.chiavi.get(rowIndex);
		ContattoImpostazioni ciLocale = this.sincronizzatore.getLocalValue(chiave);
		ContattoImpostazioni ciRemoto = this.sincronizzatore.getDeviceValue(chiave);
		
		switch (columnIndex) {
		case 0:
			// A missing local contact shows "-"; otherwise the cell shows the number followed by
			// the name in parentheses, as in "101 (Reception)".
			return ciLocale == null? "-" : ciLocale.getNumero()+" ("+ciLocale.getNome()+")";
		case 1:
			return this.getIconaFor(this.sincronizzatore.get(chiave), ciLocale, ciRemoto);
		case 2:
			// The device side shows only the number, or "-" when absent.
			return ciRemoto == null? "-" : ciRemoto.getNumero();
			
		default:
			return null;
		}
	}
	
	/**
	 * Only the numbers are compared, so contacts with matching numbers but different names still
	 * get the nothing icon. When either side is absent, the state alone decides.
	 */
	private ImageIcon getIconaFor(StatoSincronizzazione stato, ContattoImpostazioni cilocale, ContattoImpostazioni ciremoto){
		//caso numeri uguali
		if(cilocale != null && ciremoto != null && cilocale.getNumero().equals(ciremoto.getNumero()))
			return this.uguale;
		
		switch(stato){
		case SPOSTAINLOCALE:
			return this.fsin;
		case NONFARENULLA:
			return this.uguale;
		case SPOSTASUCENTRALINA:
			return this.fdes;
		default:
			throw new IllegalStateException("Richiesta icona per stato non riconosciuto");
		}
	}
	

	private Observer<EventoCollezione<String>>  observer = new Observer<EventoCollezione<String>>() {

		@Override
		public void update(Observable<EventoCollezione<String>> object,
				EventoCollezione<String> data) {
			// The keys are recopied before firing, so getRowCount already reflects added or
			// removed keys when the table re-reads.
			ModelloTabellaListaAbilitatiSincronizzazione.this.chiavi = 
					new ArrayList<String>(ModelloTabellaListaAbilitatiSincronizzazione.this.sincronizzatore.getChiavi());
			ModelloTabellaListaAbilitatiSincronizzazione.this.fireTableDataChanged();
		}
		
	};

}
