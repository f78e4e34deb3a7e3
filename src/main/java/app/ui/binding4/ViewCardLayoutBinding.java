/*
 * Binds a card layout with a button, a label and a settings image inside a LinearLayout. inflate
 * builds it from the layout and passes it to bind, and a one-argument inflate does the same with
 * no parent. bind requires the button, label and settings image, and throws a NullPointerException
 * naming the first missing id. The root LinearLayout is exposed twice, through getRoot and through
 * container.
 */
package app.ui.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;

import com.google.android.material.button.MaterialButton;

import app.resources4.Layout2;
import app.resources4.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewCardLayoutBinding implements ViewBinding {
    private final LinearLayout root;

    public final MaterialButton button;

    /**
     * The same object as the root returned by getRoot, since bind passes the cast rootView for
     * both.
     */
    public final LinearLayout container;

    public final AppCompatTextView label;

    public final ImageView settingsButton;

    /**
     * label comes before container in this parameter list, which differs from the field
     * declaration order; bind passes its arguments in this order.
     */
    private ViewCardLayoutBinding(LinearLayout root, MaterialButton button,
            AppCompatTextView label, LinearLayout container, ImageView settingsButton) {
        this.root = root;
        this.button = button;
        this.label = label;
        this.container = container;
        this.settingsButton = settingsButton;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    public static ViewCardLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(Layout2.view_card_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * attachToParent must stay false here because parent is null. With no parent, the inflater
     * cannot create layout parameters for the root from its layout attributes.
     */
    public static ViewCardLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ViewCardLayoutBinding bind(View rootView) {
        int id;
        missingId: {
            id = ViewIds.vclButton;
            MaterialButton button = ViewBindings.findChildViewById(rootView, id);
            if (button != null) {
                id = ViewIds.vclLabel;
                AppCompatTextView label = ViewBindings.findChildViewById(rootView, id);
                if (label != null) {
                    // container is not looked up by id; it is the root itself, cast here, so a
                    // root that is not a LinearLayout fails before the settings button lookup.
                    LinearLayout container = (LinearLayout) rootView;
                    id = ViewIds.vclSettingsButton;
                    ImageView settingsButton = ViewBindings.findChildViewById(rootView, id);
                    if (settingsButton != null) {
                        return new ViewCardLayoutBinding((LinearLayout) rootView, button, label, container, settingsButton);
                    }
                    break missingId;
                }
                break missingId;
            }
            break missingId;
        }
        // If the label is missing, id is still ViewIds.vclLabel here, and the message ends with
        // that resource's name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
