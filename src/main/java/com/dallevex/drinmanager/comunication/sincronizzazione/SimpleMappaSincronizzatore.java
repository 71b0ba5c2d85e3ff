/*
 * Keeps the per-key sync state in a ConcurrentHashMap and fires an event after each real change:
 * AGGIUNTO for a new key, RIMOSSO for a removal, MODIFICATO for a state change. Writers are
 * synchronized, so each check and its put happen as one step, while readers go straight to the
 * map.
 */
package com.dallevex.drinmanager.comunication.sincronizzazione;

import com.dallevex.alberto.utils.TipoEventoCollezione;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 *
 * Versione semplice della mappatura dei versi di sincronizzazione per tutte le
 * chiavi presenti nel gestore
 *
 *
 *
 */
public abstract class SimpleMappaSincronizzatore<T,K> extends MappaSincronizzatore<T,K>{

    //Lasciamo T per implementazioni specifiche ...
    private final ConcurrentHashMap<K, StatoSincronizzazione> mappaStati = new ConcurrentHashMap<>();

    @Override
    public synchronized void setAll(StatoSincronizzazione stato) {
        // Only existing keys are overwritten, so setAll never adds keys, and it still sends one
        // event on an empty map.
        Set<K> chiavi = mappaStati.keySet();
        for (K key : chiavi) {
            mappaStati.put(key, stato);
        }
        notifica(TipoEventoCollezione.MODIFICATO, null);
    }

    @Override
    public Set<K> getChiavi() {
        // Returns the map's live key view rather than a copy, so it reflects later additions and
        // removals.
        return mappaStati.keySet();
    }

    @Override
    public synchronized void set(K key, StatoSincronizzazione stato) {
        if (key == null) {
            throw new IllegalArgumentException("Key nulla");
        }
        // An unknown key is ignored and fires no event, so set cannot create entries; only
        // aggiungi can.
        if (mappaStati.containsKey(key)) {
            //Mandiamo a settaggi che sono uguali a non fare nulla ...
            if (getDeviceValue(key) != null && getDeviceValue(key).equals(getLocalValue(key))) {
                // When the device already holds the local value, the requested direction is
                // replaced: for example, local 5 and device 5 store NONFARENULLA, whatever stato
                // was asked for.
                stato = StatoSincronizzazione.NONFARENULLA;
            }
            if (!mappaStati.get(key).equals(stato)) {
                mappaStati.put(key, stato);
                notifica(TipoEventoCollezione.MODIFICATO, key);
            }
        }
    }

    @Override
    public StatoSincronizzazione get(K key) {
        return mappaStati.get(key);
    }

    /**
     * Autoallineamento implica l'essere tra di loro sincronizzati interamente
     */
    @Override
    public void autoAllinea() {
        setAll(StatoSincronizzazione.NONFARENULLA);
    }

    @Override
    protected synchronized void rimuovi(K key) {
        if (key == null) {
            throw new IllegalArgumentException("Chiave nulla");
        }
        if (mappaStati.containsKey(key)) {
            mappaStati.remove(key);
            notifica(TipoEventoCollezione.RIMOSSO, key);
        }
    }

    @Override
    protected synchronized void aggiungi(K key, StatoSincronizzazione stato){
        if(key==null)
            throw new IllegalArgumentException("Chiave nulla");
        if(!mappaStati.containsKey(key)){
            mappaStati.put(key, stato);
            notifica(TipoEventoCollezione.AGGIUNTO, key);
        }
    }

    @Override
    protected boolean contains(K key) {
        if(key==null)
            throw new IllegalArgumentException("Chiave nulla");
        return mappaStati.containsKey(key);
    }

}
