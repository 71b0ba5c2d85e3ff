/*
 * Converts between a Data and a yy-MM-dd string. Parsing prefixes "20" to the year. Writing keeps
 * only the year's last two digits and pads month and day to two digits.
 */
package com.dallevex.drinmanager.comunication.convertitori;

import com.dallevex.drinmanager.model.eventi.Data;

import java.util.StringTokenizer;

class ConvertitoreDate implements Convertitore<Data> {

    
    public ConvertitoreDate()  {
       
    }
    
    @Override
    public Data stringToType(String s)  {
        if(s == null || s.trim().isEmpty()){
            throw new IllegalArgumentException("Stringa nulla o vuota");
        }
        
        StringTokenizer st = new StringTokenizer(s, "-");
        // Tokens are taken as written, so "24-3-7" gives year "2024", month "3" and day "7", with
        // no padding added.
        String anno = "20" + st.nextToken();
        String mese = st.nextToken();
        String giorno = st.nextToken();
        
        return new Data(giorno, mese, anno);
    }
    
    @Override
    public String typeToString(Data tipo) {
        if(tipo == null){
            throw new IllegalArgumentException("Data nulla");
        }
        // For example, year "2024", month "3" and day "7" become "24-03-07".
        return convertAnno(tipo.getAnno()) + "-" + fillValue(tipo.getMese()) + "-" + fillValue(tipo.getGiorno());
    }
    
    private String convertAnno(String anno){
        if(anno.length() == 2){
            return anno;
        }
        // A four-digit year loses its first two characters, e.g. "2024" becomes "24".
        return fillValue(anno.substring(2));
    }
    
    private String fillValue(String value){
        return (value.length() < 2) ? "0" + value : value;
    }
    
    
}
