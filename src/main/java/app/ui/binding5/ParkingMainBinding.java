/*
 * Binds the main parking map screen: inflate loads fragment_parking_main, and bind collects twelve
 * child views by id, plus the root itself as container, into public final fields. The lookups do
 * not follow field order: they run from the fmp ids to the fpm ids, and the first missing one
 * stops bind with a NullPointerException naming that resource. The crosshair and bottom sheet
 * fields have app view types, so the views under those ids must be of those classes or the
 * assignment throws ClassCastException.
 */
package app.ui.binding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources7.AddPaymentListNavIds;
import app.resources7.CheckInLayoutIds;
import ch.tcs.android.modulebase.views.MapCrosshairView;
import ch.tcs.android.parking2020.ui.main.ParkingBottomSheetView;

public final class ParkingMainBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final ParkingBottomSheetView bottomSheetView;

  /**
   * container is not a child but the root itself, filled by bind with the same cast as getRoot().
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final MapCrosshairView crosshairView;

  @NonNull
  public final LinearLayout filterChipsLayout;

  @NonNull
  public final HorizontalScrollView filterChipsScrollView;

  @NonNull
  public final AppCompatImageView fakeMapItem;

  @NonNull
  public final AppCompatImageView fakeMapItemOffstreet;

  @NonNull
  public final AppCompatImageButton filterButton;

  @NonNull
  public final AppCompatImageButton locationButton;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final LinearLayout statusContainer;

  @NonNull
  public final AppCompatTextView zoomTextView;

  private ParkingMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout bottomLayout, @NonNull ParkingBottomSheetView bottomSheetView,
      @NonNull ConstraintLayout container, @NonNull MapCrosshairView crosshairView,
      @NonNull LinearLayout filterChipsLayout, @NonNull HorizontalScrollView filterChipsScrollView,
      @NonNull AppCompatImageView fakeMapItem, @NonNull AppCompatImageView fakeMapItemOffstreet,
      @NonNull AppCompatImageButton filterButton, @NonNull AppCompatImageButton locationButton,
      @NonNull ProgressBar progressBar, @NonNull LinearLayout statusContainer,
      @NonNull AppCompatTextView zoomTextView) {
    this.rootView = rootView;
    this.bottomLayout = bottomLayout;
    this.bottomSheetView = bottomSheetView;
    this.container = container;
    this.crosshairView = crosshairView;
    this.filterChipsLayout = filterChipsLayout;
    this.filterChipsScrollView = filterChipsScrollView;
    this.fakeMapItem = fakeMapItem;
    this.fakeMapItemOffstreet = fakeMapItemOffstreet;
    this.filterButton = filterButton;
    this.locationButton = locationButton;
    this.progressBar = progressBar;
    this.statusContainer = statusContainer;
    this.zoomTextView = zoomTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ParkingMainBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the error can name the missing one.
    int id;
    missingId: {
      // The search starts with the filter chips: if both the chips layout and the zoom text are
      // missing, the exception names the chips layout's id, because bind stops at the first
      // failure.
      id = AddPaymentListNavIds.fmpFilterChipsLayout;
      LinearLayout filterChipsLayout = ViewBindings.findChildViewById(rootView, id);
      if (filterChipsLayout == null) {
        break missingId;
      }

      id = AddPaymentListNavIds.fmpFilterChipsScrollView;
      HorizontalScrollView filterChipsScrollView = ViewBindings.findChildViewById(rootView, id);
      if (filterChipsScrollView == null) {
        break missingId;
      }

      // The fmpSnipe id fills crosshairView, so the field name and the id name differ; a layout
      // change to this id has to keep the view a MapCrosshairView.
      id = AddPaymentListNavIds.fmpSnipe;
      MapCrosshairView crosshairView = ViewBindings.findChildViewById(rootView, id);
      if (crosshairView == null) {
        break missingId;
      }

      id = AddPaymentListNavIds.fpmBottomLayout;
      LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = AddPaymentListNavIds.fpmBottomSheetView;
      // findChildViewById returns the view under the field's type, so a view of another class
      // under this id throws ClassCastException here instead of reaching the missing-view path.
      ParkingBottomSheetView bottomSheetView = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetView == null) {
        break missingId;
      }

      id = AddPaymentListNavIds.fpmFakeMapItem;
      AppCompatImageView fakeMapItem = ViewBindings.findChildViewById(rootView, id);
      if (fakeMapItem == null) {
        break missingId;
      }

      id = AddPaymentListNavIds.fpmFakeMapItemOffstreet;
      AppCompatImageView fakeMapItemOffstreet = ViewBindings.findChildViewById(rootView, id);
      if (fakeMapItemOffstreet == null) {
        break missingId;
      }

      id = AddPaymentListNavIds.fpmFilterButton;
      AppCompatImageButton filterButton = ViewBindings.findChildViewById(rootView, id);
      if (filterButton == null) {
        break missingId;
      }

      id = AddPaymentListNavIds.fpmLocationButton;
      AppCompatImageButton locationButton = ViewBindings.findChildViewById(rootView, id);
      if (locationButton == null) {
        break missingId;
      }

      id = AddPaymentListNavIds.fpmProgressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // This root cast sits between the progress bar and status container lookups, so a root that
      // is not a ConstraintLayout throws ClassCastException before the last two ids are checked,
      // and a missing status container or zoom text is then not reported.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = AddPaymentListNavIds.fpmStatusContainer;
      LinearLayout statusContainer = ViewBindings.findChildViewById(rootView, id);
      if (statusContainer == null) {
        break missingId;
      }

      id = AddPaymentListNavIds.fpmZoomTextView;
      AppCompatTextView zoomTextView = ViewBindings.findChildViewById(rootView, id);
      if (zoomTextView == null) {
        break missingId;
      }

      // Arguments follow the constructor's order, not the lookup order, so a new view must be
      // added in both places at matching positions.
      return new ParkingMainBinding((ConstraintLayout) rootView, bottomLayout, bottomSheetView,
          container, crosshairView, filterChipsLayout, filterChipsScrollView, fakeMapItem,
          fakeMapItemOffstreet, filterButton, locationButton, progressBar, statusContainer,
          zoomTextView);
    }
    // id is the last value assigned before the break, which is always the failing lookup, since
    // each check breaks right after its own assignment.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ParkingMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true needs a non-null parent, because the inflated view is added with addView
    // rather than by the inflater.
    View root = inflater.inflate(CheckInLayoutIds.fragment_parking_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
