/*
 * Binds the item_parking_settings layout, a ConstraintLayout root with one ImageView and two
 * TextViews. inflate creates the root detached, adds it to the parent when asked, and calls bind.
 * bind fetches the three children by id in order and either builds the binding or throws with the
 * name of the first one missing.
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

public final class ItemParkingSettingsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView arrowImageView;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView textView2;

  private ItemParkingSettingsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView arrowImageView, @NonNull TextView textView, @NonNull TextView textView2) {
    this.rootView = rootView;
    this.arrowImageView = arrowImageView;
    this.textView = textView;
    this.textView2 = textView2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemParkingSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView rather than by inflate, so with attachToParent true the parent
    // must not be null.
    View root = inflater.inflate(CheckInLayoutIds.item_parking_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemParkingSettingsBinding bind(@NonNull View rootView) {
    // The first view that cannot be found leaves the block; its id is reported below.
    int id;
    missingId: {
      id = AddPaymentListNavIds.ipsArrowImageView;
      // A child of the wrong class under this id fails the cast with ClassCastException instead of
      // taking the break.
      ImageView arrowImageView = ViewBindings.findChildViewById(rootView, id);
      if (arrowImageView == null) {
        break missingId;
      }

      id = AddPaymentListNavIds.ipsTextView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = AddPaymentListNavIds.ipsTextView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      return new ItemParkingSettingsBinding((ConstraintLayout) rootView, arrowImageView, textView,
          textView2);
    }
    // For example, if arrowImageView exists but ipsTextView does not, id still holds ipsTextView
    // here, and textView2 was never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
