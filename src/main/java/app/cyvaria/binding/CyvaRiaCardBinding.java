/*
 * Binds a card layout to typed fields: bind looks up the required button below the given root,
 * fails fast when it is absent, and keeps the root as the card view that getRoot returns.
 */
package app.cyvaria.binding;

import android.view.View;

import ch.tcs.android.cyvaria.ui.CyvaRiaCardView;

import com.google.android.material.button.MaterialButton;

import app.strings.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CyvaRiaCardBinding implements ViewBinding {
    private final CyvaRiaCardView cardView;

    public final MaterialButton button;

    private CyvaRiaCardBinding(CyvaRiaCardView cyvaRiaCardView,
                               MaterialButton btnMoreDetails) {
        this.cardView = cyvaRiaCardView;
        this.button = btnMoreDetails;
    }

    public static CyvaRiaCardBinding bind(View rootView) {
        int id = R.id.evcButton;
        // findChildViewById searches below the root; a null result means the inflated layout lacks
        // the button, which the next branch turns into an exception naming the missing ID.
        MaterialButton button = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
        if (button == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        } else {
            // This cast fails unless rootView is an CyvaRiaCardView.
            return new CyvaRiaCardBinding((CyvaRiaCardView) rootView, button);
        }
    }

    @Override
    public CyvaRiaCardView getRoot() {
        return this.cardView;
    }
}
