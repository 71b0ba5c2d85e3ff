package com.dallevex.alberto.utils.persistenza;

import java.util.ArrayList;

/**
 * Collects rows, each ending with a newline, cells separated by semicolons.
 */
public class CVSBuilder {

    private final ArrayList<RowCVSBuilder> rows = new ArrayList();
    private RowCVSBuilder current = null;

    /**
     * The previous row is stored only when a new one is started; the last row is kept in current
     * until build.
     */
    public RowCVSBuilder nextRow() {
        if (current == null) {
            current = new RowCVSBuilder();
            return current;
        } else {
            rows.add(current);
            current = new RowCVSBuilder();
            return current;
        }
    }
    public String build() {
        StringBuilder sb = new StringBuilder();
        for (RowCVSBuilder riga : rows) {
            sb.append(riga.build());
        }
        // Throws NullPointerException if nextRow was never called.
        sb.append(current.build());
        return sb.toString();
    }
    public static final String SEPARATORE_CELLA = ";";
    public static final String SEPARATORE_RIGA = "\n";

}
