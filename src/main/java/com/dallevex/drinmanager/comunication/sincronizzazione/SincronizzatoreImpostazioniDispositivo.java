/*
 * Tracks which way each device setting should flow between a local ImpostazioniDispositivo and the
 * remote one, and pushes or pulls the values that differ. Keys are the Nome of fields marked with
 * DeviceSetting and not DontSynch. To read or write a setting, its key is turned back into a field
 * name and the matching bean property is accessed through Commons BeanUtils. A single observer
 * placed on both settings objects turns their updates into MODIFICATO events of this map.
 * Sincronizza applies currentStato, the last direction chosen through set or setAll, to every key
 * at once.
 */
package com.dallevex.drinmanager.comunication.sincronizzazione;

import com.dallevex.alberto.utils.TipoEventoCollezione;
import com.dallevex.drinmanager.comunication.IntermediarioSeriale;
import com.dallevex.drinmanager.comunication.convertitori.Convertitore;
import com.dallevex.drinmanager.comunication.convertitori.FactoryConvertitori;
import com.dallevex.drinmanager.comunication.exceptions.CentralinaNonConnessaException;
import com.dallevex.drinmanager.comunication.exceptions.CentralinaTimeoutException;
import com.dallevex.drinmanager.model.impostazioni.DeviceSetting;
import com.dallevex.drinmanager.model.impostazioni.ImpostazioniDispositivo;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.util.Arrays;
import java.util.Observable;
import java.util.Observer;
import java.util.Set;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.apache.commons.beanutils.BeanUtils;
import org.apache.commons.beanutils.PropertyUtils;

/**
 * Sincronizzatore delle impostazioni del dispositivo in relazione al DB locale
 * di transizione.
 *
 */
public class SincronizzatoreImpostazioniDispositivo extends SimpleMappaSincronizzatore<Object, String> {

    /**
     * Never null: the constructor and both setters reject null before assigning.
     */
    private ImpostazioniDispositivo impostazioniLocale, impostazioniRemota;
    
    //Observer per avvertire dei cambi nelle impostazioni locali e remote
    private final Observer observer;
    
    /**
     * Direction that Sincronizza applies to all keys; it starts as SPOSTASUCENTRALINA and never
     * holds NONFARENULLA, because set and setAll reject that value before storing it.
     */
    @SuppressWarnings("FieldMayBeFinal")
    private StatoSincronizzazione currentStato;

    
    
    /**
     * Costruisce un sincronizzatore delle impostazioni, fornendogli l'oggetto su cui
     * si trova il database dei dispositivi locale e remoto
     *
     * @param impostazioniLocale dispositivo locale
     * @param impostazioniRemota
     */
    public SincronizzatoreImpostazioniDispositivo(ImpostazioniDispositivo impostazioniLocale, ImpostazioniDispositivo impostazioniRemota) {
        if (impostazioniLocale == null) {
            throw new IllegalArgumentException("impostazioniLocale nulla");
        }
        if (impostazioniRemota == null) {
            throw new IllegalArgumentException("impostazioniRemota nulla");
        }

        this.impostazioniLocale = impostazioniLocale;
        this.impostazioniRemota = impostazioniRemota;
        // Must come before aggiornaChiavi, which gives each new key this state; ConcurrentHashMap
        // rejects a null value, so reversing the order would throw NullPointerException.
        this.currentStato = StatoSincronizzazione.SPOSTASUCENTRALINA;

        aggiornaChiavi();
        
        observer = new Observer(){

            @Override
            public void update(Observable oggetto, Object dato) {

                // A null argument becomes the empty string, so listeners always get a non-null
                // key; the event does not say which of the two objects changed.
                notifica(TipoEventoCollezione.MODIFICATO, dato==null ? "" : dato.toString());
            }
        
        };
        
        impostazioniLocale.addObserver(observer);
        impostazioniRemota.addObserver(observer);

    }

    @Override
    public void setAll(StatoSincronizzazione stato) {
        // NONFARENULLA is refused here, which is why autoAllinea is overridden below to use
        // SPOSTASUCENTRALINA.
        if (stato == StatoSincronizzazione.NONFARENULLA) {
            throw new UnsupportedOperationException("Non ammesso in questa versione");
        }
        this.currentStato = stato;
        super.setAll(stato);
    }

