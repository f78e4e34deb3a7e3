/*
 * Gives typed access to an emergency banner layout rooted in a ConstraintLayout: a description
 * text, an image and a phone text. Only bind is offered; it resolves the three children in order
 * and either returns the holder or throws naming the first absent id.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneZa.tcs.R;

public final class EmergencyBannerBinding implements ViewBinding {
    private final ConstraintLayout root;

    public final TextView descriptionTextView;

    public final ImageView imageView;

    public final TextView phoneTextView;

    private EmergencyBannerBinding(ConstraintLayout root, TextView descriptionTextView,
            ImageView imageView, TextView phoneTextView) {
        this.root = root;
        this.descriptionTextView = descriptionTextView;
        this.imageView = imageView;
        this.phoneTextView = phoneTextView;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * The id variable tracks the current lookup, so the message after a break names, say,
     * R.id.bePhoneTextView when only the phone text is missing.
     */
    public static EmergencyBannerBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.beDescriptionTextView;
            TextView descriptionTextView = ViewBindings.findChildViewById(rootView, id);
            if (descriptionTextView == null) {
                break missingId;
            }

            id = R.id.beImageView;
            ImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            id = R.id.bePhoneTextView;
            TextView phoneTextView = ViewBindings.findChildViewById(rootView, id);
            if (phoneTextView == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout; otherwise a ClassCastException is thrown here
            // instead of the missing-view error.
            return new EmergencyBannerBinding((ConstraintLayout) rootView, descriptionTextView,
                    imageView, phoneTextView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
