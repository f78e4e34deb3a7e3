/*
 * Binds the dialog_material layout, whose root is a CardView holding a title, a message, a
 * container for custom content and two action views. bind fetches five child views by id and fails
 * with a NullPointerException on the first one not present. inflate creates the tree before
 * delegating to bind.
 */
package app.ui.binding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;

import com.google.android.material.button.MaterialButton;

import app.resources7.AddPaymentListNavIds;
import app.resources7.CheckInLayoutIds;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DialogMaterialBinding implements ViewBinding {
    private final CardView root;

    /**
     * A FrameLayout slot; bind only checks that it exists and puts nothing in it.
     */
    public final FrameLayout customViewContainer;

    public final AppCompatTextView messageView;

    /**
     * The negative action is an AppCompatTextView, not a button class, so the view under
     * dmNegativeButton must have that type.
     */
    public final AppCompatTextView negativeButton;

    public final MaterialButton positiveButton;

    public final AppCompatTextView titleView;

    private DialogMaterialBinding(CardView root, FrameLayout customViewContainer, AppCompatTextView messageView,
            AppCompatTextView negativeButton, MaterialButton positiveButton, AppCompatTextView titleView) {
        this.root = root;
        this.customViewContainer = customViewContainer;
        this.messageView = messageView;
        this.negativeButton = negativeButton;
        this.positiveButton = positiveButton;
        this.titleView = titleView;
    }

    @Override
    public CardView getRoot() {
        return root;
    }

    public static DialogMaterialBinding bind(View view) {
        int id = AddPaymentListNavIds.dmCustomViewContainer;
        // Each lookup runs in turn; if several ids are absent, the message names the first in this
        // order, which is the container here.
        FrameLayout customViewContainer = ViewBindings.findChildViewById(view, id);
        if (customViewContainer == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }
        id = AddPaymentListNavIds.dmMessageView;
        AppCompatTextView messageView = ViewBindings.findChildViewById(view, id);
        if (messageView == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }
        id = AddPaymentListNavIds.dmNegativeButton;
        AppCompatTextView negativeButton = ViewBindings.findChildViewById(view, id);
        if (negativeButton == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }
        id = AddPaymentListNavIds.dmPositiveButton;
        MaterialButton positiveButton = ViewBindings.findChildViewById(view, id);
        if (positiveButton == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }
        id = AddPaymentListNavIds.dmTitleView;
        AppCompatTextView titleView = ViewBindings.findChildViewById(view, id);
        if (titleView == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }
        // The cast succeeds only when the layout root is a CardView; the lookups above do not
        // check the root's own type.
        return new DialogMaterialBinding((CardView) view, customViewContainer, messageView, negativeButton, positiveButton, titleView);
    }

    public static DialogMaterialBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent is used only for layout params during inflation; attaching happens separately
        // so bind gets the new view.
        View view = inflater.inflate(CheckInLayoutIds.dialog_material, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static DialogMaterialBinding inflate(LayoutInflater inflater) {
        // Convenience overload that inflates without a parent and leaves the view detached.
        return inflate(inflater, null, false);
    }
}
