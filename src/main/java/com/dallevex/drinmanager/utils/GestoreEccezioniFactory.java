/*
 * Builds graphical handlers tied to a parent window that show a fixed failure text instead of the
 * exception's own message.
 */
package com.dallevex.drinmanager.utils;

import java.awt.Window;

public class GestoreEccezioniFactory {

    public static GestoreEccezioni gestoreSincronizzazione(Window parent) {
        return new GestoreEccezioniGrafico(parent, "Sincronizzazione fallita");
    }

    public static GestoreEccezioni gestoreConnessione(Window parent) {
        return new GestoreEccezioniGrafico(parent, "Connessione fallita");
    }
}
