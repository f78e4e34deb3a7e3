/*
 * Ties the news_teaser layout to typed fields. inflate builds the layout and passes its root to
 * bind, which finds the one required TextView and wraps both. bind expects a LinearLayout root
 * holding teaser_text_view.
 */
package newsbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneZa.tcs.R;

/**
 * Binds news_teaser: one teaser row of the news card.
 */
public final class NewsTeaserBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView teaserTextView;

    private NewsTeaserBinding(@NonNull LinearLayout rootView, @NonNull TextView teaserTextView) {
        this.rootView = rootView;
        this.teaserTextView = teaserTextView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static NewsTeaserBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflated unattached: with attach true, inflate returns the parent instead of the
        // teaser's root, and bind needs that root.
        View root = inflater.inflate(R.layout.news_teaser, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static NewsTeaserBinding bind(@NonNull View rootView) {
        int id = R.id.teaser_text_view;
        TextView teaserTextView = ViewBindings.findChildViewById(rootView, id);
        if (teaserTextView == null) {
            String missingId = rootView.getResources().getResourceName(id);
            // Fails at bind time with the missing id's resource name, so no binding ever exists
            // with a null field.
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // The cast throws ClassCastException if the root is not a LinearLayout.
        return new NewsTeaserBinding((LinearLayout) rootView, teaserTextView);
    }
}
