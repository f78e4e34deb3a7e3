/*
 * Binds Layout2.dialog_material, a layout rooted in a CardView with a title, a message and two
 * buttons, to typed fields. bind() checks the message, negative button, positive button and title
 * in that order. The first id that does not resolve is turned into its resource name and thrown in
 * a NullPointerException, so a partial binding is never returned.
 */
package app.ui.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources4.Layout2;
import app.resources4.ViewIds;

import com.google.android.material.button.MaterialButton;

public final class MaterialDialogBinding implements ViewBinding {
    @NonNull
    private final CardView rootView;

    @NonNull
    public final AppCompatTextView messageView;

    /**
     * The negative action is typed as AppCompatTextView, not MaterialButton like the positive one,
     * so the cast in bind() fails unless the view with this id is an AppCompatTextView or a
     * subclass of it.
     */
    @NonNull
    public final AppCompatTextView negativeButton;

    @NonNull
    public final MaterialButton positiveButton;

    @NonNull
    public final AppCompatTextView titleView;

    private MaterialDialogBinding(@NonNull CardView rootView,
                                  @NonNull AppCompatTextView messageView,
                                  @NonNull AppCompatTextView negativeButton,
                                  @NonNull MaterialButton positiveButton,
                                  @NonNull AppCompatTextView titleView) {
        this.rootView = rootView;
        this.messageView = messageView;
        this.negativeButton = negativeButton;
        this.positiveButton = positiveButton;
        this.titleView = titleView;
    }

    @NonNull
    public static MaterialDialogBinding bind(@NonNull View rootView) {
        int id = ViewIds.dmMessageView;
        AppCompatTextView messageView = (AppCompatTextView)ViewBindings.findChildViewById(rootView, id);
        if (messageView != null) {
            id = ViewIds.dmNegativeButton;
            AppCompatTextView negativeButton = (AppCompatTextView)ViewBindings.findChildViewById(rootView, id);
            if (negativeButton != null) {
                id = ViewIds.dmPositiveButton;
                MaterialButton positiveButton = (MaterialButton)ViewBindings.findChildViewById(rootView, id);
                if (positiveButton != null) {
                    id = ViewIds.dmTitleView;
                    AppCompatTextView titleView = (AppCompatTextView)ViewBindings.findChildViewById(rootView, id);
                    if (titleView != null) {
                        // The root is cast to CardView, so a layout whose top-level view is
                        // another class throws ClassCastException even after all four children
                        // were found.
                        return new MaterialDialogBinding((CardView)rootView, messageView, negativeButton, positiveButton, titleView);
                    }
                }
            }
        }

        String missingId = rootView.getResources().getResourceName(id);

        throw new NullPointerException("Missing required view with ID: " + missingId);
    }

    @NonNull
    public static MaterialDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attachment, leaving placement of the CardView root
        // to the caller.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MaterialDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(Layout2.dialog_material, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    @Override
    public CardView getRoot() {
        return rootView;
    }
}
