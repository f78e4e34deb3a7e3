/*
 * View binding for the activity_parking_main layout: inflate creates the view tree, and bind finds
 * the toolbar child, wraps it in a ToolbarSearchBinding and exposes the root.
 */
package app.ui.binding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.resources7.AddPaymentListNavIds;
import app.resources7.CheckInLayoutIds;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityParkingMainBinding implements ViewBinding {
    private final ConstraintLayout root;

    /**
     * Same ConstraintLayout object as root, because bind passes the root view for both.
     */
    public final ConstraintLayout container;

    public final ToolbarSearchBinding toolbar;

    private ActivityParkingMainBinding(ConstraintLayout root, ToolbarSearchBinding toolbar,
            ConstraintLayout container) {
        this.root = root;
        this.toolbar = toolbar;
        this.container = container;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    public static ActivityParkingMainBinding bind(View view) {
        View toolbar;
        int id = AddPaymentListNavIds.apmToolbar;
        // Searches below the root for the toolbar id; a null result means the layout lacks it, and
        // bind fails at once with that resource's name.
        toolbar = ViewBindings.findChildViewById(view, id);
        if (toolbar == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }
        ToolbarSearchBinding toolbarBinding = ToolbarSearchBinding.bind(toolbar);
        // This cast throws ClassCastException unless the layout's root is a ConstraintLayout.
        ConstraintLayout linked = (ConstraintLayout) view;
        return new ActivityParkingMainBinding(linked, toolbarBinding, linked);
    }

    public static ActivityParkingMainBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Attach stays false so the inflater returns the inflated root rather than the parent;
        // addView then attaches it when asked, which needs a non-null parent.
        View view = inflater.inflate(CheckInLayoutIds.activity_parking_main, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static ActivityParkingMainBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }
}
