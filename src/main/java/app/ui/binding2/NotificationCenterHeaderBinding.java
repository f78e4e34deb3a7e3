package app.ui.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/**
 * Holds the header of the notification centre (R.layout.view_notification_center_header).
 */
public final class NotificationCenterHeaderBinding implements ViewBinding {
  private final TextView rootView;

  private NotificationCenterHeaderBinding(TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  public TextView getRoot() {
    return rootView;
  }

  public static NotificationCenterHeaderBinding bind(View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new NotificationCenterHeaderBinding((TextView) rootView);
  }
}
