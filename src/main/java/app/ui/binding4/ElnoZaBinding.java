package app.ui.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources4.Layout2;
import app.resources4.ViewIds;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

/**
 * Wraps the view tree of Layout2.activity_events_main, whose root must be a CoordinatorLayout.
 * bind() looks up the toolbar include and binds it through SearchToolbarBinding. It then looks up
 * the app bar, the collapsing toolbar and a FrameLayout container, stopping at the first missing
 * one and reporting its resource name. The single-argument inflate() serves callers with no parent
 * view.
 */
public final class ElnoZaBinding implements ViewBinding {
    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final SearchToolbarBinding toolbarLayout;

    @NonNull
    public final AppBarLayout appBar;

    @NonNull
    public final CollapsingToolbarLayout collapsingToolbar;

    /**
     * Same object as rootView: bind() obtains it by casting the root rather than by an id lookup,
     * so there is no id for it to miss.
     */
    @NonNull
    public final CoordinatorLayout coordinatorLayout;

    @NonNull
    public final FrameLayout toolbarCollapseContainer;

    private ElnoZaBinding(@NonNull CoordinatorLayout rootView,
                              @NonNull SearchToolbarBinding toolbarLayout,
                              @NonNull AppBarLayout appBar,
                              @NonNull CollapsingToolbarLayout collapsingToolbar,
                              @NonNull CoordinatorLayout coordinatorLayout,
                              @NonNull FrameLayout toolbarCollapseContainer) {
        this.rootView = rootView;
        this.toolbarLayout = toolbarLayout;
        this.appBar = appBar;
        this.collapsingToolbar = collapsingToolbar;
        this.coordinatorLayout = coordinatorLayout;
        this.toolbarCollapseContainer = toolbarCollapseContainer;
    }

    @NonNull
    public static ElnoZaBinding bind(@NonNull View rootView) {
        int id = ViewIds.aemToolbar;
        View toolbarLayout = ViewBindings.findChildViewById(rootView, id);
        if (toolbarLayout != null) {
            // The nested binding is created right after the include is found, before the remaining
            // lookups, so any exception it throws surfaces ahead of the checks on the app bar.
            SearchToolbarBinding toolbarLayoutBinding = SearchToolbarBinding.bind(toolbarLayout);
            id = ViewIds.appBar;
            AppBarLayout appBar = (AppBarLayout)ViewBindings.findChildViewById(rootView, id);
            if (appBar != null) {
                id = ViewIds.collapsingToolbar;
                CollapsingToolbarLayout collapsingToolbar = (CollapsingToolbarLayout)ViewBindings.findChildViewById(rootView, id);
                if (collapsingToolbar != null) {
                    // This assignment does not touch id, so a later failure still names the
                    // container's id; a root that is not a CoordinatorLayout fails at this cast
                    // with ClassCastException.
                    CoordinatorLayout coordinatorLayout = (CoordinatorLayout)rootView;
                    id = ViewIds.toolbarCollapseContainer;
                    FrameLayout toolbarCollapseContainer = (FrameLayout)ViewBindings.findChildViewById(rootView, id);
                    if (toolbarCollapseContainer != null) {
                        return new ElnoZaBinding((CoordinatorLayout)rootView, toolbarLayoutBinding, appBar, collapsingToolbar, coordinatorLayout, toolbarCollapseContainer);
                    }
                }
            }
        }

        String missingId = rootView.getResources().getResourceName(id);

        throw new NullPointerException("Missing required view with ID: " + missingId);
    }

    @NonNull
    public static ElnoZaBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as inflating with no parent and no attachment: the root gets no layout params from
        // a parent and stays detached until whoever receives getRoot() places it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ElnoZaBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(Layout2.activity_events_main, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    @Override
    public CoordinatorLayout getRoot() {
        return rootView;
    }
}
