/*
 * Wraps a list and hands out iterators that wrap around to its start, so iteration never ends
 * while the list has elements. Each call to iterator() starts a new position at zero, and the
 * wrapped list is read live.
 */
package com.dallevex.alberto.utils;

import java.util.Iterator;
import java.util.List;

public class CicledList<T> implements Iterable<T>
{
    private List<T> elementi;

    public CicledList(List<T> elementi)
    {
        if (elementi==null)
            throw new IllegalArgumentException("Elementi nulli");
        this.elementi=elementi;
    }
    @Override
    public Iterator<T> iterator() {
        return new IteratoreCiclico();
    }

    private class IteratoreCiclico implements Iterator<T>
    {
        private int posizione=0;

        @Override
        public boolean hasNext()
        {
            // hasNext stays true for any non-empty list, so a for-each loop must stop itself.
            return !elementi.isEmpty();
        }

        @Override
        public T next()
        {
            // The position is increased before use, so with three elements successive calls read
            // indices 1, 2, 0, 1.
            posizione++;
            return elementi.get(posizione%elementi.size());
        }
    }

}
