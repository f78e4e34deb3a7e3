/*
 * Binds the item_car_list_desc layout, whose root is itself an AppCompatTextView, so there are no
 * child views to look up.
 */
package app.ui.binding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;

import app.resources7.CheckInLayoutIds;

import androidx.viewbinding.ViewBinding;

import java.util.Objects;

public final class ItemCarListDescBinding implements ViewBinding {
    private final AppCompatTextView root;

    private ItemCarListDescBinding(AppCompatTextView root) {
        this.root = root;
    }

    @Override
    public AppCompatTextView getRoot() {
        return root;
    }

    public static ItemCarListDescBinding bind(View rootView) {
        // This is the only check bind makes: a null view throws NullPointerException with the
        // message rootView, before the cast.
        Objects.requireNonNull(rootView, "rootView");
        return new ItemCarListDescBinding((AppCompatTextView) rootView);
    }

    public static ItemCarListDescBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Added to the parent separately so that bind receives the text view itself.
        View inflated = inflater.inflate(CheckInLayoutIds.item_car_list_desc, parent, false);
        if (attachToParent) {
            parent.addView(inflated);
        }
        return bind(inflated);
    }
}
