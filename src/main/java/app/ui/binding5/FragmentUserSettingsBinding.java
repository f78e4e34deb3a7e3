/*
 * Binds fragment_user_settings, a LinearLayout root with three included rows, each wrapped in its
 * own ItemParkingSettingsBinding. inflate builds the tree and calls bind, which finds each include
 * root and binds it right away before looking up the next.
 */
package app.ui.binding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources7.AddPaymentListNavIds;
import app.resources7.CheckInLayoutIds;

/**
 * Binding for fragment_user_settings; each of the three options is an included layout bound
 * through ItemParkingSettingsBinding.
 */
public final class FragmentUserSettingsBinding implements ViewBinding {

  private final LinearLayout root;

  /**
   * All three fields have the same type, so the constructor's argument order is what pairs each
   * one with its id.
   */
  public final ItemParkingSettingsBinding checkInOption;

  public final ItemParkingSettingsBinding locationSettings;

  public final ItemParkingSettingsBinding resetTutorial;

  private FragmentUserSettingsBinding(final LinearLayout root, final ItemParkingSettingsBinding checkInOption,
      final ItemParkingSettingsBinding locationSettings, final ItemParkingSettingsBinding resetTutorial) {
    this.root = root;
    this.checkInOption = checkInOption;
    this.locationSettings = locationSettings;
    this.resetTutorial = resetTutorial;
  }

  /**
   * Each included root is found by id and then bound; a missing root throws here naming its id,
   * while failures inside ItemParkingSettingsBinding.bind come from that call.
   */
  public static FragmentUserSettingsBinding bind(@NonNull final View view) {
    int id = AddPaymentListNavIds.fpusCheckInOption;
    final View checkInOptionView = ViewBindings.findChildViewById(view, id);
    if(checkInOptionView != null) {
      // Bound before the next lookup runs, so an exception from this nested bind surfaces before
      // locationSettings or resetTutorial are even checked.
      final ItemParkingSettingsBinding checkInOption = ItemParkingSettingsBinding.bind(checkInOptionView);
      id = AddPaymentListNavIds.fpusLocationSettings;
      final View locationSettingsView = ViewBindings.findChildViewById(view, id);
      if(locationSettingsView != null) {
        final ItemParkingSettingsBinding locationSettings = ItemParkingSettingsBinding.bind(locationSettingsView);
        id = AddPaymentListNavIds.fpusResetTutorial;
        final View resetTutorialView = ViewBindings.findChildViewById(view, id);
        if(resetTutorialView != null) {
          final ItemParkingSettingsBinding resetTutorial = ItemParkingSettingsBinding.bind(resetTutorialView);
          // Only a LinearLayout root passes this cast; any other top-level type throws
          // ClassCastException.
          return new FragmentUserSettingsBinding((LinearLayout) view, checkInOption,
              locationSettings, resetTutorial);
        }
      }
    }
    // id holds the last include id tried. For example, with locationSettings absent the message
    // names fpusLocationSettings, and the checkInOption binding already built is discarded.
    throw new NullPointerException(
        "Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
  }

  @NonNull
  public static FragmentUserSettingsBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // Attach is false in this call, so a given parent only supplies layout params; the addView
    // below does the actual attaching.
    final View view = inflater.inflate(CheckInLayoutIds.fragment_user_settings, parent, false);
    // attachToParent set to true with a null parent fails at addView.
    if(attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }
}
