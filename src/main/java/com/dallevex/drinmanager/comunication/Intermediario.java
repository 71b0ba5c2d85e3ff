/*
 * Turns model objects into serial commands for the control unit, and turns its text replies back
 * into model objects, through one board controller given at construction. Most methods build a
 * ComandiSeriale whose parameter is encoded by a converter from FactoryConvertitori, send it with
 * writeAndRead, and then either decode the reply or check it for a marker string such as DONE. The
 * list readers share readFromSerialeSequence, which splits a multi-line reply and converts the
 * lines between the sequence markers. Most methods are synchronized on the instance, and the
 * button edits send SAVE_BUTTONS right after the change.
 */
package com.dallevex.drinmanager.comunication;

import com.dallevex.alberto.utils.Pair;
import com.dallevex.drinmanager.comunication.convertitori.Convertitore;
import com.dallevex.drinmanager.comunication.convertitori.FactoryConvertitori;
import com.dallevex.drinmanager.comunication.exceptions.CentralinaNonConnessaException;
import com.dallevex.drinmanager.comunication.exceptions.CentralinaTimeoutException;
import com.dallevex.drinmanager.model.campanelli.Campanello;
import com.dallevex.drinmanager.model.eventi.Data;
import com.dallevex.drinmanager.model.eventi.Log;
import com.dallevex.drinmanager.model.impostazioni.ImpostazioniDispositivo;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Scanner;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Intermediario supplisce alla mancanza di un field brige che si occupa della
 * comunicazione tra gli oggetti del model e l'interfaccia seriale
 * dell'oggetto fisico. L'intermediario NON offre NESSUN controllo di correttezza
 * dei parametri ma verifica solo che questi non siano nulli o vuoti.
 * <br><br>
 * Le variabili passate al model sono già state controllate per correttezza.<br>
 * Le variabili ricavate dall'oggetto fisico si suppone siano gia corrette.
 */
public class Intermediario
{

	/**
	 * Controller that carries every exchange with the board; the constructor makes sure it is
	 * non-null and nothing reassigns it.
	 */
	private com.dallevex.drinmanager.comunication.controllerSeriale.ReadableSerialBoardController sbc;
	private static final Logger logger = Logger.getLogger(Intermediario.class.getName());

	public Intermediario(com.dallevex.drinmanager.comunication.controllerSeriale.ReadableSerialBoardController serialbc)
	{
		// A null controller is refused here, so later calls never need to check it.
		if (serialbc == null)
		{
			throw new IllegalArgumentException("Seriale nulla");
		}
		this.sbc = serialbc;
	}

	/**
	 * Sends the setting name, encoded by the string converter, as GET_SETTING_VALUE. The reply is
	 * decoded twice, first as a string and then as a key-value pair, and only the value half is
	 * returned.
	 */
	public synchronized String restituisciImpostazione(String nomeimpostazione) throws CentralinaTimeoutException, CentralinaNonConnessaException
	{
		Convertitore<String> convertitore = FactoryConvertitori.getConvertitoreStringhe();
		String ricevuta = sbc.writeAndRead(ComandiSeriale.GET_SETTING_VALUE.setParametro(convertitore.typeToString(nomeimpostazione)));
		return FactoryConvertitori.getConvertitoreCoppieChiaveValore().stringToType(convertitore.stringToType(ricevuta)).getValue();
	}

	/**
	 * Fixed count, returned without asking the board.
	 */
	public synchronized int getNumeroPinDiOutput()
	{
		return 10;
	}

	/**
	 * Changes the PIN as an ordinary setting: the pair with key PIN and the new value goes out
	 * through MODIFY_SETTING, and success means the reply contains DONE anywhere.
	 */
	public synchronized boolean scriviModifyPin(String newPIN) throws CentralinaTimeoutException, CentralinaNonConnessaException
	{
		// A blank PIN, such as three spaces, is rejected before anything reaches the board.
		if (newPIN == null || newPIN.trim().isEmpty())
		{
			throw new IllegalArgumentException("Pin nullo o vuoto");
		}
		logger.log(Level.FINE, "scriviModifyPin");
		Pair<String, String> pinsetting = new Pair<>("PIN", newPIN);
		Convertitore<Pair<String, String>> convertitore = FactoryConvertitori.getConvertitoreCoppieChiaveValore();
		String ricevuta = sbc.writeAndRead(ComandiSeriale.MODIFY_SETTING.setParametro(convertitore.typeToString(pinsetting)));
		logger.log(Level.FINE, ricevuta);
		return ricevuta.contains("DONE");
	}

