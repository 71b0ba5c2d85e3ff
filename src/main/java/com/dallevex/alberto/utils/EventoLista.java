package com.dallevex.alberto.utils;

/**
 * Three list event kinds: AGGIUNTO, RIMOSSO and MODIFICATO.
 */
public enum EventoLista
{
    AGGIUNTO,
    RIMOSSO,
    MODIFICATO
}
