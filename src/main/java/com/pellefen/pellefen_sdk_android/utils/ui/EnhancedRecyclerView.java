/*
 * A RecyclerView that trades places with a separate empty view whenever its adapter reports zero
 * items, and that can hide or show a floating action button as the list scrolls. The emptyObserver
 * holds the swap logic. setAdapter and setEmptyView both run it at once, so the right view shows
 * whichever of the two is set first. After that, adapter notifications run it again through the
 * observer registration.
 */
package com.pellefen.pellefen_sdk_android.utils.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

public class EnhancedRecyclerView extends RecyclerView {

    private View emptyView;
    /**
     * While this is null the observer leaves both views untouched; the default GONE lets the swap
     * run.
     */
    private Integer emptyViewVisibility = GONE;

    public EnhancedRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EnhancedRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    @Override
    public void setAdapter(Adapter adapter) {

        super.setAdapter(adapter);

        if (adapter != null) {
            adapter.registerAdapterDataObserver(emptyObserver);
        }

        // Runs the check straight away so a list that starts empty shows the empty view without
        // waiting for a data notification.
        emptyObserver.onChanged();

    }

    /**
     * The view shown in place of this list while its adapter has no items.
     */
    public void setEmptyView(View emptyView) {
        this.emptyView = emptyView;
        emptyObserver.onChanged();
    }

    public void setEmptyViewVisibility(Integer emptyViewVisibility) {
        this.emptyViewVisibility = emptyViewVisibility;

        // Applies the value directly to the empty view; a later onChanged call can override it
        // with VISIBLE or GONE depending on the item count.
        if (emptyView != null && emptyViewVisibility != null) {
            emptyView.setVisibility(emptyViewVisibility);
        }
    }


    // Shows the empty view instead of the list while the adapter has no items.
    private AdapterDataObserver emptyObserver = new AdapterDataObserver() {

        @Override
        public void onChanged() {
            Adapter adapter = getAdapter();
            if (adapter != null && EnhancedRecyclerView.this.emptyView != null) {
                if (EnhancedRecyclerView.this.emptyViewVisibility != null) {
                    if (adapter.getItemCount() == 0) {
                        EnhancedRecyclerView.this.emptyView.setVisibility(View.VISIBLE);
                        setVisibility(View.GONE);
                    } else {
                        EnhancedRecyclerView.this.emptyView.setVisibility(View.GONE);
                        setVisibility(View.VISIBLE);
                    }
                }
            }
        }
    };


    /**
     * Each call adds another scroll listener, so calling it twice drives the button from two
     * listeners. A positive dy (the user scrolling down the list) hides the button, a negative dy
     * shows it, and a dy of zero leaves it as it is.
     */
    public void setFabToAnimate(final FloatingActionButton fab) {

        addOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {


                if (dy > 0) {
                    if (fab.isShown()) {
                        fab.hide();
                    }
                }

                // Show FAB on scroll up
                else if (dy < 0) {
                    if (!fab.isShown()) {
                        fab.show();
                    }
                }
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }
        });
    }
}
