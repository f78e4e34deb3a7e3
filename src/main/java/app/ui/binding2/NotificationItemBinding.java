/*
 * Binds a RelativeLayout tree holding a notification image, a count text and a title text. It
 * offers only bind, so callers supply an already inflated view. The root also serves as the
 * container field, and bind throws, naming the first child id it cannot find.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneZa.tcs.R;

public final class NotificationItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Same object as rootView. bind sets it by casting the root, since the child search cannot
   * return the root itself.
   */
  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final ImageView notificationImageView;

  @NonNull
  public final TextView notificationsCountTextView;

  @NonNull
  public final TextView titleTextView;

  private NotificationItemBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout container, @NonNull ImageView notificationImageView,
      @NonNull TextView notificationsCountTextView, @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.container = container;
    this.notificationImageView = notificationImageView;
    this.notificationsCountTextView = notificationsCountTextView;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificationItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast comes before any lookup, so a root that is not a RelativeLayout throws
      // ClassCastException even when every child id is present.
      RelativeLayout container = (RelativeLayout) rootView;

      id = R.id.vncNotificationImageView;
      ImageView notificationImageView = ViewBindings.findChildViewById(rootView, id);
      if (notificationImageView == null) {
        break missingId;
      }

      // If the image is present but the count text is absent, id is
      // R.id.vncNotificationsCountTextView at the break, and the message names that id.
      id = R.id.vncNotificationsCountTextView;
      TextView notificationsCountTextView = ViewBindings.findChildViewById(rootView, id);
      if (notificationsCountTextView == null) {
        break missingId;
      }

      id = R.id.vncTitleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      return new NotificationItemBinding((RelativeLayout) rootView, container, notificationImageView,
          notificationsCountTextView, titleTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
