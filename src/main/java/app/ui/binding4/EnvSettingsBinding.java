/*
 * Binds Layout2.dialog_env_settings to a close image, a RadioGroup and a save button under a
 * ConstraintLayout root. bind() checks the three ids in that order. It returns a binding only when
 * all three are present; otherwise it throws NullPointerException naming the first id found
 * missing. inflate() either attaches the new root to a parent or, in the one-argument form, leaves
 * it unattached.
 */
package app.ui.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources4.Layout2;
import app.resources4.ViewIds;

import com.google.android.material.button.MaterialButton;

public final class EnvSettingsBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView closeButton;

    /**
     * Only the group is bound; its individual options are not fields here, so callers reach them
     * through the group, for instance by its checked id.
     */
    @NonNull
    public final RadioGroup radioGroup;

    @NonNull
    public final MaterialButton saveButton;

    private EnvSettingsBinding(@NonNull ConstraintLayout rootView,
                               @NonNull AppCompatImageView closeButton,
                               @NonNull RadioGroup radioGroup,
                               @NonNull MaterialButton saveButton) {
        this.rootView = rootView;
        this.closeButton = closeButton;
        this.radioGroup = radioGroup;
        this.saveButton = saveButton;
    }

    @NonNull
    public static EnvSettingsBinding bind(@NonNull View rootView) {
        int id = ViewIds.desCloseButton;
        AppCompatImageView closeButton = (AppCompatImageView)ViewBindings.findChildViewById(rootView, id);
        if (closeButton != null) {
            id = ViewIds.desRadioGroup;
            RadioGroup radioGroup = (RadioGroup)ViewBindings.findChildViewById(rootView, id);
            if (radioGroup != null) {
                id = ViewIds.desSaveButton;
                MaterialButton saveButton = (MaterialButton)ViewBindings.findChildViewById(rootView, id);
                if (saveButton != null) {
                    return new EnvSettingsBinding((ConstraintLayout)rootView, closeButton, radioGroup, saveButton);
                }
            }
        }

        // The message carries the resource name of the id held when the chain broke; for example,
        // a layout lacking the save button yields the name of ViewIds.desSaveButton.
        String missingId = rootView.getResources().getResourceName(id);

        throw new NullPointerException("Missing required view with ID: " + missingId);
    }

    @NonNull
    public static EnvSettingsBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent with attachToParent false, so the null never reaches
        // parent.addView.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static EnvSettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(Layout2.dialog_env_settings, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
