/*
 * Converts a key=value line to a Pair of strings and back. Each side passes through the string
 * converter, so "-" on either side stands for an empty string.
 */
package com.dallevex.drinmanager.comunication.convertitori;

import com.dallevex.alberto.utils.Pair;

import java.util.StringTokenizer;

public class ConvertitoreCoppiaChiaveValore implements Convertitore<Pair<String,String>> {
    
    private static final Convertitore<String> convertitore = FactoryConvertitori.getConvertitoreStringhe();

    @Override
    public Pair stringToType(String value) {
        // Only the presence of "=" is checked. For "k=", the tokenizer has a single token, so the
        // second nextToken throws NoSuchElementException.
        if(value == null || !value.contains("=")){
            throw new IllegalArgumentException("Valore nullo o non valido");
        }
        // With "a=b=c", only "a" and "b" are read and the rest is ignored.
        StringTokenizer st = new StringTokenizer(value, "=");
        return new Pair<>(convertitore.stringToType(st.nextToken()), convertitore.stringToType(st.nextToken()));
    }

    @Override
    public String typeToString(Pair<String,String> tipo) {
        if(tipo == null){
            throw new IllegalArgumentException("Coppia nulla");
        }
        return convertitore.typeToString(tipo.getKey()) + "=" +convertitore.typeToString(tipo.getValue());
    }
    
}
