/*
 * Keeps one shared instance of each converter in a static map and hands them out through typed
 * getters. Some keys are the name of the converted type; others are the converter's own class
 * name, such as the second Data converter and the Calendar, Pair, array and GSM converters. Since
 * the map is filled once and never changed, all callers share the same converter objects.
 */
package com.dallevex.drinmanager.comunication.convertitori;

import com.dallevex.alberto.utils.Pair;
import com.dallevex.drinmanager.model.campanelli.Campanello;
import com.dallevex.drinmanager.model.eventi.Data;
import com.dallevex.drinmanager.model.eventi.Log;
import com.dallevex.drinmanager.model.impostazioni.ImpostazioniDispositivo;
import com.dallevex.drinmanager.model.impostazioni.ListaContattiImpostazioni;

import java.util.Calendar;
import java.util.HashMap;

public class FactoryConvertitori {

    /**
     * The map holds raw Convertitore values, so each getter's generic type is unchecked. A getter
     * must read the same key its converter was put under, or callers receive the wrong type.
     */
    private static final HashMap<String, Convertitore> mappa = new HashMap<>();

    static {
        // Order matters: several converters read helpers from the getters while they are created
        // or first initialised. Strings therefore come first, Data before the log-date converter,
        // the Calendar converter before the log converter, and arrays, pairs, booleans and contact
        // lists before the settings converter, which is last.
        mappa.put(String.class.getName(), new ConvertitoreStringhe());
        mappa.put(Data.class.getName(), new ConvertitoreDate());
        mappa.put(Boolean.class.getName(), new ConvertitoreBoolean());
        mappa.put(Campanello.class.getName(), new ConvertitoreCampanello());
        // These converters are keyed by their own class name, which lets two converters for Data
        // and converters for generic or shared types coexist.
        mappa.put(ConvertitoreSegnaleGSM.class.getName(), new ConvertitoreSegnaleGSM());
        mappa.put(ConvertitoreCoppiaChiaveValore.class.getName(), new ConvertitoreCoppiaChiaveValore());
        mappa.put(ConvertitoreDateComplete.class.getName(), new ConvertitoreDateComplete());
        mappa.put(Log.class.getName(), new ConvertitoreLog());
        mappa.put(ConvertitoreDateLog.class.getName(), new ConvertitoreDateLog());
        mappa.put(ConvertitoreArray.class.getName(), new ConvertitoreArray());
        mappa.put(ListaContattiImpostazioni.class.getName(), new ConvertitoreListaContattiImpostazioni());
        mappa.put(ImpostazioniDispositivo.class.getName(), new ConvertitoreImpostazioni());
    }

    public static Convertitore<String> getConvertitoreStringhe() {
        return mappa.get(String.class.getName());
    }

    public static Convertitore<Calendar> getConvertitoreDateComplete() {
        return mappa.get(ConvertitoreDateComplete.class.getName());
    }

    public static Convertitore<Campanello> getConvertitoreCampanelli(){
        return mappa.get(Campanello.class.getName());
    }
    
    public static Convertitore<ImpostazioniDispositivo> getConvertitoreImpostazioni(){
        return mappa.get(ImpostazioniDispositivo.class.getName());
    }

    public static Convertitore<Log> getConvertitoreLog() {
        return mappa.get(Log.class.getName());
    }

    public static Convertitore<Pair<String,String>> getConvertitoreCoppieChiaveValore() {
        return mappa.get(ConvertitoreCoppiaChiaveValore.class.getName());
    }

    public static Convertitore<Boolean> getConvertitoreBooleani() {
        return mappa.get(Boolean.class.getName());
    }

    public static Convertitore<Data> getConvertitoreData() {
        return mappa.get(Data.class.getName());
    }
    /**
     * Returns the converter for "yy-MM-dd.log" file names, not the plain date converter that is
     * keyed by Data.
     */
    public static Convertitore<Data> getConvertitoreDataLog() {
        return mappa.get(ConvertitoreDateLog.class.getName());
    }

    /**
     * The returned converter only parses; its typeToString always throws.
     */
    public static Convertitore<Integer> getConvertitoreSegnaleGSM() {
        return mappa.get(ConvertitoreSegnaleGSM.class.getName());
    }
    
    /**
     * Returns the comma-list converter, keyed by its own class name rather than by String[].
     */
    public static Convertitore<String []> getConvertitoreArray(){
        return mappa.get(ConvertitoreArray.class.getName());
    }

    public static Convertitore<ListaContattiImpostazioni> getConvertitoreContattiImpostazioni() {
        return mappa.get(ListaContattiImpostazioni.class.getName());
    }


}
