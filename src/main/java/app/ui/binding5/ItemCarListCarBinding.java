/*
 * Binds the views of the item_car_list_car layout: a ConstraintLayout root holding two
 * AppCompatTextViews and an ImageView. inflate creates the layout and delegates to bind, which
 * resolves each child by id. bind either returns a binding holding all three or throws naming the
 * first view it could not find.
 */
package app.ui.binding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources7.AddPaymentListNavIds;
import app.resources7.CheckInLayoutIds;

public final class ItemCarListCarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView editButton;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final AppCompatTextView vehicleView;

  private ItemCarListCarBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView editButton, @NonNull ImageView icon,
      @NonNull AppCompatTextView vehicleView) {
    this.rootView = rootView;
    this.editButton = editButton;
    this.icon = icon;
    this.vehicleView = vehicleView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCarListCarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so layout params are resolved against it; attaching is done
    // separately below. With attachToParent true, a null parent fails at addView.
    View root = inflater.inflate(CheckInLayoutIds.item_car_list_car, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCarListCarBinding bind(@NonNull View rootView) {
    // The first view that cannot be found leaves the block; its id is reported below.
    int id;
    missingId: {
      id = AddPaymentListNavIds.clcEditButton;
      AppCompatTextView editButton = ViewBindings.findChildViewById(rootView, id);
      if (editButton == null) {
        break missingId;
      }

      id = AddPaymentListNavIds.clcIcon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = AddPaymentListNavIds.clcVehicleView;
      AppCompatTextView vehicleView = ViewBindings.findChildViewById(rootView, id);
      if (vehicleView == null) {
        break missingId;
      }

      // The cast requires the layout root itself to be a ConstraintLayout; any other root type
      // throws ClassCastException here even when all three children exist.
      return new ItemCarListCarBinding((ConstraintLayout) rootView, editButton, icon, vehicleView);
    }
    // Reached only by a break, so id holds the failing lookup: if editButton is found but the icon
    // is absent, the message carries the resource name of AddPaymentListNavIds.clcIcon.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
