package com.valneZa.fw.activity;

/**
 * Observable interface which delegate click to the observer.
 * 
 * @param <T>
 */
public interface EasyObservable<T>
{
    /**
     * Adds listener to list.
     * 
     * @param p_listener
     *            Listener to add
     */
    void addListener(OnChangeListener<T> p_listener);

    /**
     * Removes listener to notify.
     * 
     * @param p_listener
     *            Listener to remove
     */
    void removeListener(OnChangeListener<T> p_listener);

    /**
     * Control listeners are kept apart from change listeners and notified separately.
     */
    void addListener(CustomControlListener<T> p_listener);

    void removeListener(CustomControlListener<T> p_listener);
}
