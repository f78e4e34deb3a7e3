/*
 * Binds the card_view_error_state layout, a FrameLayout holding a message TextView and a refresh
 * Button. The inflate methods produce the root view and hand it to bind. bind looks up both
 * children by id in order and either returns a binding holding all three views or throws.
 */
package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.modules.R;

public final class ErrorStateBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final TextView message;

    @NonNull
    public final Button refreshButton;

    private ErrorStateBinding(@NonNull FrameLayout rootView, @NonNull TextView message,
            @NonNull Button refreshButton) {
        this.rootView = rootView;
        this.message = message;
        this.refreshButton = refreshButton;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ErrorStateBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ErrorStateBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so the parent supplies layout params. Attachment, if asked for,
        // happens afterwards and needs a non-null parent.
        View root = inflater.inflate(R.layout.card_view_error_state, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ErrorStateBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first child view that is missing.
        int id;
        missingId: {
            id = R.id.cvesErrorMessageTextView;
            TextView message = ViewBindings.findChildViewById(rootView, id);
            if (message == null) {
                break missingId;
            }

            // Reassigning id before each lookup lets the code after the block name the view that
            // failed. If the message is present but the button is not, id is cvesRefreshButton
            // when the block is left.
            id = R.id.cvesRefreshButton;
            Button refreshButton = ViewBindings.findChildViewById(rootView, id);
            if (refreshButton == null) {
                break missingId;
            }

            return new ErrorStateBinding((FrameLayout) rootView, message, refreshButton);
        }
        // getResourceName turns the numeric id into its package:type/entry name for the error
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
