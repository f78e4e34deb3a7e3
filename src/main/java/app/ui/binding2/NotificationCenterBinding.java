/*
 * Gives typed access to the notification center subtree, whose root is a
 * NotificationsCenterViewImpl: a nested notification item binding, a collapse icon, a
 * notifications RecyclerView and a remove-all text. bind resolves these in order, throwing with
 * the first absent id, and MainContentBinding.bind calls it on the view it finds for the
 * notification center.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import ch.tcs.android.presentation.main.views.impl.NotificationsCenterViewImpl;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneZa.tcs.R;

public final class NotificationCenterBinding implements ViewBinding {
    /**
     * getRoot returns this custom view type, so callers can use its own methods without casting.
     */
    private final NotificationsCenterViewImpl root;

    /**
     * Wraps the view found under R.id.ncvNotificationCenterView via NotificationItemBinding.bind.
     */
    public final NotificationItemBinding notificationCenterView;

    public final ImageView collapseImageView;

    public final RecyclerView notificationsRecyclerView;

    public final TextView removeAllTextView;

    private NotificationCenterBinding(NotificationsCenterViewImpl root,
            NotificationItemBinding notificationCenterView, ImageView collapseImageView,
            RecyclerView notificationsRecyclerView, TextView removeAllTextView) {
        this.root = root;
        this.notificationCenterView = notificationCenterView;
        this.collapseImageView = collapseImageView;
        this.notificationsRecyclerView = notificationsRecyclerView;
        this.removeAllTextView = removeAllTextView;
    }

    @Override
    public NotificationsCenterViewImpl getRoot() {
        return root;
    }

    /**
     * Checks the nested item view first, and its binding is created before the collapse icon, list
     * and remove-all text are sought, so an error from that nested bind comes before any of
     * theirs.
     */
    public static NotificationCenterBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.ncvNotificationCenterView;
            View notificationCenterView = ViewBindings.findChildViewById(rootView, id);
            if (notificationCenterView == null) {
                break missingId;
            }
            NotificationItemBinding binding_notificationCenterView = NotificationItemBinding.bind(notificationCenterView);

            id = R.id.ncvNotificationsCollapseImageView;
            ImageView collapseImageView = ViewBindings.findChildViewById(rootView, id);
            if (collapseImageView == null) {
                break missingId;
            }

            id = R.id.ncvNotificationsRecyclerView;
            RecyclerView notificationsRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (notificationsRecyclerView == null) {
                break missingId;
            }

            id = R.id.ncvRemoveAllTextView;
            TextView removeAllTextView = ViewBindings.findChildViewById(rootView, id);
            if (removeAllTextView == null) {
                break missingId;
            }

            // A root that is not a NotificationsCenterViewImpl fails with ClassCastException here,
            // after all four children were found.
            return new NotificationCenterBinding((NotificationsCenterViewImpl) rootView,
                    binding_notificationCenterView, collapseImageView, notificationsRecyclerView,
                    removeAllTextView);
        }
        // Converts the id of the lookup that returned null into its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
