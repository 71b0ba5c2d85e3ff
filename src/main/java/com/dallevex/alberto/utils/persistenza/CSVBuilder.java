/*
 * Builds CSV text row by row. The row returned by nextRow stays current and moves into rows only
 * when the next one is requested, and build joins the stored rows followed by the current one.
 */
package com.dallevex.alberto.utils.persistenza;

import java.util.ArrayList;

public class CSVBuilder {

    private final ArrayList<RowCSVBuilder> rows = new ArrayList();
    private RowCSVBuilder current = null;

    public RowCSVBuilder nextRow() {
        if (current == null) {
            current = new RowCSVBuilder();
            return current;
        } else {
            rows.add(current);
            current = new RowCSVBuilder();
            return current;
        }
    }
    public String build() {
        StringBuilder sb = new StringBuilder();
        for (RowCSVBuilder riga : rows) {
            sb.append(riga.build());
        }
        // nextRow must have been called at least once, otherwise current is still null here.
        sb.append(current.build());
        return sb.toString();
    }
    public static final String SEPARATORE_CELLA = ";";
    public static final String SEPARATORE_RIGA = "\n";

}
