/*
 * Binds fragment_web_parking_checkin, a ConstraintLayout root with three included layouts and a
 * ParkingCheckInViewView. Each include is bound through its own binding class. bind looks up and
 * binds the includes in turn, then finds the custom view, and builds the object only after all
 * four succeed. inflate creates the tree and delegates to bind.
 */
package app.ui.binding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources7.AddPaymentListNavIds;
import app.resources7.CheckInLayoutIds;

import ch.tcs.android.parking2020.ui.checkin.ParkingCheckInViewView;

public final class FragmentWebParkingCheckinBinding implements ViewBinding {

  private final ConstraintLayout root;

  /**
   * Nested bindings: each wraps an included layout and exposes that layout's children through its
   * own fields.
   */
  public final ListItemCheckinPromoBinding promoLayout;

  public final ItemCheckinTitleBinding titleLayout;

  public final CheckinVehicleSpinnerBinding vehicleLayout;

  /**
   * Held as the custom view type; the lookup result is cast to it, so a plain view carrying this
   * id would throw ClassCastException.
   */
  public final ParkingCheckInViewView webView;

  private FragmentWebParkingCheckinBinding(final ConstraintLayout root,
      final ListItemCheckinPromoBinding promoLayout, final ItemCheckinTitleBinding titleLayout,
      final CheckinVehicleSpinnerBinding vehicleLayout, final ParkingCheckInViewView webView) {
    this.root = root;
    this.promoLayout = promoLayout;
    this.titleLayout = titleLayout;
    this.vehicleLayout = vehicleLayout;
    this.webView = webView;
  }

  public static FragmentWebParkingCheckinBinding bind(@NonNull final View view) {
    int id = AddPaymentListNavIds.wpcPromoLayout;
    final View promoLayoutView = ViewBindings.findChildViewById(view, id);
    if(promoLayoutView != null) {
      // The nested bind runs before the title lookup, so a failure inside the promo layout throws
      // from ListItemCheckinPromoBinding.bind, and the later ids are never checked.
      final ListItemCheckinPromoBinding promoLayout = ListItemCheckinPromoBinding.bind(
          promoLayoutView);
      id = AddPaymentListNavIds.wpcTitleLayout;
      final View titleLayoutView = ViewBindings.findChildViewById(view, id);
      if(titleLayoutView != null) {
        final ItemCheckinTitleBinding titleLayout = ItemCheckinTitleBinding.bind(titleLayoutView);
        id = AddPaymentListNavIds.wpcVehicleLayout;
        final View vehicleLayoutView = ViewBindings.findChildViewById(view, id);
        if(vehicleLayoutView != null) {
          final CheckinVehicleSpinnerBinding vehicleLayout = CheckinVehicleSpinnerBinding.bind(
              vehicleLayoutView);
          id = AddPaymentListNavIds.wpcWebView;
          // The last lookup. Unlike the three before it, this child is used directly rather than
          // being bound through another binding class.
          final ParkingCheckInViewView webView = ViewBindings.findChildViewById(view, id);
          if(webView != null) {
            // The root must be a ConstraintLayout for this cast to succeed.
            return new FragmentWebParkingCheckinBinding((ConstraintLayout) view, promoLayout,
                titleLayout, vehicleLayout, webView);
          }
        }
      }
    }
    // Example: with the vehicle include missing, id still holds wpcVehicleLayout, so the message
    // names it, and the promo and title bindings already made are discarded.
    throw new NullPointerException(
        "Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
  }

  @NonNull
  public static FragmentWebParkingCheckinBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    final View view = inflater.inflate(CheckInLayoutIds.fragment_web_parking_checkin, parent, false);
    // parent must be non-null when attachToParent is true, because addView is called on it.
    if(attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }
}
