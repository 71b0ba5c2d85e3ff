/*
 * Checks that the chosen language survives a restart. After switching to German and saving,
 * App.prop, read as a properties file, holds the language name under LINGUA.
 */
package com.dallevex.drinmanager;

import static org.junit.Assert.assertEquals;

import com.dallevex.drinmanager.internazionalizzazione.Lingua;
import com.dallevex.drinmanager.internazionalizzazione.Traduttore;

import java.io.FileInputStream;
import java.util.Locale;
import java.util.Properties;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;

/**
 * La lingua scelta resta al prossimo avvio: save() scrive App.prop prima che shutDown esca.
 */
public class ParametriApplicazioneTest {

    /**
     * Moves any existing properties file aside before the test and restores it afterwards, so the
     * test neither reads nor destroys a real one.
     */
    @Rule
    public CartellaDiLavoro lavoro = new CartellaDiLavoro(ParametriApplicazione.PathProps);

    private final Lingua lingua = Traduttore.getInstance().getLinguaCorrente();
    private final Locale locale = Locale.getDefault();

    /**
     * Restores the language and default locale recorded when the test object was built, so later
     * tests start from the same state.
     */
    @After
    public void rimettiLaLingua() {
        Traduttore.getInstance().setLinguaCorrente(lingua);
        Locale.setDefault(locale);
    }

    @Test
    public void laLinguaSalvataSiRileggeAlProssimoAvvio() throws Exception {
        Traduttore.getInstance().setLinguaCorrente(Lingua.Tedesco);

        ParametriApplicazione.getInstance().save();

        Properties prossimoAvvio = new Properties();
        try (FileInputStream fis = new FileInputStream(ParametriApplicazione.PathProps)) {
            prossimoAvvio.load(fis);
        }
        // The stored value is the enum constant's name, for example "Tedesco".
        assertEquals(Lingua.Tedesco.name(), prossimoAvvio.getProperty("LINGUA"));
    }
}
