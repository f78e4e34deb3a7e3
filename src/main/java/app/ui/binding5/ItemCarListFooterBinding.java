/*
 * Binds the item_car_list_footer layout, a FrameLayout wrapping one MaterialButton found by
 * clfNewCarButton; inflate builds the view and passes it to bind.
 */
package app.ui.binding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.google.android.material.button.MaterialButton;

import app.resources7.AddPaymentListNavIds;
import app.resources7.CheckInLayoutIds;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemCarListFooterBinding implements ViewBinding {
    private final FrameLayout root;

    public final MaterialButton newCarButton;

    private ItemCarListFooterBinding(FrameLayout root, MaterialButton newCarButton) {
        this.root = root;
        this.newCarButton = newCarButton;
    }

    @Override
    public FrameLayout getRoot() {
        return root;
    }

    public static ItemCarListFooterBinding bind(View view) {
        int id = AddPaymentListNavIds.clfNewCarButton;
        // Searched among the root's descendants; on a miss, bind throws NullPointerException whose
        // message carries the resource name of the id.
        MaterialButton newCarButton = ViewBindings.findChildViewById(view, id);
        if (newCarButton == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }
        // The root must be a FrameLayout, or this cast throws.
        return new ItemCarListFooterBinding((FrameLayout) view, newCarButton);
    }

    public static ItemCarListFooterBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params only; addView runs when attachToParent is true, which
        // then needs a parent that is not null.
        View view = inflater.inflate(CheckInLayoutIds.item_car_list_footer, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }
}
