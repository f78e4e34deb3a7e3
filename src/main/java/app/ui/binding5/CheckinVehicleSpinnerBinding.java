/*
 * Binds a layout with a ConstraintLayout root to two of its children, a text label and a spinner.
 * inflate creates the tree and passes it to bind. bind finds both children by id, in order, before
 * it builds the instance, and the first absent one ends in a NullPointerException that names its
 * id.
 */
package app.ui.binding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources7.AddPaymentListNavIds;
import app.resources7.CheckInLayoutIds;

public final class CheckinVehicleSpinnerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView noCarsLabel;

  @NonNull
  public final AppCompatSpinner spinner;

  private CheckinVehicleSpinnerBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView noCarsLabel, @NonNull AppCompatSpinner spinner) {
    this.rootView = rootView;
    this.noCarsLabel = noCarsLabel;
    this.spinner = spinner;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CheckinVehicleSpinnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used here only to supply layout params. If attachToParent is true and parent
    // is null, the addView call below throws NullPointerException.
    View root = inflater.inflate(CheckInLayoutIds.item_checkin_vehicle_spinner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CheckinVehicleSpinnerBinding bind(@NonNull View rootView) {
    // Each missing view breaks out to the error below with its id.
    int id;
    missingId: {
      id = AddPaymentListNavIds.icvsNoCars;
      // This lookup runs first, so when both views are missing the error names icvsNoCars rather
      // than icvsSpinner.
      AppCompatTextView noCarsLabel = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (noCarsLabel == null) {
        break missingId;
      }

      id = AddPaymentListNavIds.icvsSpinner;
      AppCompatSpinner spinner = (AppCompatSpinner) ViewBindings.findChildViewById(rootView, id);
      if (spinner == null) {
        break missingId;
      }

      // The ConstraintLayout cast is reached only after both lookups succeed, and a root of
      // another type fails here with ClassCastException.
      return new CheckinVehicleSpinnerBinding((ConstraintLayout) rootView, noCarsLabel, spinner);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
