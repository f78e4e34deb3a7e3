/*
 * Keeps the item view with its concrete type, so getView returns it without casting itemView.
 */
package com.bratatix.sdk.utils;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The view holder of RecyclerViewAdapterBase: it holds one item view of the adapter's type.
 */
public class ViewWrapper<V extends View> extends RecyclerView.ViewHolder {

    private final V view;

    public ViewWrapper(V itemView) {
        super(itemView);
        view = itemView;
    }

    public V getView() {
        return view;
    }
}
