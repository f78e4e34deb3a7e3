/*
 * Binds a view tree whose root is a ScrollView to 27 typed fields for the views beneath it: icons,
 * titles and values, four buttons, a Group, a divider, a progress bar and an inner
 * ConstraintLayout. inflate builds the tree from CheckInLayoutIds.fragment_parking_result and
 * passes it to bind. bind resolves every id in a fixed order and either returns a fully populated
 * instance or throws on the first id it cannot find. The constructor only stores what bind passes
 * it, so the fields never hold null.
 */
package app.ui.binding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.google.android.material.button.MaterialButton;

import app.resources7.AddPaymentListNavIds;
import app.resources7.CheckInLayoutIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Field names do not always match the id constants they come from. For example, progressBar is
 * found with fprProgress and contentLayout with fprRoot, so a renamed id must be changed in bind,
 * not only here.
 */
public final class ParkingResultFragmentBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it typed as ScrollView.
   */
  private final ScrollView rootView;

  public final AppCompatImageView carIcon;

  public final AppCompatTextView carName;

  public final AppCompatTextView carTitle;

  public final MaterialButton checkInButton;

  public final AppCompatImageView checkinIcon;

  public final AppCompatTextView checkinTitle;

  public final AppCompatTextView checkinValue;

  public final AppCompatImageView checkoutIcon;

  public final AppCompatTextView checkoutTitle;

  public final AppCompatTextView checkoutValue;

  /**
   * Typed as plain View, so any view class with this id satisfies the lookup.
   */
  public final View divider;

  public final MaterialButton downloadCheckInButton;

  public final AppCompatImageView durationIcon;

  public final AppCompatTextView durationTitle;

  public final AppCompatTextView durationValue;

  public final MaterialButton historyButton;

  public final AppCompatTextView parkingAddress;

  public final AppCompatTextView parkingTitle;

  public final AppCompatImageView parkingTitleIcon;

  /**
   * This is a ConstraintLayout Group, so changing its visibility changes every view it references
   * together.
   */
  public final Group priceGroup;

  public final AppCompatImageView priceIcon;

  public final AppCompatTextView priceTitle;

  public final AppCompatTextView priceValue;

  public final ProgressBar progressBar;

  /**
   * Found with the id fprRoot beneath the ScrollView. Despite that id it is a child view, not the
   * object that getRoot returns.
   */
  public final ConstraintLayout contentLayout;

  public final AppCompatTextView thanks;

  public final MaterialButton webControlButton;

  /**
   * Private; bind is the only caller, and it passes arguments in exactly this order. Adding a view
   * means changing the field, this parameter list, the assignment and the call in bind together.
   */
  private ParkingResultFragmentBinding(ScrollView rootView,
      AppCompatImageView carIcon, AppCompatTextView carName,
      AppCompatTextView carTitle, MaterialButton checkInButton,
      AppCompatImageView checkinIcon, AppCompatTextView checkinTitle,
      AppCompatTextView checkinValue, AppCompatImageView checkoutIcon,
      AppCompatTextView checkoutTitle, AppCompatTextView checkoutValue,
      View divider, MaterialButton downloadCheckInButton,
      AppCompatImageView durationIcon, AppCompatTextView durationTitle,
      AppCompatTextView durationValue, MaterialButton historyButton,
      AppCompatTextView parkingAddress, AppCompatTextView parkingTitle,
      AppCompatImageView parkingTitleIcon, Group priceGroup,
      AppCompatImageView priceIcon, AppCompatTextView priceTitle,
      AppCompatTextView priceValue, ProgressBar progressBar,
      ConstraintLayout contentLayout, AppCompatTextView thanks,
      MaterialButton webControlButton) {
    this.rootView = rootView;
    this.carIcon = carIcon;
    this.carName = carName;
    this.carTitle = carTitle;
    this.checkInButton = checkInButton;
    this.checkinIcon = checkinIcon;
    this.checkinTitle = checkinTitle;
    this.checkinValue = checkinValue;
    this.checkoutIcon = checkoutIcon;
    this.checkoutTitle = checkoutTitle;
    this.checkoutValue = checkoutValue;
    this.divider = divider;
    this.downloadCheckInButton = downloadCheckInButton;
    this.durationIcon = durationIcon;
    this.durationTitle = durationTitle;
    this.durationValue = durationValue;
    this.historyButton = historyButton;
    this.parkingAddress = parkingAddress;
    this.parkingTitle = parkingTitle;
    this.parkingTitleIcon = parkingTitleIcon;
    this.priceGroup = priceGroup;
    this.priceIcon = priceIcon;
    this.priceTitle = priceTitle;
    this.priceValue = priceValue;
    this.progressBar = progressBar;
    this.contentLayout = contentLayout;
    this.thanks = thanks;
    this.webControlButton = webControlButton;
  }

  @Override
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * The view is inflated with parent for layout params but not attached; it is added to parent
   * only when attachToParent is true, which then needs a non-null parent.
   */
  public static ParkingResultFragmentBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(CheckInLayoutIds.fragment_parking_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Performs 27 lookups beneath rootView, one per field, before any cast of the root.
   */
  public static ParkingResultFragmentBinding bind(View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    missingId: {
      // Each result is assigned to its declared type. A view with the right id but the wrong class
      // throws ClassCastException at that assignment, not the missing-view error.
      id = AddPaymentListNavIds.fprCarIcon;
      AppCompatImageView carIcon = ViewBindings.findChildViewById(rootView, id);
      if (carIcon == null) {
        break missingId;
      }

      id = AddPaymentListNavIds.fprCarName;
      AppCompatTextView carName = ViewBindings.findChildViewById(rootView, id);
      if (carName == null) {
        break missingId;
      }

      id = AddPaymentListNavIds.fprCarTitle;
      AppCompatTextView carTitle = ViewBindings.findChildViewById(rootView, id);
      if (carTitle == null) {
        break missingId;
      }

      id = AddPaymentListNavIds.fprCheckInButton;
      MaterialButton checkInButton = ViewBindings.findChildViewById(rootView, id);
      if (checkInButton == null) {
        break missingId;
      }

      id = AddPaymentListNavIds.fprCheckinIcon;
      AppCompatImageView checkinIcon = ViewBindings.findChildViewById(rootView, id);
      if (checkinIcon == null) {
        break missingId;
      }

      id = AddPaymentListNavIds.fprCheckinTitle;
      AppCompatTextView checkinTitle = ViewBindings.findChildViewById(rootView, id);
      if (checkinTitle == null) {
        break missingId;
      }

      id = AddPaymentListNavIds.fprCheckinValue;
      AppCompatTextView checkinValue = ViewBindings.findChildViewById(rootView, id);
      if (checkinValue == null) {
        break missingId;
      }

      id = AddPaymentListNavIds.fprCheckoutIcon;
      AppCompatImageView checkoutIcon = ViewBindings.findChildViewById(rootView, id);
      if (checkoutIcon == null) {
        break missingId;
      }

      id = AddPaymentListNavIds.fprCheckoutTitle;
      AppCompatTextView checkoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (checkoutTitle == null) {
        break missingId;
      }

      id = AddPaymentListNavIds.fprCheckoutValue;
      AppCompatTextView checkoutValue = ViewBindings.findChildViewById(rootView, id);
      if (checkoutValue == null) {
        break missingId;
      }

      // Any View passes here, so only a missing id can fail this step.
      id = AddPaymentListNavIds.fprDivider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = AddPaymentListNavIds.fprDownloadCheckInButton;
      MaterialButton downloadCheckInButton = ViewBindings.findChildViewById(rootView, id);
      if (downloadCheckInButton == null) {
        break missingId;
      }

      id = AddPaymentListNavIds.fprDurationIcon;
      AppCompatImageView durationIcon = ViewBindings.findChildViewById(rootView, id);
      if (durationIcon == null) {
        break missingId;
      }

      id = AddPaymentListNavIds.fprDurationTitle;
      AppCompatTextView durationTitle = ViewBindings.findChildViewById(rootView, id);
      if (durationTitle == null) {
        break missingId;
      }

      id = AddPaymentListNavIds.fprDurationValue;
      AppCompatTextView durationValue = ViewBindings.findChildViewById(rootView, id);
      if (durationValue == null) {
        break missingId;
      }

      id = AddPaymentListNavIds.fprHistoryButton;
      MaterialButton historyButton = ViewBindings.findChildViewById(rootView, id);
      if (historyButton == null) {
        break missingId;
      }

      id = AddPaymentListNavIds.fprParkingAddress;
      AppCompatTextView parkingAddress = ViewBindings.findChildViewById(rootView, id);
      if (parkingAddress == null) {
        break missingId;
      }

      id = AddPaymentListNavIds.fprParkingTitle;
      AppCompatTextView parkingTitle = ViewBindings.findChildViewById(rootView, id);
      if (parkingTitle == null) {
        break missingId;
      }

      id = AddPaymentListNavIds.fprParkingTitleIcon;
      AppCompatImageView parkingTitleIcon = ViewBindings.findChildViewById(rootView, id);
      if (parkingTitleIcon == null) {
        break missingId;
      }

      // A Group is looked up like any other child, so its id must exist in the tree for bind to
      // succeed.
      id = AddPaymentListNavIds.fprPriceGroup;
      Group priceGroup = ViewBindings.findChildViewById(rootView, id);
      if (priceGroup == null) {
        break missingId;
      }

      id = AddPaymentListNavIds.fprPriceIcon;
      AppCompatImageView priceIcon = ViewBindings.findChildViewById(rootView, id);
      if (priceIcon == null) {
        break missingId;
      }

      id = AddPaymentListNavIds.fprPriceTitle;
      AppCompatTextView priceTitle = ViewBindings.findChildViewById(rootView, id);
      if (priceTitle == null) {
        break missingId;
      }

      id = AddPaymentListNavIds.fprPriceValue;
      AppCompatTextView priceValue = ViewBindings.findChildViewById(rootView, id);
      if (priceValue == null) {
        break missingId;
      }

      // The id fprProgress feeds the field named progressBar.
      id = AddPaymentListNavIds.fprProgress;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // The id fprRoot feeds contentLayout. It is searched only beneath the ScrollView, so the
      // ScrollView itself can never match.
      id = AddPaymentListNavIds.fprRoot;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = AddPaymentListNavIds.fprThanks;
      AppCompatTextView thanks = ViewBindings.findChildViewById(rootView, id);
      if (thanks == null) {
        break missingId;
      }

      // This is the last lookup, so the view is found only if all 26 before it were present.
      id = AddPaymentListNavIds.fprWebControlButton;
      MaterialButton webControlButton = ViewBindings.findChildViewById(rootView, id);
      if (webControlButton == null) {
        break missingId;
      }

      // The root must be a ScrollView, or this cast throws ClassCastException after all lookups
      // have already succeeded.
      return new ParkingResultFragmentBinding((ScrollView) rootView, carIcon, carName, carTitle,
          checkInButton, checkinIcon, checkinTitle, checkinValue, checkoutIcon, checkoutTitle,
          checkoutValue, divider, downloadCheckInButton, durationIcon, durationTitle, durationValue,
          historyButton, parkingAddress, parkingTitle, parkingTitleIcon, priceGroup, priceIcon,
          priceTitle, priceValue, progressBar, contentLayout, thanks, webControlButton);
    }
    // Example: if only fprThanks is absent, 25 lookups succeed, id holds
    // AddPaymentListNavIds.fprThanks here, and fprWebControlButton is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
