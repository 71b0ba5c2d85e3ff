/*
 * Integration tests of the synchronisation tab and of formatting, run against CentralinaFinta over
 * one connection opened in connetti. The model tests read the board's contacts or settings and
 * build a local document. They give SincronizzatoreRubrica, SincronizzatoreImpostazioniDispositivo
 * and SincronizzatoreNumeriProgrammazione a direction, run SynchronizeTask, then reread the board
 * and require that autoAllinea plans no change. The window tests build InterfacciaPrincipale on
 * the event thread, find controls by their translated text, click them, and read the icon
 * descriptions in the table models. Helpers at the end walk component trees, pick buttons by text
 * and answer message boxes.
 */
package com.dallevex.drinmanager.comunication;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.dallevex.alberto.utils.TipoEventoCollezione;
import com.dallevex.drinmanager.comunication.sincronizzazione.SincronizzatoreImpostazioniDispositivo;
import com.dallevex.drinmanager.comunication.sincronizzazione.SincronizzatoreNumeriProgrammazione;
import com.dallevex.drinmanager.comunication.sincronizzazione.SincronizzatoreRubrica;
import com.dallevex.drinmanager.comunication.sincronizzazione.StatoSincronizzazione;
import com.dallevex.drinmanager.gui.ConfrontoCampanelli;
import com.dallevex.drinmanager.gui.InterfacciaPrincipale;
import com.dallevex.drinmanager.gui.esecutori.ConnectTask;
import com.dallevex.drinmanager.gui.esecutori.DateTask;
import com.dallevex.drinmanager.gui.esecutori.FormatTask;
import com.dallevex.drinmanager.gui.esecutori.GSMUpdaterTask;
import com.dallevex.drinmanager.gui.models.ModelloTabellaImpostazioniSincronizzazione;
import com.dallevex.drinmanager.internazionalizzazione.Traduttore;
import com.dallevex.drinmanager.gui.esecutori.ReadSettingsTask;
import com.dallevex.drinmanager.gui.esecutori.ReadUtentiTask;
import com.dallevex.drinmanager.gui.esecutori.SynchronizeTask;
import com.dallevex.drinmanager.model.DocumentoAttuale;
import com.dallevex.drinmanager.model.Sistema;
import com.dallevex.drinmanager.model.campanelli.Campanello;
import com.dallevex.drinmanager.model.campanelli.ListaCampanelli;
import com.dallevex.drinmanager.model.impostazioni.ContattoImpostazioni;
import com.dallevex.drinmanager.model.impostazioni.ImpostazioniDispositivo;
import com.dallevex.drinmanager.model.impostazioni.ListaContattiImpostazioni;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Locale;
import java.util.ResourceBundle;
import java.util.concurrent.CountDownLatch;

import javax.swing.AbstractButton;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JTable;
import javax.swing.SwingUtilities;
import javax.swing.table.TableModel;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The synchronisation tab's jobs and the format, against one board stand-in. Each test works from
 * what it reads off the board, so the tests hold in any order.
 */
public class SincronizzazioneCentralinaTest {

    /**
     * The connection is shared by every test; the window tests also pass it to
     * GSMUpdaterTask.begin in their cleanup.
     */
    private static IntermediarioSeriale centralina;
    /**
     * The default locale from before the class ran, put back in chiudi.
     */
    private static Locale locale;

    @BeforeClass
    public static void connetti() throws Exception {
        // As Starter does: the windows' texts follow the program's language.
        locale = Locale.getDefault();
        // Must come before any window is built, because the window tests look up buttons by the
        // text that the current language's bundle gives.
        Locale.setDefault(Traduttore.getInstance().getLinguaCorrente().getLocale());
        // The board must be running before ConnectTask tries the PIN on it.
        CentralinaFinta.avvia();
        // get() blocks until the connection task ends, and rethrows its failure, so no test starts
        // without a link.
        centralina = ConnectTask.launch(CentralinaFinta.PIN, null).get();
    }

    @AfterClass
    public static void chiudi() throws Exception {
        // Teardown runs in the reverse order of connetti: drop the connection, stop the board,
        // restore the locale.
        SerialBoardManager.getInstance().Disconnetti();
        CentralinaFinta.ferma();
        Locale.setDefault(locale);
    }

