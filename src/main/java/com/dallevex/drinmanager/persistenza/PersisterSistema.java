package com.dallevex.drinmanager.persistenza;

import com.dallevex.drinmanager.model.Sistema;

import java.io.IOException;

/**
 * Saves and loads the whole system: bell list, bin list and device settings.
 */
public interface PersisterSistema {
    /**
     * Salva l'intero sistema.
     * 
     * @param nome Nome del file dove salvare il sistema
     * @param sistema Sistema da salvare
     * @throws IOException In caso di errore di scrittura
     */
    public void salva(String nome, Sistema sistema) throws IOException;
    
    /**
     * 
     * Legge l'intero sistema dal file indicato da 'nome'
     * @param nome Nome del file da cui leggere l'intero sistema
     * @return Il sistema letto
     * @throws IOException In caso di errore di lettura
     */
    public Sistema leggi(String nome) throws IOException;
}
