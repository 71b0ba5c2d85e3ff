/*
 * Unit checks, with no board attached, of the full command-validation rule and three converters.
 * The rule from RuleFactory must accept well-formed commands and give a distinct message for each
 * kind of rejected input. The converters from FactoryConvertitori must turn board replies into
 * model objects, and a contact into a board line and back. Each test builds its input inline and
 * shares nothing with the others.
 */
package com.dallevex.drinmanager.comunication;

import com.dallevex.drinmanager.comunication.convertitori.Convertitore;
import com.dallevex.drinmanager.comunication.convertitori.FactoryConvertitori;
import com.dallevex.drinmanager.comunication.inputValidationRules.CentralinaCommandRule;
import com.dallevex.drinmanager.comunication.inputValidationRules.RuleFactory;
import com.dallevex.drinmanager.model.campanelli.Campanello;
import com.dallevex.drinmanager.model.impostazioni.ImpostazioniDispositivo;
import org.junit.Test;

import static org.junit.Assert.*;

public class RegoleEConvertitoriTest {

    @Test
    public void laRegolaCompletaAccettaComandiValidiERifiutaGliAltri() {
        // Each rejected input is followed at once by a getMessage check, so every message is read
        // while it still belongs to the input just refused.
        CentralinaCommandRule regola = RuleFactory.makeCompleteRule();
        assertTrue(regola.validate("$TEST!"));
        assertTrue(regola.validate("$MODIFY_SETTING:PIN=12345!"));
        // Input made only of spaces counts as an empty command, not as a malformed one.
        assertFalse(regola.validate("   "));
        assertEquals("Comando vuoto", regola.getMessage());
        // The command delimiters with nothing between them are refused with their own message,
        // distinct from the empty case.
        assertFalse(regola.validate("$!"));
        assertEquals("Input formato solo da simboli di comando", regola.getMessage());
        // A key with '=' but no value is refused, while the same command with a value passes two
        // lines above.
        assertFalse(regola.validate("$MODIFY_SETTING:PIN=!"));
        assertEquals("Assegnamento a valore vuoto!", regola.getMessage());
    }

    @Test
    public void laRispostaReadAllSettingsDiventaImpostazioniDispositivo() {
        // A whole settings reply framed by its start and end markers; each KEY=value line is
        // checked through one getter below.
        String risposta = "__START_ALL_SETTINGS\n"
                + "CODE_VERSION=4.5.1\n"
                + "IMEI=356938035643809\n"
                + "DEVICENUMBER=+393331234567\n"
                + "ANSWER_ON_CALL=NO\n"
                + "CALL_DURATION=90\n"
                + "COMMAND_TIME=2,3,1,1,1,1,1,1,1,5\n"
                + "PIN=54321\n"
                + "PROGRAMMING_NUMBERS=+393331111111,+393332222222\n"
                + "MAXSILENCELENGTH=60\n"
                + "SHORTCYCLE=SI\n"
                + "OPERATOR=TIM\n"
                + "SMS_ANSWER=NO\n"
                + "WEB_SERVER=-\n"
                + "APPUNTI=cancello nord\n"
                + "__END_ALL_SETTINGS\n";
        ImpostazioniDispositivo imp = FactoryConvertitori.getConvertitoreImpostazioni().stringToType(risposta);
        assertEquals("4.5.1", imp.getVersione());
        assertEquals("356938035643809", imp.getImei());
        assertEquals("+393331234567", imp.getSim());
        // ANSWER_ON_CALL=NO reads as false.
        assertFalse(imp.getAbChiamamateInIngresso());
        assertEquals(90, imp.getDurataMaxChiamata());
        // The comma list of COMMAND_TIME becomes a ten-element int array in the same order.
        assertArrayEquals(new int[]{2, 3, 1, 1, 1, 1, 1, 1, 1, 5}, imp.getDrele());
        assertEquals("54321", imp.getPin());
        // PROGRAMMING_NUMBERS is split on the comma into two contacts.
        assertEquals(2, imp.getListaContattiImpostazioni().getLunghezzaLista());
        assertEquals(60, imp.getMaxSilenceLength());
        // SHORTCYCLE=SI reads as true.
        assertTrue(imp.isShortCycle());
        assertEquals("TIM", imp.getOperatore());
        assertFalse(imp.isRispostaViaSMSAbilitata());
        // A lone '-' as a value reads back as the empty string.
        assertEquals("", imp.getWebServer());
        assertEquals("cancello nord", imp.getAppunti());
    }

    /** A button whose first phone is empty keeps its later phones, as the board stores them. */
    @Test
    public void unCampanelloSenzaPrimoTelefonoSiRileggeUguale() {
        Convertitore<Campanello> convertitore = FactoryConvertitori.getConvertitoreCampanelli();
        Campanello scritto = new Campanello(3, "Rossi", "", "+393331234567", "", "0456123456");
        // Each empty phone is written as '-', so the line keeps all four phone slots after
        // "number=".
        String riga = convertitore.typeToString(scritto);
        assertEquals("3=-,+393331234567,-,0456123456", riga);
        // Reading the line back must restore the empty slots where they were, not shift the later
        // phones forward.
        assertArrayEquals(scritto.getNumeriDiTelefono(), convertitore.stringToType(riga).getNumeriDiTelefono());
    }

    @Test
    public void ilSegnaleMassimoDaIlLivelloPiuAlto() {
        // A +CSQ reply whose first field is 31 converts to level 5.
        assertEquals(Integer.valueOf(5), FactoryConvertitori.getConvertitoreSegnaleGSM().stringToType("+CSQ: 31,0"));
    }
}
