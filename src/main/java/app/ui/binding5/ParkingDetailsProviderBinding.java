/*
 * Binds a view tree whose root is a ConstraintLayout to one ImageView and two TextViews found
 * beneath it. inflate builds the tree from CheckInLayoutIds.item_parking_details_provider and
 * passes it to bind. bind checks the three ids in order and throws on the first one missing, so a
 * returned instance has every field set.
 */
package app.ui.binding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.resources7.AddPaymentListNavIds;
import app.resources7.CheckInLayoutIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ParkingDetailsProviderBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  /**
   * Although the name ends in TextView, both the field and its lookup are typed ImageView. If the
   * view with this id is not an ImageView, bind fails with ClassCastException.
   */
  public final ImageView ipdpProviderQuestionTextView;

  public final TextView ipdpProviderTextView;

  public final TextView ipdpProviderTitleTextView;

  private ParkingDetailsProviderBinding(ConstraintLayout rootView,
      ImageView ipdpProviderQuestionTextView, TextView ipdpProviderTextView,
      TextView ipdpProviderTitleTextView) {
    this.rootView = rootView;
    this.ipdpProviderQuestionTextView = ipdpProviderQuestionTextView;
    this.ipdpProviderTextView = ipdpProviderTextView;
    this.ipdpProviderTitleTextView = ipdpProviderTitleTextView;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passing parent while not attaching lets parent supply layout params. Attaching then happens
   * only when attachToParent is true, and in that case a null parent throws.
   */
  public static ParkingDetailsProviderBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(CheckInLayoutIds.item_parking_details_provider, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ParkingDetailsProviderBinding bind(View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    missingId: {
      // The first lookup to fail ends the block, so a later absent view is not reported while an
      // earlier one is missing.
      id = AddPaymentListNavIds.ipdpProviderQuestionTextView;
      ImageView ipdpProviderQuestionTextView = ViewBindings.findChildViewById(rootView, id);
      if (ipdpProviderQuestionTextView == null) {
        break missingId;
      }

      id = AddPaymentListNavIds.ipdpProviderTextView;
      TextView ipdpProviderTextView = ViewBindings.findChildViewById(rootView, id);
      if (ipdpProviderTextView == null) {
        break missingId;
      }

      id = AddPaymentListNavIds.ipdpProviderTitleTextView;
      TextView ipdpProviderTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (ipdpProviderTitleTextView == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ParkingDetailsProviderBinding((ConstraintLayout) rootView,
          ipdpProviderQuestionTextView, ipdpProviderTextView, ipdpProviderTitleTextView);
    }
    // Example: if only ipdpProviderTitleTextView is absent, id holds its constant here and the
    // message carries its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
