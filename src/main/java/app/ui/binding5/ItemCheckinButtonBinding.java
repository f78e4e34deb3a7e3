/*
 * Binds the item_checkin_button layout, a LinearLayout with a check-in MaterialButton and a
 * ProgressBar. bind requires both children, and inflate builds the view tree before binding it.
 * bind does not change the visibility of either view.
 */
package app.ui.binding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.google.android.material.button.MaterialButton;

import app.resources7.AddPaymentListNavIds;
import app.resources7.CheckInLayoutIds;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemCheckinButtonBinding implements ViewBinding {
    private final LinearLayout root;

    public final MaterialButton checkInButton;

    public final ProgressBar loadingProgressBar;

    private ItemCheckinButtonBinding(LinearLayout root, MaterialButton checkInButton, ProgressBar loadingProgressBar) {
        this.root = root;
        this.checkInButton = checkInButton;
        this.loadingProgressBar = loadingProgressBar;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    public static ItemCheckinButtonBinding bind(View view) {
        int id = AddPaymentListNavIds.icbCheckInButton;
        // A missing button aborts bind at once with a NullPointerException naming the
        // icbCheckInButton resource; the progress bar is then not checked.
        MaterialButton checkInButton = ViewBindings.findChildViewById(view, id);
        if (checkInButton == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }
        id = AddPaymentListNavIds.icbLoadingProgressBar;
        // Must be a ProgressBar; a view of another class under this id throws ClassCastException
        // at the assignment.
        ProgressBar loadingProgressBar = ViewBindings.findChildViewById(view, id);
        if (loadingProgressBar == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }
        // The root view must be a LinearLayout for this cast to pass.
        return new ItemCheckinButtonBinding((LinearLayout) view, checkInButton, loadingProgressBar);
    }

    public static ItemCheckinButtonBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing the parent with attach false gives the right layout params while keeping the
        // inflated view as the value handed to bind.
        View view = inflater.inflate(CheckInLayoutIds.item_checkin_button, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }
}
