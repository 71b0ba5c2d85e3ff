/*
 * Integration tests of the board tools, run against CentralinaFinta on the port that avvia
 * returns. The tests share the port, the PIN in force and the SerialBoardManager connection.
 * centralina() reuses an open connection or opens one with pin. The PIN test changes pin for every
 * later connection, and the diagnostics and reconnect tests close the main link because they
 * connect on their own. Dialogs are driven through the component helpers of
 * SincronizzazioneCentralinaTest.
 */
package com.dallevex.drinmanager.comunication;

import static com.dallevex.drinmanager.comunication.SincronizzazioneCentralinaTest.bottone;
import static com.dallevex.drinmanager.comunication.SincronizzazioneCentralinaTest.componenti;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.dallevex.alberto.utils.Observer;
import com.dallevex.drinmanager.comunication.convertitori.FactoryConvertitori;
import com.dallevex.drinmanager.gui.MonitorCentralina;
import com.dallevex.drinmanager.gui.esecutori.AccessiByDateTask;
import com.dallevex.drinmanager.gui.esecutori.AccessiTask;
import com.dallevex.drinmanager.gui.esecutori.ConnectTask;
import com.dallevex.drinmanager.gui.esecutori.DateTask;
import com.dallevex.drinmanager.internazionalizzazione.Traduttore;
import com.dallevex.drinmanager.model.DocumentoAttuale;
import com.dallevex.drinmanager.model.eventi.Data;
import com.dallevex.drinmanager.model.eventi.ListaLog;
import com.dallevex.drinmanager.model.eventi.Log;
import com.dallevex.drinmanager.model.eventi.TipoLog;
import com.dallevex.drinmanager.persistenza.FactoryPersister;

import java.awt.Component;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import javax.swing.JComboBox;
import javax.swing.JTextArea;
import javax.swing.JTextField;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * Logs, clock, terminal, PIN, diagnostics and monitor against one board stand-in. A test that
 * needs the main connection opens it with the PIN in force; the diagnostics test closes it.
 */
public class StrumentiCentralinaTest {

    private static String porta;
    /**
     * Not final: after the PIN test it holds the new PIN, so later connections use it.
     */
    private static String pin = CentralinaFinta.PIN;
    private static Locale locale;

    /**
     * A new folder for each test, removed by the rule afterwards, receives the CSV.
     */
    @Rule
    public TemporaryFolder cartella = new TemporaryFolder();

    @BeforeClass
    public static void avvia() throws Exception {
        // As Starter does: the dialogs' texts follow the program's language.
        locale = Locale.getDefault();
        Locale.setDefault(Traduttore.getInstance().getLinguaCorrente().getLocale());
        // The returned port is what the diagnostics and reconnect tests connect to.
        porta = CentralinaFinta.avvia();
    }

    @AfterClass
    public static void ferma() throws Exception {
        // Some tests leave the link closed, so it is dropped only if open.
        if (SerialBoardManager.getInstance().isCentralinaConnected()) {
            SerialBoardManager.getInstance().Disconnetti();
        }
        CentralinaFinta.ferma();
        Locale.setDefault(locale);
    }

    /**
     * Reuses the manager's open link, else connects with the current pin and waits for the task.
     */
    private static IntermediarioSeriale centralina() throws Exception {
        if (SerialBoardManager.getInstance().isCentralinaConnected()) {
            return SerialBoardManager.getInstance().getCentralina();
        }
        return ConnectTask.launch(pin, null).get();
    }

    @Test
    public void gliEventiDiDueGiorniFinisconoNelCsv() throws Exception {
        centralina();
        // Both days must appear in the board's list of dates before their events are fetched.
        Data quattro = new Data("04", "03", "2024"), sei = new Data("06", "03", "2024");
        assertTrue(DateTask.launch(null).get().containsAll(Arrays.asList(quattro, sei)));
        ListaLog eventi = new ListaLog();
        // The events of both days are gathered into one ListaLog for the persister.
        AccessiByDateTask.launch(null, Arrays.asList(quattro, sei)).get().forEach(eventi::aggiungiAccesso);
        File csv = new File(cartella.getRoot(), "eventi.csv");

        FactoryPersister.creaPersisterLog().salva(csv.getPath(), eventi);

        List<String> righe = Files.readAllLines(csv.toPath());
        // The line count and the positions checked below follow from the events stored for these
        // two days.
        assertEquals(11, righe.size());
        assertTrue(righe.get(1).endsWith(";START;;"));
        // An event without date and time is written with '-' in its first two ';' fields.
        assertEquals("-;-;CRITICAL_ERROR;SIM not ready;", righe.get(7));
        assertTrue(righe.get(10).endsWith(";OPEN;+393389990001;"));
    }

