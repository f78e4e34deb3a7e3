/*
 * Produces the view holder for a nearby parking row. inflate loads item_nearby_parking and passes
 * it to bind, which finds the distance and title text views under the ConstraintLayout root and
 * keeps them in final fields. A missing child makes bind throw a NullPointerException naming that
 * child's resource, so a broken layout fails when it is bound rather than on first use.
 */
package app.ui.binding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources7.AddPaymentListNavIds;
import app.resources7.CheckInLayoutIds;

public final class NearbyParkingItemBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView distanceTextView;

  @NonNull
  public final TextView titleTextView;

  private NearbyParkingItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView distanceTextView, @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.distanceTextView = distanceTextView;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NearbyParkingItemBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the error can name the missing one.
    int id;
    missingId: {
      id = AddPaymentListNavIds.inpDistanceTextView;
      // findChildViewById is generic and its result is assigned to a TextView, so a view with this
      // id but an unrelated class fails with ClassCastException instead of taking the null path.
      TextView distanceTextView = ViewBindings.findChildViewById(rootView, id);
      if (distanceTextView == null) {
        break missingId;
      }

      id = AddPaymentListNavIds.inpTitleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      return new NearbyParkingItemBinding((ConstraintLayout) rootView, distanceTextView,
          titleTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static NearbyParkingItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but attachToParent false lets the parent supply layout params
    // while the row stays detached; when attachToParent is true, parent must not be null because
    // addView is called on it.
    View root = inflater.inflate(CheckInLayoutIds.item_nearby_parking, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
