/*
 * Defines a map from setting keys to a StatoSincronizzazione that tells which way each setting
 * should be copied between the local copy and the remote device, and lets observers follow its
 * changes. Subclasses store the states and read the value on each side through getLocalValue and
 * getDeviceValue. Sincronizza then moves the values through an IntermediarioSeriale. The subclass
 * shown reports each addition, removal or state change through notifica, which wraps the event
 * type and the key.
 */
package com.dallevex.drinmanager.comunication.sincronizzazione;

import com.dallevex.alberto.utils.EventoCollezione;
import com.dallevex.alberto.utils.Observable;
import com.dallevex.alberto.utils.TipoEventoCollezione;
import com.dallevex.drinmanager.comunication.IntermediarioSeriale;
import com.dallevex.drinmanager.comunication.exceptions.CentralinaNonConnessaException;
import com.dallevex.drinmanager.comunication.exceptions.CentralinaTimeoutException;

import java.util.Set;

/**
 * Qualunque oggetto che sappia mantenere una mappatura delle impostazioni, al
 * fine di tenere un controllo sulla loro copatibilità tra dispositivo remoto e
 * locale.
 * 
 */
public abstract class MappaSincronizzatore<T,K> extends Observable<EventoCollezione<K>>{

    public abstract void setAll(StatoSincronizzazione stato);

    public abstract Set<K> getChiavi();

    public abstract void set(K chiave, StatoSincronizzazione stato);

    public abstract StatoSincronizzazione get(K chiave);
    
    public abstract void autoAllinea();

    public abstract T getLocalValue(K chiave);

    public abstract T getDeviceValue(K chiave);
    
    protected abstract void rimuovi(K chiave);
    
    protected abstract boolean contains(K chiave);
    
    protected abstract void aggiungi(K chiave, StatoSincronizzazione stato);
    
    public abstract void Sincronizza(IntermediarioSeriale server) throws CentralinaNonConnessaException, CentralinaTimeoutException;
    
    /**
     * Sets the changed flag first, then hands observers an EventoCollezione of tipo and valore;
     * valore is null when the change covers all keys, as in setAll.
     */
    protected void notifica(TipoEventoCollezione tipo, K valore){
        this.setChanged();
        this.notifyObservers(new EventoCollezione<>(tipo, valore));
    }
}
