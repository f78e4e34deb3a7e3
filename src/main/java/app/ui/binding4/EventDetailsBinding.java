/*
 * Binds Layout2.fragment_event_details, whose root must be a SwipeRefreshLayout with a
 * RecyclerView beneath it. bind() makes a single lookup and throws at once if the list is absent.
 * The refresh layout needs no lookup because it is the root itself.
 */
package app.ui.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources4.Layout2;
import app.resources4.ViewIds;

/**
 * View binding for R.layout.fragment_event_details.
 */
public final class EventDetailsBinding implements ViewBinding {
    @NonNull
    private final SwipeRefreshLayout rootView;

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * Holds the same object as rootView, giving callers a public field for the refresh control
     * alongside the private root.
     */
    @NonNull
    public final SwipeRefreshLayout refreshLayout;

    private EventDetailsBinding(@NonNull SwipeRefreshLayout rootView,
                                @NonNull RecyclerView recyclerView,
                                @NonNull SwipeRefreshLayout refreshLayout) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
    }

    @NonNull
    public static EventDetailsBinding bind(@NonNull View rootView) {
        int id = ViewIds.fedRecyclerView;
        RecyclerView recyclerView = (RecyclerView)ViewBindings.findChildViewById(rootView, id);
        // With only one lookup the failure is handled in place, and the message can only name the
        // resource of ViewIds.fedRecyclerView.
        if (recyclerView == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: " + missingId);
        }

        // A root of any other class throws ClassCastException here, after the list lookup has
        // already succeeded.
        SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) rootView;
        return new EventDetailsBinding((SwipeRefreshLayout)rootView, recyclerView, refreshLayout);
    }

    @NonNull
    public static EventDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(Layout2.fragment_event_details, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    @Override
    public SwipeRefreshLayout getRoot() {
        return rootView;
    }
}
