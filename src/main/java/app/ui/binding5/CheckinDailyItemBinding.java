/*
 * Binds one daily check-in item, a LinearLayout with a full-fare and a half-fare checkbox, to
 * typed fields. inflate builds it from item_checkin_daily, and bind finds both checkboxes by id
 * under the root. If either is absent, bind throws a NullPointerException naming the first one
 * missing.
 */
package app.ui.binding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources7.AddPaymentListNavIds;
import app.resources7.CheckInLayoutIds;

public final class CheckinDailyItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox fullFareCheckBox;

  @NonNull
  public final CheckBox halfFareCheckBox;

  private CheckinDailyItemBinding(@NonNull final LinearLayout rootView,
      @NonNull final CheckBox fullFareCheckBox, @NonNull final CheckBox halfFareCheckBox) {
    this.rootView = rootView;
    this.fullFareCheckBox = fullFareCheckBox;
    this.halfFareCheckBox = halfFareCheckBox;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CheckinDailyItemBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // The parent only supplies layout params here. When attachToParent is true the root is added
    // by hand, so the parent must be non-null.
    final View root = inflater.inflate(CheckInLayoutIds.item_checkin_daily, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CheckinDailyItemBinding bind(@NonNull final View rootView) {
    int id;
    missingId: {
      // The full-fare box is looked up first, so when both boxes are missing the error names
      // icdFullFare.
      id = AddPaymentListNavIds.icdFullFare;
      final CheckBox fullFareCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (fullFareCheckBox == null) {
        break missingId;
      }

      id = AddPaymentListNavIds.icdHalfFare;
      final CheckBox halfFareCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (halfFareCheckBox == null) {
        break missingId;
      }

      // Each call to bind creates a new wrapper around the same views. The checkboxes keep
      // whatever checked state they already have.
      return new CheckinDailyItemBinding((LinearLayout) rootView, fullFareCheckBox, halfFareCheckBox);
    }
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