    @Test
    public void tuttiGliEventiDellaCentralina() throws Exception {
        centralina();
        List<Log> eventi = AccessiTask.launch(null).get();
        // The seed's three days, and the stand-in's own start.
        assertEquals(16, eventi.size());
        // The last event in the list is a START.
        assertEquals(TipoLog.START, eventi.get(15).getTipologia());
    }

    @Test
    public void laCentralinaPrendeDataEOra() throws Exception {
        IntermediarioSeriale centralina = centralina();
        // A fixed moment far from the current time, so a clock that was not set fails the check.
        Calendar quando = new GregorianCalendar(2030, Calendar.JANUARY, 2, 3, 4, 5);
        assertTrue(centralina.scriviResetDateTime(quando));
        // The time is read raw through the controller and parsed with the date converter.
        String ora = centralina.getSerialBoardController().writeAndRead(ComandiSeriale.GET_TIME);
        long scarto = FactoryConvertitori.getConvertitoreDateComplete().stringToType(ora.trim()).getTimeInMillis() - quando.getTimeInMillis();
        // The board's clock must be at or after the moment set and less than 10 s past it, which
        // allows for the gap between writing and reading.
        assertTrue(scarto + " ms", scarto >= 0 && scarto < 10000);
    }

    @Test
    public void ilTerminaleMostraLaRispostaERifiutaIlTestoLibero() throws Exception {
        // The terminal opens on the current connection, with no parent window.
        DrinTerminal terminale = new DrinTerminal(null, centralina());
        ArrayList<Component> tutti = componenti(terminale.getContentPane(), new ArrayList<>());
        JTextArea risposte = primo(tutti, JTextArea.class);
        invia(tutti, "$TEST!");
        // attendi polls because the reply reaches the area after the click returns.
        attendi(risposte, "TEST OK");
        invia(tutti, "$READ_ALL_BUTTONS!");
        attendi(risposte, "__END_ALL_BUTTONS");
        // The reply stands alone: nothing of the previous one before it.
        assertTrue(risposte.getText().contains(":\t__START_ALL_BUTTONS\n"));
        // No wait here: the refusal is already at the end of the area when the click returns.
        invia(tutti, "READ_ALL_BUTTONS");
        assertTrue(risposte.getText().endsWith("Command not valid"));
        // The exit button is found by its translated text.
        bottone(tutti, Traduttore.getInstance().traduci("esci")).doClick();
        terminale.dispose();
    }

    @Test
    public void ilNuovoPinValeAllaConnessioneSuccessiva() throws Exception {
        IntermediarioSeriale centralina = centralina();
        assertTrue(centralina.verificaPIN(pin));
        // The board accepts the new PIN on the current link.
        assertTrue(centralina.scriviModifyPin("54321"));
        // As GestionePassword does once the board has taken it.
        DocumentoAttuale.getInstance().getSistema().setPIN("54321");
        SerialBoardManager.getInstance().Disconnetti();
        // Updated before reconnecting, so this connection and every later centralina() call use
        // the new PIN.
        pin = "54321";
        IntermediarioSeriale riconnessa = ConnectTask.launch(pin, null).get();
        assertTrue(riconnessa.isConnected());
        // The old PIN no longer verifies on the new link.
        assertFalse(riconnessa.verificaPIN(CentralinaFinta.PIN));
    }

    @Test
    public void laDiagnosticaConnetteInviaEDisconnette() throws Exception {
        // The dialog opens the port itself, so the main link is closed first.
        if (SerialBoardManager.getInstance().isCentralinaConnected()) {
            SerialBoardManager.getInstance().Disconnetti();
        }
        Diagnostica diagnostica = new Diagnostica(null);
        ArrayList<Component> tutti = componenti(diagnostica.getContentPane(), new ArrayList<>());
        for (Component c : tutti) {
            if (c instanceof JComboBox) {
                JComboBox<?> lista = (JComboBox<?>) c;
                // The two combo boxes are told apart by their first item: the command list gets
                // GETCAPACITY, and the port list gets this port.
                lista.setSelectedItem(lista.getItemAt(0) instanceof ComandiSeriale ? ComandiSeriale.GETCAPACITY : porta);
            }
        }
        Traduttore t = Traduttore.getInstance();
        bottone(tutti, t.traduci("DI.connetti")).doClick();
        bottone(tutti, t.traduci("DI.InviaComando")).doClick();
        // The reply to the command must reach the dialog's text area.
        attendi(primo(tutti, JTextArea.class), "250");
        bottone(tutti, t.traduci("DI.disconnetti")).doClick();
        // bottone throws if no button shows the connect text, so this checks that the dialog
        // offers connecting again.
        bottone(tutti, t.traduci("DI.connetti"));
        diagnostica.dispose();
    }

