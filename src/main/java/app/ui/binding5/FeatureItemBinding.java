/*
 * Binds an existing view with a ConstraintLayout root to its icon, title, description and switch,
 * located through the ids prefixed lif. Only bind is offered here, so callers must already hold an
 * inflated view of this layout.
 */
package app.ui.binding5;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.resources7.AddPaymentListNavIds;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FeatureItemBinding implements ViewBinding {
    private final ConstraintLayout root;

    public final AppCompatTextView description;

    public final AppCompatImageView icon;

    public final SwitchCompat switchCompat;

    public final AppCompatTextView title;

    private FeatureItemBinding(ConstraintLayout root, AppCompatTextView description, AppCompatImageView icon,
            SwitchCompat switchCompat, AppCompatTextView title) {
        this.root = root;
        this.description = description;
        this.icon = icon;
        this.switchCompat = switchCompat;
        this.title = title;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    public static FeatureItemBinding bind(View view) {
        // Lookups run description, icon, switch, title; the first null aborts bind with the
        // resource name of that id, and later ids are not checked.
        int id = AddPaymentListNavIds.lifDescription;
        // A view found under this id but of another class fails with ClassCastException at this
        // assignment, not with the missing-view message.
        AppCompatTextView description = ViewBindings.findChildViewById(view, id);
        if (description == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }
        id = AddPaymentListNavIds.lifIcon;
        AppCompatImageView icon = ViewBindings.findChildViewById(view, id);
        if (icon == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }
        id = AddPaymentListNavIds.lifSwitch;
        SwitchCompat switchCompat = ViewBindings.findChildViewById(view, id);
        if (switchCompat == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }
        id = AddPaymentListNavIds.lifTitle;
        AppCompatTextView title = ViewBindings.findChildViewById(view, id);
        if (title == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }
        // The root cast throws ClassCastException when the given view is not a ConstraintLayout;
        // all four children are non-null by this point.
        return new FeatureItemBinding((ConstraintLayout) view, description, icon, switchCompat, title);
    }
}
