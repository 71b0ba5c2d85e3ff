/*
 * Saves a bell list to a named file and reads one back; both steps may throw IOException.
 */
package com.dallevex.drinmanager.persistenza;

import com.dallevex.drinmanager.model.campanelli.ListaCampanelli;

import java.io.IOException;

public interface PersisterRubrica {

    public void salva(String nome, ListaCampanelli listaCampanelli) throws IOException;

    public ListaCampanelli leggi(String nomeFile) throws IOException;

}
