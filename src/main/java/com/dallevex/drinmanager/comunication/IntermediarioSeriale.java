/*
 * Talks to one control unit over a serial port, converting model objects into ComandiSeriale
 * parameters and decoding the text replies, with the controller fetched from getControllerConnesso
 * on each exchange. The constructor is package-private; PortDiscovery builds one instance per
 * candidate port, connects it, probes it with test and keeps those that answer. Button edits come
 * in NoSave variants, and saveCampanelli sends SAVE_BUTTONS on its own. Every method except close
 * is synchronized on the instance, so exchanges through one intermediary run one at a time.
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

import java.util.Calendar;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Implementazione di {@link AbstractIntermediarioSeriale} che comunica con la
 * centralina tramite il controllore seriale.
 */
public class IntermediarioSeriale extends AbstractIntermediarioSeriale
{

	private static final Logger logger = Logger.getLogger(IntermediarioSeriale.class.getName());

	/**
	 * Package-private: PortDiscovery creates instances and connects them with Connetti before
	 * sending anything.
	 */
	IntermediarioSeriale()
	{

	}

	@Override
	public synchronized String restituisciImpostazione(String nomeimpostazione) throws CentralinaTimeoutException, CentralinaNonConnessaException
	{
		Convertitore<String> convertitore = FactoryConvertitori.getConvertitoreStringhe();
		// The name is encoded with the string converter into GET_SETTING_VALUE; the reply is
		// decoded as a string, then as a key-value pair, and the value half is returned.
		String ricevuta = getControllerConnesso().writeAndRead(ComandiSeriale.GET_SETTING_VALUE.setParametro(convertitore.typeToString(nomeimpostazione)));
		return FactoryConvertitori.getConvertitoreCoppieChiaveValore().stringToType(convertitore.stringToType(ricevuta)).getValue();
	}

	@Override
	public synchronized int getNumeroPinDiOutput()
	{
		// Constant returned with no exchange with the board.
		return 10;
	}

	@Override
	public synchronized boolean scriviModifyPin(String newPIN) throws CentralinaTimeoutException, CentralinaNonConnessaException
	{
		if (newPIN == null || newPIN.trim().isEmpty())
		{
			throw new IllegalArgumentException("Pin nullo o vuoto");
		}
		logger.log(Level.FINE, "scriviModifyPin");
		// The PIN change travels as the setting pair (PIN, newPIN) via MODIFY_SETTING; the result
		// is true when the reply contains DONE anywhere.
		Pair<String, String> pinsetting = new Pair<>("PIN", newPIN);
		Convertitore<Pair<String, String>> convertitore = FactoryConvertitori.getConvertitoreCoppieChiaveValore();
		String ricevuta = getControllerConnesso().writeAndRead(ComandiSeriale.MODIFY_SETTING.setParametro(convertitore.typeToString(pinsetting)));
		logger.log(Level.FINE, ricevuta);
		return ricevuta.contains("DONE");
	}

	@Override
	public synchronized int getGSMLevel() throws CentralinaTimeoutException, CentralinaNonConnessaException
	{
		String ricevuta = getControllerConnesso().writeAndRead(ComandiSeriale.ATCSQ);
		// The raw ATCSQ reply goes whole to the GSM signal converter.
		return FactoryConvertitori.getConvertitoreSegnaleGSM().stringToType(ricevuta);
	}

	@Override
	public synchronized int getDeviceCapacity() throws CentralinaNonConnessaException, CentralinaTimeoutException
	{
		String ricevuta = getControllerConnesso().writeAndRead(ComandiSeriale.GETCAPACITY);
		try
		{
			// Whitespace around the number is trimmed, so "1000\n" gives 1000; any other
			// non-numeric text ends in the catch below.
			return Integer.parseInt(ricevuta.trim());
		} catch (Exception ex)
		{
			// Every parse failure is reported as a not-connected error, so callers get a single
			// exception type for a bad reply.
			throw new CentralinaNonConnessaException("Errore durante la comunicazione");
		}
	}

