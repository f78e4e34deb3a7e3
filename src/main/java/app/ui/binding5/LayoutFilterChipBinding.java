/*
 * Binds the layout_filter_chip layout, a LinearLayout holding a label, an icon, a close icon and a
 * close container. bind resolves the four ids in turn and throws on the first absent one, and
 * inflate builds the tree and binds it. No click handling is set up here.
 */
package app.ui.binding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import app.resources7.AddPaymentListNavIds;
import app.resources7.CheckInLayoutIds;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutFilterChipBinding implements ViewBinding {
    private final LinearLayout root;

    public final AppCompatImageView close;

    /**
     * This FrameLayout is found separately from the close icon; both are required, and bind does
     * not check how they are nested.
     */
    public final FrameLayout closeContainer;

    public final AppCompatImageView icon;

    public final TextView label;

    private LayoutFilterChipBinding(LinearLayout root, AppCompatImageView close, FrameLayout closeContainer,
            AppCompatImageView icon, TextView label) {
        this.root = root;
        this.close = close;
        this.closeContainer = closeContainer;
        this.icon = icon;
        this.label = label;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    public static LayoutFilterChipBinding bind(View view) {
        int id = AddPaymentListNavIds.lfcClose;
        // The close icon is checked first; if it is missing, the message names lfcClose even when
        // later ids are missing too.
        AppCompatImageView close = ViewBindings.findChildViewById(view, id);
        if (close == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }
        id = AddPaymentListNavIds.lfcCloseContainer;
        FrameLayout closeContainer = ViewBindings.findChildViewById(view, id);
        if (closeContainer == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }
        id = AddPaymentListNavIds.lfcIcon;
        // icon and close share the AppCompatImageView type, so views with their two ids swapped in
        // the layout would still bind without error.
        AppCompatImageView icon = ViewBindings.findChildViewById(view, id);
        if (icon == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }
        id = AddPaymentListNavIds.lfcLabel;
        TextView label = ViewBindings.findChildViewById(view, id);
        if (label == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }
        // The root cast requires a LinearLayout; every child reference is non-null here.
        return new LayoutFilterChipBinding((LinearLayout) view, close, closeContainer, icon, label);
    }

    public static LayoutFilterChipBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Layout params come from the parent while the view stays detached unless attachToParent
        // is true, which then needs a non-null parent.
        View view = inflater.inflate(CheckInLayoutIds.layout_filter_chip, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }
}