    @Test
    public void ilMonitorMostraCioCheLaCentralinaInvia() throws Exception {
        IntermediarioSeriale centralina = centralina();
        // The monitor is built before the command is sent, so it is already observing when the
        // reply arrives.
        MonitorCentralina monitor = new MonitorCentralina(null, centralina);
        centralina.getDeviceCapacity();
        attendi(primo(componenti(monitor.getContentPane(), new ArrayList<>()), JTextArea.class), "250");
        monitor.dispose();
    }

    /**
     * Discovery connects, tests and disconnects a port, then SerialBoardManager connects the same
     * intermediary again. The late news of the first disconnect must not cut the new link off from
     * the intermediary's observers (the Monitor, the window). Here it arrives only after the
     * reconnect, as it can by chance.
     */
    @Test
    public void dopoLaRiconnessioneLIntermediarioRiferisceAncoraLaCentralina() throws Exception {
        // This test opens the port through its own intermediary, so the main link is closed first.
        if (SerialBoardManager.getInstance().isCentralinaConnected()) {
            SerialBoardManager.getInstance().Disconnetti();
        }
        // A new IntermediarioSeriale, not the one the manager holds.
        IntermediarioSeriale centralina = new IntermediarioSeriale();
        CountDownLatch riconnessa = new CountDownLatch(1);
        List<String> ricevuti = new CopyOnWriteArrayList<>();
        // The observer holds the DISCONNESSA notice for up to 5 s, until the reconnect is done, so
        // the news of the first disconnect lands after the second Connetti; DATI messages are
        // collected.
        centralina.addObserver((Observer<EventoSeriale>) (o, evento) -> {
            try {
                if (evento == EventoSeriale.DISCONNESSA) {
                    riconnessa.await(5, TimeUnit.SECONDS);
                } else if (evento == EventoSeriale.DATI) {
                    ricevuti.add(evento.getMessage());
                }
            } catch (InterruptedException ex) {
                // Rethrown unchecked, because the observer cannot throw a checked exception.
                throw new IllegalStateException(ex);
            }
        });
        assertTrue(centralina.Connetti(porta));
        centralina.Disconnetti();
        assertTrue(centralina.Connetti(porta));
        // Releases the held disconnect notice now that the new link is open.
        riconnessa.countDown();
        // Gives the late disconnect notice time to be handled before the test command is sent.
        Thread.sleep(500);
        centralina.test();
        // Waits up to 2 s for data to arrive.
        for (int i = 0; i < 20 && ricevuti.isEmpty(); i++) {
            Thread.sleep(100);
        }
        centralina.Disconnetti();
        // Exactly one DATI message: the reply to test reached the observers over the new link.
        assertEquals(1, ricevuti.size());
    }

    /**
     * Types the command into the first text field and clicks the send button, found by its
     * translated text.
     */
    private static void invia(ArrayList<Component> tutti, String testo) {
        primo(tutti, JTextField.class).setText(testo);
        bottone(tutti, Traduttore.getInstance().traduci("DI.InviaComando")).doClick();
    }

    /**
     * Polls up to 100 times every 100 ms, about 10 s, then asserts with the area's whole text as
     * the failure message.
     */
    private static void attendi(JTextArea area, String testo) throws InterruptedException {
        for (int i = 0; i < 100 && !area.getText().contains(testo); i++) {
            Thread.sleep(100);
        }
        assertTrue(area.getText(), area.getText().contains(testo));
    }

    /**
     * Returns the first component, in list order, that is an instance of tipo; it throws
     * AssertionError if there is none.
     */
    private static <T> T primo(ArrayList<Component> componenti, Class<T> tipo) {
        for (Component c : componenti) {
            if (tipo.isInstance(c)) {
                return tipo.cast(c);
            }
        }
        throw new AssertionError("Nessun " + tipo.getSimpleName());
    }
}