    /** As the window's Sync does: contacts, settings and programming numbers in one direction. */
    private static SincronizzatoreRubrica sincronizzaTutto(ListaCampanelli rubrica, ImpostazioniDispositivo locali,
            ImpostazioniDispositivo remote, StatoSincronizzazione verso) throws Exception {
        // The remote contacts are read fresh here, so the plan compares the document with what the
        // board holds at this moment.
        SincronizzatoreRubrica sr = new SincronizzatoreRubrica(rubrica, ReadUtentiTask.launch(null).get());
        SincronizzatoreImpostazioniDispositivo si = new SincronizzatoreImpostazioniDispositivo(locali, remote);
        SincronizzatoreNumeriProgrammazione sn = new SincronizzatoreNumeriProgrammazione(locali.getListaContattiImpostazioni(), remote.getListaContattiImpostazioni());
        // All three synchronizers get the same direction for every key before the single
        // launchAll.
        sr.setAll(verso);
        si.setAll(verso);
        sn.setAll(verso);
        // get() waits for the whole sync, so the rereads that follow see the board already
        // written.
        SynchronizeTask.launchAll(null, sr, si, sn).get();
        // Returned so the caller can give it a reread remote list and check that autoAllinea finds
        // nothing left.
        return sr;
    }

    @Test
    public void ilDocumentoScrittoSullaCentralinaSiRileggeUguale() throws Exception {
        // Two separate reads: this one is edited as the document, and the next stays as the board
        // side the synchronizer compares against.
        ImpostazioniDispositivo locali = ReadSettingsTask.launch(null).get();
        ImpostazioniDispositivo remote = ReadSettingsTask.launch(null).get();
        // One change each to the settings, the relay times and the programming numbers, so all
        // three synchronizers have something to write.
        locali.setDurataMaxChiamata(200);
        locali.setDurataRelè(3, 7);
        locali.getListaContattiImpostazioni().aggiungiContattoImpostazioni(new ContattoImpostazioni("Portiere", "+393339999999"));
        ListaCampanelli rubrica = new ListaCampanelli();
        rubrica.aggiungiCampanello(new Campanello(40, "Rossi", "+393330000040", "", "", ""));
        rubrica.aggiungiCampanello(new Campanello(41, "Bianchi", "+393330000041", "+390450000041", "", ""));
        // SPOSTASUCENTRALINA pushes every part of the document onto the board.
        SincronizzatoreRubrica sr = sincronizzaTutto(rubrica, locali, remote, StatoSincronizzazione.SPOSTASUCENTRALINA);

        // Equality with the edited object rests on ImpostazioniDispositivo.equals over the reread
        // settings.
        assertEquals(locali, ReadSettingsTask.launch(null).get());
        ListaCampanelli riletta = ReadUtentiTask.launch(null).get();
        // The board must end with exactly the document's two contacts, whatever it held before.
        assertEquals(2, riletta.getLunghezzaLista());
        sr.setListaRemota(riletta);
        sr.autoAllinea();
        // With the reread list as the remote side, aligning must plan zero changes.
        assertEquals(0, sr.getNumeroCambiamenti());
    }

    @Test
    public void laCentralinaPortataNelDocumentoNonLasciaDifferenze() throws Exception {
        ImpostazioniDispositivo remote = ReadSettingsTask.launch(null).get();
        // A new settings object differs from the board's, and the extra programming number and
        // contact 99 exist only locally.
        ImpostazioniDispositivo locali = new ImpostazioniDispositivo();
        locali.getListaContattiImpostazioni().aggiungiContattoImpostazioni(new ContattoImpostazioni("Vecchio", "+390000000001"));
        ListaCampanelli rubrica = new ListaCampanelli();
        rubrica.aggiungiCampanello(new Campanello(99, "Solo qui", "+393330000099", "", "", ""));
        // SPOSTAINLOCALE brings the board's side into the document, overwriting values and
        // dropping what exists only locally.
        SincronizzatoreRubrica sr = sincronizzaTutto(rubrica, locali, remote, StatoSincronizzazione.SPOSTAINLOCALE);

        // The same locali object is checked, so the sync must have updated it in place.
        assertEquals(remote.getDurataMaxChiamata(), locali.getDurataMaxChiamata());
        assertArrayEquals(remote.getDrele(), locali.getDrele());
        assertEquals(remote.getApn(), locali.getApn());
        // Equal counts plus each remote number found locally means the old local number is gone.
        assertEquals(remote.getListaContattiImpostazioni().getLunghezzaLista(), locali.getListaContattiImpostazioni().getLunghezzaLista());
        for (ContattoImpostazioni numero : remote.getListaContattiImpostazioni()) {
            assertNotNull(locali.getListaContattiImpostazioni().trovaContattoImpostazioniDaNumero(numero.getNumero()));
        }
        // Contact 99 existed only in the document, so it has been removed from it.
        assertNull(rubrica.getByNumeroCampanello(99));
        sr.setListaRemota(ReadUtentiTask.launch(null).get());
        sr.autoAllinea();
        assertEquals(0, sr.getNumeroCambiamenti());
    }

