/*
 * Two-way conversion between a string form and a value of type T.
 */
package com.dallevex.drinmanager.comunication.convertitori;

public interface Convertitore<T> {

    T stringToType(String value);

    String typeToString(T tipo);
}
