/*
 * Binds the list_item_checkin_promo layout, whose single view is a MaterialTextView used directly
 * as the root, so there are no children to find.
 */
package app.ui.binding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.textview.MaterialTextView;

import app.resources7.CheckInLayoutIds;

import androidx.viewbinding.ViewBinding;

import java.util.Objects;

public final class ListItemCheckinPromoBinding implements ViewBinding {
    private final MaterialTextView root;

    private ListItemCheckinPromoBinding(MaterialTextView root) {
        this.root = root;
    }

    @Override
    public MaterialTextView getRoot() {
        return root;
    }

    public static ListItemCheckinPromoBinding bind(View rootView) {
        // Rejects a null view with a NullPointerException carrying rootView; a non-null view that
        // is not a MaterialTextView fails at the cast instead.
        Objects.requireNonNull(rootView, "rootView");
        return new ListItemCheckinPromoBinding((MaterialTextView) rootView);
    }

    public static ListItemCheckinPromoBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Added to the parent by hand so that bind gets the text view.
        View inflated = inflater.inflate(CheckInLayoutIds.list_item_checkin_promo, parent, false);
        if (attachToParent) {
            parent.addView(inflated);
        }
        return bind(inflated);
    }
}
