package com.valneZa.fw.activity;

/**
 * Observable interface which delegate click to the observer when there is no watcher/listener of textview/edittext text.
 * This class should be used in custom controls.
 * 
 * @param <T>
 */
public interface CustomControlListener<T>
{
    /**
     * Called with the model when the observed control is clicked.
     */
    void onHandleClick(T p_model);

    void clearView();
}