    @Test
    public void lAllineamentoPortaOgniContattoDoveManca() throws Exception {
        ListaCampanelli rubrica = new ListaCampanelli();
        rubrica.aggiungiCampanello(new Campanello(77, "Verdi", "+393330000077", "", "", ""));
        // No setAll here: autoAllinea alone decides, and contact 77, present only locally, is
        // planned for the board.
        ListaCampanelli remota = ReadUtentiTask.launch(null).get();
        SincronizzatoreRubrica sr = new SincronizzatoreRubrica(rubrica, remota);
        sr.autoAllinea();

        // launchOnlyUsers writes the contacts part alone.
        SynchronizeTask.launchOnlyUsers(null, sr).get();

        ListaCampanelli riletta = ReadUtentiTask.launch(null).get();
        assertNotNull(riletta.getByNumeroCampanello(77));
        // Equal sizes require that the board contacts missing locally were also brought into the
        // document.
        assertEquals(riletta.getLunghezzaLista(), rubrica.getLunghezzaLista());
        sr.setListaRemota(riletta);
        // "Centralina -> PC", then back to "Automatico": the align rule holds again.
        sr.setAll(StatoSincronizzazione.SPOSTAINLOCALE);
        sr.autoAllinea();
        assertEquals(0, sr.getNumeroCambiamenti());
        // A contact added after the align goes to the board at the next sync.
        rubrica.aggiungiCampanello(new Campanello(78, "Viola", "+393330000078", "", "", ""));
        // The same synchronizer is reused, and its plan must pick up contact 78 from the document
        // at the moment of the sync.
        SynchronizeTask.launchOnlyUsers(null, sr).get();
        assertNotNull(ReadUtentiTask.launch(null).get().getByNumeroCampanello(78));
    }

    /** Whoever hears of a new list finds its keys already there, as the tables read them. */
    @Test
    public void cambiataUnaListaDeiNumeriLeChiaviSonoGiaQuelleNuove() {
        // The two lists hold different numbers, so the keys grow from one to two as the lists are
        // set.
        ListaContattiImpostazioni locale = new ListaContattiImpostazioni(), remota = new ListaContattiImpostazioni();
        locale.aggiungiContattoImpostazioni(new ContattoImpostazioni("Portiere", "+393339999999"));
        remota.aggiungiContattoImpostazioni(new ContattoImpostazioni("Custode", "+393338888888"));
        SincronizzatoreNumeriProgrammazione sn = new SincronizzatoreNumeriProgrammazione(new ListaContattiImpostazioni(), new ListaContattiImpostazioni());
        ArrayList<Integer> viste = new ArrayList<>();
        // At each MODIFICATO event the observer records how many keys getChiavi returns at that
        // moment.
        sn.addObserver((o, evento) -> {
            if (evento.getTipoEvento() == TipoEventoCollezione.MODIFICATO) {
                viste.add(sn.getChiavi().size());
            }
        });
        sn.setListaLocale(locale);
        sn.setListaRemota(remota);
        // [1, 2] shows that the keys were rebuilt before each notice; keys rebuilt only afterwards
        // would give [0, 1].
        assertEquals(Arrays.asList(1, 2), viste);
    }

