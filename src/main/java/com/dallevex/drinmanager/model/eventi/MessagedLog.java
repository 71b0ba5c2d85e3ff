/*
 * Concrete Log that holds just a type and a description and adds no state.
 */
package com.dallevex.drinmanager.model.eventi;

public class MessagedLog extends Log {

    public MessagedLog(TipoLog tipo, String descrizione) {
        super(tipo, descrizione);
    }
}
