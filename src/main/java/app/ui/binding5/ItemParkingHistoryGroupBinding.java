/*
 * Binds item_parking_history_group, a ConstraintLayout with an arrow ImageView and subtitle and
 * title TextViews. bind checks the three ids in order and builds the object only when all of them
 * resolve. inflate creates the view and delegates to bind.
 */
package app.ui.binding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources7.AddPaymentListNavIds;
import app.resources7.CheckInLayoutIds;

public final class ItemParkingHistoryGroupBinding implements ViewBinding {

  private final ConstraintLayout root;

  public final ImageView arrowImageView;

  /**
   * subtitleTextView and titleTextView are both TextView, so only the constructor's argument order
   * pairs each with its id.
   */
  public final TextView subtitleTextView;

  public final TextView titleTextView;

  private ItemParkingHistoryGroupBinding(final ConstraintLayout root,
      final ImageView arrowImageView, final TextView subtitleTextView,
      final TextView titleTextView) {
    this.root = root;
    this.arrowImageView = arrowImageView;
    this.subtitleTextView = subtitleTextView;
    this.titleTextView = titleTextView;
  }

  public static ItemParkingHistoryGroupBinding bind(@NonNull final View view) {
    int id = AddPaymentListNavIds.iphgArrowImageView;
    final ImageView arrowImageView = ViewBindings.findChildViewById(view, id);
    if(arrowImageView != null) {
      id = AddPaymentListNavIds.iphgSubtitleTextView;
      final TextView subtitleTextView = ViewBindings.findChildViewById(view, id);
      if(subtitleTextView != null) {
        id = AddPaymentListNavIds.iphgTitleTextView;
        final TextView titleTextView = ViewBindings.findChildViewById(view, id);
        if(titleTextView != null) {
          // The root must be a ConstraintLayout for this cast; any other type throws
          // ClassCastException.
          return new ItemParkingHistoryGroupBinding((ConstraintLayout) view, arrowImageView,
              subtitleTextView, titleTextView);
        }
      }
    }
    // Example: with the title view missing, the arrow and subtitle checks pass and id holds
    // iphgTitleTextView.
    throw new NullPointerException(
        "Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
  }

  @NonNull
  public static ItemParkingHistoryGroupBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    final View view = inflater.inflate(CheckInLayoutIds.item_parking_history_group, parent, false);
    // attachToParent set to true requires a non-null parent, since addView is called on it.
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
