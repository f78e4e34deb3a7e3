/*
 * Binds the item_check_in_fixed_price layout, a LinearLayout holding a check-in MaterialButton and
 * an AppCompatSpinner. bind finds the button first and then the spinner, and inflate creates the
 * tree before binding it.
 */
package app.ui.binding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatSpinner;

import com.google.android.material.button.MaterialButton;

import app.resources7.AddPaymentListNavIds;
import app.resources7.CheckInLayoutIds;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemCheckInFixedPriceBinding implements ViewBinding {
    private final LinearLayout root;

    public final MaterialButton checkInButton;

    public final AppCompatSpinner spinner;

    private ItemCheckInFixedPriceBinding(LinearLayout root, MaterialButton checkInButton, AppCompatSpinner spinner) {
        this.root = root;
        this.checkInButton = checkInButton;
        this.spinner = spinner;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    public static ItemCheckInFixedPriceBinding bind(View view) {
        int id = AddPaymentListNavIds.icpCheckInButton;
        MaterialButton checkInButton = ViewBindings.findChildViewById(view, id);
        if (checkInButton == null) {
            // bind stops here if the button is absent, so in that case the spinner is never looked
            // up.
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }
        id = AddPaymentListNavIds.icpSpinner;
        // id is reused, so the message below reports icpSpinner rather than the button's id.
        AppCompatSpinner spinner = ViewBindings.findChildViewById(view, id);
        if (spinner == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }
        // A root that is not a LinearLayout makes this cast throw ClassCastException.
        return new ItemCheckInFixedPriceBinding((LinearLayout) view, checkInButton, spinner);
    }

    public static ItemCheckInFixedPriceBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // With attach false the inflater returns the inflated view itself; addView afterwards
        // attaches it when asked.
        View view = inflater.inflate(CheckInLayoutIds.item_check_in_fixed_price, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }
}
