/*
 * Binds the event-details title row, exposing a title and a secondary title text view on a
 * ConstraintLayout root. inflate builds the row and delegates to bind, which requires both views
 * and throws a NullPointerException naming the first one missing.
 */
package app.ui.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.resources4.Layout2;
import app.resources4.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class EventDetailsTitleBinding implements ViewBinding {
    private final ConstraintLayout root;

    public final AppCompatTextView secondaryTitleView;

    public final AppCompatTextView titleView;

    private EventDetailsTitleBinding(ConstraintLayout root, AppCompatTextView secondaryTitleView,
            AppCompatTextView titleView) {
        this.root = root;
        this.secondaryTitleView = secondaryTitleView;
        this.titleView = titleView;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    public static EventDetailsTitleBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Here parent only supplies layout parameters; attaching happens below, so bind receives
        // the row's own root.
        View root = inflater.inflate(Layout2.list_item_event_details_title, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static EventDetailsTitleBinding bind(View rootView) {
        int id;
        missingId: {
            // The secondary title is checked first, so when both views are missing the error names
            // this id.
            id = ViewIds.edtSecondaryTitleView;
            AppCompatTextView secondaryTitleView = ViewBindings.findChildViewById(rootView, id);
            if (secondaryTitleView != null) {
                id = ViewIds.edtTitleView;
                AppCompatTextView titleView = ViewBindings.findChildViewById(rootView, id);
                if (titleView != null) {
                    // rootView must be a ConstraintLayout, or this cast throws a
                    // ClassCastException.
                    return new EventDetailsTitleBinding((ConstraintLayout) rootView, secondaryTitleView, titleView);
                }
                break missingId;
            }
            break missingId;
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
