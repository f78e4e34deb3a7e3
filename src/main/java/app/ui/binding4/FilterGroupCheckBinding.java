/*
 * Binds a filter row whose whole layout is a single AppCompatCheckBox. There are no child lookups,
 * and the root itself is the checkbox callers use.
 */
package app.ui.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatCheckBox;

import java.util.Objects;

import app.resources4.Layout2;
import androidx.viewbinding.ViewBinding;

public final class FilterGroupCheckBinding implements ViewBinding {
    private final AppCompatCheckBox root;

    private FilterGroupCheckBinding(AppCompatCheckBox root) {
        this.root = root;
    }

    @Override
    public AppCompatCheckBox getRoot() {
        return root;
    }

    public static FilterGroupCheckBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(Layout2.list_item_filter_group_check, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FilterGroupCheckBinding bind(View rootView) {
        // A null view fails here with a NullPointerException whose message is "rootView"; a
        // non-null root that is not an AppCompatCheckBox fails on the cast below instead.
        Objects.requireNonNull(rootView, "rootView");
        return new FilterGroupCheckBinding((AppCompatCheckBox) rootView);
    }
}
