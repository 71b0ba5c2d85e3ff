/*
 * Presents a ListaLog with columns for date, time, type and details. Unlike the other models here,
 * it listens through java.util.Observer, and any notification from the list redraws the whole
 * table. setLista replaces the backing list and moves the listener from the old list to the new
 * one when they differ.
 */
package com.dallevex.drinmanager.gui.models;

import com.dallevex.drinmanager.internazionalizzazione.utils.InternationalizedAbstractTableModel;
import com.dallevex.drinmanager.model.eventi.DatedLog;
import com.dallevex.drinmanager.model.eventi.ListaLog;
import com.dallevex.drinmanager.model.eventi.Log;

import java.text.DateFormat;
import java.util.Observable;
import java.util.Observer;

/**
 * Modello per la tabella di Registro degli eventi del programma
 *
 */
public class ModelloTabellaRegistroEvt extends InternationalizedAbstractTableModel {
	
	/**
	 * The constructor always replaces this empty list with its argument before any row is read.
	 */
	private ListaLog valoririghe= new ListaLog();

	public ModelloTabellaRegistroEvt(ListaLog listaLog) {
		super("ModelloTabellaRegEvt.data","ModelloTabellaRegEvt.ora","ModelloTabellaRegEvt.tipo","ModelloTabellaRegEvt.dettagli");
		if(listaLog == null)
			throw new IllegalArgumentException("ListaAccessi nulla");
		this.valoririghe = listaLog;
		this.valoririghe.addObserver(this.observerLista);
	}
	
	private final Observer observerLista = new Observer() {
		
	

		@Override
		public void update(Observable o, Object arg) {
			ModelloTabellaRegistroEvt.this.fireTableDataChanged();
			
		}
	};
	

	Class[] types = new Class [] {String.class,String.class,String.class,String.class};

	public Class getColumnClass(int columnIndex) {
		return types [columnIndex];
	}

	public int getRowCount() {
		return this.valoririghe.getLunghezzaLista();
	}

	public Object getValueAt(int rowIndex, int columnIndex) {
		Log x = this.valoririghe.restituisciAccessoInPosizione(rowIndex);
		// Date and time come from the same DatedLog date, each formatted with the JVM's default
		// locale and style. Entries that are not DatedLog leave both cells empty.
		DateFormat format;
		switch(columnIndex){
		case 0:
			if(x instanceof DatedLog){
				format = DateFormat.getDateInstance();
				return format.format(((DatedLog) x).getData());
			}else
				return "";
		case 1:
			if(x instanceof DatedLog){
				format = DateFormat.getTimeInstance();
				return format.format(((DatedLog) x).getData());
			}else
				return "";
		case 2:
			// The type column shows the label of the log's tipologia; columns beyond 3 throw.
			return x.getTipologia().getLabel();
		case 3:
			return x.getDescrizione();
		default:
			throw new IllegalStateException("Numero colonna non previsto!");
		}
	}

	public void setLista(ListaLog listaLog) {
		if(listaLog == null)
			throw new IllegalArgumentException("listaLog nulla");
		if(listaLog != this.valoririghe){
			this.valoririghe.deleteObserver(this.observerLista);
			this.valoririghe = listaLog;
			this.fireTableDataChanged();
		}
		this.valoririghe.addObserver(this.observerLista);
	}
	
}
