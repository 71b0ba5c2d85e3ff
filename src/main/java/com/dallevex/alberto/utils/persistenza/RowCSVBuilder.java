/*
 * Collects the cells of one CSV row and joins them into text. add rejects null and returns this
 * for chaining. build writes each cell followed by a semicolon, then a newline, so "a","b" gives
 * "a;b;\n". Cells are written as given, without quoting.
 */
package com.dallevex.alberto.utils.persistenza;

import java.util.ArrayList;

/**
 * Classe di supporto per la scrittura di file in formato CSV.
 */
public class RowCSVBuilder {

    private ArrayList<String> riga = new ArrayList();

    public RowCSVBuilder add(String stringa) {
        if (stringa != null) {
            riga.add(stringa);
            return this;
        } else {
            throw new IllegalArgumentException("Nulla");
        }
    }

    public String build() {
        StringBuilder sb = new StringBuilder();
        for (String s : riga) {
            sb.append(s).append(";");
        }
        sb.append("\n");
        return sb.toString();
    }
}
