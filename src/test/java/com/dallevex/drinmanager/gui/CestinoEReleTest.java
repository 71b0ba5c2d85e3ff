package com.dallevex.drinmanager.gui;

import com.dallevex.drinmanager.gui.components.PannelloRele;
import com.dallevex.drinmanager.model.Sistema;
import com.dallevex.drinmanager.model.campanelli.Campanello;
import com.dallevex.drinmanager.model.impostazioni.ImpostazioniDispositivo;
import java.awt.Component;
import javax.swing.JSpinner;
import org.junit.Test;

import static org.junit.Assert.*;

public class CestinoEReleTest {

    @Test
    public void ilCestinoRipristinaIlContattoSelezionato() {
        Sistema sistema = new Sistema();
        Campanello primo = new Campanello(1, "Rossi", "+393331234567", "", "", "");
        Campanello secondo = new Campanello(2, "Bianchi", "+393337654321", "", "", "");
        sistema.getListaCestino().aggiungiCampanello(primo);
        sistema.getListaCestino().aggiungiCampanello(secondo);

        Cestino cestino = new Cestino(null, sistema);
        cestino.ripristina(1);
        cestino.dispose();

        assertSame(secondo, sistema.getListaCampanelli().getByNumeroCampanello(2));
        assertEquals(1, sistema.getListaCampanelli().getLunghezzaLista());
        assertEquals(1, sistema.getListaCestino().getLunghezzaLista());
        assertSame(primo, sistema.getListaCestino().getCampanelloByPosizione(0));
    }

    @Test
    public void ilPannelloReleModificaLaDurataDelSuoRele() {
        ImpostazioniDispositivo impostazioni = new ImpostazioniDispositivo();
        PannelloRele pannello = new PannelloRele(impostazioni, 3);
        for (Component c : pannello.getComponents()) {
            if (c instanceof JSpinner) {
                ((JSpinner) c).setValue(7);
            }
        }
        assertEquals(7, impostazioni.getDurataRelè(3));
        assertEquals(1, impostazioni.getDurataRelè(2));
    }
}
