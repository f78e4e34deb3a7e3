/*
 * Looks up the back button and then the title below a toolbar_back root, without matching the root
 * itself. If both views exist, it wraps them; otherwise it throws, naming the first id it could
 * not find.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneZa.tcs.R;

/**
 * Typed view references for toolbar_back: a screen's title bar with its back button.
 */
public final class ToolbarBackBinding implements ViewBinding {
    private final LinearLayout root;

    public final ImageView backButton;
    public final TextView titleText;

    private ToolbarBackBinding(LinearLayout root, ImageView backButton, TextView titleText) {
        this.root = root;
        this.backButton = backButton;
        this.titleText = titleText;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    public static ToolbarBackBinding bind(View rootView) {
        // id always holds the last id tried, so the error names the view that is missing. If there
        // is no back button, the message names backButton even when the title is missing too.
        int id = R.id.backButton;
        ImageView backButton = ViewBindings.findChildViewById(rootView, id);
        if (backButton != null) {
            id = R.id.titleText;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText != null) {
                // The root must be a LinearLayout; otherwise this cast throws.
                return new ToolbarBackBinding((LinearLayout) rootView, backButton, titleText);
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
