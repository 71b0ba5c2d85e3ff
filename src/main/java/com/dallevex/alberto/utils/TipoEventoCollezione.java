/*
 * Event kinds carried by EventoCollezione and raised by ObservableList.
 */
package com.dallevex.alberto.utils;

public enum TipoEventoCollezione {

    AGGIUNTO,
    RIMOSSO,
    MODIFICATO
}
