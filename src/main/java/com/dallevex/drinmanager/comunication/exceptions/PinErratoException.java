package com.dallevex.drinmanager.comunication.exceptions;

/**
 * Segnala che il PIN inviato non è valido
 *
 */
public class PinErratoException extends Exception {
}
