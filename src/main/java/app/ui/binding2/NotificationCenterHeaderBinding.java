package app.ui.binding2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/**
 * Holds the header of the notification centre (R.layout.view_notification_center_header).
 */
public final class NotificationCenterHeaderBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final TextView notificationsCountTextView;

  private NotificationCenterHeaderBinding(LinearLayout rootView, TextView notificationsCountTextView) {
    this.rootView = rootView;
    this.notificationsCountTextView = notificationsCountTextView;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static NotificationCenterHeaderBinding bind(View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new NotificationCenterHeaderBinding((LinearLayout) rootView,
        rootView.findViewById(com.valneZa.tcs.R.id.vncNotificationsCountTextView));
  }
}
