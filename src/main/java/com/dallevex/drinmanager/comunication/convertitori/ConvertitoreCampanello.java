/*
 * Parses a line such as "3=555,-,-,-" into a Campanello and writes it back in the same shape.
 * Parsing gives the Campanello a default label built from its number and sets as many phones as
 * there are tokens left, up to four. Writing always emits exactly four phone fields. Both
 * directions pass each phone through the string converter, so an empty phone appears as "-".
 */
package com.dallevex.drinmanager.comunication.convertitori;

import com.dallevex.drinmanager.model.campanelli.CampanelliUtils;
import com.dallevex.drinmanager.model.campanelli.Campanello;

import java.util.StringTokenizer;

class ConvertitoreCampanello implements Convertitore<Campanello>  {
    
    public ConvertitoreCampanello() {
        
    }
    /**
     * The shared string converter maps "-" to an empty string and a blank string back to "-".
     */
    private static Convertitore<String> convertitoreStringhe = FactoryConvertitori.getConvertitoreStringhe();

    
    @Override
    public Campanello stringToType(String value) {
        if(value == null || value.trim().isEmpty()){
            throw new IllegalArgumentException("Stringa nulla o vuota");
        }
        // "=", "," and newline all count as delimiters, and empty fields between them vanish. This
        // is why an empty phone has to be written as "-" to keep its position.
        StringTokenizer st = new StringTokenizer(value, "=,\n");
        int numero;
        try{
            // A non-numeric first token, e.g. "x=1", is reported as an IllegalArgumentException
            // naming the whole line.
            numero  = Integer.parseInt(st.nextToken());
        }catch(NumberFormatException ex){
            throw new IllegalArgumentException("Numero campanello non numerico in "+value);
        }
        
        // A line with a number but no phone, such as "3=", makes this nextToken throw
        // NoSuchElementException.
        String primoNumero = st.nextToken();
        Campanello campanello = new Campanello(numero);
        campanello.setEtichetta(CampanelliUtils.makeDefaultEtichetta(numero));
        // Each "-" is an empty phone, so a first "-" keeps the later phones as written.
        campanello.setNtelefono1(convertitoreStringhe.stringToType(primoNumero));
        if(st.hasMoreTokens()){
            campanello.setNtelefono2(convertitoreStringhe.stringToType(st.nextToken()));
            if(st.hasMoreTokens()){
                campanello.setNtelefono3(convertitoreStringhe.stringToType(st.nextToken()));
                if(st.hasMoreTokens()){
                    campanello.setNtelefono4(convertitoreStringhe.stringToType(st.nextToken()));
                }
            }
        }
        return campanello;
    }

    @Override
    public String typeToString(Campanello campanello) {
        if(campanello == null){
            throw new IllegalArgumentException("Campanello nullo");
        }
        int numero = campanello.getNcampanello();
        String valore = campanelliToString(campanello.getNumeriDiTelefono());
        return numero + "=" + valore;
    }
    
    private String campanelliToString(String... numeriCampanello){
        
        // Any count other than four is rejected. As a result, "3=,555,," can never be produced;
        // the output is "3=-,555,-,-" instead.
        if(numeriCampanello.length != 4){
            throw new IllegalArgumentException("Numeri campanelli non validi");
        }
        StringBuilder sb = new StringBuilder();
        
        for (String numero : numeriCampanello) {
            if(sb.length() > 0){
                sb.append(",");
            }
            sb.append(convertitoreStringhe.typeToString(numero));
        }
        return sb.toString();
    }
    
}
