/*
 * Saves a .drin document through the DocumentoAttuale singleton and reloads it from the
 * recent-files path. It checks that adding a programming contact marks a new document as needing a
 * save. It also drives File menu commands in the main window against a path that cannot be
 * written. The singleton is shared, so each test sets its own system and path before acting. The
 * temporary folder holds the saved files, and the work-folder rule is given the recent-files name.
 */
package com.dallevex.drinmanager.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static com.dallevex.drinmanager.comunication.SincronizzazioneCentralinaTest.rispondi;

import com.dallevex.drinmanager.CartellaDiLavoro;
import com.dallevex.drinmanager.gui.InterfacciaPrincipale;
import com.dallevex.drinmanager.internazionalizzazione.Traduttore;
import com.dallevex.drinmanager.model.campanelli.Campanello;
import com.dallevex.drinmanager.model.impostazioni.ContattoImpostazioni;
import com.dallevex.drinmanager.model.impostazioni.ImpostazioniDispositivo;
import com.dallevex.drinmanager.persistenza.PathManager;

import java.awt.Component;
import java.io.File;

import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * File &gt; Salva di un documento .drin e la sua riapertura, come al prossimo avvio (Starter).
 */
public class DocumentoDrinTest {

    @Rule
    public TemporaryFolder cartella = new TemporaryFolder();
    @Rule
    public CartellaDiLavoro lavoro = new CartellaDiLavoro(PathManager.nomeFileApertiRecenti, "DrinApertiRecenti");

    @Test
    public void salvatoERiapertoAlProssimoAvvioRestaUguale() throws Exception {
        // Buttons with notes and an accented label, a trashed button, several settings and one
        // programming contact are all set, so the reload has something to compare in each part of
        // the document.
        Sistema sistema = new Sistema();
        sistema.getListaCampanelli().aggiungiCampanello(new Campanello(1, "Rossi", "3331234567", "+393339876543", "", "", "scala A"));
        sistema.getListaCampanelli().aggiungiCampanello(new Campanello(7, "Bianchi è qui", "0451234567", "", "", "", ""));
        sistema.getListaCestino().aggiungiCampanello(new Campanello(3, "Verdi", "3401112233", "", "", "", "trasferito"));
        ImpostazioniDispositivo imp = sistema.getImpostazioniDispositivo();
        imp.setSim("3209998877");
        imp.setPin("12345");
        imp.setAbChiamamateInIngresso(false);
        imp.setDurataMaxChiamata(90);
        imp.setDurataRelè(3, 25);
        imp.setMaxSilenceLength(15);
        imp.setWebServer("drin.example.org");
        imp.setAppunti("cancello via Roma");
        imp.setNumeroCampanelliMassimo(200);
        imp.getListaContattiImpostazioni().aggiungiContattoImpostazioni(new ContattoImpostazioni("Amministratore", "+393471234567"));

        String percorso = new File(cartella.getRoot(), "condominio.drin").getAbsolutePath();
        DocumentoAttuale documento = DocumentoAttuale.getInstance();
        documento.setSistema(sistema);
        documento.setPath(percorso);
        documento.salva();

        // al prossimo avvio Starter apre l'ultimo documento della lista dei recenti
        documento.setSistema(new Sistema());
        // The system was swapped for an empty one, so the checks below can only pass on what is
        // read back from the file; saving must also have put this path last in the recent list.
        assertEquals(percorso, PathManager.getInstance().getPercorsoUltimoDocDrinAperto());
        documento.carica(PathManager.getInstance().getPercorsoUltimoDocDrinAperto());

        Sistema letto = documento.getSistema();
        // The lists are compared by their text form and the settings with equals. A document that
        // was just loaded must not be marked as needing a save.
        assertEquals(sistema.getListaCampanelli().toString(), letto.getListaCampanelli().toString());
        assertEquals(sistema.getListaCestino().toString(), letto.getListaCestino().toString());
        assertEquals(imp, letto.getImpostazioniDispositivo());
        assertFalse(documento.isDaSalvare());
    }

    @Test
    public void unNumeroDiProgrammazioneAggiuntoAUnNuovoDocumentoLoSegnaDaSalvare() {
        DocumentoAttuale documento = DocumentoAttuale.getInstance();
        documento.nuovo();
        documento.getSistema().getImpostazioniDispositivo().getListaContattiImpostazioni()
                .aggiungiContattoImpostazioni(new ContattoImpostazioni("Amministratore", "+393471234567"));
        assertTrue(documento.isDaSalvare());
    }

    /** File > Salva, poi File > Nuovo, su un percorso che non si può scrivere: l'errore si vede e il documento resta. */
    @Test(timeout = 60000)
    public void ilSalvataggioFallitoSiVedeENonPerdeLeModifiche() throws Exception {
        Sistema sistema = new Sistema();
        sistema.getListaCampanelli().aggiungiCampanello(new Campanello(1, "Rossi", "3331234567", "", "", "", ""));
        // The folder "manca" is never created, so writing the file there fails.
        String percorso = new File(cartella.getRoot(), "manca/condominio.drin").getAbsolutePath();
        DocumentoAttuale documento = DocumentoAttuale.getInstance();
        documento.setSistema(sistema);
        documento.setPath(percorso);
        // A one-element array lets the lambda run on the event thread hand the window back.
        InterfacciaPrincipale[] finestra = new InterfacciaPrincipale[1];
        SwingUtilities.invokeAndWait(() -> finestra[0] = new InterfacciaPrincipale());
        try {
            String errore = Traduttore.getInstance().traduci("errore nel salvataggio");
            // The click is queued with invokeLater because it does not return until its dialog is
            // closed. rispondi answers the next dialog with the given option, and its result is
            // expected to equal the translated save error.
            SwingUtilities.invokeLater(() -> voce(finestra[0], "InterfacciaPrincipale.jMenuItem2.text").doClick());
            assertEquals(errore, rispondi(JOptionPane.OK_OPTION));
            SwingUtilities.invokeLater(() -> voce(finestra[0], "InterfacciaPrincipale.jMenuItemNewDrinFile.text").doClick());
            // File > Nuovo on a document that needs saving asks first; answering YES leads to the
            // same save error.
            rispondi(JOptionPane.YES_OPTION);
            assertEquals(errore, rispondi(JOptionPane.OK_OPTION));
            // An empty task on the event thread waits for the menu action to finish before the
            // document is checked.
            SwingUtilities.invokeAndWait(() -> { });
            // After both failures the document keeps the same system, the same path and its
            // unsaved state.
            assertSame(sistema, documento.getSistema());
            assertEquals(percorso, documento.getPath());
            assertTrue(documento.isDaSalvare());
        } finally {
            SwingUtilities.invokeAndWait(() -> finestra[0].dispose());
        }
    }

    /**
     * Finds a menu item by its text in the current language, looking only at items directly inside
     * each top-level menu. A missing item fails the test with the key.
     */
    private static JMenuItem voce(InterfacciaPrincipale finestra, String chiave) {
        String testo = Traduttore.getInstance().getLinguaCorrente().getResourceBundle().getString(chiave);
        for (int m = 0; m < finestra.getJMenuBar().getMenuCount(); m++) {
            for (Component c : finestra.getJMenuBar().getMenu(m).getMenuComponents()) {
                if (c instanceof JMenuItem && testo.equals(((JMenuItem) c).getText())) {
                    return (JMenuItem) c;
                }
            }
        }
        throw new AssertionError(chiave);
    }
}
