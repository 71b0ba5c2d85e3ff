/*
 * Writes a small XML address book with one button to a .rbc file and loads it with
 * DocumentoAttuale.carica. The resulting button list is checked by its text form.
 */
package com.dallevex.drinmanager.model;

import static org.junit.Assert.assertEquals;

import com.dallevex.drinmanager.CartellaDiLavoro;
import com.dallevex.drinmanager.persistenza.PathManager;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * Una rubrica XML (.rbc) aperta con DocumentoAttuale.carica.
 */
public class RubricaXmlTest {

    @Rule
    public TemporaryFolder cartella = new TemporaryFolder();
    @Rule
    public CartellaDiLavoro lavoro = new CartellaDiLavoro(PathManager.nomeFileApertiRecenti, "DrinApertiRecenti", "ParserRubricaExcel.log");

    @Test
    public void caricaLeggeLaRubricaXml() throws Exception {
        File rbc = new File(cartella.getRoot(), "interni.rbc");
        // NUMERO2 to NUMERO4 are empty elements, which show up as empty fields between slashes in
        // the expected text.
        Files.write(rbc.toPath(), ("<RUBRICA><LISTACAMPANELLI>"
                + "<CAMPANELLO><NUMEROCAMPANELLO>4</NUMEROCAMPANELLO><ETICHETTA>Neri</ETICHETTA>"
                + "<NUMERO1>3331234567</NUMERO1><NUMERO2/><NUMERO3/><NUMERO4/><NOTE>piano 2</NOTE></CAMPANELLO>"
                + "</LISTACAMPANELLI></RUBRICA>").getBytes(StandardCharsets.UTF_8));

        DocumentoAttuale.getInstance().carica(rbc.getAbsolutePath());

        // Button 4 must be the only entry. Its fields come in order: the number, the label, the
        // one phone, three empty phones and the note, before the trailing part.
        assertEquals("4/Neri/3331234567////piano 2/comune#",
                DocumentoAttuale.getInstance().getSistema().getListaCampanelli().toString());
    }
}
