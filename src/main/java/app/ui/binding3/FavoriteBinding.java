/*
 * Wraps an already inflated RelativeLayout that must contain a TextView with id
 * apcdFavoriteTextView. There is no inflate method, so callers pass an existing view to bind.
 */
package app.ui.binding3;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.modules.R;

public final class FavoriteBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView favoriteText;

    private FavoriteBinding(@NonNull RelativeLayout rootView, @NonNull TextView favoriteText) {
        this.rootView = rootView;
        this.favoriteText = favoriteText;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FavoriteBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the child view that is missing.
        int id;
        missingId: {
            id = R.id.apcdFavoriteTextView;
            // The lookup searches below the root, and a null result leaves the block with id still
            // set to this view's id.
            TextView favoriteText = ViewBindings.findChildViewById(rootView, id);
            if (favoriteText == null) {
                break missingId;
            }

            // The root is cast to RelativeLayout only after the child is found, so a wrong root
            // type surfaces here as ClassCastException.
            return new FavoriteBinding((RelativeLayout) rootView, favoriteText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
