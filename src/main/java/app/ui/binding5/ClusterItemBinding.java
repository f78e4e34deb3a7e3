/*
 * Binds the cluster_item layout: a FrameLayout root holding one TextView, found by the ciTextView
 * id.
 */
package app.ui.binding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import app.resources7.AddPaymentListNavIds;
import app.resources7.CheckInLayoutIds;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ClusterItemBinding implements ViewBinding {
    private final FrameLayout root;

    public final TextView textView;

    private ClusterItemBinding(FrameLayout root, TextView textView) {
        this.root = root;
        this.textView = textView;
    }

    @Override
    public FrameLayout getRoot() {
        return root;
    }

    public static ClusterItemBinding bind(View view) {
        int id = AddPaymentListNavIds.ciTextView;
        // The lookup covers only views below the root; when nothing matches, bind throws
        // NullPointerException with the resource name of the missing id.
        TextView textView = ViewBindings.findChildViewById(view, id);
        if (textView == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }
        return new ClusterItemBinding((FrameLayout) view, textView);
    }

    public static ClusterItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent is passed so layout params come from it, but the view is added by hand only
        // when attachToParent is true, which then needs a non-null parent.
        View view = inflater.inflate(CheckInLayoutIds.cluster_item, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }
}
