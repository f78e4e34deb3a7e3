/*
 * Binds a map list item made of a LinearLayout root holding an AppCompatImageView and a TextView.
 * inflate builds the tree from CheckInLayoutIds.map_item_off_street and passes it to bind, which
 * checks the image first and the text second. bind returns the holder or throws naming the first
 * id not found.
 */
package app.ui.binding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources7.AddPaymentListNavIds;
import app.resources7.CheckInLayoutIds;

public final class MapItemOffStreetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView ciIcon;

  @NonNull
  public final TextView ciTextView;

  private MapItemOffStreetBinding(@NonNull LinearLayout rootView, @NonNull AppCompatImageView ciIcon,
      @NonNull TextView ciTextView) {
    this.rootView = rootView;
    this.ciIcon = ciIcon;
    this.ciTextView = ciTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MapItemOffStreetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root parent-specific layout params. The
    // explicit addView needs a non-null parent.
    View root = inflater.inflate(CheckInLayoutIds.map_item_off_street, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MapItemOffStreetBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = AddPaymentListNavIds.ciIcon;
      AppCompatImageView ciIcon = ViewBindings.findChildViewById(rootView, id);
      if (ciIcon == null) {
        break missingId;
      }

      id = AddPaymentListNavIds.ciTextView;
      TextView ciTextView = ViewBindings.findChildViewById(rootView, id);
      if (ciTextView == null) {
        break missingId;
      }

      // Reached only after both lookups succeeded. The cast requires a LinearLayout root and
      // throws ClassCastException otherwise.
      return new MapItemOffStreetBinding((LinearLayout) rootView, ciIcon, ciTextView);
    }
    // id is the last one assigned before the break, so with both views absent only ciIcon is
    // named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
