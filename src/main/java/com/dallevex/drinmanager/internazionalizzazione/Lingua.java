/*
 * Lists the languages the program offers, each pairing a Locale with a two-letter code and loading
 * the shared message bundle for that Locale.
 */
package com.dallevex.drinmanager.internazionalizzazione;

import java.util.Locale;
import java.util.ResourceBundle;

public enum Lingua {

    /**
     * Default and Italiano both use Italy and "IT", so they resolve to the same bundle.
     */
    Default(Locale.ITALY, "IT"),
    Italiano(Locale.ITALY, "IT"),
    Tedesco(Locale.GERMANY, "DE"),
    Inglese(Locale.UK, "EN"),
    Francese(Locale.FRANCE, "FR");
    private final String bundlePath = "com/dallevex/drinmanager/internazionalizzazione/Bundle";
    private final Locale locale;
    private final String language_internal_code;

    Lingua(Locale locale, String codice) {
        this.locale = locale;
        this.language_internal_code = codice;
    }

    public ResourceBundle getResourceBundle() {
        return ResourceBundle.getBundle(bundlePath, locale);
    }

    public Locale getLocale() {
        return locale;
    }

    public String getLanguageCode() {
        return language_internal_code;
    }
}//fine enum
