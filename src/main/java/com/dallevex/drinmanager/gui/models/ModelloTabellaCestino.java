/*
 * Shows a ListaCampanelli as a two-column table of bell number and label. An inner observer
 * registered in the constructor redraws the whole view on every list event.
 */
package com.dallevex.drinmanager.gui.models;

import com.dallevex.alberto.utils.EventoCollezione;
import com.dallevex.alberto.utils.Observable;
import com.dallevex.alberto.utils.Observer;
import com.dallevex.drinmanager.internazionalizzazione.utils.InternationalizedAbstractTableModel;
import com.dallevex.drinmanager.model.campanelli.Campanello;
import com.dallevex.drinmanager.model.campanelli.ListaCampanelli;

public class ModelloTabellaCestino extends InternationalizedAbstractTableModel {
	Class[] types = new Class [] {String.class,String.class};
	
	public Class getColumnClass(int columnIndex) {
		return types [columnIndex];
	}
	
	/**
	 * The empty list created here is always replaced by the constructor argument before any row is
	 * read.
	 */
	private ListaCampanelli valoririghe = new ListaCampanelli();
	
	public ModelloTabellaCestino(ListaCampanelli lista){
		super("IP.jTutenti.ID","IP.jTutentii.Nome");
		if(lista == null)
			throw new IllegalArgumentException("Lista nulla");
		// observerLista is an instance field initializer, so it is assigned before this body runs
		// even though it is declared below.
		this.valoririghe = lista;
		this.valoririghe.addObserver(observerLista);
	}
	private final Observer< EventoCollezione<Campanello> > observerLista = new Observer< EventoCollezione<Campanello> >() {

		@Override
		public void update(Observable<EventoCollezione<Campanello>> o,
				EventoCollezione<Campanello> arg) {
			ModelloTabellaCestino.this.fireTableDataChanged();
		}
	};

	public int getRowCount() {
		return valoririghe.getLunghezzaLista();
	}

	public Object getValueAt(int rowIndex, int columnIndex) {
		Campanello x = valoririghe.getCampanelloByPosizione(rowIndex);
		switch (columnIndex) {
		case 0:
			return x.getNcampanello();
		case 1:
			return x.getEtichetta();
		default:
			return null;
		}
	}

	/**
	 * c is treated as one-based: c = 1 reads position 0 of the list, whereas getValueAt passes its
	 * row index unchanged.
	 */
	public Campanello getCampanelloRiga(int c) {
		return valoririghe.getCampanelloByPosizione(c-1);
	}
	
	

}
