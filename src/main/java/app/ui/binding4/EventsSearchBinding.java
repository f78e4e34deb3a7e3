/*
 * Binds Layout2.fragment_events_search. It holds a filter row wrapped by ListItemArrowBinding,
 * plus a RecyclerView and a SwipeRefreshLayout found by id. The ConstraintLayout root is exposed
 * twice, as container and through getRoot(). bind() checks the filter row, then the list, then the
 * refresh layout, and at the first absence throws NullPointerException naming the last id tried.
 */
package app.ui.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources4.Layout2;
import app.resources4.ViewIds;

public final class EventsSearchBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ListItemArrowBinding filterGroups;

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * Same object as rootView, taken by casting the root, so the layout has no id that could leave
     * it missing.
     */
    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final SwipeRefreshLayout swipeRefreshLayout;

    private EventsSearchBinding(@NonNull ConstraintLayout rootView,
                                @NonNull ListItemArrowBinding filterGroups,
                                @NonNull RecyclerView recyclerView,
                                @NonNull ConstraintLayout container,
                                @NonNull SwipeRefreshLayout swipeRefreshLayout) {
        this.rootView = rootView;
        this.filterGroups = filterGroups;
        this.recyclerView = recyclerView;
        this.container = container;
        this.swipeRefreshLayout = swipeRefreshLayout;
    }

    @NonNull
    public static EventsSearchBinding bind(@NonNull View rootView) {
        int id = ViewIds.femFilterGroupsView;
        View filterGroups = ViewBindings.findChildViewById(rootView, id);
        if (filterGroups != null) {
            // The row is wrapped as soon as it is found; an exception from
            // ListItemArrowBinding.bind propagates before the list is checked.
            ListItemArrowBinding filterGroupsBinding = ListItemArrowBinding.bind(filterGroups);
            id = ViewIds.femRecyclerView;
            RecyclerView recyclerView = (RecyclerView)ViewBindings.findChildViewById(rootView, id);
            if (recyclerView != null) {
                // This step uses no id; a root that is not a ConstraintLayout fails here with
                // ClassCastException before the refresh layout is looked up.
                ConstraintLayout container = (ConstraintLayout) rootView;
                id = ViewIds.femSwipeRefreshLayout;
                // Here the refresh layout is a child found by id, not the root, unlike the
                // event-details layout, whose root is itself the SwipeRefreshLayout.
                SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout)ViewBindings.findChildViewById(rootView, id);
                if (swipeRefreshLayout != null) {
                    return new EventsSearchBinding((ConstraintLayout)rootView, filterGroupsBinding, recyclerView, container, swipeRefreshLayout);
                }
            }
        }

        String missingId = rootView.getResources().getResourceName(id);

        throw new NullPointerException("Missing required view with ID: " + missingId);
    }

    @NonNull
    public static EventsSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(Layout2.fragment_events_search, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
