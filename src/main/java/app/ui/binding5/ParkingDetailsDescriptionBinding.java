/*
 * Holds typed references to the views of the parking details description item. inflate loads
 * item_parking_details_description and passes the root to bind, which looks up each child by id in
 * a fixed order and builds the binding only if all of them are found. The references live in
 * public final fields set once by the private constructor, so callers read them directly and never
 * look views up again. The first missing child stops the search, its id is turned into a resource
 * name and thrown in a NullPointerException, and none of the later lookups run.
 */
package app.ui.binding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import app.resources7.AddPaymentListNavIds;
import app.resources7.CheckInLayoutIds;

public final class ParkingDetailsDescriptionBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView addressTextView;

  /**
   * Barrier and Group are ConstraintLayout helper views; they are found and typed like any other
   * child, so the layout must still declare them under these ids or bind fails.
   */
  @NonNull
  public final Barrier barrier;

  /**
   * dailyGroup, parcandiGroup and refeedRefundGroup are Group helpers; ConstraintLayout applies a
   * Group's visibility to the views it references, so callers can show or hide a whole set of
   * views through one field.
   */
  @NonNull
  public final Group dailyGroup;

  @NonNull
  public final TextView extendableTextView;

  @NonNull
  public final MaterialButton feedParkingButton;

  @NonNull
  public final ImageView offersDailyIcon;

  @NonNull
  public final TextView offersDailyTextView;

  @NonNull
  public final Group parcandiGroup;

  /**
   * parcandiIcon is typed as AppCompatImageView while the other icons are plain ImageView; the
   * lookup's target type follows this field, so the view under that id must be an
   * AppCompatImageView or a subclass.
   */
  @NonNull
  public final AppCompatImageView parcandiIcon;

  @NonNull
  public final TextView parcandiTextView;

  @NonNull
  public final ImageView parkingIcon;

  @NonNull
  public final ImageView refeedIcon;

  @NonNull
  public final Group refeedRefundGroup;

  @NonNull
  public final ImageView refundIcon;

  @NonNull
  public final TextView refundTextView;

  @NonNull
  public final MaterialButton routeButton;

  @NonNull
  public final TextView titleTextView;

  @NonNull
  public final ImageView unlimitedIcon;

  @NonNull
  public final TextView unlimitedTextView;

  /**
   * Takes every view already looked up and only stores it; callers reach it only through bind,
   * which passes a non-null value for each argument.
   */
  private ParkingDetailsDescriptionBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView addressTextView, @NonNull Barrier barrier, @NonNull Group dailyGroup,
      @NonNull TextView extendableTextView, @NonNull MaterialButton feedParkingButton,
      @NonNull ImageView offersDailyIcon, @NonNull TextView offersDailyTextView,
      @NonNull Group parcandiGroup, @NonNull AppCompatImageView parcandiIcon,
      @NonNull TextView parcandiTextView, @NonNull ImageView parkingIcon,
      @NonNull ImageView refeedIcon, @NonNull Group refeedRefundGroup, @NonNull ImageView refundIcon,
      @NonNull TextView refundTextView, @NonNull MaterialButton routeButton,
      @NonNull TextView titleTextView, @NonNull ImageView unlimitedIcon,
      @NonNull TextView unlimitedTextView) {
    this.rootView = rootView;
    this.addressTextView = addressTextView;
    this.barrier = barrier;
    this.dailyGroup = dailyGroup;
    this.extendableTextView = extendableTextView;
    this.feedParkingButton = feedParkingButton;
    this.offersDailyIcon = offersDailyIcon;
    this.offersDailyTextView = offersDailyTextView;
    this.parcandiGroup = parcandiGroup;
    this.parcandiIcon = parcandiIcon;
    this.parcandiTextView = parcandiTextView;
    this.parkingIcon = parkingIcon;
    this.refeedIcon = refeedIcon;
    this.refeedRefundGroup = refeedRefundGroup;
    this.refundIcon = refundIcon;
    this.refundTextView = refundTextView;
    this.routeButton = routeButton;
    this.titleTextView = titleTextView;
    this.unlimitedIcon = unlimitedIcon;
    this.unlimitedTextView = unlimitedTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ParkingDetailsDescriptionBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the error can name the missing one.
    int id;
    missingId: {
      // Lookups follow the order below: if both the address and the unlimited text are missing,
      // the message names the address view's id, because that check runs first and breaks out.
      id = AddPaymentListNavIds.ipddAddressTextView;
      // ViewBindings.findChildViewById searches the views below the root, so the root's own id
      // never satisfies a lookup.
      TextView addressTextView = ViewBindings.findChildViewById(rootView, id);
      if (addressTextView == null) {
        break missingId;
      }

      id = AddPaymentListNavIds.ipddBarrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = AddPaymentListNavIds.ipddDailyGroup;
      Group dailyGroup = ViewBindings.findChildViewById(rootView, id);
      if (dailyGroup == null) {
        break missingId;
      }

      id = AddPaymentListNavIds.ipddExtendableTextView;
      TextView extendableTextView = ViewBindings.findChildViewById(rootView, id);
      if (extendableTextView == null) {
        break missingId;
      }

      id = AddPaymentListNavIds.ipddFeedParkingButton;
      // As with every lookup here, a view of another class under this id throws ClassCastException
      // at the assignment, not the missing-view exception.
      MaterialButton feedParkingButton = ViewBindings.findChildViewById(rootView, id);
      if (feedParkingButton == null) {
        break missingId;
      }

      id = AddPaymentListNavIds.ipddOffersDailyIconImageView;
      ImageView offersDailyIcon = ViewBindings.findChildViewById(rootView, id);
      if (offersDailyIcon == null) {
        break missingId;
      }

      id = AddPaymentListNavIds.ipddOffersDailyTextView;
      TextView offersDailyTextView = ViewBindings.findChildViewById(rootView, id);
      if (offersDailyTextView == null) {
        break missingId;
      }

      id = AddPaymentListNavIds.ipddParcandiGroup;
      Group parcandiGroup = ViewBindings.findChildViewById(rootView, id);
      if (parcandiGroup == null) {
        break missingId;
      }

      id = AddPaymentListNavIds.ipddParcandiIcon;
      AppCompatImageView parcandiIcon = ViewBindings.findChildViewById(rootView, id);
      if (parcandiIcon == null) {
        break missingId;
      }

      id = AddPaymentListNavIds.ipddParcandiTextView;
      TextView parcandiTextView = ViewBindings.findChildViewById(rootView, id);
      if (parcandiTextView == null) {
        break missingId;
      }

      id = AddPaymentListNavIds.ipddParkingIconImageView;
      ImageView parkingIcon = ViewBindings.findChildViewById(rootView, id);
      if (parkingIcon == null) {
        break missingId;
      }

      id = AddPaymentListNavIds.ipddRefeedIconImageView;
      ImageView refeedIcon = ViewBindings.findChildViewById(rootView, id);
      if (refeedIcon == null) {
        break missingId;
      }

      id = AddPaymentListNavIds.ipddRefeedRefundGroup;
      Group refeedRefundGroup = ViewBindings.findChildViewById(rootView, id);
      if (refeedRefundGroup == null) {
        break missingId;
      }

      id = AddPaymentListNavIds.ipddRefundIconImageView;
      ImageView refundIcon = ViewBindings.findChildViewById(rootView, id);
      if (refundIcon == null) {
        break missingId;
      }

      id = AddPaymentListNavIds.ipddRefundTextView;
      TextView refundTextView = ViewBindings.findChildViewById(rootView, id);
      if (refundTextView == null) {
        break missingId;
      }

      id = AddPaymentListNavIds.ipddRouteButton;
      MaterialButton routeButton = ViewBindings.findChildViewById(rootView, id);
      if (routeButton == null) {
        break missingId;
      }

      id = AddPaymentListNavIds.ipddTitleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      id = AddPaymentListNavIds.ipddUnlimitedIconImageView;
      ImageView unlimitedIcon = ViewBindings.findChildViewById(rootView, id);
      if (unlimitedIcon == null) {
        break missingId;
      }

      id = AddPaymentListNavIds.ipddUnlimitedTextView;
      TextView unlimitedTextView = ViewBindings.findChildViewById(rootView, id);
      if (unlimitedTextView == null) {
        break missingId;
      }

      // The root is cast only after all children are found, so a root of the wrong type throws
      // ClassCastException only for layouts that already have every required child.
      return new ParkingDetailsDescriptionBinding((ConstraintLayout) rootView, addressTextView,
          barrier, dailyGroup, extendableTextView, feedParkingButton, offersDailyIcon,
          offersDailyTextView, parcandiGroup, parcandiIcon, parcandiTextView, parkingIcon,
          refeedIcon, refeedRefundGroup, refundIcon, refundTextView, routeButton, titleTextView,
          unlimitedIcon, unlimitedTextView);
    }
    // id still holds the last value assigned before the break, which is the lookup that failed;
    // getResourceName turns it into its package, type and entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ParkingDetailsDescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false so the parent only supplies layout params, then adds the
    // view itself when asked; with attachToParent true, parent must not be null.
    View root = inflater.inflate(CheckInLayoutIds.item_parking_details_description, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
