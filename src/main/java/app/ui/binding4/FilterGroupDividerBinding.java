/*
 * Binds a filter divider row whose layout is a single view with no ids to look up; getRoot returns
 * it as a plain View.
 */
package app.ui.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.Objects;

import app.resources4.Layout2;
import androidx.viewbinding.ViewBinding;

public final class FilterGroupDividerBinding implements ViewBinding {
    private final View root;

    private FilterGroupDividerBinding(View root) {
        this.root = root;
    }

    @Override
    public View getRoot() {
        return root;
    }

    public static FilterGroupDividerBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(Layout2.list_item_filter_group_divider, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FilterGroupDividerBinding bind(View rootView) {
        // Null is rejected with a NullPointerException whose message is "rootView"; no cast
        // follows, so any non-null view is accepted.
        Objects.requireNonNull(rootView, "rootView");
        return new FilterGroupDividerBinding(rootView);
    }
}
