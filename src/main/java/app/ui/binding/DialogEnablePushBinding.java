/*
 * Wraps the enable-push dialog's view tree. inflate creates Layout2.dialog_enable_push and passes
 * the root to bind, which finds seven required children by id and stores them in public final
 * fields. The first child that cannot be found stops bind, and its id is turned into a resource
 * name for the NullPointerException thrown. getRoot returns the view bind was given, cast to
 * ConstraintLayout.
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

import app.ids.Layout2;
import app.ids.ViewIds;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * View binding for the dialog_enable_push layout.
 */
public final class DialogEnablePushBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ImageView connector;

  public final AppCompatButton enableButton;

  public final TextView fromCity;

  public final ImageView slider;

  /**
   * Filled from the view with id ViewIds.depTitle, so the field name and the id name differ; a
   * change to either side has to keep the two in step.
   */
  public final LinearLayout settingsContainer;

  public final AppCompatTextView titleIcon;

  public final TextView toCity;

  private DialogEnablePushBinding(ConstraintLayout rootView,
      ImageView connector, AppCompatButton enableButton,
      TextView fromCity, ImageView slider,
      LinearLayout settingsContainer, AppCompatTextView titleIcon,
      TextView toCity) {
    this.rootView = rootView;
    this.connector = connector;
    this.enableButton = enableButton;
    this.fromCity = fromCity;
    this.slider = slider;
    this.settingsContainer = settingsContainer;
    this.titleIcon = titleIcon;
    this.toCity = toCity;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Only this three-argument form exists here. Inflation never attaches, and a true attachToParent
   * adds the root afterwards, which needs a non-null parent.
   */
  public static DialogEnablePushBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(Layout2.dialog_enable_push, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DialogEnablePushBinding bind(View rootView) {
    // Each lookup stores its id first so a missing view can be reported by name.
    int id;
    // A failed check breaks out of this block with id still set to that check's id, so the message
    // after it names the first missing child.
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

      // Reached only when all seven lookups found a view; the cast fails with ClassCastException
      // if the root is not a ConstraintLayout.
      return new DialogEnablePushBinding((ConstraintLayout) rootView, connector, enableButton,
          fromCity, slider, settingsContainer, titleIcon, toCity);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
