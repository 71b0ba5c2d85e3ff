/*
 * A List that delegates every operation to an inner ArrayList and, after each change, notifies its
 * observers with an EventoCollezione. Elements that are themselves Observable get the shared
 * obelementi observer when they enter the list and lose it when they leave, so a change inside an
 * element reaches the list's observers as MODIFICATO. Single-element changes report that element
 * as the value, while bulk changes report null. Reads, iterators and list iterators go straight to
 * the inner list, so changes made through an iterator send no event and attach or detach no
 * observer.
 */
package com.dallevex.alberto.utils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;

public class ObservableList<T> extends Observable<EventoCollezione<T>> implements List<T>
{

    /**
     * Holds the actual elements; every query and change is forwarded here.
     */
    final private ArrayList<T> lista;

    public ObservableList()
    {
        lista = new ArrayList<T>();
    }

    /**
     * No event is sent, since no observer can be registered yet; obelementi is already set here
     * because field initializers run before the constructor body.
     */
    public ObservableList(Collection c)
    {
        lista = new ArrayList<T>(c);
        for (T o : lista)
        {
            if (o instanceof Observable)
            {
                ((Observable) o).addObserver(obelementi);
            }
        }
    }

    /**
     * size is only the initial capacity; the list starts empty.
     */
    public ObservableList(int size)
    {
        lista = new ArrayList<T>(size);
    }

    @Override
    public int size()
    {
        return lista.size();
    }

    @Override
    public boolean isEmpty()
    {
        return lista.isEmpty();
    }

    @Override
    public boolean contains(Object o)
    {
        return lista.contains(o);
    }

    @Override
    public Iterator<T> iterator()
    {
        return lista.iterator();
    }

    @Override
    public Object[] toArray()
    {

        return lista.toArray();
    }

    @Override
    public <T> T[] toArray(T[] a)
    {
        return lista.toArray(a);
    }

    /**
     * The observer is attached only when the inner add reports a change, then AGGIUNTO carries the
     * new element.
     */
    @Override
    public boolean add(T e)
    {
        if (lista.add(e))
        {
            if (e instanceof Observable)
            {
                ((Observable) e).addObserver(obelementi);
            }
            notifica(TipoEventoCollezione.AGGIUNTO, e);
            return true;
        }
        return false;
    }

    @Override
    public boolean remove(Object o)
    {
        // Removes the first equal element; o is replaced by the stored instance, so that instance
        // is detached and reported.
        int indice = lista.indexOf(o);
        if (indice >= 0)
        {
            o = lista.remove(indice);
            if ((o) instanceof Observable)
            {
                ((Observable) o).deleteObserver(obelementi);
            }
            notifica(TipoEventoCollezione.RIMOSSO, (T) o);
            return true;
        }
        return false;
    }

    @Override
    public boolean containsAll(Collection<?> c)
    {
        return lista.containsAll(c);
    }

    @Override
    public boolean addAll(Collection<? extends T> c)
    {
        // One AGGIUNTO event with a null value covers the whole batch; an empty collection changes
        // nothing and sends no event.
        if (lista.addAll(c))
        {
            for (T o : c)
            {
                if (o instanceof Observable)
                {
                    ((Observable) o).addObserver(obelementi);
                }
            }
            notifica(TipoEventoCollezione.AGGIUNTO, null);
            return true;
        }
        return false;
    }

    @Override
    public boolean addAll(int index, Collection<? extends T> c)
    {
        if (lista.addAll(index, c))
        {
            for (T o : c)
            {
                if (o instanceof Observable)
                {
                    ((Observable) o).addObserver(obelementi);
                }
            }
            notifica(TipoEventoCollezione.AGGIUNTO, null);
            return true;
        }
        return false;
    }

