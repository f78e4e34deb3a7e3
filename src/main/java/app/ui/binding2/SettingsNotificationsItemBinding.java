/*
 * Binds a notification settings row, a ConstraintLayout with a title, push status text, settings
 * icon, SwitchCompat toggle and a Space, to typed fields. Callers obtain it through inflate or
 * bind. bind fails fast on the first required view it cannot find, so a returned instance has all
 * five fields set.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneZa.tcs.R;

public final class SettingsNotificationsItemBinding implements ViewBinding {
  private final ConstraintLayout root;

  public final TextView rsniPushStatusTextView;

  public final ImageView rsniSettingsImageView;

  public final SwitchCompat rsniSwitchView;

  public final TextView rsniTitleTextView;

  /**
   * The Space is required by bind like the other children, so removing it from the layout makes
   * binding throw.
   */
  public final Space space;

  private SettingsNotificationsItemBinding(ConstraintLayout root, TextView rsniPushStatusTextView,
      ImageView rsniSettingsImageView, SwitchCompat rsniSwitchView, TextView rsniTitleTextView,
      Space space) {
    this.root = root;
    this.rsniPushStatusTextView = rsniPushStatusTextView;
    this.rsniSettingsImageView = rsniSettingsImageView;
    this.rsniSwitchView = rsniSwitchView;
    this.rsniTitleTextView = rsniTitleTextView;
    this.space = space;
  }

  @Override
  public ConstraintLayout getRoot() {
    return root;
  }

  public static SettingsNotificationsItemBinding bind(View rootView) {
    int id;
    // Order here decides which id is reported: push status, settings icon, switch, title, then
    // space.
    missingId: {
      id = R.id.rsniPushStatusTextView;
      TextView rsniPushStatusTextView = ViewBindings.findChildViewById(rootView, id);
      if (rsniPushStatusTextView == null) {
        break missingId;
      }

      id = R.id.rsniSettingsImageView;
      ImageView rsniSettingsImageView = ViewBindings.findChildViewById(rootView, id);
      if (rsniSettingsImageView == null) {
        break missingId;
      }

      id = R.id.rsniSwitchView;
      // findChildViewById is generic, so no explicit cast is written. A view of another type under
      // this id would fail at this assignment with ClassCastException.
      SwitchCompat rsniSwitchView = ViewBindings.findChildViewById(rootView, id);
      if (rsniSwitchView == null) {
        break missingId;
      }

      id = R.id.rsniTitleTextView;
      TextView rsniTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (rsniTitleTextView == null) {
        break missingId;
      }

      id = R.id.space;
      Space space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      // The ConstraintLayout cast is checked last, after all children are found.
      return new SettingsNotificationsItemBinding((ConstraintLayout) rootView,
          rsniPushStatusTextView, rsniSettingsImageView, rsniSwitchView, rsniTitleTextView, space);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static SettingsNotificationsItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attachToRoot false and adding afterwards keeps the return value the row root
    // in both cases.
    View root = inflater.inflate(R.layout.row_settings_notifications_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
