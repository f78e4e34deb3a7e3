/*
 * Binds the card_view_empty_state layout, whose root is itself a TextView. Both inflate variants
 * inflate that layout and pass the root to bind, which casts it and stores the same view as both
 * rootView and text.
 */
package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.modules.R;

public final class EmptyStateBinding implements ViewBinding {
    @NonNull
    private final TextView rootView;

    @NonNull
    public final TextView text;

    private EmptyStateBinding(@NonNull TextView rootView, @NonNull TextView text) {
        this.rootView = rootView;
        this.text = text;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return rootView;
    }

    @NonNull
    public static EmptyStateBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static EmptyStateBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is inflated with attachToParent false, so parent supplies its layout params,
        // and it is then added by hand. With attachToParent true, parent must be non-null.
        View root = inflater.inflate(R.layout.card_view_empty_state, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static EmptyStateBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The root and text fields point to one view, and a root that is not a TextView throws
        // ClassCastException.
        TextView text = (TextView) rootView;

        return new EmptyStateBinding((TextView) rootView, text);
    }
}
