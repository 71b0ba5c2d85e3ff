/*
 * Exports the button list to an .xlsx file and imports it back through DocumentoAttuale. It also
 * checks two failures: a file that is not a workbook, and more buttons than the template has rows.
 * Each test puts its own system into the shared DocumentoAttuale, and the work-folder rule is
 * given the Excel parser's log name.
 */
package com.dallevex.drinmanager.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import com.dallevex.drinmanager.CartellaDiLavoro;
import com.dallevex.drinmanager.model.campanelli.Campanello;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.logging.Handler;
import java.util.logging.Logger;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * Esporta su Excel e Importa da Excel (template.xlsx nella cartella di lavoro).
 */
public class RubricaExcelTest {

    @Rule
    public TemporaryFolder cartella = new TemporaryFolder();
    @Rule
    public CartellaDiLavoro lavoro = new CartellaDiLavoro("ParserRubricaExcel.log");

    /**
     * A named Logger outlives the test, so its handlers are removed and closed here rather than
     * left open for the next test.
     */
    @After
    public void chiudiLogDellaLettura() {
        Logger logger = Logger.getLogger("LetturaDaFileExcel");
        for (Handler h : logger.getHandlers()) {
            logger.removeHandler(h);
            h.close();
        }
    }

    @Test
    public void esportaPoiImportaRidaGliStessiInterni() throws Exception {
        Sistema sistema = new Sistema();
        sistema.getListaCampanelli().aggiungiCampanello(new Campanello(1, "Rossi", "3331234567", "+393339876543", "", ""));
        sistema.getListaCampanelli().aggiungiCampanello(new Campanello(12, "Bianchi", "0451234567", "3401112233", "", ""));
        // A button with only a number is part of the expected text too.
        sistema.getListaCampanelli().aggiungiCampanello(new Campanello(30));
        // The expected text is taken before button 40 is added. The import must therefore drop
        // that row and give back exactly buttons 1, 12 and 30.
        String attesi = descrivi(sistema);
        // un numero malformato dopo il + non passa la validazione: la riga non viene importata
        sistema.getListaCampanelli().aggiungiCampanello(new Campanello(40, "Neri", "+3x1234567", "", "", ""));
        DocumentoAttuale documento = DocumentoAttuale.getInstance();
        documento.setSistema(sistema);
        String xlsx = new File(cartella.getRoot(), "interni.xlsx").getAbsolutePath();

        documento.salvaRubrica(xlsx);
        // The import goes into a fresh system, so the comparison sees only what came from the
        // file.
        documento.setSistema(new Sistema());
        documento.caricaRubrica(xlsx);

        assertEquals(attesi, descrivi(documento.getSistema()));
    }

    @Test
    public void importDaUnFileNonExcelFallisceELasciaLaRubrica() throws Exception {
        Sistema sistema = new Sistema();
        sistema.getListaCampanelli().aggiungiCampanello(new Campanello(1, "Rossi", "3331234567", "", "", ""));
        DocumentoAttuale.getInstance().setSistema(sistema);
        File rotto = cartella.newFile("rotto.xlsx");
        Files.write(rotto.toPath(), "non un foglio".getBytes());

        // The import must throw IOException and leave the existing one-button list in place.
        try {
            DocumentoAttuale.getInstance().caricaRubrica(rotto.getAbsolutePath());
            fail("import riuscito da un file non Excel");
        } catch (IOException atteso) {
        }
        assertEquals(1, DocumentoAttuale.getInstance().getSistema().getListaCampanelli().getLunghezzaLista());
    }

    /** Il modello ha 593 righe di dati: un campanello in più non ci sta. */
    @Test(expected = IOException.class)
    public void exportDiPiuCampanelliDelleRigheDelModelloFallisce() throws Exception {
        Sistema sistema = new Sistema();
        // 594 buttons is one more than the 593 data rows, so the export must throw.
        for (int n = 1; n <= 594; n++) {
            sistema.getListaCampanelli().aggiungiCampanello(new Campanello(n, "C" + n, "333" + n, "", "", ""));
        }
        DocumentoAttuale.getInstance().setSistema(sistema);

        DocumentoAttuale.getInstance().salvaRubrica(new File(cartella.getRoot(), "tanti.xlsx").getAbsolutePath());
    }

    /** Le note non vanno nel foglio: si confrontano numero, etichetta e telefoni. */
    private static String descrivi(Sistema sistema) {
        StringBuilder sb = new StringBuilder();
        for (Campanello c : sistema.getListaCampanelli()) {
            // One line per button: the number, the label, then each phone, all separated by '/'.
            sb.append(c.getNcampanello()).append('/').append(c.getEtichetta());
            for (String numero : c.getNumeriDiTelefono()) {
                sb.append('/').append(numero);
            }
            sb.append('\n');
        }
        return sb.toString();
    }
}
