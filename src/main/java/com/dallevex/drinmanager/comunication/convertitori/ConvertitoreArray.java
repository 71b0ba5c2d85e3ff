/*
 * Converts between a comma-separated string and a String array. A lone "-" stands for the empty
 * array in both directions.
 */
package com.dallevex.drinmanager.comunication.convertitori;

import java.util.StringTokenizer;

public class ConvertitoreArray implements Convertitore<String[]> {

    @Override
    public String[] stringToType(String value) {
        if (value == null) {
            throw new IllegalArgumentException("Valore nullo");
        }
        // Blank input or "-" gives an empty array, which matches the "-" that typeToString writes
        // for a zero-length array.
        if (value.trim().isEmpty() || value.trim().equals("-")) {
            return new String[0];
        }
        // StringTokenizer skips empty tokens, so "a,,b" gives two elements. Spaces around tokens
        // are kept.
        StringTokenizer st = new StringTokenizer(value, ",");
        int tokensCount = st.countTokens();
        String[] elements = new String[tokensCount];

        for (int i = 0; i < tokensCount; i++) {
            elements[i] = st.nextToken();
        }

        return elements;
    }

    @Override
    public String typeToString(String[] tipo) {
        if (tipo == null) {
            throw new IllegalArgumentException("Tipo nullo");
        }
        
        if (tipo.length == 0) {
            return "-";
        }
        
        StringBuilder sb = new StringBuilder();
        // The flag puts a comma before every element except the first, e.g. {"a","b"} becomes
        // "a,b".
        boolean init = true;
        for (Object el : tipo) {
            if(!init){
                sb.append(",");
            }
            sb.append(el.toString());
            init = false;
        }
        return sb.toString();
    }

}