	public synchronized int getGSMLevel() throws CentralinaTimeoutException, CentralinaNonConnessaException
	{
		// The raw ATCSQ reply is handed whole to the GSM signal converter, which yields the int.
		String ricevuta = sbc.writeAndRead(ComandiSeriale.ATCSQ);
		return FactoryConvertitori.getConvertitoreSegnaleGSM().stringToType(ricevuta);
	}

	public synchronized int getDeviceCapacity() throws CentralinaNonConnessaException, CentralinaTimeoutException
	{
		String ricevuta = sbc.writeAndRead(ComandiSeriale.GETCAPACITY);
		try
		{
			// The reply must be a bare integer apart from surrounding whitespace: a reply of "
			// 512\r\n" gives 512.
			return Integer.parseInt(ricevuta.trim());
		} catch (Exception ex)
		{
			// Any parse failure, including a reply with extra text, is reported as a not-connected
			// error rather than NumberFormatException, so callers see one exception type for a bad
			// exchange.
			throw new CentralinaNonConnessaException("Errore durante la comunicazione");
		}
	}

	public synchronized boolean scriviResetDateTime(Calendar data) throws CentralinaTimeoutException, CentralinaNonConnessaException
	{
		if (data == null)
		{
			throw new IllegalArgumentException("Data nulla");
		}
		// The Calendar is formatted by the full-date converter and sent as the SET_TIME parameter;
		// the result is true when the reply contains DONE.
		String datetimeString = FactoryConvertitori.getConvertitoreDateComplete().typeToString(data);
		String ricevuta = sbc.writeAndRead(ComandiSeriale.SET_TIME.setParametro(datetimeString));
		logger.log(Level.FINE, "RISPOSTA: {0}", ricevuta);
		return ricevuta.contains("DONE");
	}

	public boolean verificaPIN(String pin) throws CentralinaTimeoutException, CentralinaNonConnessaException
	{
		// The PIN is sent with OPEN without a null or blank check; the result is true only if
		// CORRECT_PIN appears in the reply, and any other reply gives false.
		String ricevuta = sbc.writeAndRead(ComandiSeriale.OPEN.setParametro(pin));
		return ricevuta.contains("CORRECT_PIN");
	}

	public void scriviResetCampanello(int numero) throws CentralinaTimeoutException, CentralinaNonConnessaException
	{
		logger.log(Level.FINE, "scriviResetCampanello - Numero: {0}", numero);
		// RESET_BUTTON takes the int directly; the reply is logged but not checked for success.
		String ricevuta = sbc.writeAndRead(ComandiSeriale.RESET_BUTTON.setParametro(numero));
		logger.log(Level.FINE, "RISPOSTA: {0}", ricevuta);
		// The SAVE_BUTTONS reply is discarded without logging or checking.
		sbc.writeAndRead(ComandiSeriale.SAVE_BUTTONS);// salva il campanello resettato
	}

	public synchronized void scriviCampanello(Campanello campanello) throws CentralinaTimeoutException, CentralinaNonConnessaException
	{
		Convertitore<Campanello> convertitore = FactoryConvertitori.getConvertitoreCampanelli();
		// The button converter encodes the whole Campanello as the MODIFY_BUTTON parameter;
		// SAVE_BUTTONS follows, and both replies are only logged at FINE, so a refused change does
		// not reach the caller.
		String ricevuta = sbc.writeAndRead(ComandiSeriale.MODIFY_BUTTON.setParametro(convertitore.typeToString(campanello)));
		logger.log(Level.FINE, "RISPOSTA: {0}", ricevuta);
		ricevuta = sbc.writeAndRead(ComandiSeriale.SAVE_BUTTONS);
		logger.log(Level.FINE, "RISPOSTA SALVATAGGIO: {0}", ricevuta);
	}

