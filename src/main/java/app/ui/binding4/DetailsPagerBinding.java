/*
 * Binds Layout2.fragment_details_pager to typed fields: a navigation area, which is itself wrapped
 * by EventDetailsNavigationBinding, and a ViewPager. bind() finds the navigation view, delegates
 * to the nested binding, then looks up the pager. If a view is absent, it throws with the resource
 * name of the id it tried last.
 */
package app.ui.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import app.resources4.Layout2;
import app.resources4.ViewIds;

/**
 * View binding for R.layout.fragment_details_pager.
 */
public final class DetailsPagerBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final EventDetailsNavigationBinding navigation;

    @NonNull
    public final ViewPager viewPager;

    private DetailsPagerBinding(@NonNull ConstraintLayout rootView,
                                @NonNull EventDetailsNavigationBinding navigation,
                                @NonNull ViewPager viewPager) {
        this.rootView = rootView;
        this.navigation = navigation;
        this.viewPager = viewPager;
    }

    @NonNull
    public static DetailsPagerBinding bind(@NonNull View rootView) {
        int id = ViewIds.fdpNavigation;
        View fdpNavigation = ViewBindings.findChildViewById(rootView, id);
        if (fdpNavigation != null) {
            // Any exception from the nested bind propagates from here before the pager is looked
            // up.
            EventDetailsNavigationBinding navigation = EventDetailsNavigationBinding.bind(fdpNavigation);
            id = ViewIds.fdpViewPager;
            ViewPager viewPager = (ViewPager)ViewBindings.findChildViewById(rootView, id);
            if (viewPager != null) {
                // Casts rootView to ConstraintLayout, so a root of another class fails here with
                // ClassCastException.
                return new DetailsPagerBinding((ConstraintLayout)rootView, navigation, viewPager);
            }
        }

        String missingId = rootView.getResources().getResourceName(id);

        throw new NullPointerException("Missing required view with ID: " + missingId);
    }

    @NonNull
    public static DetailsPagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is left to the flag below; a true flag with a null parent ends in
        // NullPointerException at addView.
        View root = inflater.inflate(Layout2.fragment_details_pager, parent, false);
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
