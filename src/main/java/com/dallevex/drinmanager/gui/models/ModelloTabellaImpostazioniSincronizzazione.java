/*
 * Builds a four-column comparison of device settings: translated name, local value, an icon for
 * the pending synchronization action, and the device value. The rows are the fields of
 * ImpostazioniDispositivo that carry a DeviceSetting annotation not marked DontSynch, collected
 * once by reflection in the constructor. Each cell asks the synchronizer for the local value,
 * device value or state, keyed by the annotation's Nome. Any synchronizer notification redraws the
 * whole table, while the set of rows stays fixed.
 */
package com.dallevex.drinmanager.gui.models;

import com.dallevex.alberto.utils.Observable;
import com.dallevex.alberto.utils.Observer;
import com.dallevex.drinmanager.comunication.convertitori.Convertitore;
import com.dallevex.drinmanager.comunication.convertitori.FactoryConvertitori;
import com.dallevex.drinmanager.comunication.sincronizzazione.SincronizzatoreImpostazioniDispositivo;
import com.dallevex.drinmanager.comunication.sincronizzazione.StatoSincronizzazione;
import com.dallevex.drinmanager.internazionalizzazione.Traduttore;
import com.dallevex.drinmanager.internazionalizzazione.utils.InternationalizedAbstractTableModel;
import com.dallevex.drinmanager.model.impostazioni.DeviceSetting;
import com.dallevex.drinmanager.model.impostazioni.ImpostazioniDispositivo;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;

import javax.swing.ImageIcon;

public class ModelloTabellaImpostazioniSincronizzazione extends InternationalizedAbstractTableModel {
	
	/**
	 * All rows share these three icons: local value to change, device value to change, and nothing
	 * to do.
	 */
	private final ImageIcon fsin = new ImageIcon(getClass().getResource("/com/dallevex/drinmanager/media/icone/modifyLocal.png"));
	private final ImageIcon fdes = new ImageIcon(getClass().getResource("/com/dallevex/drinmanager/media/icone/modifyModem.png"));
	private final ImageIcon uguale = new ImageIcon(getClass().getResource("/com/dallevex/drinmanager/media/icone/nothing.png"));
	
	private static final Class[] types = new Class[] {String.class,String.class,ImageIcon.class, String.class};

	@Override
	public Class getColumnClass(int columnIndex) {
		return types [columnIndex];
	}
	
	
	
	/**
	 * The row order is the order returned by getDeclaredFields, which the reflection API does not
	 * guarantee.
	 */
	private ArrayList<Field> chiavi;
	private SincronizzatoreImpostazioniDispositivo sincronizzatore;

	
	public ModelloTabellaImpostazioniSincronizzazione(SincronizzatoreImpostazioniDispositivo sincronizzatore) {
		super("MTIS.impostazione","MTIS.valorelocale","azione","MTIS.valorecentralina");
		if(sincronizzatore == null)
			throw new IllegalArgumentException("Sincronizzatore nullo");
		this.sincronizzatore = sincronizzatore;
		
		this.chiavi = new ArrayList<Field>();
		
		//aggiungo solo le chiavi che sono sincronizzabili!!
		for(Field field : ImpostazioniDispositivo.class.getDeclaredFields()){
			DeviceSetting annotation = field.getAnnotation(DeviceSetting.class);
			if(annotation != null && !annotation.DontSynch())
				this.chiavi.add(field);
		}
		
		sincronizzatore.addObserver(this.observer);
	}

	@Override
	public int getRowCount() {
		return this.chiavi.size();
	}

	@Override
	public Object getValueAt(int rowIndex, int columnIndex) {
		DeviceSetting annotation = this.chiavi.get(rowIndex).getAnnotation(DeviceSetting.class);
		switch (columnIndex) {
		case 0:
			//gestione traduzioni label
			String nome = annotation.Label() == null ? annotation.Nome(): annotation.Label();
			return Traduttore.getInstance().traduci(nome);
		case 1:
			//restituisco il valore locale
			return display(this.sincronizzatore.getLocalValue(annotation.Nome()));
		case 2:
			//restituisco l'icona
			return this.getIconaFor(sincronizzatore.get(annotation.Nome()), 
					sincronizzatore.getLocalValue(annotation.Nome()), 
					sincronizzatore.getDeviceValue(annotation.Nome()));
		case 3:
			return display(sincronizzatore.getDeviceValue(annotation.Nome()));
		default:
			throw new UnsupportedOperationException();
		}
	}
	
	private Convertitore<String> convertitoreStringhe = FactoryConvertitori.getConvertitoreStringhe();
	private Convertitore<String[]> convertitoreArray = FactoryConvertitori.getConvertitoreArray();
	private Convertitore<Boolean> convertitoreBoolean = FactoryConvertitori.getConvertitoreBooleani();
	
	/**
	 * Booleans go through the boolean converter and then the translator, so their text is
	 * localized. Int arrays are joined with commas, so {3, 7, 12} becomes "3,7,12". Every other
	 * value goes through the string converter via its toString.
	 */
	private String display(Object obj){
		if(obj instanceof Boolean)
			return Traduttore.getInstance().traduci(this.convertitoreBoolean.typeToString((Boolean)obj));
		
		if(obj instanceof int[]){
			StringBuilder sb = new StringBuilder();
			
			boolean start = true;
			for(int i : (int[])obj){
				if(start == false)
					sb.append(",");
				sb.append(i);
				start = false;
			}
			
			return sb.toString();
		}
		
		//caso standard
		return this.convertitoreStringhe.typeToString(obj.toString());
	}
	
	/**
	 * A null on either side counts as different. Int arrays are compared element by element,
	 * because equals on arrays only checks identity.
	 */
	private boolean isUguale(Object o1, Object o2){
		if(o1 == null || o2 == null)
			return false;
		
		if(o1 instanceof int[] && o2 instanceof int[])
			return Arrays.equals((int[]) o1, (int[]) o2);
		return o1.equals(o2);
		
	}
	
	private ImageIcon getIconaFor(StatoSincronizzazione stato, Object locale, Object remoto){
		//caso valori uguali
		if(this.isUguale(locale, remoto))
			return this.uguale;
		
		// This is reached only when the values differ: SPOSTAINLOCALE gives the local-change icon,
		// SPOSTASUCENTRALINA the device-change icon, and NONFARENULLA the nothing icon.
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
	
	/**
	 * This is a raw Observer: it ignores the event data and redraws every cell.
	 */
	private final Observer observer = new Observer() {
		
		@Override
		public void update(Observable object, Object data) {
			ModelloTabellaImpostazioniSincronizzazione.this.fireTableDataChanged();
			
		}
	};

}
