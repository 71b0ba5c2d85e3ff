/*
 * Splits, checks and rewrites phone-number strings, using the validator supplied by
 * FactoryValidatori. parseNumeriTelefonici accepts a whole number list or none: one invalid token
 * aborts with an Exception. trasformaTelefono marks numbers without a leading plus with a P, and
 * eliminaPrefissoP strips that mark.
 */
package com.dallevex.alberto.utils;

import com.dallevex.drinmanager.model.validatori.FactoryValidatori;

import java.util.ArrayList;
import java.util.List;
import java.util.StringTokenizer;

public class PhoneNumberManager {

    public static List<String> parseNumeriTelefonici(String stringa) throws Exception {
        List<String> set=new ArrayList<>();
        // Space, semicolon and comma all separate tokens, and empty tokens between repeated
        // separators are skipped.
        StringTokenizer st = new StringTokenizer(stringa, " ;,");
        while (st.hasMoreTokens()) {
            String numero=st.nextToken();
            if (isNumberValid(numero)){
                // Se il numero inizia con P elimina le P
                if (numero.startsWith("P"))
                    numero=numero.replace("P", "");
                set.add(numero);
            }
            else throw new Exception("Numero non valido");
        }
        return set;
    }

    //Valida numero telefonico
    public static boolean isNumberValid(String phoneNumber)
    {
        return FactoryValidatori.getValidatoreNumeriTelefonici().validate(phoneNumber);
    }

    //Trasforma telefono
    public static String trasformaTelefono(String telefono)
    {
        // Blank strings and numbers starting with + come back unchanged; "0612" becomes "P0612".
        if (!telefono.trim().isEmpty())
            if (!telefono.startsWith("+"))
                return "P" + telefono;
        return telefono;
    }

    //Elimina prefisso P
    public static String eliminaPrefissoP(String telefono)
    {
        // Both P and p are stripped, and the rest is trimmed: "P 0612" becomes "0612".
        if (telefono.startsWith("P") || telefono.startsWith("p"))
            telefono = telefono.substring(1).trim();
        return telefono;
    }


}
