/*
 * Wraps the push-settings dialog's view tree, built from Layout2.dialog_push_settings by inflate
 * and then handed to bind. bind finds ten required children by id in a fixed order and stores them
 * in public final fields. The first seven use the same ViewIds.dep ids as DialogEnablePushBinding,
 * and the last three use ViewIds.dps ids. A missing child stops bind at once, and its id becomes
 * the resource name in the NullPointerException it throws.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.ids.Layout2;
import app.ids.ViewIds;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * View binding for the dialog_push_settings layout.
 */
public final class DialogPushSettingsBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ImageView connector;

  public final AppCompatButton enableButton;

  public final TextView fromCity;

  public final ImageView slider;

  /**
   * Set from the view with id ViewIds.depTitle, not from an id named after the field.
   */
  public final LinearLayout settingsContainer;

  public final AppCompatTextView titleIcon;

  public final TextView toCity;

  public final View divider;

  public final RecyclerView recyclerView;

  /**
   * Set from ViewIds.dpsSettingsContainer, so in this layout it is settingsList, not
   * settingsContainer, that carries the settings-container id.
   */
  public final LinearLayout settingsList;

  private DialogPushSettingsBinding(ConstraintLayout rootView,
      ImageView connector, AppCompatButton enableButton,
      TextView fromCity, ImageView slider,
      LinearLayout settingsContainer, AppCompatTextView titleIcon,
      TextView toCity, View divider, RecyclerView recyclerView,
      LinearLayout settingsList) {
    this.rootView = rootView;
    this.connector = connector;
    this.enableButton = enableButton;
    this.fromCity = fromCity;
    this.slider = slider;
    this.settingsContainer = settingsContainer;
    this.titleIcon = titleIcon;
    this.toCity = toCity;
    this.divider = divider;
    this.recyclerView = recyclerView;
    this.settingsList = settingsList;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflation never attaches by itself; with attachToParent true the root is added to parent
   * afterwards, so parent must then be non-null.
   */
  public static DialogPushSettingsBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(Layout2.dialog_push_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DialogPushSettingsBinding bind(View rootView) {
    // Each lookup stores its id first so a missing view can be reported by name.
    int id;
    // Any failed check breaks out here with id still naming that check, so the error always
    // reports the first missing child in this order.
    missingId: {
      id = ViewIds.depConnector;
      ImageView connector = ViewBindings.findChildViewById(rootView, id);
      if (connector == null) {
        break missingId;
      }

      id = ViewIds.depEnableButton;
      AppCompatButton enableButton = ViewBindings.findChildViewById(rootView, id);
      if (enableButton == null) {
        break missingId;
      }

      id = ViewIds.depFromCity;
      TextView fromCity = ViewBindings.findChildViewById(rootView, id);
      if (fromCity == null) {
        break missingId;
      }

      id = ViewIds.depSlider;
      ImageView slider = ViewBindings.findChildViewById(rootView, id);
      if (slider == null) {
        break missingId;
      }

      id = ViewIds.depTitle;
      LinearLayout settingsContainer = ViewBindings.findChildViewById(rootView, id);
      if (settingsContainer == null) {
        break missingId;
      }

      id = ViewIds.depTitleIcon;
      AppCompatTextView titleIcon = ViewBindings.findChildViewById(rootView, id);
      if (titleIcon == null) {
        break missingId;
      }

      id = ViewIds.depToCity;
      TextView toCity = ViewBindings.findChildViewById(rootView, id);
      if (toCity == null) {
        break missingId;
      }

      // From here the ids belong to this layout alone; a layout lacking any of the seven shared
      // views fails before these three are searched.
      id = ViewIds.dpsDivider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = ViewIds.dpsRecyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = ViewIds.dpsSettingsContainer;
      LinearLayout settingsList = ViewBindings.findChildViewById(rootView, id);
      if (settingsList == null) {
        break missingId;
      }

      // Only reached when all ten views were found; the cast to ConstraintLayout throws
      // ClassCastException for a root of another type.
      return new DialogPushSettingsBinding((ConstraintLayout) rootView, connector, enableButton,
          fromCity, slider, settingsContainer, titleIcon, toCity, divider, recyclerView,
          settingsList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
