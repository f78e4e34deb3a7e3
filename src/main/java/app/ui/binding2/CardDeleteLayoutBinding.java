/*
 * Gives typed access to a card-deletion layout: an action container, a delete button container,
 * two trash icons and an undo text view. Only bind is offered, so callers must already hold the
 * inflated tree; it resolves the five children in order and throws naming the first missing id.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneZa.tcs.R;

public final class CardDeleteLayoutBinding implements ViewBinding {
    /**
     * Kept as a plain View, so bind accepts a root of any type without a cast.
     */
    private final View root;

    public final FrameLayout actionContainer;

    public final LinearLayout deleteButtonContainer;

    public final ImageView rightTrashIconImageView;

    public final ImageView trashIconImageView;

    public final TextView undoButton;

    private CardDeleteLayoutBinding(View root, FrameLayout actionContainer,
            LinearLayout deleteButtonContainer, ImageView rightTrashIconImageView,
            ImageView trashIconImageView, TextView undoButton) {
        this.root = root;
        this.actionContainer = actionContainer;
        this.deleteButtonContainer = deleteButtonContainer;
        this.rightTrashIconImageView = rightTrashIconImageView;
        this.trashIconImageView = trashIconImageView;
        this.undoButton = undoButton;
    }

    @Override
    public View getRoot() {
        return root;
    }

    /**
     * Checks the action container, delete button container, right trash icon, trash icon and undo
     * button in that order, and only the first absent one is reported. For instance, with both
     * icons missing the message names R.id.cdlRightTrashIconImageView, because the break happens
     * before the second icon is sought.
     */
    public static CardDeleteLayoutBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.cdlActionContainer;
            FrameLayout actionContainer = ViewBindings.findChildViewById(rootView, id);
            if (actionContainer == null) {
                break missingId;
            }

            id = R.id.cdlDeleteButtonContainer;
            LinearLayout deleteButtonContainer = ViewBindings.findChildViewById(rootView, id);
            if (deleteButtonContainer == null) {
                break missingId;
            }

            id = R.id.cdlRightTrashIconImageView;
            ImageView rightTrashIconImageView = ViewBindings.findChildViewById(rootView, id);
            if (rightTrashIconImageView == null) {
                break missingId;
            }

            id = R.id.cdlTrashIconImageView;
            ImageView trashIconImageView = ViewBindings.findChildViewById(rootView, id);
            if (trashIconImageView == null) {
                break missingId;
            }

            id = R.id.cdlUndoButton;
            TextView undoButton = ViewBindings.findChildViewById(rootView, id);
            if (undoButton == null) {
                break missingId;
            }

            // Unlike the other holders in this package, rootView is passed uncast, so no
            // ClassCastException can arise at this point.
            return new CardDeleteLayoutBinding(rootView, actionContainer, deleteButtonContainer,
                    rightTrashIconImageView, trashIconImageView, undoButton);
        }
        // Reached only through a break, with id still naming the view whose lookup returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
