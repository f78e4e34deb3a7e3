/*
 * Binds one payment-method list row, a ConstraintLayout showing a card's type, number and expiry
 * date beside a delete button, to typed fields. inflate builds it from list_item_payment_mean, and
 * bind finds the four children by id under the root. bind returns an instance only when all four
 * are present, and otherwise throws a NullPointerException naming the first missing id.
 */
package app.ui.binding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources7.AddPaymentListNavIds;
import app.resources7.CheckInLayoutIds;

public final class PaymentMeanItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView cardExpDateView;

  @NonNull
  public final AppCompatTextView cardNumberView;

  @NonNull
  public final AppCompatTextView cardTypeView;

  /**
   * This is an AppCompatImageButton, unlike the MaterialButton with the same field name in the
   * add-car binding, so code shared between the two cannot treat them as one type.
   */
  @NonNull
  public final AppCompatImageButton deleteButton;

  private PaymentMeanItemBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final AppCompatTextView cardExpDateView,
      @NonNull final AppCompatTextView cardNumberView,
      @NonNull final AppCompatTextView cardTypeView,
      @NonNull final AppCompatImageButton deleteButton) {
    this.rootView = rootView;
    this.cardExpDateView = cardExpDateView;
    this.cardNumberView = cardNumberView;
    this.cardTypeView = cardTypeView;
    this.deleteButton = deleteButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PaymentMeanItemBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // Passing a parent with attachToParent false gives the row that parent's layout params without
    // adding it, so the caller adds it. With true it is added here, and the parent must be
    // non-null.
    final View root = inflater.inflate(CheckInLayoutIds.list_item_payment_mean, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaymentMeanItemBinding bind(@NonNull final View rootView) {
    int id;
    missingId: {
      // Lookups run in this order: expiry date, number, type, then delete button. With both the
      // number and the button missing, the message names ipmCardNumberView.
      id = AddPaymentListNavIds.ipmCardExpDateView;
      final AppCompatTextView cardExpDateView = ViewBindings.findChildViewById(rootView, id);
      if (cardExpDateView == null) {
        break missingId;
      }

      id = AddPaymentListNavIds.ipmCardNumberView;
      final AppCompatTextView cardNumberView = ViewBindings.findChildViewById(rootView, id);
      if (cardNumberView == null) {
        break missingId;
      }

      id = AddPaymentListNavIds.ipmCardTypeView;
      final AppCompatTextView cardTypeView = ViewBindings.findChildViewById(rootView, id);
      if (cardTypeView == null) {
        break missingId;
      }

      id = AddPaymentListNavIds.ipmDeleteButton;
      final AppCompatImageButton deleteButton = ViewBindings.findChildViewById(rootView, id);
      if (deleteButton == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new PaymentMeanItemBinding((ConstraintLayout) rootView, cardExpDateView, cardNumberView,
          cardTypeView, deleteButton);
    }
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
