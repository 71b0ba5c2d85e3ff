/*
 * Opens the main window under each language and checks its translated texts, its relay panels and
 * its status panels; it also switches language on a window that is already open. The current
 * language lives in the Traduttore singleton, so it is reset after each test and later tests start
 * from the default.
 */
package com.dallevex.drinmanager.gui;

import com.dallevex.drinmanager.gui.components.PannelloRele;
import com.dallevex.drinmanager.gui.components.PannelloSegnaleGSM;
import com.dallevex.drinmanager.gui.components.PannelloStatoCentralina;
import com.dallevex.drinmanager.internazionalizzazione.Lingua;
import com.dallevex.drinmanager.internazionalizzazione.Traduttore;
import java.awt.Component;
import java.awt.Container;
import java.util.ArrayList;
import java.util.List;
import javax.swing.AbstractButton;
import javax.swing.JLabel;
import org.junit.After;
import org.junit.Test;

import static org.junit.Assert.*;

public class InterfacciaPrincipaleLingueTest {

    @After
    public void ripristinaLingua() {
        Traduttore.getInstance().setLinguaCorrente(Lingua.Default);
    }

    /**
     * Depth-first walk that adds every descendant, not just direct children, to the given list and
     * returns that same list, so components inside nested panels are counted too.
     */
    private static List<Component> componenti(Container c, List<Component> trovati) {
        for (Component figlio : c.getComponents()) {
            trovati.add(figlio);
            if (figlio instanceof Container) {
                componenti((Container) figlio, trovati);
            }
        }
        return trovati;
    }

    private static boolean mostraTesto(InterfacciaPrincipale finestra, String testo) {
        for (Component c : componenti(finestra.getContentPane(), new ArrayList<>())) {
            // && binds tighter than ||, so this reads as a button with that text or a label with
            // that text; other component types are ignored.
            if (c instanceof AbstractButton && testo.equals(((AbstractButton) c).getText())
                    || c instanceof JLabel && testo.equals(((JLabel) c).getText())) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void laFinestraSiApreInOgniLinguaConIDieciReleEIPannelliDiStato() {
        for (Lingua lingua : Lingua.values()) {
            Traduttore.getInstance().setLinguaCorrente(lingua);
            InterfacciaPrincipale finestra = new InterfacciaPrincipale();
            // Expected strings come from the language's own bundle, so a missing or different
            // translation fails for that language alone.
            String cestino = lingua.getResourceBundle().getString("InterfacciaPrincipale.jBcestino.text");
            assertEquals(lingua.getResourceBundle().getString("InterfacciaPrincipale.title"), finestra.getTitle());
            assertTrue(lingua + ": " + cestino, mostraTesto(finestra, cestino));
            List<Component> tutti = componenti(finestra.getContentPane(), new ArrayList<>());
            // Each window, in every language, must hold exactly ten relay panels and one of each
            // status panel.
            assertEquals(10, tutti.stream().filter(c -> c instanceof PannelloRele).count());
            assertEquals(1, tutti.stream().filter(c -> c instanceof PannelloStatoCentralina).count());
            assertEquals(1, tutti.stream().filter(c -> c instanceof PannelloSegnaleGSM).count());
            finestra.dispose();
        }
    }

    @Test
    public void ilCambioDiLinguaRinominaLaFinestraAperta() {
        // The window is built once before the loop, and each language switch must relabel it in
        // place. Both a button text and the disconnected-state text are checked.
        InterfacciaPrincipale finestra = new InterfacciaPrincipale();
        for (Lingua lingua : new Lingua[]{Lingua.Inglese, Lingua.Tedesco, Lingua.Francese, Lingua.Italiano}) {
            Traduttore.getInstance().setLinguaCorrente(lingua);
            assertTrue(lingua.toString(), mostraTesto(finestra, lingua.getResourceBundle().getString("InterfacciaPrincipale.jBvedischeda.text")));
            assertTrue(lingua.toString(), mostraTesto(finestra, lingua.getResourceBundle().getString("PSC.disconnessa")));
        }
        finestra.dispose();
    }
}
