/*
 * Abstract serial board controller that observers can watch for EventoSeriale notifications;
 * subclasses supply connection handling, raw writes and command round trips.
 */
package com.dallevex.drinmanager.comunication;

import com.dallevex.alberto.utils.Observable;
import com.dallevex.drinmanager.comunication.exceptions.CentralinaNonConnessaException;
import com.dallevex.drinmanager.comunication.exceptions.CentralinaTimeoutException;

abstract class ReadableSerialBoardController extends Observable<EventoSeriale>
{
	abstract boolean isConnected();

	abstract boolean Connetti(String porta) throws CentralinaTimeoutException;

	abstract void Disconnetti();

	/**
	 * Returns the board's text reply to one command, or throws on timeout or when not connected.
	 */
	abstract String writeAndRead(ComandiSeriale comando) throws CentralinaTimeoutException, CentralinaNonConnessaException;

	abstract void write(String messaggio) throws CentralinaTimeoutException, CentralinaNonConnessaException;

	abstract String getPort() throws CentralinaNonConnessaException;
}