    @Override
    public boolean removeAll(Collection<?> c)
    {
        // The observer is detached from every Observable in c, whether or not it was found in the
        // list.
        if (lista.removeAll(c))
        {
            for (Object o : c)
            {
                if (o instanceof Observable)
                {
                    ((Observable) o).deleteObserver(obelementi);
                }
            }
            notifica(TipoEventoCollezione.RIMOSSO, null);
            return true;
        }
        return false;
    }

    @Override
    public boolean retainAll(Collection<?> c)
    {
        // Elements about to be dropped are collected first, because after retainAll they are no
        // longer reachable for detaching.
        List<T> elementi = new ArrayList<>();
        for (T el : lista)
        {
            if (!c.contains(el))
            {
                elementi.add(el);
            }
        }
        if (lista.retainAll(c))
        {

            for (T el : elementi)
            {
                if (el instanceof Observable)
                {
                    ((Observable) el).deleteObserver(obelementi);
                }
            }
            notifica(TipoEventoCollezione.RIMOSSO, null);
            return true;
        }
        return false;
    }

    @Override
    public void clear()
    {
        // The list observer is detached from the elements; RIMOSSO is sent even when the list was
        // already empty.
        for (T o : lista)
        {
            if (o instanceof Observable)
            {
                ((Observable) o).deleteObserver(obelementi);
            }
        }
        lista.clear();
        notifica(TipoEventoCollezione.RIMOSSO, null);
    }

    @Override
    public T get(int index)
    {
        return lista.get(index);
    }

    @Override
    public T set(int index, T element)
    {
        // An event is sent only when the replaced value was non-null, and it reports AGGIUNTO with
        // the new element; the new element gets the observer in either case.
        T o = lista.set(index, element);
        if (o != null)
        {
            if (o instanceof Observable)
            {
                ((Observable) o).deleteObserver(obelementi);
            }
            notifica(TipoEventoCollezione.AGGIUNTO, element);
        }
        if (element instanceof Observable)
        {
            ((Observable) element).addObserver(obelementi);
        }
        return o;
    }

    @Override
    public void add(int index, T element)
    {
        lista.add(index, element);
        if (element instanceof Observable)
        {
            ((Observable) element).addObserver(obelementi);
        }
        notifica(TipoEventoCollezione.AGGIUNTO, element);
    }

    @Override
    public T remove(int index)
    {
        // A null element removed here sends no event.
        T o = lista.remove(index);
        if (o != null)
        {
            if (o instanceof Observable)
            {
                ((Observable) o).deleteObserver(obelementi);
            }
            notifica(TipoEventoCollezione.RIMOSSO, o);
        }
        return o;
    }

    @Override
    public int indexOf(Object o)
    {
        return lista.indexOf(o);
    }

    @Override
    public int lastIndexOf(Object o)
    {
        return lista.lastIndexOf(o);
    }

    @Override
    public ListIterator<T> listIterator()
    {
        return lista.listIterator();
    }

    @Override
    public ListIterator<T> listIterator(int index)
    {
        return lista.listIterator(index);
    }

    @Override
    public List<T> subList(int fromIndex, int toIndex)
    {
        // Returns a separate copy, not a view: changes to it do not reach this list, and its own
        // obelementi is attached to the copied Observable elements.
        ObservableList<T> sublist = new ObservableList<T>();
        sublist.addAll(lista.subList(fromIndex, toIndex));
        return sublist;
    }

    //Inoltra le modifiche degli elementi osservabili agli osservatori della lista
    private final Observer obelementi = new Observer()
    {
        // Shared by all elements, so the element itself must be passed on to tell listeners which
        // one changed.
        @Override
        public void update(Observable o, Object arg)
        {
            // The changed element itself is forwarded as the value, not its notification data.
            notifica(TipoEventoCollezione.MODIFICATO, (T) o);
        }
    };

    private void notifica(TipoEventoCollezione evento, T oggetto)
    {
        // The changed flag must be set first, because notifyObservers sends nothing unless it is
        // set, and clears it again.
        this.setChanged();
        notifyObservers(new EventoCollezione(evento, oggetto));
    }
}