    @Override
    public void set(String key, StatoSincronizzazione stato) {
        if (key == null) {
            throw new IllegalArgumentException("Contatto impostazioni nullo");
        }
        if (stato == StatoSincronizzazione.NONFARENULLA) {
            throw new UnsupportedOperationException("Non ammesso in questa versione");
        }
        // The direction chosen for one key becomes the direction Sincronizza uses for every key,
        // even when the key is unknown and the map stays unchanged; super.set may still store
        // NONFARENULLA for this key when both sides already match.
        this.currentStato = stato;//Settiamo anche il comportamento di default evidentemente
        super.set(key, stato);
    }

    /**
     * Settiamo un'altra impostazioni locali - spostiamo l'observer sulle nuove
     * e notifichiamo la modifica
     *
     * @param impostazioniLocale
     */
    public void setImpostazioniLocale(ImpostazioniDispositivo impostazioniLocale) {
        if (impostazioniLocale == null) {
            throw new IllegalArgumentException("impostazioniLocale nulla");
        }
        // Only a different instance (compared by reference) moves the observer, so passing the
        // same object again changes nothing and fires no event.
        if(this.impostazioniLocale != impostazioniLocale){
            this.impostazioniLocale.deleteObserver(observer);
            impostazioniLocale.addObserver(observer);
            this.impostazioniLocale = impostazioniLocale;
            // The event key here is the empty string, while setImpostazioniRemota sends null.
            notifica(TipoEventoCollezione.MODIFICATO, "");
        }
    }

    /**
     * Settiamo un'altra impostazioni remoto - spostiamo l'observer sulle nuove
     * e notifichiamo la modifica
     *
     * @param impostazioniRemota
     */
    public void setImpostazioniRemota(ImpostazioniDispositivo impostazioniRemota) {
        if (impostazioniRemota == null) {
            throw new IllegalArgumentException("impostazioniRemota nulla");
        }
        if(this.impostazioniRemota != impostazioniRemota){
            this.impostazioniRemota.deleteObserver(observer);
            impostazioniRemota.addObserver(observer);
            this.impostazioniRemota = impostazioniRemota;
            notifica(TipoEventoCollezione.MODIFICATO, null);
        }
    }

    private void aggiornaChiavi() {
        // Keys come from the fields declared by ImpostazioniDispositivo itself, not by a subclass;
        // existing keys keep their state, and a repeated Nome is added only once.
        for (Field f : ImpostazioniDispositivo.class.getDeclaredFields()) {
            DeviceSetting annotation = f.getAnnotation(DeviceSetting.class);
            // Fields without DeviceSetting, or marked DontSynch, get no key, so Sincronizza never
            // touches them.
            if (annotation == null || annotation.DontSynch()) {
                continue;
            }
            String nome = annotation.Nome();
            if (!super.contains(nome)) {
                super.aggiungi(nome, currentStato);
            }
        }
    }

    @Override
    public void autoAllinea() {
        setAll(StatoSincronizzazione.SPOSTASUCENTRALINA);
    }

    @Override
    public Set<String> getChiavi() {
        return super.getChiavi();
    }

    @Override
    public StatoSincronizzazione get(String key) {
        if (key == null) {
            throw new IllegalArgumentException("Key nulla");
        }
        return super.get(key);
    }

    @Override
    public Object getLocalValue(String key) {
        if (key == null) {
            throw new IllegalArgumentException("Chiave nulla");
        }
        try {
            // The key is a DeviceSetting Nome, not a property name: it is mapped to the field
            // name, and the value is read through the bean getter for that name.
            return PropertyUtils.getProperty(impostazioniLocale, getFieldByPropName(key).getName());
        } catch (IllegalAccessException | InvocationTargetException | NoSuchMethodException ex) {
            // Reflection failures are logged and then rethrown as IllegalStateException.
            Logger.getLogger(SincronizzatoreImpostazioniDispositivo.class.getName()).log(Level.SEVERE, null, ex);
            throw new IllegalStateException("Permessi non garantiti");
        }
    }

    @Override
    public Object getDeviceValue(String key) {
        if (key == null) {
            throw new IllegalArgumentException("Chiave nulla");
        }
        try {
            return PropertyUtils.getProperty(impostazioniRemota, getFieldByPropName(key).getName());
        } catch (IllegalAccessException | InvocationTargetException | NoSuchMethodException ex) {
            Logger.getLogger(SincronizzatoreImpostazioniDispositivo.class.getName()).log(Level.SEVERE, null, ex);
            throw new IllegalStateException("Permessi non garantiti");
        }
    }

