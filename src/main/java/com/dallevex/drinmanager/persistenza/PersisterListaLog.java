/*
 * Saves a log list to a named file and reads one back; both steps may throw IOException.
 */
package com.dallevex.drinmanager.persistenza;

import com.dallevex.drinmanager.model.eventi.ListaLog;

import java.io.IOException;

public interface PersisterListaLog {

    public void salva(String nome, ListaLog listaLog) throws IOException;

    public ListaLog leggi(String nomeFile) throws IOException;

}
