/*
 * Collects the views of a TelriTixView that is itself the root. bind finds a settings button, a
 * ParkingDashboardMap, a container, a progress bar and a recycler view by their vpc ids, in that
 * order, and stores them with the root in final fields. The first missing child stops the lookups
 * and is reported by resource name in a NullPointerException.
 */
package app.ui.binding5;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources7.AddPaymentListNavIds;
import ch.tcs.android.parking2020.ui.card.TelriTixView;
import ch.tcs.android.parking2020.ui.card.ParkingDashboardMap;

/**
 * Binding for a TelriTixView root with five required children; it has no inflate method, so
 * callers pass an already inflated view.
 */
public final class TelriTixViewBinding implements ViewBinding {
  private final TelriTixView rootView;

  @NonNull
  public final AppCompatImageButton settingsButton;

  @NonNull
  public final ParkingDashboardMap map;

  @NonNull
  public final LinearLayout ongoingContainer;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Only bind calls the private constructor, so every field is non-null once an instance exists.
   */
  private TelriTixViewBinding(@NonNull TelriTixView rootView,
      @NonNull AppCompatImageButton settingsButton, @NonNull ParkingDashboardMap map,
      @NonNull LinearLayout ongoingContainer, @NonNull ProgressBar progressBar,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.settingsButton = settingsButton;
    this.map = map;
    this.ongoingContainer = ongoingContainer;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public TelriTixView getRoot() {
    return rootView;
  }

  @NonNull
  public static TelriTixViewBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the error can name the missing one.
    int id;
    missingId: {
      id = AddPaymentListNavIds.vpcDevSettingsButton;
      AppCompatImageButton settingsButton = ViewBindings.findChildViewById(rootView, id);
      if (settingsButton == null) {
        break missingId;
      }

      id = AddPaymentListNavIds.vpcMapView;
      // A view under the vpcMapView id of any class other than ParkingDashboardMap throws
      // ClassCastException at this assignment rather than the missing-view exception.
      ParkingDashboardMap map = ViewBindings.findChildViewById(rootView, id);
      if (map == null) {
        break missingId;
      }

      id = AddPaymentListNavIds.vpcOngoingParkingsContainer;
      // ongoingContainer is found by id only; bind does not look inside it, so its contents must
      // be reached through the container itself.
      LinearLayout ongoingContainer = ViewBindings.findChildViewById(rootView, id);
      if (ongoingContainer == null) {
        break missingId;
      }

      id = AddPaymentListNavIds.vpcProgressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = AddPaymentListNavIds.vpcRecyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root cast fails with ClassCastException if the view passed in is not a
      // TelriTixView.
      return new TelriTixViewBinding((TelriTixView) rootView, settingsButton, map,
          ongoingContainer, progressBar, recyclerView);
    }
    // The message joins the fixed prefix with getResourceName's package, type and entry string for
    // the id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