	@Override
	public synchronized boolean scriviResetDateTime(Calendar data) throws CentralinaTimeoutException, CentralinaNonConnessaException
	{
		if (data == null)
		{
			throw new IllegalArgumentException("Data nulla");
		}
		// The clock is set from the Calendar through the full-date converter and SET_TIME; the
		// result reflects only whether DONE appears in the reply.
		String datetimeString = FactoryConvertitori.getConvertitoreDateComplete().typeToString(data);
		String ricevuta = getControllerConnesso().writeAndRead(ComandiSeriale.SET_TIME.setParametro(datetimeString));
		logger.log(Level.FINE, "RISPOSTA: {0}", ricevuta);
		return ricevuta.contains("DONE");
	}

	@Override
	public synchronized boolean verificaPIN(String pin) throws CentralinaTimeoutException, CentralinaNonConnessaException
	{
		// The PIN goes out unchecked with OPEN; the result is true only if CORRECT_PIN appears in
		// the reply.
		String ricevuta = getControllerConnesso().writeAndRead(ComandiSeriale.OPEN.setParametro(pin));
		return ricevuta.contains("CORRECT_PIN");
	}

	@Override
	public synchronized void saveCampanelli() throws CentralinaTimeoutException, CentralinaNonConnessaException
	{
		// Sends SAVE_BUTTONS alone, separate from the NoSave edits; the reply is only logged.
		String ricevuta = getControllerConnesso().writeAndRead(ComandiSeriale.SAVE_BUTTONS);
		logger.log(Level.FINE, "RISPOSTA SALVATAGGIO: {0}", ricevuta);
	}

	@Override
	public synchronized void scriviResetCampanelloNoSave(int numero) throws CentralinaTimeoutException, CentralinaNonConnessaException
	{
		logger.log(Level.FINE, "scriviResetCampanello - Numero: {0}", numero);
		// RESET_BUTTON takes the int directly here, while eliminaCampanelloNoSave sends the number
		// as text.
		String ricevuta = getControllerConnesso().writeAndRead(ComandiSeriale.RESET_BUTTON.setParametro(numero));
		logger.log(Level.FINE, "RISPOSTA: {0}", ricevuta);
		// Unlike eliminaCampanelloNoSave, this method follows the reset with SAVE_BUTTONS and
		// ignores that reply.
		getControllerConnesso().writeAndRead(ComandiSeriale.SAVE_BUTTONS);// salva il campanello resettato
	}

	@Override
	public synchronized void scriviCampanelloNoSave(Campanello campanello) throws CentralinaTimeoutException, CentralinaNonConnessaException
	{
		// Only MODIFY_BUTTON is sent, with the button encoded by the button converter;
		// SAVE_BUTTONS is left to saveCampanelli.
		Convertitore<Campanello> convertitore = FactoryConvertitori.getConvertitoreCampanelli();
		// No success check is made on the board's reply.
		String ricevuta = getControllerConnesso().writeAndRead(ComandiSeriale.MODIFY_BUTTON.setParametro(convertitore.typeToString(campanello)));
		logger.log(Level.FINE, "COMANDO: {0}", ricevuta);
	}

	@Override
	public synchronized void scriviImpostazione(String nome, String valore) throws CentralinaTimeoutException, CentralinaNonConnessaException
	{
		// Name and value must be non-blank; a whitespace-only value is rejected like an empty one.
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
		// The reply is only logged, so a refusal from the board is not reported to the caller.
		String ricevuta = getControllerConnesso().writeAndRead(ComandiSeriale.MODIFY_SETTING.setParametro(convertitore.typeToString(setting)));
		logger.log(Level.FINE, "RISPOSTA: {0}", ricevuta);

	}

	@Override
	public synchronized List<Campanello> getListaCampanelliCentralina() throws CentralinaTimeoutException, CentralinaNonConnessaException
	{
		ComandiSeriale comando = ComandiSeriale.READ_ALL_BUTTONS;
		Convertitore<Campanello> convertitore = FactoryConvertitori.getConvertitoreCampanelli();
		// Uses the inherited readFromSerialeSequence, which converts the reply lines found between
		// the command's sequence markers.
		return readFromSerialeSequence(comando, convertitore);
	}