    /** The comparison dialog's action button turns "write 60 on the board" into "drop 60 here". */
    @Test
    public void ilConfrontoManualeCambiaIlVersoDiUnContatto() throws Exception {
        ListaCampanelli rubrica = new ListaCampanelli();
        rubrica.aggiungiCampanello(new Campanello(60, "Neri", "+393330000060", "", "", ""));
        SincronizzatoreRubrica sr = new SincronizzatoreRubrica(rubrica, ReadUtentiTask.launch(null).get());
        // Contact 60 exists only locally, so after aligning its plan is to write it on the board.
        sr.autoAllinea();
        // The dialog is opened on the row of key 60 in getChiavi order.
        ConfrontoCampanelli confronto = new ConfrontoCampanelli(null, sr, new ArrayList<>(sr.getChiavi()).indexOf(60));
        for (Component c : componenti(confronto.getContentPane(), new ArrayList<>())) {
            // The first button with empty text is taken as the action button and clicked once.
            if (c instanceof JButton && ((JButton) c).getText().isEmpty()) {
                ((JButton) c).doClick();
                break;
            }
        }
        confronto.dispose();
        // The click changed the plan for key 60 to SPOSTAINLOCALE.
        assertEquals(StatoSincronizzazione.SPOSTAINLOCALE, sr.get(60));

        SynchronizeTask.launchOnlyUsers(null, sr).get();

        // Dropping here removes 60 from the document, and the board never receives it.
        assertNull(rubrica.getByNumeroCampanello(60));
        assertNull(ReadUtentiTask.launch(null).get().getByNumeroCampanello(60));
    }

    /**
     * The window's read selects "align" and "overwrite the board"; the tables must then plan just
     * that, also after the code itself reselects "overwrite the board" as it does after a sync.
     */
    @Test(timeout = 60000)
    public void laLetturaDellaFinestraPreparaLAllineamento() throws Exception {
        // A contact is put on the board first, so the read yields at least one row; saveCampanelli
        // follows the NoSave write.
        centralina.scriviCampanelloNoSave(new Campanello(88, "Gialli", "+393330000088", "", "", ""));
        centralina.saveCampanelli();
        // With an empty document, every board contact is missing locally.
        DocumentoAttuale.getInstance().setSistema(new Sistema());
        InterfacciaPrincipale[] finestra = new InterfacciaPrincipale[1];
        // The window is built on the event thread, and the one-element array lets the lambda hand
        // the instance out.
        SwingUtilities.invokeAndWait(() -> finestra[0] = new InterfacciaPrincipale());
        try {
            ResourceBundle testi = Traduttore.getInstance().getLinguaCorrente().getResourceBundle();
            ArrayList<Component> tutti = componenti(finestra[0].getContentPane(), new ArrayList<>());
            // The read button is found by its translated text, so this depends on the locale set
            // in connetti.
            SwingUtilities.invokeAndWait(() -> bottone(tutti, testi.getString("InterfacciaPrincipale.jBtnReadFromDevice.text")).doClick());
            // With an empty document every board contact is to be brought here.
            TableModel contatti = finestra[0].modtabutentisinc;
            assertTrue(contatti.getRowCount() > 0);
            for (int r = 0; r < contatti.getRowCount(); r++) {
                assertTrue(icona(contatti, r, 1).endsWith("addToLocal.png"));
            }
            SwingUtilities.invokeAndWait(() -> {
                // The settings radio for the PC is clicked, then the device radio is selected with
                // setSelected, which fires no action event, so the tables must follow the
                // selection alone.
                bottone(tutti, testi.getString("InterfacciaPrincipale.jRB_SovrascriviPCSettings.text")).doClick();
                bottone(tutti, testi.getString("InterfacciaPrincipale.jRB_SovrascriviDeviceSettings.text")).setSelected(true);
            });
            TableModel impostazioni = null;
            // The settings table is recognised by its model class.
            for (Component c : tutti) {
                if (c instanceof JTable && ((JTable) c).getModel() instanceof ModelloTabellaImpostazioniSincronizzazione) {
                    impostazioni = ((JTable) c).getModel();
                }
            }
            // A new document's settings differ from the board's (CALL_DURATION 120, for one).
            boolean trovata = false;
            // Rows without differences show nothing.png; every other row must plan a write to the
            // board, and at least one such row must exist.
            for (int r = 0; r < impostazioni.getRowCount(); r++) {
                if (!icona(impostazioni, r, 2).endsWith("nothing.png")) {
                    assertTrue(icona(impostazioni, r, 2).endsWith("modifyModem.png"));
                    trovata = true;
                }
            }
            assertTrue(trovata);
        } finally {
            SwingUtilities.invokeAndWait(() -> finestra[0].dispose());
            GSMUpdaterTask.begin(centralina).stop();
        }
    }

