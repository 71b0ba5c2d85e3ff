/*
 * Adapts a ListaCampanelli into a six-column Swing table showing each bell's ID, label and four
 * phone numbers, read from the list by row position on every cell request. Column headers go to
 * the internationalized base class as translation keys. An inner observer registered on the list
 * turns every collection event into a full data-changed notification. setLista moves that observer
 * when a different list is supplied.
 */
package com.dallevex.drinmanager.gui.models;

import com.dallevex.alberto.utils.EventoCollezione;
import com.dallevex.alberto.utils.Observable;
import com.dallevex.alberto.utils.Observer;
import com.dallevex.drinmanager.internazionalizzazione.utils.InternationalizedAbstractTableModel;
import com.dallevex.drinmanager.model.campanelli.Campanello;
import com.dallevex.drinmanager.model.campanelli.ListaCampanelli;

public class ModelloTabellaBottoni extends InternationalizedAbstractTableModel{
	/**
	 * The order must match the getValueAt cases: column 0 holds the bell number and is declared
	 * Integer; the other five are text.
	 */
	Class[] types = new Class [] {Integer.class, String.class, String.class, String.class, String.class, String.class};

	@Override
	public Class getColumnClass(int columnIndex) {
		return types [columnIndex];
	}
	
	
	private ListaCampanelli valoririghe;

	public ModelloTabellaBottoni(ListaCampanelli listcamp) {
		super("IP.jTutenti.ID","IP.jTutentii.Nome","IP.jTutenti.Numero1","IP.jTutenti.Numero2","IP.jTutenti.Numero3","IP.jTutenti.Numero4");
		if(listcamp == null)
			throw new IllegalArgumentException("Lista campanelli nulla");
		this.valoririghe = listcamp;
		// observerLista is declared further down, but instance field initializers run before the
		// constructor body, so it is already non-null here.
		this.valoririghe.addObserver(this.observerLista);
	}
	
	private final Observer< EventoCollezione<Campanello> > observerLista = new Observer< EventoCollezione<Campanello> >() {

		@Override
		public void update(Observable<EventoCollezione<Campanello>> o,
				EventoCollezione<Campanello> arg) {
			fireTableDataChanged();
		}

	};



	public int getRowCount() {
		return this.valoririghe.getLunghezzaLista();
	}

	/**
	 * The row index is passed unchanged as the list position, and any column past 5 yields an
	 * empty string instead of an exception.
	 */
	public Object getValueAt(int rowIndex, int columnIndex) {
		Campanello x = this.valoririghe.getCampanelloByPosizione(rowIndex);
		switch (columnIndex) {
		case 0:
			return x.getNcampanello();

		case 1:
			return x.getEtichetta();

		case 2:
			return x.getNTelefono1();
					
		case 3:
			return x.getNTelefono2();
			
		case 4:
			return x.getNTelefono3();
			
		case 5:
			return x.getNTelefono4();

		default:
			return "";
		}
	}

	public void setLista(ListaCampanelli listacampanelli) {
		if(listacampanelli == null)
			throw new IllegalArgumentException("ListaCampanelli nulla");
		// When the list really changes, the observer is detached from the old list first, so its
		// events stop refreshing this table. The data-changed event then makes the view re-read
		// the row count and every cell.
		if(listacampanelli != this.valoririghe){			
			this.valoririghe.deleteObserver(this.observerLista);
			this.valoririghe = listacampanelli;
			this.fireTableDataChanged();
		}
		
		this.valoririghe.addObserver(this.observerLista);
	}

}
