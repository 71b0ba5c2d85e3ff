package com.dallevex.drinmanager.comunication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.dallevex.drinmanager.comunication.exceptions.CentralinaNonConnessaException;
import com.dallevex.drinmanager.gui.esecutori.ConnectTask;
import com.dallevex.drinmanager.model.DocumentoAttuale;
import com.dallevex.drinmanager.model.impostazioni.ImpostazioniDispositivo;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Talks to the board stand-in (stubs/Centralina.java) over a socat pty pair through the program's
 * own serial classes. Each command costs about one second.
 */
public class CentralinaSerialeTest {

    private static String porta;

    @BeforeClass
    public static void avviaCentralina() throws Exception {
        porta = CentralinaFinta.avvia();
    }

    @AfterClass
    public static void fermaCentralina() throws Exception {
        CentralinaFinta.ferma();
    }

    /** As the window's Connect menu does: ConnectTask scans, connects and reads the board's identity. */
    @Test
    public void connessioneLeggeIdentitaCentralina() throws Exception {
        IntermediarioSeriale centralina = ConnectTask.launch(CentralinaFinta.PIN, null).get();
        try {
            assertTrue(centralina.isConnected());
            assertEquals(porta, DocumentoAttuale.getInstance().getConnectedPort());
            ImpostazioniDispositivo impostazioni = DocumentoAttuale.getInstance().getSistema().getImpostazioniDispositivo();
            assertEquals("356938035643809", impostazioni.getImei());
            assertEquals("+393401234567", impostazioni.getSim());
            assertEquals("TIM", impostazioni.getOperatore());
            assertEquals("2.4.1", impostazioni.getVersione());
            assertEquals(250, impostazioni.getNumeroCampanelliMassimo());
        } finally {
            SerialBoardManager.getInstance().Disconnetti();
        }
    }

    @Test
    public void pinSbagliatoRifiutato() throws Exception {
        IntermediarioSeriale centralina = new IntermediarioSeriale();
        assertTrue(centralina.Connetti(porta));
        try {
            assertFalse(centralina.verificaPIN("54321"));
            assertTrue(centralina.verificaPIN(CentralinaFinta.PIN));
            assertFalse(centralina.close("54321"));
            assertTrue(centralina.close(CentralinaFinta.PIN));
        } finally {
            centralina.Disconnetti();
        }
    }

    /** A read after Disconnetti says the board is not connected, as its callers expect. */
    @Test(expected = CentralinaNonConnessaException.class)
    public void dopoLaDisconnessioneLaLetturaDiceNonConnessa() throws Exception {
        IntermediarioSeriale centralina = new IntermediarioSeriale();
        assertTrue(centralina.Connetti(porta));
        centralina.Disconnetti();
        centralina.getListaCampanelliCentralina();
    }
}
