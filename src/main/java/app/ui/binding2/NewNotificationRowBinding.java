/*
 * Binds the new-notification row, a FrameLayout with a badge view, an inner container and a title,
 * to typed fields; inflate produces the view and hands it to bind, which checks each required
 * child before building the object.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneZa.tcs.R;

public final class NewNotificationRowBinding implements ViewBinding {
  private final FrameLayout root;

  /**
   * Typed as plain View, so the layout may use any widget for the badge without changing this
   * field.
   */
  public final View rnnNewNotificationBadgeView;

  public final FrameLayout rnnNotificationContainer;

  public final TextView rnnTitleTextView;

  private NewNotificationRowBinding(FrameLayout root, View rnnNewNotificationBadgeView,
      FrameLayout rnnNotificationContainer, TextView rnnTitleTextView) {
    this.root = root;
    this.rnnNewNotificationBadgeView = rnnNewNotificationBadgeView;
    this.rnnNotificationContainer = rnnNotificationContainer;
    this.rnnTitleTextView = rnnTitleTextView;
  }

  @Override
  public FrameLayout getRoot() {
    return root;
  }

  public static NewNotificationRowBinding bind(View rootView) {
    int id;
    // Lookups run badge, container, title; the first null breaks out with id still holding its id,
    // which becomes the resource name in the thrown message.
    missingId: {
      id = R.id.rnnNewNotificationBadgeView;
      View rnnNewNotificationBadgeView = ViewBindings.findChildViewById(rootView, id);
      if (rnnNewNotificationBadgeView == null) {
        break missingId;
      }

      id = R.id.rnnNotificationContainer;
      FrameLayout rnnNotificationContainer = ViewBindings.findChildViewById(rootView, id);
      if (rnnNotificationContainer == null) {
        break missingId;
      }

      id = R.id.rnnTitleTextView;
      TextView rnnTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (rnnTitleTextView == null) {
        break missingId;
      }

      return new NewNotificationRowBinding((FrameLayout) rootView, rnnNewNotificationBadgeView,
          rnnNotificationContainer, rnnTitleTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static NewNotificationRowBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflated without attaching so bind runs on the row root itself; attachToParent only controls
    // the explicit addView that follows.
    View root = inflater.inflate(R.layout.row_new_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
