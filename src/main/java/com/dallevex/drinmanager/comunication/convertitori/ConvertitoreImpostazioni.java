/*
 * Builds an ImpostazioniDispositivo from a multi-line settings dump with one key=value pair per
 * line. Blank lines and the READ_ALL_SETTINGS start and end markers are skipped. Every other line
 * is split into a pair, and its key is matched against the Nome of the DeviceSetting annotation on
 * each declared field. The value is converted according to that field's type and set through
 * BeanUtils by field name. Only parsing is supported; typeToString always throws.
 */
package com.dallevex.drinmanager.comunication.convertitori;

import com.dallevex.alberto.utils.Pair;
import com.dallevex.drinmanager.comunication.ComandiSeriale;
import com.dallevex.drinmanager.model.impostazioni.DeviceSetting;
import com.dallevex.drinmanager.model.impostazioni.ImpostazioniDispositivo;
import com.dallevex.drinmanager.model.impostazioni.ListaContattiImpostazioni;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.util.Scanner;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.apache.commons.beanutils.BeanUtils;

public class ConvertitoreImpostazioni implements Convertitore<ImpostazioniDispositivo> {
    
    /**
     * These helper converters are shared by all instances and are obtained from the factory when
     * the class is initialised.
     */
    private static final Convertitore<Pair<String, String>> convertitoreCoppie = FactoryConvertitori.getConvertitoreCoppieChiaveValore();
    private static final Convertitore<String> convertitoreStringhe = FactoryConvertitori.getConvertitoreStringhe();
    private static final Convertitore<Boolean> convertitoreBoolean = FactoryConvertitori.getConvertitoreBooleani();
    private static final Convertitore<String[]> convertitoreArray = FactoryConvertitori.getConvertitoreArray();
    private static final Convertitore<ListaContattiImpostazioni> convertitoreContattiImpostazioni = FactoryConvertitori.getConvertitoreContattiImpostazioni();

    @Override
    public ImpostazioniDispositivo stringToType(String value) {
        if(value == null || value.trim().isEmpty()){
            throw new IllegalArgumentException("Valore non valido");
        }
        
        ImpostazioniDispositivo impostazioni = new ImpostazioniDispositivo();
        Scanner sc = new Scanner(value);
        while(sc.hasNextLine()){
            String linea = sc.nextLine();
            // Marker lines are compared exactly, so a marker with surrounding spaces is parsed as
            // a pair and rejected when it has no "=".
            if(linea.trim().isEmpty() 
                    || linea.equals(ComandiSeriale.READ_ALL_SETTINGS.iniziatoreSequenza()) 
                    || linea.equals(ComandiSeriale.READ_ALL_SETTINGS.terminatoreSequenza())){
                continue;
            }
            // A non-blank line without "=" throws IllegalArgumentException, which aborts the whole
            // parse.
            Pair<String,String> coppia = convertitoreCoppie.stringToType(linea);
            
            // The first field whose Nome equals the key wins and the loop then stops. Keys with no
            // matching annotated field are ignored without any message.
            for (Field f : impostazioni.getClass().getDeclaredFields()) {
                DeviceSetting device = f.getAnnotation(DeviceSetting.class);
                if(device != null && device.Nome().equals(coppia.getKey())){
                    try {
                        // BeanUtils sets the bean property whose name equals the field name.
                        BeanUtils.setProperty(impostazioni, f.getName(), getValue(f, coppia.getValue()));
                    } catch (IllegalAccessException | InvocationTargetException ex) {
                        // A reflection failure is logged and that line is skipped, while the
                        // remaining lines are still parsed.
                        Logger.getLogger(ConvertitoreImpostazioni.class.getName()).log(Level.SEVERE, null, ex);
                    }
                    break;
                }
            }
        }
        
        
        return impostazioni;
    }
    
    /**
     * Picks a converter from the field's declared type: primitive boolean,
     * ListaContattiImpostazioni, String, primitive int, or any array. Any other type, including
     * boxed Boolean or Integer, gets null.
     */
    private Object getValue(Field field, String value){
        if(field.getType() == boolean.class){
            return convertitoreBoolean.stringToType(value);
        }else if(field.getType().getName().equals(ListaContattiImpostazioni.class.getTypeName())){
            return convertitoreContattiImpostazioni.stringToType(value);
        }else if(field.getType().getName().equals(String.class.getName())){
            return convertitoreStringhe.stringToType(value);
        }else if(field.getType() == int.class){
            // Non-numeric text throws NumberFormatException, which is not caught anywhere in
            // stringToType.
            return Integer.parseInt(value);
        }else if(field.getType().isArray()){
            // Arrays are always parsed as String arrays, whatever their component type.
            return convertitoreArray.stringToType(value);
        }
        return null;
    }

    @Override
    public String typeToString(ImpostazioniDispositivo tipo) {
        throw new UnsupportedOperationException("Not supported yet.");
    }
    
}