    /** A sync of the settings alone leaves the contacts part as it is: the bin keeps its contact. */
    @Test(timeout = 60000)
    public void laSincronizzazioneDelleSoleImpostazioniNonSvuotaIlCestino() throws Exception {
        Sistema sistema = new Sistema();
        // Settings taken from the board, plus one contact in the bin that a contacts sync could
        // touch.
        sistema.setImpostazioniDispositivo(ReadSettingsTask.launch(null).get());
        sistema.getListaCestino().aggiungiCampanello(new Campanello(5, "Blu", "+393330000005", "", "", ""));
        DocumentoAttuale.getInstance().setSistema(sistema);
        InterfacciaPrincipale[] finestra = new InterfacciaPrincipale[1];
        SwingUtilities.invokeAndWait(() -> finestra[0] = new InterfacciaPrincipale());
        try {
            ResourceBundle testi = Traduttore.getInstance().getLinguaCorrente().getResourceBundle();
            ArrayList<Component> tutti = componenti(finestra[0].getContentPane(), new ArrayList<>());
            SwingUtilities.invokeAndWait(() -> {
                // Unchecking the contacts box leaves the settings as the only part to sync.
                bottone(tutti, testi.getString("InterfacciaPrincipale.jCBrubricaSinc.text")).setSelected(false);
                bottone(tutti, testi.getString("InterfacciaPrincipale.jBtnReadFromDevice.text")).doClick();
            });
            // The sync click is queued with invokeLater, because it shows a message box that holds
            // doClick until it is answered. rispondi answers from this thread, and the latch waits
            // until doClick has returned.
            CountDownLatch fatto = new CountDownLatch(1);
            SwingUtilities.invokeLater(() -> {
                bottone(tutti, testi.getString("InterfacciaPrincipale.jBsincronizza.text")).doClick();
                fatto.countDown();
            });
            rispondi(JOptionPane.OK_OPTION);
            fatto.await();
            // The bin still holds its single contact.
            assertEquals(1, sistema.getListaCestino().getLunghezzaLista());
        } finally {
            SwingUtilities.invokeAndWait(() -> finestra[0].dispose());
            GSMUpdaterTask.begin(centralina).stop();
        }
    }

