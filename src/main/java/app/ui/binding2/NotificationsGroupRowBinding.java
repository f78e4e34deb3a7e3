/*
 * Binds the notifications group row, a LinearLayout holding an icon and a title, to typed fields;
 * bind requires both children, and inflate inflates the row before calling bind.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneZa.tcs.R;

public final class NotificationsGroupRowBinding implements ViewBinding {
  private final LinearLayout root;

  public final ImageView rngIconImageView;

  public final TextView rngTitleTextView;

  private NotificationsGroupRowBinding(LinearLayout root, ImageView rngIconImageView,
      TextView rngTitleTextView) {
    this.root = root;
    this.rngIconImageView = rngIconImageView;
    this.rngTitleTextView = rngTitleTextView;
  }

  @Override
  public LinearLayout getRoot() {
    return root;
  }

  public static NotificationsGroupRowBinding bind(View rootView) {
    int id;
    // Icon is checked before title, so if both are missing the exception names the icon id.
    missingId: {
      id = R.id.rngIconImageView;
      ImageView rngIconImageView = ViewBindings.findChildViewById(rootView, id);
      if (rngIconImageView == null) {
        break missingId;
      }

      id = R.id.rngTitleTextView;
      TextView rngTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (rngTitleTextView == null) {
        break missingId;
      }

      // The LinearLayout cast runs last, after both children are found, and throws
      // ClassCastException for any other root type.
      return new NotificationsGroupRowBinding((LinearLayout) rootView, rngIconImageView,
          rngTitleTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static NotificationsGroupRowBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // parent supplies layout params even when not attaching; with attachToParent true a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.row_notifications_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
