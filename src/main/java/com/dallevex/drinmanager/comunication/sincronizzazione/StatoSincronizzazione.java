package com.dallevex.drinmanager.comunication.sincronizzazione;

/**
 * Enum che rappresenta lo stato di un valore generico all'interno di un
 * sincronizzatore
 */
public enum StatoSincronizzazione {

	SPOSTASUCENTRALINA, // sposta sulla centralina
	SPOSTAINLOCALE, // prendi i dati dalla centralina e portali in locale
	/**
	 * Means the value is already aligned; no transfer in either direction.
	 */
	NONFARENULLA
}
