/*
 * Wraps a layout whose root is a single MaterialTextView with no child views. inflate builds it
 * from CheckInLayoutIds.item_checkin_vehicle and bind wraps the root, so getRoot is the only way
 * to reach the text view.
 */
package app.ui.binding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textview.MaterialTextView;

import app.resources7.CheckInLayoutIds;

public final class ItemCheckinVehicleBinding implements ViewBinding {
  @NonNull
  private final MaterialTextView rootView;

  private ItemCheckinVehicleBinding(@NonNull MaterialTextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public MaterialTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCheckinVehicleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(CheckInLayoutIds.item_checkin_vehicle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCheckinVehicleBinding bind(@NonNull View rootView) {
    // With no children to look up, this null check and the cast below are the only ways bind can
    // fail.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root view is not a MaterialTextView.
    return new ItemCheckinVehicleBinding((MaterialTextView) rootView);
  }
}
