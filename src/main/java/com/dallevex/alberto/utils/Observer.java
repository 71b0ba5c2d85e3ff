/*
 * Callback receiving the notifying Observable and the data it sent.
 */
package com.dallevex.alberto.utils;

public interface Observer <ObservedType>
{
    void update(Observable<ObservedType> observable, ObservedType data);
}