    /** Undo after the manual comparison puts back "overwrite the PC", chosen before it, and its plan. */
    @Test(timeout = 60000)
    public void lAnnullaDopoIlConfrontoManualeRimetteLaSceltaDiPrima() throws Exception {
        ListaCampanelli rubrica = new ListaCampanelli();
        rubrica.aggiungiCampanello(new Campanello(70, "Viola", "+393330000070", "", "", ""));
        // A document whose contact list holds only contact 70, with new settings and an empty
        // further list.
        DocumentoAttuale.getInstance().setSistema(new Sistema(new ImpostazioniDispositivo(), rubrica, new ListaCampanelli()));
        InterfacciaPrincipale[] finestra = new InterfacciaPrincipale[1];
        SwingUtilities.invokeAndWait(() -> finestra[0] = new InterfacciaPrincipale());
        try {
            ResourceBundle testi = Traduttore.getInstance().getLinguaCorrente().getResourceBundle();
            ArrayList<Component> tutti = componenti(finestra[0].getContentPane(), new ArrayList<>());
            // The settings radio with the same text comes first.
            String testo = testi.getString("InterfacciaPrincipale.jRB_SovrascriviPcUsers.text");
            // reduce keeps the last button with this text, which is the contacts radio.
            AbstractButton sovrascriviPc = (AbstractButton) tutti.stream()
                    .filter(c -> c instanceof AbstractButton && testo.equals(((AbstractButton) c).getText())).reduce((a, b) -> b).get();
            SwingUtilities.invokeAndWait(() -> {
                // Unchecking settings sync leaves the contacts tables as the only thing under
                // test.
                bottone(tutti, testi.getString("InterfacciaPrincipale.jCBimpSinc.text")).setSelected(false);
                bottone(tutti, testi.getString("InterfacciaPrincipale.jBtnReadFromDevice.text")).doClick();
                // The PC-overwrite choice is made before the comparison, so undo has something to
                // put back.
                sovrascriviPc.doClick();
            });
            // Queued, not awaited, so this thread can look for the comparison dialog while the
            // click is still in progress.
            SwingUtilities.invokeLater(() -> bottone(tutti, testi.getString("InterfacciaPrincipale.jBtnManualAlignment.text")).doClick());
            Window confronto = null;
            // Polls every 100 ms for a showing ConfrontoCampanelli, bounded only by the test's
            // timeout.
            while (confronto == null) {
                Thread.sleep(100);
                for (Window w : Window.getWindows()) {
                    confronto = w instanceof ConfrontoCampanelli && w.isShowing() ? w : confronto;
                }
            }
            SwingUtilities.invokeAndWait(confronto::dispose);
            SwingUtilities.invokeAndWait(() -> bottone(tutti, testi.getString("InterfacciaPrincipale.jBannullaSinc.text")).doClick());
            // Undo restored the radio chosen before the comparison.
            assertTrue(sovrascriviPc.isSelected());
            // Contact 70, only here, is to be dropped here too, not written on the board.
            TableModel contatti = finestra[0].modtabutentisinc;
            for (int r = 0; r < contatti.getRowCount(); r++) {
                // Every row's icon description must end in Local.png.
                assertTrue(icona(contatti, r, 1).endsWith("Local.png"));
            }
        } finally {
            SwingUtilities.invokeAndWait(() -> finestra[0].dispose());
            GSMUpdaterTask.begin(centralina).stop();
        }
    }

    @Test
    public void laFormattazioneSvuotaLaCentralina() throws Exception {
        // Formatting must leave the board with no contacts and no dates with events.
        FormatTask.launch(null).get();
        assertEquals(0, ReadUtentiTask.launch(null).get().getLunghezzaLista());
        assertTrue(DateTask.launch(null).get().isEmpty());
    }

    /**
     * Cells in the icon columns hold an ImageIcon, and tests match its description by the
     * file-name suffix.
     */
    private static String icona(TableModel modello, int riga, int colonna) {
        return ((ImageIcon) modello.getValueAt(riga, colonna)).getDescription();
    }

    /** Answers the first message box that shows up and returns its text. */
    public static String rispondi(int risposta) throws InterruptedException {
        for (int i = 0; i < 300; i++) {
            for (Window w : Window.getWindows()) {
                if (w.isShowing() && w instanceof JDialog && ((JDialog) w).getContentPane().getComponentCount() > 0
                        && ((JDialog) w).getContentPane().getComponent(0) instanceof JOptionPane) {
                    JOptionPane messaggio = (JOptionPane) ((JDialog) w).getContentPane().getComponent(0);
                    SwingUtilities.invokeLater(() -> messaggio.setValue(risposta));
                    while (w.isShowing()) {
                        Thread.sleep(50);
                    }
                    return String.valueOf(messaggio.getMessage());
                }
            }
            Thread.sleep(100);
        }
        throw new AssertionError("Nessun messaggio");
    }

    /**
     * Returns the first AbstractButton, in list order, whose text equals testo exactly; when texts
     * repeat, the one found earliest by componenti wins. It throws AssertionError if none matches.
     */
    static AbstractButton bottone(ArrayList<Component> componenti, String testo) {
        for (Component c : componenti) {
            if (c instanceof AbstractButton && testo.equals(((AbstractButton) c).getText())) {
                return (AbstractButton) c;
            }
        }
        throw new AssertionError("Nessun bottone " + testo);
    }

    /**
     * Depth-first walk that adds each parent before its children into trovati and returns that
     * same list; since every Swing component is a Container, nested panels are all reached.
     */
    static ArrayList<Component> componenti(Container c, ArrayList<Component> trovati) {
        for (Component figlio : c.getComponents()) {
            trovati.add(figlio);
            if (figlio instanceof Container) {
                componenti((Container) figlio, trovati);
            }
        }
        return trovati;
    }
}
