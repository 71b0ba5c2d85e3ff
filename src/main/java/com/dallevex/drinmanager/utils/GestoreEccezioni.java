/*
 * Receives an exception to report and leaves the way it is reported to each implementation.
 */
package com.dallevex.drinmanager.utils;

public interface GestoreEccezioni {
    public void handle(Exception ex);
}
