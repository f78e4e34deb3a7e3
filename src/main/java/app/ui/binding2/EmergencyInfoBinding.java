/*
 * Gives typed access to an emergency-information layout: a result text, a button label, title and
 * body texts, an icon, and the ConstraintLayout root exposed a second time as container. Only bind
 * is offered; it checks five children in order and throws naming the first absent id, or returns a
 * holder whose root and container are the same object.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneZa.tcs.R;

public final class EmergencyInfoBinding implements ViewBinding {
    private final ConstraintLayout root;

    public final TextView apiCallResultTextView;

    public final TextView buttonTextView;

    /**
     * Refers to the same view as root, since bind fills both from rootView.
     */
    public final ConstraintLayout container;

    public final TextView emergencyOnlineTextView;

    public final TextView emergencyOnlineTitleTextView;

    public final ImageView iconImageView;

    private EmergencyInfoBinding(ConstraintLayout root, TextView apiCallResultTextView,
            TextView buttonTextView, ConstraintLayout container, TextView emergencyOnlineTextView,
            TextView emergencyOnlineTitleTextView, ImageView iconImageView) {
        this.root = root;
        this.apiCallResultTextView = apiCallResultTextView;
        this.buttonTextView = buttonTextView;
        this.container = container;
        this.emergencyOnlineTextView = emergencyOnlineTextView;
        this.emergencyOnlineTitleTextView = emergencyOnlineTitleTextView;
        this.iconImageView = iconImageView;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * Ids are checked in the order result text, button text, online text, online title, icon; id
     * always names the lookup in progress, so a break reports that one.
     */
    public static EmergencyInfoBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.aeApiCallResultTextView;
            TextView apiCallResultTextView = ViewBindings.findChildViewById(rootView, id);
            if (apiCallResultTextView == null) {
                break missingId;
            }

            id = R.id.ebsButtonTextView;
            TextView buttonTextView = ViewBindings.findChildViewById(rootView, id);
            if (buttonTextView == null) {
                break missingId;
            }

            // This cast sits between lookups, so a root of the wrong type throws
            // ClassCastException only if the first two children were found.
            ConstraintLayout container = (ConstraintLayout) rootView;

            id = R.id.ebsEmergencyOnlineTextView;
            TextView emergencyOnlineTextView = ViewBindings.findChildViewById(rootView, id);
            if (emergencyOnlineTextView == null) {
                break missingId;
            }

            id = R.id.ebsEmergencyOnlineTitleTextView;
            TextView emergencyOnlineTitleTextView = ViewBindings.findChildViewById(rootView, id);
            if (emergencyOnlineTitleTextView == null) {
                break missingId;
            }

            id = R.id.ebsIconImageView;
            ImageView iconImageView = ViewBindings.findChildViewById(rootView, id);
            if (iconImageView == null) {
                break missingId;
            }

            // Casts rootView again for root, yielding the same reference already held in
            // container.
            return new EmergencyInfoBinding((ConstraintLayout) rootView, apiCallResultTextView,
                    buttonTextView, container, emergencyOnlineTextView, emergencyOnlineTitleTextView,
                    iconImageView);
        }
        // Resolves the numeric id still held in id into its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
