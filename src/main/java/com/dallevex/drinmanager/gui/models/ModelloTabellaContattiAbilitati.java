/*
 * Exposes a ListaContattiImpostazioni as a name and number table, looking each row up by position
 * whenever a cell is requested. An observer attached to the current list turns every collection
 * event into fireTableDataChanged. setLista swaps in another list by moving that observer to it.
 */
package com.dallevex.drinmanager.gui.models;

import com.dallevex.alberto.utils.EventoCollezione;
import com.dallevex.alberto.utils.Observable;
import com.dallevex.alberto.utils.Observer;
import com.dallevex.drinmanager.internazionalizzazione.utils.InternationalizedAbstractTableModel;
import com.dallevex.drinmanager.model.impostazioni.ContattoImpostazioni;
import com.dallevex.drinmanager.model.impostazioni.ListaContattiImpostazioni;

public class ModelloTabellaContattiAbilitati extends InternationalizedAbstractTableModel {
	Class[] types = new Class [] {String.class, String.class};

	@Override
	public Class getColumnClass(int columnIndex) {
		return types [columnIndex];
	}
	ListaContattiImpostazioni list;

	public ModelloTabellaContattiAbilitati(ListaContattiImpostazioni lista){
		super("InterfacciaPrincipale.jLcercanome.text","InterfacciaPrincipale.jLcercanumero.text");
		if(lista == null)
			throw new IllegalArgumentException("Lista nulla");
		this.list = lista;
		// observerLista is declared at the end of the class, but as an instance field initializer
		// it is set before this constructor body runs.
		this.list.addObserver(this.observerLista);
	}

	@Override
	public int getRowCount() {
		return list.getLunghezzaLista();
	}

	@Override
	public Object getValueAt(int rowIndex, int columnIndex) {
		// The row index is used directly as the list position, so rows follow the list's own
		// order.
		ContattoImpostazioni x = list.trovaContattoImpostazioniDaPosizione(rowIndex);
		switch(columnIndex){
		case 0:
			return x.getNome();
		case 1:
			return x.getNumero();
		default:
			return null;
		}
	}


	public void setLista(ListaContattiImpostazioni listanuova) {
		if(listanuova == null)
			throw new IllegalArgumentException("ListaContattiImpostazioni vuota");
		// Only a different list triggers the detach and refresh; passing the current list leaves
		// the data as it is.
		if(listanuova != this.list){
			this.list.deleteObserver(this.observerLista);
			this.list = listanuova;
			this.fireTableDataChanged();
		}
		
		this.list.addObserver(this.observerLista);
	}

	private final Observer< EventoCollezione<ContattoImpostazioni> > observerLista = new Observer< EventoCollezione<ContattoImpostazioni> >() {

		@Override
		public void update(Observable<EventoCollezione<ContattoImpostazioni>> o,
				EventoCollezione<ContattoImpostazioni> arg) {
			fireTableDataChanged();
		}
	};


}
