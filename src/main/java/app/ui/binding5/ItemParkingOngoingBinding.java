/*
 * Binds the item_parking_ongoing layout, whose ConstraintLayout root holds nineteen required
 * children: three MaterialButtons, four ConstraintLayout Groups and twelve TextViews. inflate
 * builds the view tree without attaching it, optionally adds it to the parent, and passes it to
 * bind. bind looks up each child by id in field order, keeping the current id in a local so the
 * first failed lookup can be reported. Only a fully resolved set reaches the private constructor,
 * and since the public fields are final, a binding always refers to the views found when it was
 * created.
 */
package app.ui.binding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import app.resources7.AddPaymentListNavIds;
import app.resources7.CheckInLayoutIds;

public final class ItemParkingOngoingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Fields, constructor parameters and the lookups in bind all follow the same alphabetical order
   * by name; a new view needs an entry in each of those three places.
   */
  @NonNull
  public final MaterialButton cancelParkingButton;

  /**
   * A Group is bound like any other child, so a Group absent from the layout fails bind just as a
   * missing TextView would.
   */
  @NonNull
  public final Group cancelParkingGroup;

  @NonNull
  public final TextView durationTextView;

  @NonNull
  public final Group durationTimeGroup;

  @NonNull
  public final TextView durationTitleTextView;

  @NonNull
  public final TextView endTimeTextView;

  @NonNull
  public final TextView endTitleTextView;

  @NonNull
  public final TextView overallPriceTextView;

  @NonNull
  public final Group parkingPriceGroup;

  @NonNull
  public final TextView priceLabel;

  @NonNull
  public final TextView providerTextView;

  @NonNull
  public final MaterialButton refeedParkingButton;

  @NonNull
  public final TextView remainingSecondsTextView;

  @NonNull
  public final Group remainingTimeGroup;

  @NonNull
  public final TextView remainingTimeTextView;

  @NonNull
  public final TextView remainingTitleTextView;

  @NonNull
  public final TextView startTimeTextView;

  @NonNull
  public final TextView startTitleTextView;

  @NonNull
  public final MaterialButton stopButton;

  /**
   * Private so that instances come only from bind, after every child has been found; the root and
   * all nineteen views arrive as non-null values.
   */
  private ItemParkingOngoingBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton cancelParkingButton, @NonNull Group cancelParkingGroup,
      @NonNull TextView durationTextView, @NonNull Group durationTimeGroup,
      @NonNull TextView durationTitleTextView, @NonNull TextView endTimeTextView,
      @NonNull TextView endTitleTextView, @NonNull TextView overallPriceTextView,
      @NonNull Group parkingPriceGroup, @NonNull TextView priceLabel,
      @NonNull TextView providerTextView, @NonNull MaterialButton refeedParkingButton,
      @NonNull TextView remainingSecondsTextView, @NonNull Group remainingTimeGroup,
      @NonNull TextView remainingTimeTextView, @NonNull TextView remainingTitleTextView,
      @NonNull TextView startTimeTextView, @NonNull TextView startTitleTextView,
      @NonNull MaterialButton stopButton) {
    this.rootView = rootView;
    this.cancelParkingButton = cancelParkingButton;
    this.cancelParkingGroup = cancelParkingGroup;
    this.durationTextView = durationTextView;
    this.durationTimeGroup = durationTimeGroup;
    this.durationTitleTextView = durationTitleTextView;
    this.endTimeTextView = endTimeTextView;
    this.endTitleTextView = endTitleTextView;
    this.overallPriceTextView = overallPriceTextView;
    this.parkingPriceGroup = parkingPriceGroup;
    this.priceLabel = priceLabel;
    this.providerTextView = providerTextView;
    this.refeedParkingButton = refeedParkingButton;
    this.remainingSecondsTextView = remainingSecondsTextView;
    this.remainingTimeGroup = remainingTimeGroup;
    this.remainingTimeTextView = remainingTimeTextView;
    this.remainingTitleTextView = remainingTitleTextView;
    this.startTimeTextView = startTimeTextView;
    this.startTitleTextView = startTitleTextView;
    this.stopButton = stopButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemParkingOngoingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to inflate: the root is created detached, with layout params
    // from parent if one is given, and added by hand below. Passing true with a null parent
    // therefore throws at addView.
    View root = inflater.inflate(CheckInLayoutIds.item_parking_ongoing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs whether or not the root was attached, so a missing child can fail after the view
    // is already in the parent.
    return bind(root);
  }

  @NonNull
  public static ItemParkingOngoingBinding bind(@NonNull View rootView) {
    // The first view that cannot be found leaves the block; its id is reported below.
    int id;
    missingId: {
      id = AddPaymentListNavIds.ipoCancelParkingButton;
      // findChildViewById searches rootView's descendants and returns null when the id is absent.
      // Its generic result is cast to the declared type, so a child of the wrong class throws
      // ClassCastException rather than reaching the break.
      MaterialButton cancelParkingButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelParkingButton == null) {
        break missingId;
      }

      id = AddPaymentListNavIds.ipoCancelParkingGroup;
      Group cancelParkingGroup = ViewBindings.findChildViewById(rootView, id);
      if (cancelParkingGroup == null) {
        break missingId;
      }

      id = AddPaymentListNavIds.ipoDurationTextView;
      TextView durationTextView = ViewBindings.findChildViewById(rootView, id);
      if (durationTextView == null) {
        break missingId;
      }

      id = AddPaymentListNavIds.ipoDurationTimeGroup;
      Group durationTimeGroup = ViewBindings.findChildViewById(rootView, id);
      if (durationTimeGroup == null) {
        break missingId;
      }

      id = AddPaymentListNavIds.ipoDurationTitleTextView;
      TextView durationTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (durationTitleTextView == null) {
        break missingId;
      }

      id = AddPaymentListNavIds.ipoEndTimeTextView;
      TextView endTimeTextView = ViewBindings.findChildViewById(rootView, id);
      if (endTimeTextView == null) {
        break missingId;
      }

      id = AddPaymentListNavIds.ipoEndTitleTextView;
      TextView endTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (endTitleTextView == null) {
        break missingId;
      }

      id = AddPaymentListNavIds.ipoOverallPriceTextView;
      TextView overallPriceTextView = ViewBindings.findChildViewById(rootView, id);
      if (overallPriceTextView == null) {
        break missingId;
      }

      // Lookup order follows the names, not the position in the layout, so which view is reported
      // on failure depends only on this sequence.
      id = AddPaymentListNavIds.ipoParkingPriceGroup;
      Group parkingPriceGroup = ViewBindings.findChildViewById(rootView, id);
      if (parkingPriceGroup == null) {
        break missingId;
      }

      id = AddPaymentListNavIds.ipoPriceLabel;
      TextView priceLabel = ViewBindings.findChildViewById(rootView, id);
      if (priceLabel == null) {
        break missingId;
      }

      id = AddPaymentListNavIds.ipoProviderTextView;
      TextView providerTextView = ViewBindings.findChildViewById(rootView, id);
      if (providerTextView == null) {
        break missingId;
      }

      id = AddPaymentListNavIds.ipoRefeedParkingButton;
      MaterialButton refeedParkingButton = ViewBindings.findChildViewById(rootView, id);
      if (refeedParkingButton == null) {
        break missingId;
      }

      id = AddPaymentListNavIds.ipoRemainingSecondsTextView;
      TextView remainingSecondsTextView = ViewBindings.findChildViewById(rootView, id);
      if (remainingSecondsTextView == null) {
        break missingId;
      }

      id = AddPaymentListNavIds.ipoRemainingTimeGroup;
      Group remainingTimeGroup = ViewBindings.findChildViewById(rootView, id);
      if (remainingTimeGroup == null) {
        break missingId;
      }

      id = AddPaymentListNavIds.ipoRemainingTimeTextView;
      TextView remainingTimeTextView = ViewBindings.findChildViewById(rootView, id);
      if (remainingTimeTextView == null) {
        break missingId;
      }

      id = AddPaymentListNavIds.ipoRemainingTitleTextView;
      TextView remainingTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (remainingTitleTextView == null) {
        break missingId;
      }

      id = AddPaymentListNavIds.ipoStartTimeTextView;
      TextView startTimeTextView = ViewBindings.findChildViewById(rootView, id);
      if (startTimeTextView == null) {
        break missingId;
      }

      id = AddPaymentListNavIds.ipoStartTitleTextView;
      TextView startTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (startTitleTextView == null) {
        break missingId;
      }

      // If only this last button is absent, eighteen views were resolved and are all discarded
      // when the block is left.
      id = AddPaymentListNavIds.ipoStopButton;
      MaterialButton stopButton = ViewBindings.findChildViewById(rootView, id);
      if (stopButton == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups succeeded; the cast still requires the root itself
      // to be a ConstraintLayout.
      return new ItemParkingOngoingBinding((ConstraintLayout) rootView, cancelParkingButton,
          cancelParkingGroup, durationTextView, durationTimeGroup, durationTitleTextView,
          endTimeTextView, endTitleTextView, overallPriceTextView, parkingPriceGroup, priceLabel,
          providerTextView, refeedParkingButton, remainingSecondsTextView, remainingTimeGroup,
          remainingTimeTextView, remainingTitleTextView, startTimeTextView, startTitleTextView,
          stopButton);
    }
    // Only the first absence is reported. If both durationTextView and stopButton are missing, id
    // still holds ipoDurationTextView here, and later lookups never ran, so fixing one view can
    // expose the next. getResourceName turns the id into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
