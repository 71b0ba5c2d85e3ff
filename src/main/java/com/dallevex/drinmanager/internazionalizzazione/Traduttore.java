/*
 * Single shared translator that looks up message keys in the bundle of the current language and
 * tells its observers when that language changes.
 */
package com.dallevex.drinmanager.internazionalizzazione;

import com.dallevex.alberto.utils.Observable;

import java.util.Locale;

public class Traduttore extends Observable<Lingua> {

    private Lingua linguaCorrente = Lingua.Default;

    private Traduttore() {
    }

    public Lingua getLinguaCorrente() {
        return linguaCorrente;
    }

    public void setLinguaCorrente(Lingua linguaCorrente) {
        if (linguaCorrente != this.linguaCorrente) {
            if (linguaCorrente == null) {
                // Null falls back to Default, and the chosen language also becomes the JVM-wide
                // default Locale before observers are told.
                linguaCorrente = Lingua.Default;
            }
            this.linguaCorrente = linguaCorrente;
            Locale.setDefault(this.linguaCorrente.getLocale());
            //Notifica a chi è interessato che c'è stato un cambiamento
            setChanged();
            notifyObservers(this.linguaCorrente);
        }
    }

    public String traduci(String key) {
        // The bundle is fetched again on each call, so a language change takes effect on the next
        // lookup, and a missing key such as "LB.formatto" comes back exactly as given.
        if (linguaCorrente.getResourceBundle().containsKey(key)) {
            //Solo se è presente la key (altrimenti la restituisce così com'è)

            return this.linguaCorrente.getResourceBundle().getString(key);
        } else {
            return key;
        }
    }

    public String[] traduciArray(String key) {
        if (linguaCorrente.getResourceBundle().containsKey(key)) {
            return this.linguaCorrente.getResourceBundle().getStringArray(key);//Solo se è presente la key
        } else {
            // A missing key gives an empty array, never null.
            return new String[0];
        }
    }
    //Singleton

    private static final Traduttore instance = new Traduttore();

    public static Traduttore getInstance() {
        return instance;
    }
}
