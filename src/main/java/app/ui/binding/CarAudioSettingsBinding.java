/*
 * Binds the car-audio settings layout. inflate creates it from
 * LayoutIds.fragment_settings_car_audio, optionally adds it to a parent, and passes the root to
 * bind. bind resolves the Bluetooth icon, device title, info icon, divider and settings button by
 * id. It stops with a NullPointerException that names the first absent id, and otherwise keeps the
 * five views with the LinearLayout root in final fields.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.ids.LayoutIds;
import app.ids.ViewIds;

public final class CarAudioSettingsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView bluetoothIcon;

  @NonNull
  public final AppCompatTextView deviceTitle;

  @NonNull
  public final ImageView infoIcon;

  /**
   * Typed only as View, so any view class with this id satisfies the lookup.
   */
  @NonNull
  public final View settingsDivider;

  @NonNull
  public final AppCompatImageButton settingsIcon;

  private CarAudioSettingsBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView bluetoothIcon, @NonNull AppCompatTextView deviceTitle,
      @NonNull ImageView infoIcon, @NonNull View settingsDivider,
      @NonNull AppCompatImageButton settingsIcon) {
    this.rootView = rootView;
    this.bluetoothIcon = bluetoothIcon;
    this.deviceTitle = deviceTitle;
    this.infoIcon = infoIcon;
    this.settingsDivider = settingsDivider;
    this.settingsIcon = settingsIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CarAudioSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and then calling addView keeps the returned view equal to
    // the inflated layout rather than the parent. As a result bind receives the layout's own root.
    View root = inflater.inflate(LayoutIds.fragment_settings_car_audio, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CarAudioSettingsBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id leaves the block and is reported.
    int id;
    missingId: {
      id = ViewIds.fscaBluetoothIcon;
      ImageView bluetoothIcon = ViewBindings.findChildViewById(rootView, id);
      if (bluetoothIcon == null) {
        break missingId;
      }

      id = ViewIds.fscaDeviceTitle;
      AppCompatTextView deviceTitle = ViewBindings.findChildViewById(rootView, id);
      if (deviceTitle == null) {
        break missingId;
      }

      id = ViewIds.fscaInfoIcon;
      ImageView infoIcon = ViewBindings.findChildViewById(rootView, id);
      if (infoIcon == null) {
        break missingId;
      }

      id = ViewIds.fscaSettingsDivider;
      View settingsDivider = ViewBindings.findChildViewById(rootView, id);
      if (settingsDivider == null) {
        break missingId;
      }

      id = ViewIds.fscaSettingsIcon;
      // findChildViewById is generic, so its result is cast to the declared variable type. A view
      // of another class under this id fails the assignment with ClassCastException instead of
      // taking the missing-view path.
      AppCompatImageButton settingsIcon = ViewBindings.findChildViewById(rootView, id);
      if (settingsIcon == null) {
        break missingId;
      }

      return new CarAudioSettingsBinding((LinearLayout) rootView, bluetoothIcon, deviceTitle,
          infoIcon, settingsDivider, settingsIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
