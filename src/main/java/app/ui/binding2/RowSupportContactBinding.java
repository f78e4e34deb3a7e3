/*
 * Binds the support contact row's ten child views, found by id, to typed fields. bind works on an
 * existing view, while inflate creates one and then calls bind. bind looks all the views up
 * through a shared ids array, and the private constructor then assigns them by index.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneZa.tcs.R;

/**
 * Typed view references for row_support_contact: a support contact's row, its details folded in until expanded.
 */
public final class RowSupportContactBinding implements ViewBinding {
    private final LinearLayout root;

    /**
     * Kept as a plain View, so the divider may be any view type in the layout.
     */
    public final View rscDivider;
    public final TextView rscSectionTextView;
    public final TextView rscTitleTextView;
    public final ImageView rscExpandArrow;
    public final LinearLayout rscDetailsSection;
    public final TextView rscAddressTextView;
    public final TextView rscContact1TextView;
    public final TextView rscContact2TextView;
    public final TextView rscContact3TextView;
    public final TextView rscContact4TextView;

    private RowSupportContactBinding(LinearLayout root, View[] views) {
        this.root = root;
        rscDivider = views[0];
        rscSectionTextView = (TextView) views[1];
        rscTitleTextView = (TextView) views[2];
        rscExpandArrow = (ImageView) views[3];
        rscDetailsSection = (LinearLayout) views[4];
        rscAddressTextView = (TextView) views[5];
        rscContact1TextView = (TextView) views[6];
        rscContact2TextView = (TextView) views[7];
        rscContact3TextView = (TextView) views[8];
        rscContact4TextView = (TextView) views[9];
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    public static RowSupportContactBinding bind(View rootView) {
        // The order of ids must match the indices the constructor reads, from 0 for rscDivider
        // through 9 for rscContact4TextView. Swapping two entries gives fields the wrong views or
        // fails a cast.
        int[] ids = {R.id.rscDivider, R.id.rscSectionTextView, R.id.rscTitleTextView, R.id.rscExpandArrow,
                R.id.rscDetailsSection, R.id.rscAddressTextView, R.id.rscContact1TextView, R.id.rscContact2TextView,
                R.id.rscContact3TextView, R.id.rscContact4TextView};
        View[] views = new View[ids.length];
        // Stops at the first id not found, so the exception names that view and the later ones are
        // never looked up.
        for (int i = 0; i < ids.length; i++) {
            views[i] = ViewBindings.findChildViewById(rootView, ids[i]);
            if (views[i] == null) {
                String missingId = rootView.getResources().getResourceName(ids[i]);
                throw new NullPointerException("Missing required view with ID: ".concat(missingId));
            }
        }
        return new RowSupportContactBinding((LinearLayout) rootView, views);
    }

    public static RowSupportContactBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated unattached and added by hand only on request, so the view passed to bind is the
        // row itself, never the parent.
        View root = inflater.inflate(R.layout.row_support_contact, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
