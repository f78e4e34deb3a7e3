/*
 * Binds the item_checkin_active layout: a ConstraintLayout with title and value text views for
 * cost, end and remaining, plus an end container FrameLayout. bind looks up seven child views by
 * id, one after another, and throws at the first that is absent. inflate creates the tree from the
 * layout and then calls bind. bind sets no text; the public fields only expose the views.
 */
package app.ui.binding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.resources7.AddPaymentListNavIds;
import app.resources7.CheckInLayoutIds;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemCheckinActiveBinding implements ViewBinding {
    private final ConstraintLayout root;

    public final AppCompatTextView costTitle;

    public final AppCompatTextView costValue;

    /**
     * Held as a FrameLayout, so the view under icaEndContainer must be one, or bind fails with
     * ClassCastException.
     */
    public final FrameLayout endContainer;

    public final AppCompatTextView endTitle;

    public final AppCompatTextView endValue;

    public final AppCompatTextView remainingTitle;

    public final AppCompatTextView remainingValue;

    private ItemCheckinActiveBinding(ConstraintLayout root, AppCompatTextView costTitle, AppCompatTextView costValue,
            FrameLayout endContainer, AppCompatTextView endTitle, AppCompatTextView endValue,
            AppCompatTextView remainingTitle, AppCompatTextView remainingValue) {
        this.root = root;
        this.costTitle = costTitle;
        this.costValue = costValue;
        this.endContainer = endContainer;
        this.endTitle = endTitle;
        this.endValue = endValue;
        this.remainingTitle = remainingTitle;
        this.remainingValue = remainingValue;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    public static ItemCheckinActiveBinding bind(View view) {
        // Lookup order follows the constructor: cost, end container, end, remaining. If both
        // icaEndTitleTextView and icaRemainingValueTextView were missing, the message would name
        // only icaEndTitleTextView, because bind throws on the first.
        int id = AddPaymentListNavIds.icaCostTitleTextView;
        // findChildViewById searches below the root and returns null when no view there has this
        // id.
        AppCompatTextView costTitle = ViewBindings.findChildViewById(view, id);
        if (costTitle == null) {
            // getResourceName turns the numeric id into its resource name for the message; the id
            // must exist in the app's resources for that call to succeed.
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }
        id = AddPaymentListNavIds.icaCostValueTextView;
        AppCompatTextView costValue = ViewBindings.findChildViewById(view, id);
        if (costValue == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }
        id = AddPaymentListNavIds.icaEndContainer;
        FrameLayout endContainer = ViewBindings.findChildViewById(view, id);
        if (endContainer == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }
        id = AddPaymentListNavIds.icaEndTitleTextView;
        AppCompatTextView endTitle = ViewBindings.findChildViewById(view, id);
        if (endTitle == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }
        id = AddPaymentListNavIds.icaEndValueTextView;
        AppCompatTextView endValue = ViewBindings.findChildViewById(view, id);
        if (endValue == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }
        id = AddPaymentListNavIds.icaRemainingTitleTextView;
        AppCompatTextView remainingTitle = ViewBindings.findChildViewById(view, id);
        if (remainingTitle == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }
        id = AddPaymentListNavIds.icaRemainingValueTextView;
        AppCompatTextView remainingValue = ViewBindings.findChildViewById(view, id);
        if (remainingValue == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }
        // Reached only when all seven lookups returned a view; the root cast needs a
        // ConstraintLayout.
        return new ItemCheckinActiveBinding((ConstraintLayout) view, costTitle, costValue, endContainer, endTitle,
                endValue, remainingTitle, remainingValue);
    }

    public static ItemCheckinActiveBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // False keeps inflate returning the new view rather than the parent; the manual addView
        // covers attachToParent and needs a non-null parent.
        View view = inflater.inflate(CheckInLayoutIds.item_checkin_active, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }
}
