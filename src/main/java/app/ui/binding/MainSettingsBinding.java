/*
 * Binds the main settings layout, whose two required children are rows that are each wrapped in
 * their own ListItemSettingsMainBinding. inflate creates the layout and hands its root to bind.
 * bind finds each row by id, passes it to ListItemSettingsMainBinding.bind, and stores both nested
 * bindings with the LinearLayout root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.ids.LayoutIds;
import app.ids.ViewIds;

public final class MainSettingsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds a nested binding for the row, not the row view itself.
   */
  @NonNull
  public final ListItemSettingsMainBinding pushSettings;

  @NonNull
  public final ListItemSettingsMainBinding silentMode;

  private MainSettingsBinding(@NonNull LinearLayout rootView,
      @NonNull ListItemSettingsMainBinding pushSettings,
      @NonNull ListItemSettingsMainBinding silentMode) {
    this.rootView = rootView;
    this.pushSettings = pushSettings;
    this.silentMode = silentMode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.fragment_settings_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainSettingsBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id leaves the block and is reported.
    int id;
    missingId: {
      id = ViewIds.fsmPushSettings;
      View pushSettings = ViewBindings.findChildViewById(rootView, id);
      if (pushSettings == null) {
        break missingId;
      }
      // The push-settings row is bound before the silent-mode lookup runs, so it is processed even
      // when the later lookup fails.
      ListItemSettingsMainBinding binding_pushSettings = ListItemSettingsMainBinding.bind(pushSettings);

      id = ViewIds.fsmSilentMode;
      View silentMode = ViewBindings.findChildViewById(rootView, id);
      if (silentMode == null) {
        break missingId;
      }
      ListItemSettingsMainBinding binding_silentMode = ListItemSettingsMainBinding.bind(silentMode);

      return new MainSettingsBinding((LinearLayout) rootView, binding_pushSettings,
          binding_silentMode);
    }
    // Only the two direct lookups above can lead here. Anything thrown inside
    // ListItemSettingsMainBinding.bind passes straight out of this method.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
