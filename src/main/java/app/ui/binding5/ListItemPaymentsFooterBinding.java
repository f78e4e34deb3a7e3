/*
 * Binds a footer layout with a ConstraintLayout root and a single MaterialButton below it. inflate
 * builds the tree from CheckInLayoutIds.list_item_payments_footer and passes it to bind, which
 * either finds the button and builds the holder or throws naming the button's id.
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

import com.google.android.material.button.MaterialButton;

import app.resources7.AddPaymentListNavIds;
import app.resources7.CheckInLayoutIds;

public final class ListItemPaymentsFooterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton ipfAddPaymentButton;

  private ListItemPaymentsFooterBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton ipfAddPaymentButton) {
    this.rootView = rootView;
    this.ipfAddPaymentButton = ipfAddPaymentButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemPaymentsFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. It is added to manually when attachToParent is
    // true, which requires it to be non-null.
    View root = inflater.inflate(CheckInLayoutIds.list_item_payments_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemPaymentsFooterBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = AddPaymentListNavIds.ipfAddPaymentButton;
      MaterialButton ipfAddPaymentButton = ViewBindings.findChildViewById(rootView, id);
      if (ipfAddPaymentButton == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a ConstraintLayout and throws ClassCastException
      // otherwise.
      return new ListItemPaymentsFooterBinding((ConstraintLayout) rootView, ipfAddPaymentButton);
    }
    // Only one id is checked, so any failure here reports ipfAddPaymentButton.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
