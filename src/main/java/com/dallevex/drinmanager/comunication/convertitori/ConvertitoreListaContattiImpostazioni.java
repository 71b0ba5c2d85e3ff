/*
 * Converts between a comma-separated list of phone numbers and a ListaContattiImpostazioni through
 * the array converter, so "-" stands for an empty list.
 */
package com.dallevex.drinmanager.comunication.convertitori;

import com.dallevex.drinmanager.model.impostazioni.ContattoImpostazioni;
import com.dallevex.drinmanager.model.impostazioni.ListaContattiImpostazioni;

public class ConvertitoreListaContattiImpostazioni implements Convertitore<ListaContattiImpostazioni> {
    
    private Convertitore<String []> convertitore = FactoryConvertitori.getConvertitoreArray();

    @Override
    public ListaContattiImpostazioni stringToType(String value) {
        // Null input throws IllegalArgumentException from the array converter.
        String[] numeri = convertitore.stringToType(value);
        ListaContattiImpostazioni lista = new ListaContattiImpostazioni();
        for (int i = 0; i < numeri.length; i++) {
            // Labels are assigned by position starting at 1, so "111,222" gives N°1 with 111 and
            // N°2 with 222.
            lista.aggiungiContattoImpostazioni(new ContattoImpostazioni("N°"+(i+1), numeri[i]));
        }
        return lista;
    }

    @Override
    public String typeToString(ListaContattiImpostazioni tipo) {
        if(tipo == null){
            throw new IllegalArgumentException("Valore nullo");
        }
        // Only the numbers are written back, in list order; labels are dropped, e.g. two contacts
        // become "111,222".
        String [] array = new String [tipo.getLunghezzaLista()];
        for (int i = 0; i < tipo.getLunghezzaLista(); i++) {
            array[i] = tipo.trovaContattoImpostazioniDaPosizione(i).getNumero();
        }
        return convertitore.typeToString(array);
    }
    
}
