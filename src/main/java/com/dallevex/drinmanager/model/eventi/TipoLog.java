/*
 * Log types, each carrying a text label that toString returns; the label can differ from the
 * constant name, as CRITICAL_ERROR gives CRITICAL ERROR and CME_ERROR gives +CME ERROR.
 */
package com.dallevex.drinmanager.model.eventi;

public enum TipoLog {

    ALIVE("ALIVE"), START("START"), PROGRAMMING("PROGRAMMING"),
    CRITICAL_ERROR("CRITICAL ERROR"), ALERT("ALERT"), WARNING("WARNING"),
    CME_ERROR("+CME ERROR"), SMS("SMS"), OPEN("OPEN"), STOP("STOP");

    private final String testo;

    private TipoLog(String testo) {
        this.testo = testo;
    }

    public String getLabel() {
        return testo;
    }

    @Override
    public String toString() {
        return testo;
    }
}