	/**
	 * @param nome NON null o vuoto
	 * @param valore NON null o vuoto
	 * @throws CentralinaTimeoutException Se durante il controllo della
	 * centralina avvengono dei timeout
	 * @throws CentralinaNonConnessaException Se durante il controllo
	 * dell'oggeto si verifica qualche errore
	 * @see com.dallevex.drinmanager.model.impostazioni.ImpostazioniDispositivo
	 */
	public synchronized void scriviImpostazione(String nome, String valore) throws CentralinaTimeoutException, CentralinaNonConnessaException
	{
		// Both name and value must be non-blank; whitespace-only strings count as empty.
		if (nome == null || nome.trim().isEmpty())
		{
			throw new IllegalArgumentException("Nome nullo o vuoto");
		}
		if (valore == null || valore.trim().isEmpty())
		{
			throw new IllegalArgumentException("Valore nullo o vuoto");
		}
		logger.log(Level.FINE, "scriviImpostazione - Nome: {0}; Valore: {1}", new Object[]
		{
			nome, valore
		});
		Pair<String, String> setting = new Pair<>(nome, valore);
		Convertitore<Pair<String, String>> convertitore = FactoryConvertitori.getConvertitoreCoppieChiaveValore();
		// The reply is only logged, so the caller learns of failure only through the exceptions
		// that writeAndRead throws.
		String ricevuta = sbc.writeAndRead(ComandiSeriale.MODIFY_SETTING.setParametro(convertitore.typeToString(setting)));
		logger.log(Level.FINE, "RISPOSTA: {0}", ricevuta);

	}

	/**
	 * Restituisce la lista dei campanelli configurati sulla centralina,
	 * convertendo le stringhe scaricate dalla scheda.
	 *
	 * @return lista campanelli configurati
	 * @throws CentralinaTimeoutException se sono avvenuti dei timeout durante
	 * la lettura dei dati
	 * @throws CentralinaNonConnessaException se l'oggetto ha riportato delle
	 * informazioni errate durante la lettura
	 */
	public synchronized List<Campanello> getListaCampanelliCentralina() throws CentralinaTimeoutException, CentralinaNonConnessaException
	{
		ComandiSeriale comando = ComandiSeriale.READ_ALL_BUTTONS;
		Convertitore<Campanello> convertitore = FactoryConvertitori.getConvertitoreCampanelli();
		return readFromSerialeSequence(comando, convertitore);
	}

	public synchronized List<Data> getDateAccessiCentralina() throws CentralinaTimeoutException, CentralinaNonConnessaException
	{
		ComandiSeriale comando = ComandiSeriale.LOGS;
		// Each data line of the LOGS reply becomes one Data through the log-date converter.
		Convertitore<Data> convertitore = FactoryConvertitori.getConvertitoreDataLog();
		return readFromSerialeSequence(comando, convertitore);
	}

	public synchronized List<Log> getAccessiCentralinaDaData(Data data) throws CentralinaTimeoutException, CentralinaNonConnessaException
	{
		if (data == null)
		{
			throw new IllegalArgumentException("Data nulla");
		}

		// The day is encoded with the plain date converter into the READ_DAY parameter, and the
		// reply lines become Log entries.
		String dataString = FactoryConvertitori.getConvertitoreData().typeToString(data);
		ComandiSeriale comando = ComandiSeriale.READ_DAY.setParametro(dataString);
		Convertitore<Log> convertitore = FactoryConvertitori.getConvertitoreLog();
		return readFromSerialeSequence(comando, convertitore);
	}

