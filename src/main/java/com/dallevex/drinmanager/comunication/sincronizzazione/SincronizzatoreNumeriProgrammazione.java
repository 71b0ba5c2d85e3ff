package com.dallevex.drinmanager.comunication.sincronizzazione;

import com.dallevex.alberto.utils.EventoCollezione;
import com.dallevex.alberto.utils.Observable;
import com.dallevex.alberto.utils.Observer;
import com.dallevex.alberto.utils.TipoEventoCollezione;
import com.dallevex.drinmanager.comunication.IntermediarioSeriale;
import com.dallevex.drinmanager.comunication.convertitori.Convertitore;
import com.dallevex.drinmanager.comunication.convertitori.FactoryConvertitori;
import com.dallevex.drinmanager.comunication.exceptions.CentralinaNonConnessaException;
import com.dallevex.drinmanager.comunication.exceptions.CentralinaTimeoutException;
import com.dallevex.drinmanager.model.impostazioni.ContattoImpostazioni;
import com.dallevex.drinmanager.model.impostazioni.ListaContattiImpostazioni;

import java.util.HashSet;
import java.util.Set;

/**
 * Versione dedicata al sincronizzatore dei numeri di programmazione.
 */
public class SincronizzatoreNumeriProgrammazione extends
		SimpleMappaSincronizzatore<ContattoImpostazioni, String> {

	/**
	 * Liste del sincronizzatore
	 */
	private ListaContattiImpostazioni listaLocale, listaRemota;
	/**
	 * Observer che ascolta le liste e segnala ad eventuali sottoscrittori che
	 * gli oggetti sono cambiati
	 */
	private final Observer<EventoCollezione<ContattoImpostazioni>> observer;
	/**
	 * stato attuale, usato nel metodo Sincronizza
	 */
	private StatoSincronizzazione currentStato;

	public SincronizzatoreNumeriProgrammazione(
			ListaContattiImpostazioni listaLocale,
			ListaContattiImpostazioni listaRemota) {
		super();
		if (listaLocale == null)
			throw new IllegalArgumentException("Listalocale nulla");
		if (listaRemota == null)
			throw new IllegalArgumentException("Listaremota nulla");

		this.listaLocale = listaLocale;
		this.listaRemota = listaRemota;

		// New keys take currentStato, so it must be set before the first aggiornaChiaviDaListe
		// call below; by default every number starts as a push to the device.
		this.currentStato = StatoSincronizzazione.SPOSTASUCENTRALINA;

		// creo le chiavi pari alla "Unione" delle liste
		aggiornaChiaviDaListe();

		// The observer is built after the initial key refresh, so that refresh runs before either
		// list is observed.
		this.observer = new Observer<EventoCollezione<ContattoImpostazioni>>() {

			@Override
			public void update(
					Observable<EventoCollezione<ContattoImpostazioni>> object,
					EventoCollezione<ContattoImpostazioni> data) {
				// Keys are recomputed before notifica so subscribers see the updated key set for
				// the number in the event.
				aggiornaChiaviDaListe(); // conto sul fatto che l'evento
											// venga notificato
				// dopo l'effettivo aggiornamento delle liste,
				// quindi le chiavi saranno aggiornate anch'esse
				notifica(data.getTipoEvento(), data.getValore().getNumero());
			}
		};

		listaLocale.addObserver(this.observer);
		listaRemota.addObserver(this.observer);
	}

	/**
	 * setta tutti gli elementi del sincronizzatore ad un certo stato
	 */
	@Override
	public void setAll(StatoSincronizzazione stato) {
		if (stato == StatoSincronizzazione.NONFARENULLA)
				throw new UnsupportedOperationException(
						"Non ammesso in questa versione");
		// currentStato decides both the state of keys added later and the branch Sincronizza
		// takes, so it must follow every bulk change.
		this.currentStato = stato; // attenzione molto importante!
		super.setAll(stato);
	}

	/**
	 * Modifica lo stato di una chiave
	 */
	@Override
	public void set(String numero, StatoSincronizzazione stato) {
		if (numero == null)
			throw new IllegalArgumentException("Contatto impostazioni nullo");
		if (stato == StatoSincronizzazione.NONFARENULLA)
				throw new UnsupportedOperationException(
						"Non ammesso in questa versione");
		// A single-key change also replaces currentStato, so the last state set on any number
		// drives the whole Sincronizza run.
		this.currentStato = stato;
		super.set(numero, stato);
	}

	public void setListaLocale(ListaContattiImpostazioni listaLocale) {
		if (listaLocale == null)
			throw new IllegalArgumentException("Listalocale nulla");
		if (this.listaLocale == listaLocale) {
			// così se la lista prima e dopo era la stessa, nulla cambierà
			aggiornaChiaviDaListe();
		} else { // le liste sono differenti quindi dovrò staccare il precedente
					// observer
			// e mettere il nuovo
			this.listaLocale.deleteObserver(this.observer);
			// The observer moves from the old list to the new one, so events from the replaced
			// list no longer change the keys.
			listaLocale.addObserver(this.observer);
			this.listaLocale = listaLocale;
			// the keys follow the new list before the subscribers hear of it
			aggiornaChiaviDaListe();
			// dopo lo stacco e la
			// sostituzione faccio in modo di generare il comportamento che
			// avrebbe l'observer
			notifica(TipoEventoCollezione.MODIFICATO, null);
		}
	}

	public void setListaRemota(ListaContattiImpostazioni listaRemota) {
		if (listaRemota == null)
			throw new IllegalArgumentException("listaRemota nulla");

		// Identity, not equals, is compared: an equal but distinct list is still swapped and
		// triggers a MODIFICATO notification with a null value.
		if (this.listaRemota != listaRemota) {
			this.listaRemota.deleteObserver(observer);
			listaRemota.addObserver(observer);
			this.listaRemota = listaRemota;
			// the keys follow the new list before the subscribers hear of it
			aggiornaChiaviDaListe();
			notifica(TipoEventoCollezione.MODIFICATO, null);
		} else // le liste sono state lasciate invariate
			aggiornaChiaviDaListe();
	}

	/**
	 * Aggiorna le chiavi del sincronizzatore. Attenzione! Viene chiamata
	 * all'interno dei listener.
	 */
	private void aggiornaChiaviDaListe() {

		// Numbers are the keys and duplicates collapse: a number in both lists yields one key.
		HashSet<String> setChiavi = new HashSet<String>();
		// Unisco le chiavi delle liste
		for (ContattoImpostazioni ci : this.listaRemota) {
			setChiavi.add(ci.getNumero());
		}
		for (ContattoImpostazioni ci : this.listaLocale) {
			setChiavi.add(ci.getNumero());
		}

		// Tolgo le chiavi non presenti in unione
		for (String chiavePresente : getChiavi()) {
			// Removal runs before additions so a number that left both lists drops out even while
			// other numbers are being added.
			if (!setChiavi.contains(chiavePresente))
				super.rimuovi(chiavePresente);
		}

		// AGGIUNGO LE CHIAVI NON PRESENTI
		for (String chiave : setChiavi) {
			if (!super.contains(chiave)) {
				// Only new keys get currentStato; existing keys keep whatever state they already
				// had.
				super.aggiungi(chiave, this.currentStato);
			}
		}

	}

	// override metodi
	/**
	 * Auto allinea nella versione basata sulle impostazioni passa tutto a set
	 * in centralina
	 */
	@Override
	public void autoAllinea() {
		// Every number is pushed regardless of content, so this always results in a full rewrite
		// of the device list.
		this.setAll(StatoSincronizzazione.SPOSTASUCENTRALINA);
	}

	@Override
	public Set<String> getChiavi() {
		return super.getChiavi();
	}

	/**
	 * restituisce lo stato attuale del contatto oggetto della query
	 */
	@Override
	public StatoSincronizzazione get(String key) {
		if (key == null)
			throw new IllegalArgumentException("Key nulla");
		return super.get(key);
	}

	@Override
	public ContattoImpostazioni getLocalValue(String key) {
		if (key == null)
			throw new IllegalArgumentException("Chiave nulla");
		return this.listaLocale.trovaContattoImpostazioniDaNumero(key);
	}


	@Override
	public ContattoImpostazioni getDeviceValue(String key) {
		if (key == null)
			throw new IllegalArgumentException("Chiave nulla");
		return this.listaRemota.trovaContattoImpostazioniDaNumero(key);
	}


	@Override
	public void Sincronizza(IntermediarioSeriale intermediarioSeriale)
			throws CentralinaNonConnessaException, CentralinaTimeoutException {
		if (intermediarioSeriale == null)
			throw new IllegalArgumentException("Centralina nulla");
		if (!intermediarioSeriale.isConnected())
			throw new CentralinaNonConnessaException("Centralina non connessa");

		// The whole list is handled in one branch chosen by currentStato, not by the state of each
		// key.
		switch (currentStato) {
		case SPOSTAINLOCALE:
			for (String numero : getChiavi()) {
				ContattoImpostazioni cilocale = this.listaLocale
						.trovaContattoImpostazioniDaNumero(numero);
				ContattoImpostazioni ciremoto = this.listaRemota
						.trovaContattoImpostazioniDaNumero(numero);

				// The device list wins: numbers only on the local list are dropped and numbers
				// only on the device are copied in; numbers on both are left untouched.
				if (cilocale != null && ciremoto == null)
					this.listaLocale.togliContattoImpostazioni(cilocale); // il dispositivo dice che non devo
							// programmare nemmeno questo numero quindi lo
							// rimuovo
				if (cilocale == null && ciremoto != null)
					// non ho il numero che invece e' scritto in centralina non
					// mi rimane che memorizzarlo.
					this.listaLocale.aggiungiContattoImpostazioni( ciremoto);
			}
			break;
		case SPOSTASUCENTRALINA: // coding per programmazione numeri
			// The full local list is written as a single setting, so device entries missing
			// locally are overwritten.
			Convertitore<ListaContattiImpostazioni> convertitore = FactoryConvertitori
					.getConvertitoreContattiImpostazioni();
			intermediarioSeriale.scriviImpostazione("PROGRAMMING_NUMBERS",
					convertitore.typeToString(this.listaLocale));
			break;

		// NONFARENULLA reaches this branch; setAll and set reject it, so it cannot be set through
		// them.
		default:
			throw new UnsupportedOperationException(
					"Lo stato non è ancora ammesso");
		}
	}
}