	@Override
	public synchronized List<Data> getDateAccessiCentralina() throws CentralinaTimeoutException, CentralinaNonConnessaException
	{
		ComandiSeriale comando = ComandiSeriale.LOGS;
		Convertitore<Data> convertitore = FactoryConvertitori.getConvertitoreDataLog();
		// Each data line of the LOGS reply becomes one Data through the log-date converter.
		return readFromSerialeSequence(comando, convertitore);
	}

	@Override
	public synchronized List<Log> getAccessiCentralinaDaData(Data data) throws CentralinaTimeoutException, CentralinaNonConnessaException
	{
		if (data == null)
		{
			throw new IllegalArgumentException("Data nulla");
		}

		// The day is encoded by the date converter into the READ_DAY parameter; a null day has
		// already been rejected above.
		String dataString = FactoryConvertitori.getConvertitoreData().typeToString(data);
		ComandiSeriale comando = ComandiSeriale.READ_DAY.setParametro(dataString);
		Convertitore<Log> convertitore = FactoryConvertitori.getConvertitoreLog();
		return readFromSerialeSequence(comando, convertitore);
	}

	@Override
	public synchronized List<Log> getAccessiCentralina() throws CentralinaTimeoutException, CentralinaNonConnessaException
	{
		ComandiSeriale comando = ComandiSeriale.READ_ALL_LOGS;
		Convertitore<Log> convertitore = FactoryConvertitori.getConvertitoreLog();
		// Every data line of the READ_ALL_LOGS reply becomes one Log, so the list grows with the
		// board's whole history.
		return readFromSerialeSequence(comando, convertitore);
	}

	@Override
	public synchronized void formatta() throws CentralinaTimeoutException, CentralinaNonConnessaException
	{
		ComandiSeriale comando = ComandiSeriale.RESET_MODEM;
		// The timeout is raised on the RESET_MODEM command before it is sent. The reply is
		// discarded, so only exceptions from writeAndRead signal failure.
		comando.setTimeout(120000);
		getControllerConnesso().writeAndRead(comando);
	}

	@Override
	public synchronized ImpostazioniDispositivo letturaImpostazioniCentralina() throws CentralinaTimeoutException, CentralinaNonConnessaException
	{
		ComandiSeriale comando = ComandiSeriale.READ_ALL_SETTINGS;
		String risposta = getControllerConnesso().writeAndRead(comando);
		Convertitore<ImpostazioniDispositivo> convertitore = FactoryConvertitori.getConvertitoreImpostazioni();
		// The whole reply goes to the settings converter in one piece.
		return convertitore.stringToType(risposta);
	}

	@Override
	public synchronized void eliminaCampanelloNoSave(int numeroCampanello) throws CentralinaTimeoutException, CentralinaNonConnessaException
	{
		if (numeroCampanello < 0)
		{
			throw new IllegalArgumentException("Numero negativo");
		}

		// The number is sent as text with RESET_BUTTON, and no SAVE_BUTTONS follows here.
		String ricevuta = getControllerConnesso().writeAndRead(ComandiSeriale.RESET_BUTTON.setParametro(numeroCampanello + ""));
		logger.log(Level.FINE, "RISPOSTA: {0}", ricevuta);
	}

	@Override
	public synchronized String test() throws CentralinaTimeoutException, CentralinaNonConnessaException
	{
		// PortDiscovery treats a non-null, non-empty reply to TEST as a board being present on the
		// port.
		String ricevuta = getControllerConnesso().writeAndRead(ComandiSeriale.TEST);
		logger.log(Level.FINE, "RISPOSTA: {0}", ricevuta);

		return ricevuta;
	}

	/**
	 * Not synchronized. As for OPEN, the board accepts the PIN with a reply that contains
	 * CORRECT_PIN; any other reply, such as one to a wrong PIN, returns false.
	 */
	@Override
	public boolean close(String pin) throws CentralinaTimeoutException, CentralinaNonConnessaException
	{
		// Unlike verificaPIN, this method rejects a blank PIN before CLOSE is sent.
		if (pin == null || pin.trim().isEmpty())
		{
			throw new IllegalArgumentException("PIN nullo o vuoto");
		}
		String ricevuta = getControllerConnesso().writeAndRead(ComandiSeriale.CLOSE.setParametro(pin));
		return ricevuta.contains("CORRECT_PIN");
	}
}