	/**
	 * Sends one command and parses its multi-line reply. Lines containing the command's start
	 * marker are skipped, the first other line containing its end marker stops reading, and every
	 * remaining non-empty line is converted. A reply of a start line, two data lines and an end
	 * line gives a two-element list; without an end line, reading stops when the lines run out.
	 */
	private <T> List<T> readFromSerialeSequence(ComandiSeriale comando, Convertitore<T> convertitore) throws CentralinaTimeoutException, CentralinaNonConnessaException
	{
		String risposta = sbc.writeAndRead(comando);
		// An empty reply makes the first nextLine throw NoSuchElementException, which is not
		// caught here.
		Scanner scanner = new Scanner(risposta);
		ArrayList<T> listaElementi = new ArrayList<>();

		while (true)// da controllare la robusetzza per errori sintattici
		{
			String s = scanner.nextLine();
			// The end-marker test sits inside this branch, so a line holding both markers is
			// skipped without ending the loop.
			if (!s.contains(comando.iniziatoreSequenza()))
			{
				if (s.contains(comando.terminatoreSequenza()))
				{
					break;
				}
				// Blank lines between the markers are dropped instead of being passed to the
				// converter.
				if (!s.isEmpty())
				{
					listaElementi.add(convertitore.stringToType(s));
				}
			}
			if (!scanner.hasNextLine())
			{
				break;
			}
		}

		return listaElementi;
	}

	/**
	 * ATTENZIONE la dimensione del risultato di questa procedura è solitamente
	 * elevata
	 *
	 * @return registro completo accessi
	 *
	 */
	public synchronized List<Log> getAccessiCentralina() throws CentralinaTimeoutException, CentralinaNonConnessaException
	{
		ComandiSeriale comando = ComandiSeriale.READ_ALL_LOGS;
		Convertitore<Log> convertitore = FactoryConvertitori.getConvertitoreLog();
		return readFromSerialeSequence(comando, convertitore);
	}

	/**
	 * @return TRUE se la formattazione va a buon fine, FALSE altrimenti
	 * @throws com.dallevex.drinmanager.comunication.exceptions.CentralinaTimeoutException
	 * @throws com.dallevex.drinmanager.comunication.exceptions.CentralinaNonConnessaException
	 */
	public synchronized boolean formatta() throws CentralinaTimeoutException, CentralinaNonConnessaException
	{
		// Success requires __DONE somewhere in the reply; the INFO log line is written only on
		// that path.
		String risposta = sbc.writeAndRead(ComandiSeriale.RESET_MODEM);
		if (!risposta.contains("__DONE"))
		{
			return false;
		}
		logger.log(Level.INFO, "Valori centralina resettati");
		return true;
	}

	public synchronized ImpostazioniDispositivo letturaImpostazioniCentralina() throws CentralinaTimeoutException, CentralinaNonConnessaException
	{
		ComandiSeriale comando = ComandiSeriale.READ_ALL_SETTINGS;
		String risposta = sbc.writeAndRead(comando);
		Convertitore<ImpostazioniDispositivo> convertitore = FactoryConvertitori.getConvertitoreImpostazioni();
		// The whole reply, not split into lines, goes to the settings converter, which builds the
		// ImpostazioniDispositivo from it.
		return convertitore.stringToType(risposta);
	}

	public synchronized void eliminaCampanello(int numeroCampanello) throws CentralinaTimeoutException, CentralinaNonConnessaException
	{
		// Zero passes this check; only negative numbers are refused.
		if (numeroCampanello < 0)
		{
			throw new IllegalArgumentException("Numero negativo");
		}

		// Same reset-and-save pair as scriviResetCampanello, except that the number is sent as a
		// string here.
		String ricevuta = sbc.writeAndRead(ComandiSeriale.RESET_BUTTON.setParametro(numeroCampanello + ""));
		logger.log(Level.FINE, "RISPOSTA: {0}", ricevuta);
		ricevuta = sbc.writeAndRead(ComandiSeriale.SAVE_BUTTONS);
		logger.log(Level.FINE, "RISPOSTA SALVATAGGIO: {0}", ricevuta);
	}

	/**
	 * @return il controllore seriale associato a questo intermediario
	 */
	com.dallevex.drinmanager.comunication.controllerSeriale.ReadableSerialBoardController getSerialBoardController()
	{
		return sbc;
	}

}
