/*
 * Maps the exact strings "SI" and "NO" to true and false, and back.
 */
package com.dallevex.drinmanager.comunication.convertitori;

class ConvertitoreBoolean implements Convertitore<Boolean>{
    
    private static final String SI = "SI";
    private static final String NO = "NO";
    
    public ConvertitoreBoolean() {
        
    }
    
    @Override
    public Boolean stringToType(String value) {
        if(value == null){
            throw new IllegalArgumentException("Stringa nulla");
        }
        // The match is case-sensitive and untrimmed, so "si" or "SI " is rejected like any other
        // text.
        switch(value){
            case SI:
                return true;
            case NO:
                return false;
            default: throw new IllegalArgumentException("Valore non ammesso "+value);
        }
    }

    @Override
    public String typeToString(Boolean tipo) {
        return  (tipo)? SI : NO;
    }
    
    
}
