/*
 * Declares what a board controller offers its callers: connecting to and disconnecting from a
 * named port, plain writes, command-and-reply exchanges, and connection and port queries. Being an
 * Observable of EventoSeriale, it also lets listeners receive the serial events that
 * implementations pass on.
 */
package com.dallevex.drinmanager.comunication.controllerSeriale;

import com.dallevex.alberto.utils.Observable;
import com.dallevex.drinmanager.comunication.ComandiSeriale;
import com.dallevex.drinmanager.comunication.EventoSeriale;
import com.dallevex.drinmanager.comunication.exceptions.CentralinaNonConnessaException;
import com.dallevex.drinmanager.comunication.exceptions.CentralinaTimeoutException;

public abstract class ReadableSerialBoardController extends Observable<EventoSeriale> {

    public abstract boolean Connetti(String porta) throws CentralinaTimeoutException;

    public abstract void Disconnetti();

    public abstract String writeAndRead(ComandiSeriale comando) throws CentralinaTimeoutException, CentralinaNonConnessaException;

    public abstract void write(String data) throws CentralinaTimeoutException, CentralinaNonConnessaException;

    public abstract boolean isConnected();

    public abstract String getPort() throws CentralinaNonConnessaException;


}
