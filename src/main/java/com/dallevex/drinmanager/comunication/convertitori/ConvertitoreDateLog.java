/*
 * Converts between a Data and a log file name such as "24-03-07.log". The date part is handled by
 * the yy-MM-dd converter.
 */
package com.dallevex.drinmanager.comunication.convertitori;

import com.dallevex.drinmanager.model.eventi.Data;

public class ConvertitoreDateLog implements Convertitore<Data> {

    private static final Convertitore<Data> convertitoreDate = FactoryConvertitori.getConvertitoreData();
    
    @Override
    public Data stringToType(String value) {
        if(value == null || value.trim().isEmpty() || !value.endsWith(".log")){
            throw new IllegalArgumentException("Stringa non valida");
        }
        // replace removes every ".log" in the string, not only the suffix checked above.
        return convertitoreDate.stringToType(value.replace(".log", ""));
    }

    @Override
    public String typeToString(Data tipo) {
        if(tipo == null){
            throw new IllegalArgumentException("Data nulla");
        }
        return convertitoreDate.typeToString(tipo)+".log";
    }
    
    
    
}
