package com.dallevex.drinmanager.model;

import static org.junit.Assert.assertEquals;

import com.dallevex.drinmanager.CartellaDiLavoro;
import com.dallevex.drinmanager.model.campanelli.Campanello;

import java.io.File;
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
        sistema.getListaCampanelli().aggiungiCampanello(new Campanello(30));
        String attesi = descrivi(sistema);
        // un numero malformato dopo il + non passa la validazione: la riga non viene importata
        sistema.getListaCampanelli().aggiungiCampanello(new Campanello(40, "Neri", "+3x1234567", "", "", ""));
        DocumentoAttuale documento = DocumentoAttuale.getInstance();
        documento.setSistema(sistema);
        String xlsx = new File(cartella.getRoot(), "interni.xlsx").getAbsolutePath();

        documento.salvaRubrica(xlsx);
        documento.setSistema(new Sistema());
        documento.caricaRubrica(xlsx);

        assertEquals(attesi, descrivi(documento.getSistema()));
    }

    /** Le note non vanno nel foglio: si confrontano numero, etichetta e telefoni. */
    private static String descrivi(Sistema sistema) {
        StringBuilder sb = new StringBuilder();
        for (Campanello c : sistema.getListaCampanelli()) {
            sb.append(c.getNcampanello()).append('/').append(c.getEtichetta());
            for (String numero : c.getNumeriDiTelefono()) {
                sb.append('/').append(numero);
            }
            sb.append('\n');
        }
        return sb.toString();
    }
}
