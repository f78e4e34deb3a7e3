/*
 * View binding for the push settings layout. inflate builds the view tree and passes it to bind,
 * which finds the toolbar child and wraps it in its own ToolbarBinding. Callers keep the binding
 * and attach getRoot() to their screen.
 */
package ch.valneza.dalnonor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.ui.binding3.ToolbarBinding;
import dalnonor.R;

/**
 * Binds abl_activity_push_settings: the toolbar above the push settings.
 */
public final class AblActivityPushSettingsBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ToolbarBinding toolbar;

    private AblActivityPushSettingsBinding(@NonNull LinearLayout rootView, @NonNull ToolbarBinding toolbar) {
        this.rootView = rootView;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AblActivityPushSettingsBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflating without a parent means the root's layout attributes are not applied until the
        // caller adds it to a container.
        return bind(inflater.inflate(R.layout.abl_activity_push_settings, null, false));
    }

    @NonNull
    public static AblActivityPushSettingsBinding bind(@NonNull View rootView) {
        int id = R.id.toolbar;
        View toolbar = ViewBindings.findChildViewById(rootView, id);
        // A missing toolbar fails here with its resource name instead of leaving a null field.
        if (toolbar == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        return new AblActivityPushSettingsBinding((LinearLayout) rootView, ToolbarBinding.bind(toolbar));
    }
}
