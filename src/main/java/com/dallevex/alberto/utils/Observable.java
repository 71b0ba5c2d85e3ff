package com.dallevex.alberto.utils;

import java.util.LinkedList;
import java.util.List;

/**
 * Keeps a list of distinct, non-null observers and notifies them only after setChanged().
 */
public class Observable<ObservedType>
{
    final private List<Observer<ObservedType>> _observers = new LinkedList<>();
    private boolean isChanged = false;

    public void addObserver(Observer<ObservedType> obs)
    {
        if (obs == null)
        {
            throw new IllegalArgumentException("Tried to add a null observer");
        }
        // Duplicates are ignored, so an observer is notified at most once per notification.
        if (_observers.contains(obs))
        {
            return;
        }
        _observers.add(obs);
    }

    public void deleteObserver(Observer<ObservedType> o)
    {
        if (o == null)
            throw new IllegalArgumentException("Observer nullo");
        _observers.remove(o);
    }

    public boolean IsChanged()
    {
        return isChanged;
    }

    public void setChanged()
    {
        isChanged = true;
    }

    public void deleteObservers()
    {
        _observers.clear();
    }

    public void notifyObservers(ObservedType data)
    {
        // The changed flag is read and reset under the lock, so only one caller of a concurrent
        // pair passes it on; observers are then called outside the lock, on a copy of the list so
        // that an observer may add or remove observers while being notified.
        boolean notify = false;
        //Handle the case that many threads call notifyObservers at the same time
        synchronized (this)
        {
            if (IsChanged()) //check if another thread called notifyObservers
            {
                notify = true;
                isChanged = false;
            }
        }
        if (notify)
        {
            for (Observer<ObservedType> obs : new LinkedList<>(_observers))
            {
                obs.update(this, data);
            }
        }
    }
}
