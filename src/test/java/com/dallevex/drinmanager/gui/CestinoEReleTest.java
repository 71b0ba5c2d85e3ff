/*
 * Exercises two GUI pieces without showing them. The first is the trash window restoring contacts
 * into the button list. The second is a relay panel bound both ways to one relay's duration in the
 * device settings.
 */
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
        // ripristina takes a position in the trash list, not a button number. Position 1 is
        // Bianchi, whose number 2 is free, so Bianchi moves to the button list and Rossi stays at
        // position 0.
        assertTrue(cestino.ripristina(1));

        assertSame(secondo, sistema.getListaCampanelli().getByNumeroCampanello(2));
        assertEquals(1, sistema.getListaCampanelli().getLunghezzaLista());
        assertEquals(1, sistema.getListaCestino().getLunghezzaLista());
        assertSame(primo, sistema.getListaCestino().getCampanelloByPosizione(0));

        // Il numero 1 è stato preso da un nuovo contatto: Rossi resta nel cestino
        Campanello nuovo = new Campanello(1, "Neri", "+393339998877", "", "", "");
        sistema.getListaCampanelli().aggiungiCampanello(nuovo);
        // Button number 1 is now in use, so restoring Rossi from position 0 must return false and
        // change neither list: two buttons, and Rossi still first in the trash.
        assertFalse(cestino.ripristina(0));
        cestino.dispose();

        assertSame(nuovo, sistema.getListaCampanelli().getByNumeroCampanello(1));
        assertEquals(2, sistema.getListaCampanelli().getLunghezzaLista());
        assertSame(primo, sistema.getListaCestino().getCampanelloByPosizione(0));
    }

    @Test
    public void ilPannelloReleModificaESegueLaDurataDelSuoRele() {
        ImpostazioniDispositivo impostazioni = new ImpostazioniDispositivo();
        PannelloRele pannello = new PannelloRele(impostazioni, 3);
        JSpinner spinner = null;
        // Takes the spinner from the panel's direct children; if there were several, the last one
        // found wins.
        for (Component c : pannello.getComponents()) {
            if (c instanceof JSpinner) {
                spinner = (JSpinner) c;
            }
        }
        spinner.setValue(7);
        assertEquals(7, impostazioni.getDurataRelè(3));
        // Only relay 3 changes; relay 2 keeps its starting duration of 1.
        assertEquals(1, impostazioni.getDurataRelè(2));

        // Una durata cambiata sul documento (per esempio da una sincronizzazione) si vede nel pannello
        impostazioni.setDurataRelè(3, 5);
        // Changing relay 2 must not reach this panel, so the spinner keeps showing relay 3's new
        // value of 5.
        impostazioni.setDurataRelè(2, 9);
        assertEquals(5, spinner.getValue());
    }
}
