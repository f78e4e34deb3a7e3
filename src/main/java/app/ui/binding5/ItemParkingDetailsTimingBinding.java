/*
 * Binds item_parking_details_timing, a ConstraintLayout with four TextViews: a max and a min value
 * view, plus a title view for each. bind checks them in field order, each under its own id, and
 * builds the object only when all four exist. inflate creates the view and delegates to bind.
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

public final class ItemParkingDetailsTimingBinding implements ViewBinding {

  private final ConstraintLayout root;

  /**
   * All four fields are TextView, so only the positional order in the constructor and in its call
   * from bind keeps each field paired with its id.
   */
  public final TextView maxTimeTextView;

  public final TextView minTimeTextView;

  public final TextView maxTimeTitleTextView;

  public final TextView minTimeTitleTextView;

  private ItemParkingDetailsTimingBinding(final ConstraintLayout root,
      final TextView maxTimeTextView, final TextView minTimeTextView,
      final TextView maxTimeTitleTextView, final TextView minTimeTitleTextView) {
    this.root = root;
    this.maxTimeTextView = maxTimeTextView;
    this.minTimeTextView = minTimeTextView;
    this.maxTimeTitleTextView = maxTimeTitleTextView;
    this.minTimeTitleTextView = minTimeTitleTextView;
  }

  public static ItemParkingDetailsTimingBinding bind(@NonNull final View view) {
    // The value ids carry the ipdd prefix and the title ids the ipdt prefix; each field reads the
    // id set just before it, not one derived from its own name.
    int id = AddPaymentListNavIds.ipddMaxTimeTextView;
    final TextView maxTimeTextView = ViewBindings.findChildViewById(view, id);
    if(maxTimeTextView != null) {
      id = AddPaymentListNavIds.ipddMinTimeTextView;
      final TextView minTimeTextView = ViewBindings.findChildViewById(view, id);
      if(minTimeTextView != null) {
        id = AddPaymentListNavIds.ipdtMaxTimeTitleTextView;
        final TextView maxTimeTitleTextView = ViewBindings.findChildViewById(view, id);
        if(maxTimeTitleTextView != null) {
          id = AddPaymentListNavIds.ipdtMinTimeTitleTextView;
          final TextView minTimeTitleTextView = ViewBindings.findChildViewById(view, id);
          if(minTimeTitleTextView != null) {
            // The root must be a ConstraintLayout, or this cast throws ClassCastException.
            return new ItemParkingDetailsTimingBinding((ConstraintLayout) view, maxTimeTextView,
                minTimeTextView, maxTimeTitleTextView, minTimeTitleTextView);
          }
        }
      }
    }
    // Example: if both title views are missing, the check fails at the first of them, so the
    // message names ipdtMaxTimeTitleTextView only.
    throw new NullPointerException(
        "Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
  }

  @NonNull
  public static ItemParkingDetailsTimingBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // Attach is false here, so parent only supplies layout params and the inflated root itself is
    // returned.
    final View view = inflater.inflate(CheckInLayoutIds.item_parking_details_timing, parent, false);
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