    /**
     * Scans the fields declared by the local object's class in order; unlike aggiornaChiavi it
     * also matches DontSynch fields, and an unknown name throws IllegalStateException.
     */
    private Field getFieldByPropName(String nome) {
        if (nome == null || nome.trim().isEmpty()) {
            throw new IllegalArgumentException("Nome setting nullo o vuoto");
        }
        for (Field f : impostazioniLocale.getClass().getDeclaredFields()) {
            DeviceSetting annotation = f.getAnnotation(DeviceSetting.class);
            if (annotation == null) {
                continue;
            }
            if (annotation.Nome().equals(nome)) {
                return f;
            }
        }
        throw new IllegalStateException("Nome setting sconosciuto: " + nome);
    }

    @Override
    public void Sincronizza(IntermediarioSeriale server) throws CentralinaNonConnessaException, CentralinaTimeoutException {
        if (server == null) {
            throw new IllegalArgumentException("IntermediarioSeriale nullo");
        }
        // Fails before any value is read or written when the link is down.
        if (!server.isConnected()) {
            throw new CentralinaNonConnessaException("Centralina non connessa");
        }
        switch (currentStato) {
            case SPOSTAINLOCALE:
                // Pulls each differing remote value into the local object through BeanUtils, which
                // converts it to the property type; the first failing write stops the loop with
                // IllegalStateException, and keys copied before it stay copied.
                for (String key : getChiavi()) {
                    Object valoreLocale = getLocalValue(key);
                    Object valoreRemoto = getDeviceValue(key);
                    //Messi distinti in modo da evitare bug marginali andando a ricercare il nome della proprietà
                    if (!isUguale(valoreLocale, valoreRemoto)) {
                        try {
                            BeanUtils.setProperty(impostazioniLocale, getFieldByPropName(key).getName(), valoreRemoto);
                        } catch (IllegalAccessException | InvocationTargetException ex) {
                            Logger.getLogger(SincronizzatoreImpostazioniDispositivo.class.getName()).log(Level.SEVERE, null, ex);
                            throw new IllegalStateException("Accesso alla proprietà " + key + " non riuscito!!");
                        }
                    }
                }
                break;
            case SPOSTASUCENTRALINA:
                // Pushes each local value that differs, converted by getString and sent with its
                // key through scriviImpostazione; keys whose values match cause no traffic.
                for (String key : getChiavi()) {
                    Object valoreLocale = getLocalValue(key);
                    Object valoreRemoto = getDeviceValue(key);
                    //Messi distinti in modo da evitare bug marginali andando a ricercare il nome della proprietà
                    if (!isUguale(valoreLocale, valoreRemoto)) {
                        server.scriviImpostazione(key, getString(valoreLocale));
                    }
                }
                break;
            default:
                // Reached for any state other than the two above; NONFARENULLA cannot get here,
                // because currentStato never holds it.
                throw new UnsupportedOperationException("Lo stato non è ancora ammesso");
        }
        Logger.getLogger(SincronizzatoreImpostazioniDispositivo.class.getName()).log(Level.INFO, "Sincronizzazione finita");
    }

    //Convertitori
    private static final Convertitore<String> convertitoreStringhe = FactoryConvertitori.getConvertitoreStringhe();
    /**
     * Converters used by getString to turn Boolean, String and String[] values into the text sent
     * to the device.
     */
    private static final Convertitore<Boolean> convertitoreBoolean = FactoryConvertitori.getConvertitoreBooleani();
    private static final Convertitore<String[]> convertitoreArray = FactoryConvertitori.getConvertitoreArray();

    /**
     * A null on either side counts as different, so such a key is always pushed or pulled; int[]
     * values are compared element by element, so {1,2} matches {1,2}, and every other type uses
     * equals.
     */
    private boolean isUguale(Object o1, Object o2) {
        if(o1 == null || o2 == null)
            return false;
        if (o1 instanceof int[] && o2 instanceof int[]) {
            return Arrays.equals((int[]) o1, (int[]) o2);
        } else {
            return o1.equals(o2);
        }
    }

    /**
     * Integer 5 gives "5"; int[] {3,7} becomes the String[] {"3","7"} and then goes through
     * convertitoreArray; any other type, and null, gives null.
     */
    private String getString(Object value) {
        if (value instanceof Boolean) {
            return convertitoreBoolean.typeToString((Boolean) value);
        } else if (value instanceof String) {
            return convertitoreStringhe.typeToString((String) value);
        } else if (value instanceof Integer) {
            return "" + value;
        } else if (value instanceof int[]) {
            int[] array = (int[]) value;
            String[] arraydef = new String[array.length];
            for (int i = 0; i < array.length; ++i) {
                arraydef[i] = array[i] + "";
            }
            return convertitoreArray.typeToString(arraydef);
        } else {
            return null;
        }
    }

}
