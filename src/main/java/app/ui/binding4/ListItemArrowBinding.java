/*
 * Binds an arrow image inside a LinearLayout row; there is no inflate method, so callers pass an
 * already inflated view to bind.
 */
package app.ui.binding4;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;

import app.resources4.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ListItemArrowBinding implements ViewBinding {
    private final LinearLayout root;

    public final AppCompatImageView arrow;

    private ListItemArrowBinding(LinearLayout root, AppCompatImageView arrow) {
        this.root = root;
        this.arrow = arrow;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    public static ListItemArrowBinding bind(View rootView) {
        // This is the only required child; if it is absent, bind throws a NullPointerException
        // naming this id's resource rather than returning a binding.
        int id = ViewIds.liegvArrow;
        AppCompatImageView arrow = ViewBindings.findChildViewById(rootView, id);
        if (arrow == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // rootView must itself be a LinearLayout, or the cast throws a ClassCastException.
        return new ListItemArrowBinding((LinearLayout) rootView, arrow);
    }
}
