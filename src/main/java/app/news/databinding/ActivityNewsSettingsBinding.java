/*
 * View binding for the news settings layout, whose toolbar and favorite children are included
 * layouts. bind() finds the root view of each by id and hands it to that layout's own binding, so
 * callers reach the inner views through toolbar and favorite.
 */
package app.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.ui.binding3.FavoriteBinding;
import app.ui.binding3.ToolbarBinding;
import com.valneZa.tcs.R;

/**
 * Binds activity_news_settings: the toolbar and the button that switches news pushes.
 */
public final class ActivityNewsSettingsBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ToolbarBinding toolbar;

    @NonNull
    public final FavoriteBinding favorite;

    private ActivityNewsSettingsBinding(@NonNull LinearLayout rootView,
            @NonNull ToolbarBinding toolbar, @NonNull FavoriteBinding favorite) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.favorite = favorite;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityNewsSettingsBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflated without a parent, so the caller attaches getRoot() itself.
        return bind(inflater.inflate(R.layout.activity_news_settings, null, false));
    }

    @NonNull
    public static ActivityNewsSettingsBinding bind(@NonNull View rootView) {
        // id is moved forward before each lookup, so the exception names the first child not
        // found; the toolbar is checked first.
        int id = R.id.toolbar;
        missing: {
            View toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) break missing;
            id = R.id.favorite;
            View favorite = ViewBindings.findChildViewById(rootView, id);
            if (favorite == null) break missing;
            // The included bindings run only after both views are found, so a missing favorite
            // never gets as far as binding the toolbar's contents.
            return new ActivityNewsSettingsBinding((LinearLayout) rootView,
                    ToolbarBinding.bind(toolbar), FavoriteBinding.bind(favorite));
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
