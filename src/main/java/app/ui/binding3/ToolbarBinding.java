/*
 * Wraps a Toolbar root view with no child views bound; bind only null-checks the view and casts
 * it.
 */
package app.ui.binding3;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

public final class ToolbarBinding implements ViewBinding {
    @NonNull
    private final Toolbar rootView;

    private ToolbarBinding(@NonNull Toolbar rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public Toolbar getRoot() {
        return rootView;
    }

    @NonNull
    public static ToolbarBinding bind(@NonNull View rootView) {
        // The explicit check gives a NullPointerException naming rootView, and a view that is not
        // a Toolbar fails at the cast with ClassCastException.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new ToolbarBinding((Toolbar) rootView);
    }
}
