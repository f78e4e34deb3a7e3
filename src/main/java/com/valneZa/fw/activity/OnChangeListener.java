package com.valneZa.fw.activity;

/**
 * Listener interface which is notified when the observed model changes.
 * 
 * @param <T>
 */
public interface OnChangeListener<T>
{
    /**
     * Handle notification of change of model.
     * 
     * @param p_model
     *            Notifying model
     */
    void onChange(T p_model);

    /**
     * Clear the views after done with all the selections done by user.
     */
    void clearView();
}
