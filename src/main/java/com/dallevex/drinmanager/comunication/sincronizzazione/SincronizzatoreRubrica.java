package com.dallevex.drinmanager.comunication.sincronizzazione;

import com.dallevex.alberto.utils.EventoCollezione;
import com.dallevex.alberto.utils.Observable;
import com.dallevex.alberto.utils.Observer;
import com.dallevex.alberto.utils.TipoEventoCollezione;
import com.dallevex.drinmanager.comunication.IntermediarioSeriale;
import com.dallevex.drinmanager.comunication.exceptions.CentralinaNonConnessaException;
import com.dallevex.drinmanager.comunication.exceptions.CentralinaTimeoutException;
import com.dallevex.drinmanager.model.campanelli.Campanello;
import com.dallevex.drinmanager.model.campanelli.ListaCampanelli;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

/**
 * Sincronizzatore della rubrica; setAll non ammette lo stato nonfarenulla,
 * che viene invece calcolato per i singoli campanelli.
 */
public class SincronizzatoreRubrica extends
		SimpleMappaSincronizzatore<Campanello, Integer> {

	/**
	 * Liste del sincronizzatore
	 */
	private ListaCampanelli listaLocale, listaRemota;
	/**
	 * Observer che ascolta le liste e segnala ad eventuali sottoscrittori che
	 * gli oggetti sono cambiati
	 */
	private final Observer<EventoCollezione<Campanello>> observer;
	/**
	 * stato attuale, usato per le chiavi nuove e nel metodo Sincronizza
	 */
	private StatoSincronizzazione currentStato;
	/**
	 * Receives one update per handled key during Sincronizza; null means no step callbacks.
	 */
	private Observer stepObserver;

	public SincronizzatoreRubrica(ListaCampanelli listaLocale,
			ListaCampanelli listaRemota) {
		super();
		if (listaLocale == null)
			throw new IllegalArgumentException("Listalocale nulla");
		if (listaRemota == null)
			throw new IllegalArgumentException("Listaremota nulla");

		this.listaLocale = listaLocale;
		this.listaRemota = listaRemota;

		// Same ordering rule as the constructor's key refresh below: the default state must exist
		// before keys are created.
		this.currentStato = StatoSincronizzazione.SPOSTASUCENTRALINA;

		// creo le chiavi pari alla "Unione" delle liste
		aggiornaChiaviDaListe();

		this.observer = new Observer<EventoCollezione<Campanello>>() {

			@Override
			public void update(
					Observable<EventoCollezione<Campanello>> object,
					EventoCollezione<Campanello> data) {
				aggiornaChiaviDaListe(); // conto sul fatto che l'evento
											// venga notificato
				// dopo l'effettivo aggiornamento delle liste,
				// quindi le chiavi saranno aggiornate anch'esse
				notifica(data.getTipoEvento(), data.getValore()
						.getNcampanello());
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
		this.currentStato = stato; // attenzione molto importante!
		super.setAll(stato);
	}

	/**
	 * Modifica lo stato di una chiave
	 */
	@Override
	public void set(Integer numero, StatoSincronizzazione stato) {
		// Unlike setAll, NONFARENULLA is allowed here; it is this key's state only, so keys added
		// later keep taking currentStato, the constructor's or the last setAll's.
		if (numero < 0)
			throw new IllegalArgumentException("Numero non valido");

		super.set(numero, stato);
	}

	public void setListaLocale(ListaCampanelli listaLocale) {
		if (listaLocale == null)
			throw new IllegalArgumentException("Listalocale nulla");
		if (this.listaLocale == listaLocale) {
			// così se la lista prima e dopo era la stessa, nulla cambierà
			aggiornaChiaviDaListe();
		} else { // le liste sono differenti quindi dovrò staccare il precedente
					// observer
			// e mettere il nuovo
			this.listaLocale.deleteObserver(this.observer);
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

	public void setListaRemota(ListaCampanelli listaRemota) {
		if (listaRemota == null)
			throw new IllegalArgumentException("listaRemota nulla");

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

		HashSet<Integer> setChiavi = new HashSet<Integer>();
		// Unisco le chiavi delle liste
		for (Campanello ci : this.listaRemota) {
			setChiavi.add(ci.getNcampanello());
		}
		for (Campanello ci : this.listaLocale) {
			setChiavi.add(ci.getNcampanello());
		}

		// Tolgo le chiavi non presenti in unione
		for (Integer chiavePresente : getChiavi()) {
			if (!setChiavi.contains(chiavePresente))
				super.rimuovi(chiavePresente);
		}

		// AGGIUNGO LE CHIAVI NON PRESENTI: nonfarenulla se i numeri di
		// telefono coincidono, altrimenti lo stato attuale
		for (int chiave : setChiavi) {
			if (!super.contains(chiave)) {
				// creo una chiave e la setto
				// mi prendo i campanelli corrispondenti
				Campanello clocale = null, cremoto = null;
				// With bells on both sides, equal phone-number arrays (Arrays.equals, element by
				// element, null-safe) give NONFARENULLA; otherwise the key takes currentStato.
				if (listaLocale != null)
					clocale = listaLocale.getByNumeroCampanello(chiave);
				if (listaRemota != null)
					cremoto = listaRemota.getByNumeroCampanello(chiave);

				if (clocale != null && cremoto != null) {
					// verifico che i numeri siano uguali tra di loro
					String[] ntelefonolocale = clocale.getNumeriDiTelefono();
					String[] ntelefonoremoto = cremoto.getNumeriDiTelefono();
					if (Arrays.equals(ntelefonolocale, ntelefonoremoto))
						// sono uguali non faccio nulla perché non ho problemi
						super.aggiungi(chiave,
								StatoSincronizzazione.NONFARENULLA);
					else
						super.aggiungi(chiave, currentStato);

				} else { // una lista dei due e' insufficente quindi chiedo di
							// riallineare
					super.aggiungi(chiave, currentStato);
				}

			}
		}

	}

	// override metodi
	/**
	 * Va a guardare la lista locale e la lista remota e aggiorna lo stato del
	 * sincronizzatore. Se esiste un campanello su una lista ma non
	 * sull'altra il campanello viene spostato dove manca. Se esiste su
	 * entrambe ma diverso viene spostato sulla centralina, se uguale non si
	 * fa nulla
	 */
	@Override
	public void autoAllinea() {
		// Keys added after the align follow its rule for a bell only on the PC: to the board.
		this.currentStato = StatoSincronizzazione.SPOSTASUCENTRALINA;
		for (Integer numeroCampanello : getChiavi()) {
			Campanello campanelloLocale = getLocalValue(numeroCampanello);
			Campanello campanelloCentralina = getDeviceValue(numeroCampanello);

			// Whole-bell equals decides here, while new keys compare only phone numbers, so the
			// two can disagree for the same bell.
			if (campanelloLocale != null && campanelloCentralina != null) {
				// presente su entrambi trasformo in un confronto di campanello

				if (!campanelloLocale.equals(campanelloCentralina))
					// i due "campanelli" non sono uguali
					this.set(numeroCampanello,
							StatoSincronizzazione.SPOSTASUCENTRALINA);
				else
					// i due campanelli sono uguali
					this.set(numeroCampanello,
							StatoSincronizzazione.NONFARENULLA);

			} else if (campanelloLocale != null)
				// I campanelli solo in locale quindi si sposta sulla centralina
				this.set(numeroCampanello,
						StatoSincronizzazione.SPOSTASUCENTRALINA);

			else if (campanelloCentralina != null)
				// I campanelli sono caricati solo in centralina, li porto in
				// locale

				this.set(numeroCampanello, StatoSincronizzazione.SPOSTAINLOCALE);
			else
				throw new IllegalStateException(
						"è presente un numero di campanello non presente "
								+ "nè sulla centralina nè in locale");

		}

	}

	@Override
	public Set<Integer> getChiavi() {
		return super.getChiavi();
	}

	/**
	 * restituisce lo stato attuale del campanello oggetto della query
	 */
	@Override
	public StatoSincronizzazione get(Integer key) {
		if (key < 0)
			throw new IllegalArgumentException("Key non valida");

		return super.get(key);
	}

	@Override
	public Campanello getLocalValue(Integer key) {
		if (key < 0)
			throw new IllegalArgumentException("Chiave non valida");

		return listaLocale.getByNumeroCampanello(key);
	}


	@Override
	public Campanello getDeviceValue(Integer key) {
		if (key < 0)
			throw new IllegalArgumentException("Chiave non valida");
		return listaRemota.getByNumeroCampanello(key);
	}


	@Override
	public void Sincronizza(IntermediarioSeriale intermediarioSeriale)
			throws CentralinaNonConnessaException, CentralinaTimeoutException {
		if (intermediarioSeriale == null)
			throw new IllegalArgumentException("Centralina nulla");
		if (!intermediarioSeriale.isConnected())
			throw new CentralinaNonConnessaException("Centralina non connessa");

		// Unlike the other synchronizer, each bell follows its own state; NONFARENULLA keys are
		// skipped without a step callback.
		for (Integer chiaveRef : getChiavi()) {
			int numeroCampanello = chiaveRef; // automatic autounbox
			Campanello cilocale = getLocalValue(numeroCampanello);
			Campanello ciremoto = getDeviceValue(numeroCampanello);
			switch (get(numeroCampanello)) {
			case SPOSTAINLOCALE:
				if (cilocale != null && ciremoto == null)
					this.listaLocale.togliCampanello(cilocale); // il
																// dispositivo
																// dice che
																// non devo
																// programmare
																// nemmeno
																// questo
																// numero
																// quindi lo
																// rimuovo
				if (cilocale == null && ciremoto != null)
					// non ho il numero che invece e' scritto in centralina
					// mi rimane che memorizzarlo.
					this.listaLocale.aggiungiCampanello(ciremoto);
				// nel caso in cui ci sia su entrambi copio i numeri di
				// telefono della centralina
				if (cilocale != null && ciremoto != null) {
					// When present on both sides only the four phone numbers are copied; other
					// fields of the local bell keep their values.
					cilocale.setNtelefono1(ciremoto.getNTelefono1());
					cilocale.setNtelefono2(ciremoto.getNTelefono2());
					cilocale.setNtelefono3(ciremoto.getNTelefono3());
					cilocale.setNtelefono4(ciremoto.getNTelefono4());
				}
				if (this.stepObserver != null)
					this.stepObserver.update(this, null);
				break;
			case SPOSTASUCENTRALINA:
				// A missing local bell means deleting it on the device, even if the device does
				// not have it either.
				if (cilocale == null) // non presente in locale ma presente in
										// centrale
					intermediarioSeriale.eliminaCampanelloNoSave(numeroCampanello);
				else {// Esiste in locale
					intermediarioSeriale.scriviCampanelloNoSave(cilocale);
				}

				if (this.stepObserver != null)
					this.stepObserver.update(this, null);
				break;

			default:
				break;
			}

		}
		// Writes use the NoSave calls, so one save at the end commits them all; an exception
		// midway skips the save.
		intermediarioSeriale.saveCampanelli();
	}

	/**
	 * Counts keys not in NONFARENULLA; with 10 keys and 3 already aligned it returns 7, the
	 * expected number of step callbacks.
	 */
	public int getNumeroCambiamenti() {
		// ritorna il numero di elementi che sono stati diversi, un valore
		// "GROSSOLANO" per capire quanti step ha
		int counter = 0;
		for (Integer chiave : getChiavi()) {
			if (get(chiave) != StatoSincronizzazione.NONFARENULLA)
				counter += 1;
		}
		return counter;
	}

	/**
	 * Only one step observer is kept; registering again replaces the previous one.
	 */
	public void registerStepObserver(Observer ob) {
		this.stepObserver = ob;
	}
}
