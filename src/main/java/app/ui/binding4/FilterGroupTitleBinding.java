/*
 * Binds a filter group title row whose layout is a single AppCompatTextView, so the root doubles
 * as the title text and no child ids are looked up.
 */
package app.ui.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;

import java.util.Objects;

import app.resources4.Layout2;
import androidx.viewbinding.ViewBinding;

public final class FilterGroupTitleBinding implements ViewBinding {
    private final AppCompatTextView root;

    private FilterGroupTitleBinding(AppCompatTextView root) {
        this.root = root;
    }

    @Override
    public AppCompatTextView getRoot() {
        return root;
    }

    public static FilterGroupTitleBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(Layout2.list_item_filter_group_title, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FilterGroupTitleBinding bind(View rootView) {
        // Rejects null with a NullPointerException whose message is "rootView"; a root of another
        // type fails with a ClassCastException on the next line.
        Objects.requireNonNull(rootView, "rootView");
        return new FilterGroupTitleBinding((AppCompatTextView) rootView);
    }
}
