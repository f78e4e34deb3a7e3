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
 * through SwissPassHost.
 */
public final class FragmentUserSettingsBinding implements ViewBinding {

  private final LinearLayout root;

  public final SwissPassHost checkInOption;

  public final SwissPassHost locationSettings;

  public final SwissPassHost resetTutorial;

  private FragmentUserSettingsBinding(final LinearLayout root, final SwissPassHost checkInOption,
      final SwissPassHost locationSettings, final SwissPassHost resetTutorial) {
    this.root = root;
    this.checkInOption = checkInOption;
    this.locationSettings = locationSettings;
    this.resetTutorial = resetTutorial;
  }

  /**
   * Each included root is found by id and then bound; a missing root throws here naming its id,
   * while failures inside SwissPassHost.bind come from that call.
   */
  public static FragmentUserSettingsBinding bind(@NonNull final View view) {
    int id = AddPaymentListNavIds.fpusCheckInOption;
    final View checkInOptionView = ViewBindings.findChildViewById(view, id);
    if(checkInOptionView != null) {
      final SwissPassHost checkInOption = SwissPassHost.bind(checkInOptionView);
      id = AddPaymentListNavIds.fpusLocationSettings;
      final View locationSettingsView = ViewBindings.findChildViewById(view, id);
      if(locationSettingsView != null) {
        final SwissPassHost locationSettings = SwissPassHost.bind(locationSettingsView);
        id = AddPaymentListNavIds.fpusResetTutorial;
        final View resetTutorialView = ViewBindings.findChildViewById(view, id);
        if(resetTutorialView != null) {
          final SwissPassHost resetTutorial = SwissPassHost.bind(resetTutorialView);
          // The cast requires a LinearLayout root.
          return new FragmentUserSettingsBinding((LinearLayout) view, checkInOption,
              locationSettings, resetTutorial);
        }
      }
    }
    throw new NullPointerException(
        "Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
  }

  @NonNull
  public static FragmentUserSettingsBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // parent must be non-null when attachToParent is true.
    final View view = inflater.inflate(CheckInLayoutIds.fragment_user_settings, parent, false);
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
