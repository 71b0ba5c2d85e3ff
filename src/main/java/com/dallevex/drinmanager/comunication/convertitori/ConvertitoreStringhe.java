/*
 * Treats a lone "-" (after trimming) as the empty string and writes blank strings back as "-".
 */
package com.dallevex.drinmanager.comunication.convertitori;

class ConvertitoreStringhe implements Convertitore<String> {

    public ConvertitoreStringhe() {

    }

    @Override
    public String stringToType(String value) {
        // Other values pass through untrimmed, and null input throws NullPointerException.
        return value.trim().equals("-") ? "" : value;
    }

    @Override
    public String typeToString(String tipo) {
        return (tipo.trim().isEmpty()) ? "-" : tipo;
    }

}
