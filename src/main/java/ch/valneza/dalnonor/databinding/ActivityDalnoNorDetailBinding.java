/*
 * View binding for the bulletins detail layout. inflate creates the views and bind looks up the
 * toolbar, wrapping it in a ToolbarBinding held beside the root. The root must be a LinearLayout
 * and must contain the toolbar.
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
 * Binds activity_dalno_nor_detail: the toolbar above the container of the bulletins screen.
 */
public final class ActivityDalnoNorDetailBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ToolbarBinding toolbar;

    private ActivityDalnoNorDetailBinding(@NonNull LinearLayout rootView, @NonNull ToolbarBinding toolbar) {
        this.rootView = rootView;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityDalnoNorDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is passed and nothing is attached, so the caller adds getRoot() to the screen
        // itself.
        return bind(inflater.inflate(R.layout.activity_dalno_nor_detail, null, false));
    }

    @NonNull
    public static ActivityDalnoNorDetailBinding bind(@NonNull View rootView) {
        int id = R.id.toolbar;
        View toolbar = ViewBindings.findChildViewById(rootView, id);
        // Fails at once with the id's resource name when the toolbar is absent.
        if (toolbar == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // The cast throws ClassCastException if the root view is not a LinearLayout.
        return new ActivityDalnoNorDetailBinding((LinearLayout) rootView, ToolbarBinding.bind(toolbar));
    }
}
