/*
 * Base RecyclerView adapter that holds a list of items and leaves building each row's view to
 * subclasses. onCreateViewHolder is final: it asks onCreateItemView for the view, sets its width
 * for vertical lists, and wraps it in a ViewWrapper, while binding is left to subclasses.
 * Replacing the list through either setItems overload redraws the whole list.
 */
package com.bratatix.sdk.utils;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public abstract class RecyclerViewAdapterBase<T,V extends View>  extends RecyclerView.Adapter<ViewWrapper<V>> {

    /**
     * Starts empty so getItemCount returns 0 before any list is given; it must not later be set to
     * null, since getItemCount reads its size.
     */
    protected List<T> items=new ArrayList<>();

    protected Integer parentPosition;
    protected Integer parentSiblingNums;

    public RecyclerViewAdapterBase()
    {

    }

    public RecyclerViewAdapterBase(List<T> items) {
        this.items = items;
    }

    public void setItems(List<T> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    /**
     * Also records where this list sits within an outer list, kept in parentPosition and
     * parentSiblingNums for subclasses to read.
     */
    public void setItems(List<T> items, int position, int siblingNums)
    {
        this.items = items;
        this.parentPosition=position;
        this.parentSiblingNums=siblingNums;
        notifyDataSetChanged();
    }

    protected abstract V onCreateItemView(ViewGroup parent, int viewType);

    @Override
    public final ViewWrapper<V> onCreateViewHolder(ViewGroup parent, int viewType) {
        V v = onCreateItemView(parent, viewType); // create itemView here
        // A row built in code has no layout params, and a vertical list's default would make it only as wide as its
        // content: it spans the list instead.
        RecyclerView.LayoutManager layoutManager = ((RecyclerView) parent).getLayoutManager();
        if (v.getLayoutParams() == null && layoutManager != null && layoutManager.canScrollVertically()) {
            v.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }

        return new ViewWrapper<V>(v);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
