package com.dallevex.drinmanager.model.campanelli;

public class CampanelliUtils {
	/**
	 * Restituisce un etichetta costruita dal numero del campanello
	 * @param ncampanello
	 * @return N° 3 per ncampanello 3
	 */
	public static String makeDefaultEtichetta(int ncampanello){
		// Concatenates the number as is, so 3 gives "N° 3" and 0 or negatives are not rejected
		// here.
		return "N° "+ncampanello;
	}
}
