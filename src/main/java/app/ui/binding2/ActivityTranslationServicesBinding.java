/*
 * Gives typed access to the translation-services layout: its description text, the phone and web
 * button containers with their labels, and the toolbar's own binding. Either inflate creates the
 * tree and passes it to bind, or a caller hands an existing tree to bind directly. bind checks
 * each required view in a fixed order and either builds the holder or throws naming the first id
 * it could not find.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.ui.binding3.ToolbarBinding;

import com.valneZa.tcs.R;

public final class ActivityTranslationServicesBinding implements ViewBinding {
    private final LinearLayout root;

    public final TextView descriptionTextView;

    public final FrameLayout phoneButtonContainer;

    public final TextView phoneButtonText;

    public final ToolbarBinding toolbar;

    public final FrameLayout webButtonContainer;

    public final TextView webButtonText;

    private ActivityTranslationServicesBinding(LinearLayout root, TextView descriptionTextView, FrameLayout phoneButtonContainer, TextView phoneButtonText,
            ToolbarBinding toolbar, FrameLayout webButtonContainer, TextView webButtonText) {
        this.root = root;
        this.descriptionTextView = descriptionTextView;
        this.phoneButtonContainer = phoneButtonContainer;
        this.phoneButtonText = phoneButtonText;
        this.toolbar = toolbar;
        this.webButtonContainer = webButtonContainer;
        this.webButtonText = webButtonText;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    /**
     * Before each lookup the id variable is set to the view being sought, so a null result that
     * breaks out of the labeled block leaves id naming that view. For example, if the phone button
     * container is absent, id holds R.id.atsPhoneButtonContainer at the break, the message names
     * that resource, and the later views are never looked up.
     */
    public static ActivityTranslationServicesBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.atsDescriptionTextView;
            TextView descriptionTextView = ViewBindings.findChildViewById(rootView, id);
            if (descriptionTextView == null) {
                break missingId;
            }

            id = R.id.atsPhoneButtonContainer;
            FrameLayout phoneButtonContainer = ViewBindings.findChildViewById(rootView, id);
            if (phoneButtonContainer == null) {
                break missingId;
            }

            id = R.id.atsPhoneButtonText;
            TextView phoneButtonText = ViewBindings.findChildViewById(rootView, id);
            if (phoneButtonText == null) {
                break missingId;
            }

            id = R.id.atsToolbar;
            View toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }
            // The toolbar view is wrapped in its own binding at once, so any exception from that
            // bind surfaces before the web button views are checked.
            ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

            id = R.id.atsWebButtonContainer;
            FrameLayout webButtonContainer = ViewBindings.findChildViewById(rootView, id);
            if (webButtonContainer == null) {
                break missingId;
            }

            id = R.id.atsWebButtonText;
            TextView webButtonText = ViewBindings.findChildViewById(rootView, id);
            if (webButtonText == null) {
                break missingId;
            }

            // The root must be a LinearLayout; any other type fails here with ClassCastException,
            // after all children were found.
            return new ActivityTranslationServicesBinding((LinearLayout) rootView, descriptionTextView,
                    phoneButtonContainer, phoneButtonText, binding_toolbar, webButtonContainer, webButtonText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static ActivityTranslationServicesBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false lets a non-null parent supply layout parameters, while
        // attachToParent alone decides whether the view is added.
        View root = inflater.inflate(R.layout.activity_translation_services, parent, false);
        if (attachToParent) {
            // Needs a non-null parent when attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityTranslationServicesBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }
}
