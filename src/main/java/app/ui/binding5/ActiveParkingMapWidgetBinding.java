/*
 * Wraps the views of an inflated layout whose root is a CardView and exposes five of its child
 * views as fields. inflate builds the view tree and hands it to bind. bind looks up each child by
 * id in a fixed order and only then calls the private constructor, so an instance never holds a
 * null view. A missing child stops the walk at the first gap with a NullPointerException naming
 * that id, and a child or root of the wrong type fails its cast with ClassCastException.
 */
package app.ui.binding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources7.AddPaymentListNavIds;
import app.resources7.CheckInLayoutIds;

public final class ActiveParkingMapWidgetBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot; it is the same view object that was passed to bind, cast
   * to CardView.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppCompatImageButton dropdownButton;

  @NonNull
  public final AppCompatTextView durationLabel;

  @NonNull
  public final AppCompatTextView runningParkingTitle;

  @NonNull
  public final AppCompatImageView status;

  @NonNull
  public final RelativeLayout statusLayout;

  private ActiveParkingMapWidgetBinding(@NonNull CardView rootView,
      @NonNull AppCompatImageButton dropdownButton, @NonNull AppCompatTextView durationLabel,
      @NonNull AppCompatTextView runningParkingTitle, @NonNull AppCompatImageView status,
      @NonNull RelativeLayout statusLayout) {
    this.rootView = rootView;
    this.dropdownButton = dropdownButton;
    this.durationLabel = durationLabel;
    this.runningParkingTitle = runningParkingTitle;
    this.status = status;
    this.statusLayout = statusLayout;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActiveParkingMapWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while not attaching lets the inflater build layout params from it, and
    // attaching happens separately below. When attachToParent is true, parent must be non-null, or
    // the addView call throws NullPointerException.
    View root = inflater.inflate(CheckInLayoutIds.view_active_parking_map_widget, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActiveParkingMapWidgetBinding bind(@NonNull View rootView) {
    // Each missing view breaks out to the error below with its id.
    int id;
    missingId: {
      id = AddPaymentListNavIds.apmwDropdownButton;
      // ViewBindings.findChildViewById searches only below the children of rootView and never
      // matches rootView itself. It returns null when rootView is not a ViewGroup, so a non-group
      // root fails on this first id.
      AppCompatImageButton dropdownButton = (AppCompatImageButton) ViewBindings.findChildViewById(rootView, id);
      if (dropdownButton == null) {
        break missingId;
      }

      id = AddPaymentListNavIds.apmwDurationLabel;
      AppCompatTextView durationLabel = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (durationLabel == null) {
        break missingId;
      }

      id = AddPaymentListNavIds.apmwRunningParkingTitle;
      AppCompatTextView runningParkingTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (runningParkingTitle == null) {
        break missingId;
      }

      id = AddPaymentListNavIds.apmwStatus;
      AppCompatImageView status = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      id = AddPaymentListNavIds.apmwStatusLayout;
      RelativeLayout statusLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (statusLayout == null) {
        break missingId;
      }

      // The root cast runs only after every lookup has succeeded, so a wrong root type shows up as
      // ClassCastException only when all five children were found.
      return new ActiveParkingMapWidgetBinding((CardView) rootView, dropdownButton, durationLabel,
          runningParkingTitle, status, statusLayout);
    }
    // id still holds the constant assigned just before the failed lookup. For example, if status
    // is absent, id equals AddPaymentListNavIds.apmwStatus and the message ends with that
    // resource's name in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
