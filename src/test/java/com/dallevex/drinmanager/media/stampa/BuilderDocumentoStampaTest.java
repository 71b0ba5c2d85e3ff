/*
 * Builds the print text from a system's lists and settings, and checks how access-log entries
 * appear in it.
 */
package com.dallevex.drinmanager.media.stampa;

import static org.junit.Assert.assertTrue;

import com.dallevex.drinmanager.model.Sistema;
import com.dallevex.drinmanager.model.eventi.DatedLog;
import com.dallevex.drinmanager.model.eventi.MessagedLog;
import com.dallevex.drinmanager.model.eventi.TipoLog;

import java.util.Date;

import org.junit.Test;

/**
 * Il testo di Stampa e Anteprima di stampa.
 */
public class BuilderDocumentoStampaTest {

    @Test
    public void registroConUnAliveSenzaDettagliSiStampa() {
        Sistema sistema = new Sistema();
        String lunga = "Apertura cancello dal numero +393331234567 per il campanello 12";
        // An ALIVE entry with an empty detail must still put its type into the text.
        sistema.getListaAccessi().aggiungiAccesso(new DatedLog(new Date(), TipoLog.ALIVE, ""));
        sistema.getListaAccessi().aggiungiAccesso(new MessagedLog(TipoLog.OPEN, lunga));

        String testo = new BuilderDocumentoStampa()
                .setListaCampanelli(sistema.getListaCampanelli())
                .setListaCestino(sistema.getListaCestino())
                .setImpostazioni(sistema.getImpostazioniDispositivo())
                .setListaAccessi(sistema.getListaAccessi())
                .getDocumentoDaStampare();

        assertTrue(testo, testo.contains("ALIVE"));
        // The 63-character message is expected wrapped after 42 characters, which here falls right
        // after the phone number; the rest, starting with its space, goes on the next line.
        assertTrue(testo, testo.contains(lunga.substring(0, 42) + "\n" + lunga.substring(42)));
    }
}
