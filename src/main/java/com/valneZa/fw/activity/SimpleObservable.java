/*
 * Model base that keeps two separate listener lists, one for change notifications and one for
 * control clicks, each locked on itself, plus an error code and exception for the loaded data.
 * Subclasses call notifyObservers or notifyControlObservers to pass a model to every listener on
 * the matching list, in the order the listeners were added. ActivityHelper.handleModelErrors reads
 * getException().getErrorMessage() whenever the error code is nonzero, so a nonzero code needs an
 * exception set too.
 */
package com.valneZa.fw.activity;

import com.valneZa.fw.core.valneZaException;

import java.util.ArrayList;

/**
 * Simple observable which just delegates to list of observers.
 * 
 * @param <T>
 */
public class SimpleObservable<T> implements EasyObservable<T>
{

    /**
     * Duplicates are kept: a listener added twice is notified twice, and one removeListener call
     * drops only its first entry.
     */
    private final ArrayList<OnChangeListener<T>> m_listeners = new ArrayList<OnChangeListener<T>>();

    private final ArrayList<CustomControlListener<T>> m_controlListeners = new ArrayList<CustomControlListener<T>>();

    private int m_errorCode;
    private valneZaException m_exception;
    private int m_message;

    @Override
    public void addListener(final OnChangeListener<T> p_listener)
    {
        synchronized (m_listeners)
        {
            m_listeners.add(p_listener);
        }
    }

    @Override
    public void removeListener(final OnChangeListener<T> p_listener)
    {
        synchronized (m_listeners)
        {
            m_listeners.remove(p_listener);
        }
    }

    /**
     * Notifies observers.
     * 
     * @param p_model
     *            Notifying model instance
     */
    protected void notifyObservers(final T p_model)
    {
        // The lock is held while the listeners run, so a listener that adds or removes itself
        // inside onChange changes the list mid-loop and the for-each throws
        // ConcurrentModificationException.
        synchronized (m_listeners)
        {
            for (OnChangeListener<T> listner : m_listeners)
            {
                listner.onChange(p_model);
            }
        }
    }

    /**
     * Adds control listener to list.
     * 
     */
    @Override
    public void addListener(final CustomControlListener<T> p_listener)
    {
        synchronized (m_controlListeners)
        {
            m_controlListeners.add(p_listener);
        }
    }

    @Override
    public void removeListener(final CustomControlListener<T> p_listener)
    {
        synchronized (m_controlListeners)
        {
            m_controlListeners.remove(p_listener);
        }
    }

    protected void notifyControlObservers(final T p_model)
    {
        synchronized (m_controlListeners)
        {
            // Only onHandleClick is called here; clearView on these listeners is never invoked by
            // this class.
            for (CustomControlListener<T> controlListner : m_controlListeners)
            {
                controlListner.onHandleClick(p_model);
            }
        }
    }

    /**
     * Returns m_errorCode
     * 
     * @return m_errorCode
     */
    public int getErrorCode()
    {
        // Zero means no error; handleModelErrors shows a dialog only for a nonzero code.
        return m_errorCode;
    }

    /**
     * Sets m_errorCode
     * 
     * @param p_m_errorCode
     *            new value for m_errorCode
     */
    public void setErrorCode(int p_m_errorCode)
    {
        m_errorCode = p_m_errorCode;
    }

    /**
     * Returns m_exception
     * 
     * @return m_exception
     */
    public valneZaException getException()
    {
        return m_exception;
    }

    /**
     * Sets m_exception
     * 
     * @param p_m_exception
     *            new value for m_exception
     */
    public void setException(valneZaException p_m_exception)
    {
        m_exception = p_m_exception;
    }


}
