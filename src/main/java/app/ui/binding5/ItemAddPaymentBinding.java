/*
 * Binds item_add_payment, a ConstraintLayout row with two image views and two text views. bind
 * checks arrow, desc, logo and title in that order. inflate creates the row, optionally attaches
 * it, and calls bind; a one-argument overload covers the case with no parent.
 */
package app.ui.binding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources7.AddPaymentListNavIds;
import app.resources7.CheckInLayoutIds;

public final class ItemAddPaymentBinding implements ViewBinding {

  private final ConstraintLayout root;

  /**
   * arrow and logo share a type, as do desc and title, so the constructor's argument order is what
   * keeps each field paired with its id.
   */
  public final AppCompatImageView arrow;

  public final AppCompatTextView desc;

  public final AppCompatImageView logo;

  public final AppCompatTextView title;

  private ItemAddPaymentBinding(final ConstraintLayout root, final AppCompatImageView arrow,
      final AppCompatTextView desc, final AppCompatImageView logo, final AppCompatTextView title) {
    this.root = root;
    this.arrow = arrow;
    this.desc = desc;
    this.logo = logo;
    this.title = title;
  }

  public static ItemAddPaymentBinding bind(@NonNull final View view) {
    int id = AddPaymentListNavIds.iapArrow;
    final AppCompatImageView arrow = ViewBindings.findChildViewById(view, id);
    if(arrow != null) {
      id = AddPaymentListNavIds.iapDesc;
      final AppCompatTextView desc = ViewBindings.findChildViewById(view, id);
      if(desc != null) {
        id = AddPaymentListNavIds.iapLogo;
        final AppCompatImageView logo = ViewBindings.findChildViewById(view, id);
        if(logo != null) {
          id = AddPaymentListNavIds.iapTitle;
          final AppCompatTextView title = ViewBindings.findChildViewById(view, id);
          if(title != null) {
            // The root must be a ConstraintLayout, or this cast throws ClassCastException.
            return new ItemAddPaymentBinding((ConstraintLayout) view, arrow, desc, logo, title);
          }
        }
      }
    }
    // Example: with logo missing, arrow and desc pass and id holds iapLogo, so the message names
    // it.
    throw new NullPointerException(
        "Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
  }

  @NonNull
  public static ItemAddPaymentBinding inflate(@NonNull final LayoutInflater inflater) {
    // Passes a null parent and no attach, so the row gets no layout params from a parent and
    // addView is never reached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAddPaymentBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // Attach is false here, so the row itself is returned and a non-null parent only shapes its
    // layout params.
    final View view = inflater.inflate(CheckInLayoutIds.item_add_payment, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it.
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
