/*
 * Binds a map item made of a FrameLayout holding one TextView. inflate creates it from the layout
 * resource and hands it to bind. bind requires the text view and throws a NullPointerException
 * naming its id if it is absent.
 */
package app.ui.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import app.resources4.Layout2;
import app.resources4.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class MapItemBinding implements ViewBinding {
    private final FrameLayout root;

    public final TextView textView;

    private MapItemBinding(FrameLayout root, TextView textView) {
        this.root = root;
        this.textView = textView;
    }

    @Override
    public FrameLayout getRoot() {
        return root;
    }

    public static MapItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Inflated without attaching, so the FrameLayout itself is returned; when attachToParent
        // is true, parent must be non-null for addView.
        View root = inflater.inflate(Layout2.map_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static MapItemBinding bind(View rootView) {
        int id = ViewIds.ciTextView;
        TextView textView = ViewBindings.findChildViewById(rootView, id);
        if (textView == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // rootView must be a FrameLayout, or this cast fails.
        return new MapItemBinding((FrameLayout) rootView, textView);
    }
}
