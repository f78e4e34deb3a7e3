/*
 * Binds the push settings layout: three text views used as buttons and an on/off switch under a
 * LinearLayout root. inflate creates it from LayoutIds.fragment_settings_push and calls bind. bind
 * resolves the four views by id in order, fails with a NullPointerException naming the first
 * absent one, and stores them for direct use by callers.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.ids.LayoutIds;
import app.ids.ViewIds;

public final class PushSettingsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView autobahnButton;

  @NonNull
  public final AppCompatTextView carTrainButton;

  @NonNull
  public final AppCompatTextView mainRoadButton;

  /**
   * Typed as SwitchCompat, so a layout that declares this id with another view class fails in bind
   * with ClassCastException, not with the missing-view message.
   */
  @NonNull
  public final SwitchCompat pushActivateButton;

  private PushSettingsBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView autobahnButton, @NonNull AppCompatTextView carTrainButton,
      @NonNull AppCompatTextView mainRoadButton, @NonNull SwitchCompat pushActivateButton) {
    this.rootView = rootView;
    this.autobahnButton = autobahnButton;
    this.carTrainButton = carTrainButton;
    this.mainRoadButton = mainRoadButton;
    this.pushActivateButton = pushActivateButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PushSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to inflate. Attaching happens by hand below, so bind receives
    // the inflated layout, not the parent.
    View root = inflater.inflate(LayoutIds.fragment_settings_push, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PushSettingsBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id leaves the block and is reported.
    int id;
    missingId: {
      id = ViewIds.fspAutobahnButton;
      AppCompatTextView autobahnButton = ViewBindings.findChildViewById(rootView, id);
      if (autobahnButton == null) {
        break missingId;
      }

      id = ViewIds.fspCarTrainButton;
      AppCompatTextView carTrainButton = ViewBindings.findChildViewById(rootView, id);
      if (carTrainButton == null) {
        break missingId;
      }

      id = ViewIds.fspMainRoadButton;
      AppCompatTextView mainRoadButton = ViewBindings.findChildViewById(rootView, id);
      if (mainRoadButton == null) {
        break missingId;
      }

      id = ViewIds.fspPushActivateButton;
      SwitchCompat pushActivateButton = ViewBindings.findChildViewById(rootView, id);
      if (pushActivateButton == null) {
        break missingId;
      }

      // Every lookup has succeeded at this point, so each constructor argument is non-null,
      // matching the @NonNull fields.
      return new PushSettingsBinding((LinearLayout) rootView, autobahnButton, carTrainButton,
          mainRoadButton, pushActivateButton);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
