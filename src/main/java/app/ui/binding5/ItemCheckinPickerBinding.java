/*
 * Holds typed references to the 28 child views of a check-in picker layout whose root is a
 * LinearLayout. The children include buttons, a radio group, fee and price text views, a day
 * picker from an external library and a custom wheel view. inflate builds the tree from
 * CheckInLayoutIds.item_checkin_picker and passes it to bind. bind looks up every child in the
 * order of the fields and builds the holder only if all 28 are present; otherwise it throws,
 * naming the first missing id.
 */
package app.ui.binding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ch.tcs.android.parking2020.ui.custom.MapTouchWrapperFragmentLayout;
import ch.tcs.android.parking2020.ui.views.WheelView;

import com.github.florent37.singledateandtimepicker.SingleDateAndTimePicker;
import com.google.android.material.button.MaterialButton;

import app.resources7.AddPaymentListNavIds;
import app.resources7.CheckInLayoutIds;

public final class ItemCheckinPickerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton icpCheckInButton;

  @NonNull
  public final FrameLayout icpCheckInButtonLayout;

  @NonNull
  public final ImageView icpCheckInProgressBar;

  /**
   * Typed as plain View, so any view class in the layout satisfies the lookup. Callers get only
   * View methods from this field unless they cast.
   */
  @NonNull
  public final View icpDataGroup;

  @NonNull
  public final RadioButton icpDaysButton;

  @NonNull
  public final AppCompatTextView icpDurationTimeTextView;

  @NonNull
  public final AppCompatTextView icpEndLabelTextView;

  @NonNull
  public final FrameLayout icpEndTimeLayout;

  @NonNull
  public final AppCompatTextView icpFeesFeeLabel;

  @NonNull
  public final AppCompatTextView icpFeesFeeValue;

  @NonNull
  public final AppCompatTextView icpFeesFinalPriceLabel;

  @NonNull
  public final FrameLayout icpFeesFinalPriceLayout;

  @NonNull
  public final AppCompatTextView icpFeesFinalPriceValue;

  @NonNull
  public final ConstraintLayout icpFeesLayout;

  @NonNull
  public final AppCompatTextView icpFeesParkingPriceLabel;

  @NonNull
  public final AppCompatTextView icpFeesParkingPriceValue;

  @NonNull
  public final FrameLayout icpFeesValueLayout;

  @NonNull
  public final AppCompatTextView icpHeuteLabelTextView;

  @NonNull
  public final RadioButton icpMinutesButton;

  @NonNull
  public final RadioGroup icpOptionsRadioGroup;

  @NonNull
  public final AppCompatTextView icpParkdauerLabelTextView;

  /**
   * findChildViewById is generic, so a layout view of a different class is not detected during the
   * lookup. It fails with ClassCastException when the result is assigned to this typed local in
   * bind.
   */
  @NonNull
  public final SingleDateAndTimePicker icpPickerDay;

  @NonNull
  public final WheelView icpPickerWheel;

  @NonNull
  public final MapTouchWrapperFragmentLayout icpPickerWheelContainer;

  @NonNull
  public final AppCompatTextView icpPriceLabelTextView;

  @NonNull
  public final FrameLayout icpPriceLayout;

  @NonNull
  public final AppCompatTextView icpPriceValueTextView;

  /**
   * Like icpDataGroup, this is typed as plain View, so its lookup accepts any view class.
   */
  @NonNull
  public final View icpUnderline;

  /**
   * Private, so instances only come from bind. Many parameters share the AppCompatTextView or
   * FrameLayout type, so swapping two arguments in the call in bind would still compile but bind
   * the wrong views.
   */
  private ItemCheckinPickerBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton icpCheckInButton, @NonNull FrameLayout icpCheckInButtonLayout,
      @NonNull ImageView icpCheckInProgressBar, @NonNull View icpDataGroup,
      @NonNull RadioButton icpDaysButton, @NonNull AppCompatTextView icpDurationTimeTextView,
      @NonNull AppCompatTextView icpEndLabelTextView, @NonNull FrameLayout icpEndTimeLayout,
      @NonNull AppCompatTextView icpFeesFeeLabel, @NonNull AppCompatTextView icpFeesFeeValue,
      @NonNull AppCompatTextView icpFeesFinalPriceLabel,
      @NonNull FrameLayout icpFeesFinalPriceLayout,
      @NonNull AppCompatTextView icpFeesFinalPriceValue, @NonNull ConstraintLayout icpFeesLayout,
      @NonNull AppCompatTextView icpFeesParkingPriceLabel,
      @NonNull AppCompatTextView icpFeesParkingPriceValue,
      @NonNull FrameLayout icpFeesValueLayout, @NonNull AppCompatTextView icpHeuteLabelTextView,
      @NonNull RadioButton icpMinutesButton, @NonNull RadioGroup icpOptionsRadioGroup,
      @NonNull AppCompatTextView icpParkdauerLabelTextView,
      @NonNull SingleDateAndTimePicker icpPickerDay, @NonNull WheelView icpPickerWheel,
      @NonNull MapTouchWrapperFragmentLayout icpPickerWheelContainer,
      @NonNull AppCompatTextView icpPriceLabelTextView, @NonNull FrameLayout icpPriceLayout,
      @NonNull AppCompatTextView icpPriceValueTextView, @NonNull View icpUnderline) {
    this.rootView = rootView;
    this.icpCheckInButton = icpCheckInButton;
    this.icpCheckInButtonLayout = icpCheckInButtonLayout;
    this.icpCheckInProgressBar = icpCheckInProgressBar;
    this.icpDataGroup = icpDataGroup;
    this.icpDaysButton = icpDaysButton;
    this.icpDurationTimeTextView = icpDurationTimeTextView;
    this.icpEndLabelTextView = icpEndLabelTextView;
    this.icpEndTimeLayout = icpEndTimeLayout;
    this.icpFeesFeeLabel = icpFeesFeeLabel;
    this.icpFeesFeeValue = icpFeesFeeValue;
    this.icpFeesFinalPriceLabel = icpFeesFinalPriceLabel;
    this.icpFeesFinalPriceLayout = icpFeesFinalPriceLayout;
    this.icpFeesFinalPriceValue = icpFeesFinalPriceValue;
    this.icpFeesLayout = icpFeesLayout;
    this.icpFeesParkingPriceLabel = icpFeesParkingPriceLabel;
    this.icpFeesParkingPriceValue = icpFeesParkingPriceValue;
    this.icpFeesValueLayout = icpFeesValueLayout;
    this.icpHeuteLabelTextView = icpHeuteLabelTextView;
    this.icpMinutesButton = icpMinutesButton;
    this.icpOptionsRadioGroup = icpOptionsRadioGroup;
    this.icpParkdauerLabelTextView = icpParkdauerLabelTextView;
    this.icpPickerDay = icpPickerDay;
    this.icpPickerWheel = icpPickerWheel;
    this.icpPickerWheelContainer = icpPickerWheelContainer;
    this.icpPriceLabelTextView = icpPriceLabelTextView;
    this.icpPriceLayout = icpPriceLayout;
    this.icpPriceValueTextView = icpPriceValueTextView;
    this.icpUnderline = icpUnderline;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCheckinPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching still lets parent size the root. attachToParent true requires a
    // non-null parent, since addView is then called on it.
    View root = inflater.inflate(CheckInLayoutIds.item_checkin_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The lookups run in the same order as the fields, and that order decides which id is reported
   * when several are missing. For example, with both icpDaysButton and icpUnderline absent, the
   * message names only icpDaysButton, because the block is left at the first null.
   */
  @NonNull
  public static ItemCheckinPickerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Each step sets id before searching, so when a break happens id names exactly the view that
      // was not found.
      id = AddPaymentListNavIds.icpCheckInButton;
      MaterialButton icpCheckInButton = ViewBindings.findChildViewById(rootView, id);
      if (icpCheckInButton == null) {
        break missingId;
      }

      id = AddPaymentListNavIds.icpCheckInButtonLayout;
      FrameLayout icpCheckInButtonLayout = ViewBindings.findChildViewById(rootView, id);
      if (icpCheckInButtonLayout == null) {
        break missingId;
      }

      id = AddPaymentListNavIds.icpCheckInProgressBar;
      ImageView icpCheckInProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (icpCheckInProgressBar == null) {
        break missingId;
      }

      // icpDataGroup is looked up as a plain View, so only its absence, not its class, can stop
      // bind here.
      id = AddPaymentListNavIds.icpDataGroup;
      View icpDataGroup = ViewBindings.findChildViewById(rootView, id);
      if (icpDataGroup == null) {
        break missingId;
      }

      id = AddPaymentListNavIds.icpDaysButton;
      RadioButton icpDaysButton = ViewBindings.findChildViewById(rootView, id);
      if (icpDaysButton == null) {
        break missingId;
      }

      id = AddPaymentListNavIds.icpDurationTimeTextView;
      AppCompatTextView icpDurationTimeTextView = ViewBindings.findChildViewById(rootView, id);
      if (icpDurationTimeTextView == null) {
        break missingId;
      }

      id = AddPaymentListNavIds.icpEndLabelTextView;
      AppCompatTextView icpEndLabelTextView = ViewBindings.findChildViewById(rootView, id);
      if (icpEndLabelTextView == null) {
        break missingId;
      }

      id = AddPaymentListNavIds.icpEndTimeLayout;
      FrameLayout icpEndTimeLayout = ViewBindings.findChildViewById(rootView, id);
      if (icpEndTimeLayout == null) {
        break missingId;
      }

      id = AddPaymentListNavIds.icpFeesFeeLabel;
      AppCompatTextView icpFeesFeeLabel = ViewBindings.findChildViewById(rootView, id);
      if (icpFeesFeeLabel == null) {
        break missingId;
      }

      id = AddPaymentListNavIds.icpFeesFeeValue;
      AppCompatTextView icpFeesFeeValue = ViewBindings.findChildViewById(rootView, id);
      if (icpFeesFeeValue == null) {
        break missingId;
      }

      id = AddPaymentListNavIds.icpFeesFinalPriceLabel;
      AppCompatTextView icpFeesFinalPriceLabel = ViewBindings.findChildViewById(rootView, id);
      if (icpFeesFinalPriceLabel == null) {
        break missingId;
      }

      id = AddPaymentListNavIds.icpFeesFinalPriceLayout;
      FrameLayout icpFeesFinalPriceLayout = ViewBindings.findChildViewById(rootView, id);
      if (icpFeesFinalPriceLayout == null) {
        break missingId;
      }

      id = AddPaymentListNavIds.icpFeesFinalPriceValue;
      AppCompatTextView icpFeesFinalPriceValue = ViewBindings.findChildViewById(rootView, id);
      if (icpFeesFinalPriceValue == null) {
        break missingId;
      }

      // The views nested in icpFeesLayout, such as the fee labels and values, are found through
      // the same search from rootView rather than through icpFeesLayout. Moving them within the
      // tree does not break binding as long as they stay below the root.
      id = AddPaymentListNavIds.icpFeesLayout;
      ConstraintLayout icpFeesLayout = ViewBindings.findChildViewById(rootView, id);
      if (icpFeesLayout == null) {
        break missingId;
      }

      id = AddPaymentListNavIds.icpFeesParkingPriceLabel;
      AppCompatTextView icpFeesParkingPriceLabel = ViewBindings.findChildViewById(rootView, id);
      if (icpFeesParkingPriceLabel == null) {
        break missingId;
      }

      id = AddPaymentListNavIds.icpFeesParkingPriceValue;
      AppCompatTextView icpFeesParkingPriceValue = ViewBindings.findChildViewById(rootView, id);
      if (icpFeesParkingPriceValue == null) {
        break missingId;
      }

      id = AddPaymentListNavIds.icpFeesValueLayout;
      FrameLayout icpFeesValueLayout = ViewBindings.findChildViewById(rootView, id);
      if (icpFeesValueLayout == null) {
        break missingId;
      }

      id = AddPaymentListNavIds.icpHeuteLabelTextView;
      AppCompatTextView icpHeuteLabelTextView = ViewBindings.findChildViewById(rootView, id);
      if (icpHeuteLabelTextView == null) {
        break missingId;
      }

      id = AddPaymentListNavIds.icpMinutesButton;
      RadioButton icpMinutesButton = ViewBindings.findChildViewById(rootView, id);
      if (icpMinutesButton == null) {
        break missingId;
      }

      id = AddPaymentListNavIds.icpOptionsRadioGroup;
      RadioGroup icpOptionsRadioGroup = ViewBindings.findChildViewById(rootView, id);
      if (icpOptionsRadioGroup == null) {
        break missingId;
      }

      id = AddPaymentListNavIds.icpParkdauerLabelTextView;
      AppCompatTextView icpParkdauerLabelTextView = ViewBindings.findChildViewById(rootView, id);
      if (icpParkdauerLabelTextView == null) {
        break missingId;
      }

      id = AddPaymentListNavIds.icpPickerDay;
      // The day picker comes from an external library; a layout view of another class with this id
      // passes the null check but fails on assignment.
      SingleDateAndTimePicker icpPickerDay = ViewBindings.findChildViewById(rootView, id);
      if (icpPickerDay == null) {
        break missingId;
      }

      id = AddPaymentListNavIds.icpPickerWheel;
      WheelView icpPickerWheel = ViewBindings.findChildViewById(rootView, id);
      if (icpPickerWheel == null) {
        break missingId;
      }

      id = AddPaymentListNavIds.icpPickerWheelContainer;
      // The container and the wheel inside it are looked up separately from rootView, so each can
      // be reported as missing on its own.
      MapTouchWrapperFragmentLayout icpPickerWheelContainer =
          ViewBindings.findChildViewById(rootView, id);
      if (icpPickerWheelContainer == null) {
        break missingId;
      }

      id = AddPaymentListNavIds.icpPriceLabelTextView;
      AppCompatTextView icpPriceLabelTextView = ViewBindings.findChildViewById(rootView, id);
      if (icpPriceLabelTextView == null) {
        break missingId;
      }

      id = AddPaymentListNavIds.icpPriceLayout;
      FrameLayout icpPriceLayout = ViewBindings.findChildViewById(rootView, id);
      if (icpPriceLayout == null) {
        break missingId;
      }

      id = AddPaymentListNavIds.icpPriceValueTextView;
      AppCompatTextView icpPriceValueTextView = ViewBindings.findChildViewById(rootView, id);
      if (icpPriceValueTextView == null) {
        break missingId;
      }

      // Last check; if it passes, every local is non-null and the constructor call below cannot
      // receive a null.
      id = AddPaymentListNavIds.icpUnderline;
      View icpUnderline = ViewBindings.findChildViewById(rootView, id);
      if (icpUnderline == null) {
        break missingId;
      }

      // The cast assumes the inflated root is a LinearLayout and throws ClassCastException
      // otherwise. The argument order must match the constructor's parameter order one for one.
      return new ItemCheckinPickerBinding((LinearLayout) rootView, icpCheckInButton,
          icpCheckInButtonLayout, icpCheckInProgressBar, icpDataGroup, icpDaysButton,
          icpDurationTimeTextView, icpEndLabelTextView, icpEndTimeLayout, icpFeesFeeLabel,
          icpFeesFeeValue, icpFeesFinalPriceLabel, icpFeesFinalPriceLayout, icpFeesFinalPriceValue,
          icpFeesLayout, icpFeesParkingPriceLabel, icpFeesParkingPriceValue, icpFeesValueLayout,
          icpHeuteLabelTextView, icpMinutesButton, icpOptionsRadioGroup, icpParkdauerLabelTextView,
          icpPickerDay, icpPickerWheel, icpPickerWheelContainer, icpPriceLabelTextView,
          icpPriceLayout, icpPriceValueTextView, icpUnderline);
    }
    // getResourceName turns the saved int id into a readable resource name for the message, so the
    // report shows the view's entry name rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
