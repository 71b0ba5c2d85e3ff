package com.dallevex.drinmanager.comunication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.dallevex.drinmanager.comunication.exceptions.CentralinaNonConnessaException;
import com.dallevex.drinmanager.gui.esecutori.ConnectTask;
import com.dallevex.drinmanager.model.DocumentoAttuale;
import com.dallevex.drinmanager.model.impostazioni.ImpostazioniDispositivo;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Talks to the board stand-in (stubs/Centralina.java) over a socat pty pair through the program's
 * own serial classes. Each command costs about one second.
 */
public class CentralinaSerialeTest {

    /**
     * The computer's end of the pty pair, which is the only port name the program is given.
     */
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
        // get() waits until the task has scanned the ports, connected and read the board's
        // identity.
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
            // The connection is released through the board manager singleton rather than through
            // the returned intermediary.
            SerialBoardManager.getInstance().Disconnetti();
        }
    }

    @Test
    public void pinSbagliatoRifiutato() throws Exception {
        IntermediarioSeriale centralina = new IntermediarioSeriale();
        assertTrue(centralina.Connetti(porta));
        try {
            // A wrong PIN must be refused before the right one is accepted, and close follows the
            // same rule.
            assertFalse(centralina.verificaPIN("54321"));
            assertTrue(centralina.verificaPIN(CentralinaFinta.PIN));
            assertFalse(centralina.close("54321"));
            assertTrue(centralina.close(CentralinaFinta.PIN));
        } finally {
            centralina.Disconnetti();
        }
    }

    /** Discovery frees a port whose test gets no answer, as it frees one that answers. */
    @Test
    public void laRicercaChiudeLaPortaCheNonRisponde() throws Exception {
        Path cartella = Files.createTempDirectory("muta");
        String muta = cartella.resolve("muta").toString();
        // A second pty pair whose muta end has no board behind it, so discovery's probe on that
        // port gets no answer.
        Process socat = new ProcessBuilder("socat", "pty,raw,echo=0,link=" + muta, "pty,raw,echo=0,link=" + cartella.resolve("altra")).start();
        for (int i = 0; i < 100 && !new File(muta).exists(); i++) {
            Thread.sleep(100);
        }
        // Colon-separated list, so discovery probes both the answering port and the mute one.
        System.setProperty("gnu.io.rxtx.SerialPorts", porta + ":" + muta);
        try {
            PortDiscovery.getInstance().loadSeriali();
            // Each entry under /proc/self/fd, which exists only on Linux, is checked for being a
            // link to the real device behind muta. None may point there once discovery returns.
            Path terminale = Paths.get(muta).toRealPath();
            for (File fd : new File("/proc/self/fd").listFiles()) {
                assertFalse(terminale.toString(), Files.isSymbolicLink(fd.toPath()) && terminale.equals(Files.readSymbolicLink(fd.toPath())));
            }
        } finally {
            // Resets the list to the single port, as CentralinaFinta needs for the other tests.
            System.setProperty("gnu.io.rxtx.SerialPorts", porta);
            socat.destroy();
            socat.waitFor();
            cartella.toFile().delete();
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
