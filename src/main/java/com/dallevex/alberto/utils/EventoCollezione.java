/*
 * Pairs an event kind with the value it concerns; ObservableList sends these to its observers.
 */
package com.dallevex.alberto.utils;

public class EventoCollezione<T>
{
    private Pair<TipoEventoCollezione,T> coppia;

    public EventoCollezione(TipoEventoCollezione key, T value)
    {
        coppia=new Pair(key, value);
    }

    public TipoEventoCollezione getTipoEvento()
    {
        return coppia.getKey();
    }

    public T getValore()
    {
        return coppia.getValue();
    }

}
