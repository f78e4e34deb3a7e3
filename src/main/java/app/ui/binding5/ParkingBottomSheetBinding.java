/*
 * Binds a bottom-sheet layout whose root is a CardView to six descendants, three text views and
 * three MaterialButtons, plus the root itself. bind casts the root first, then finds each child by
 * id in order, and builds the binding only after all six are present. The first absent id becomes
 * a NullPointerException naming it. The root appears twice: as the private rootView returned by
 * getRoot and as the public cardView field.
 */
package app.ui.binding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import app.resources7.AddPaymentListNavIds;
import app.resources7.CheckInLayoutIds;

public final class ParkingBottomSheetBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * The same object as rootView, since both constructor arguments come from the one view given to
   * bind.
   */
  @NonNull
  public final CardView cardView;

  @NonNull
  public final AppCompatTextView pbsCardAddress;

  @NonNull
  public final AppCompatTextView pbsCardTitle;

  @NonNull
  public final AppCompatTextView pbsNoSpaces;

  @NonNull
  public final MaterialButton pbsRouteButton;

  @NonNull
  public final MaterialButton vpbsCheckinButton;

  @NonNull
  public final MaterialButton vpbsDetailsButton;

  private ParkingBottomSheetBinding(@NonNull CardView rootView, @NonNull CardView cardView,
      @NonNull AppCompatTextView pbsCardAddress, @NonNull AppCompatTextView pbsCardTitle,
      @NonNull AppCompatTextView pbsNoSpaces, @NonNull MaterialButton pbsRouteButton,
      @NonNull MaterialButton vpbsCheckinButton, @NonNull MaterialButton vpbsDetailsButton) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.pbsCardAddress = pbsCardAddress;
    this.pbsCardTitle = pbsCardTitle;
    this.pbsNoSpaces = pbsNoSpaces;
    this.pbsRouteButton = pbsRouteButton;
    this.vpbsCheckinButton = vpbsCheckinButton;
    this.vpbsDetailsButton = vpbsDetailsButton;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ParkingBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params. If attachToParent is true and parent is null,
    // addView throws NullPointerException.
    View root = inflater.inflate(CheckInLayoutIds.view_parking_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ParkingBottomSheetBinding bind(@NonNull View rootView) {
    // Each missing view breaks out to the error below with its id.
    int id;
    missingId: {
      // Taken from the root rather than looked up, because findChildViewById never matches
      // rootView itself. A non-CardView root throws ClassCastException here, before any id is
      // checked.
      CardView cardView = (CardView) rootView;

      id = AddPaymentListNavIds.pbsCardAddress;
      AppCompatTextView pbsCardAddress = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (pbsCardAddress == null) {
        break missingId;
      }

      id = AddPaymentListNavIds.pbsCardTitle;
      AppCompatTextView pbsCardTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (pbsCardTitle == null) {
        break missingId;
      }

      id = AddPaymentListNavIds.pbsNoSpaces;
      AppCompatTextView pbsNoSpaces = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (pbsNoSpaces == null) {
        break missingId;
      }

      id = AddPaymentListNavIds.pbsRouteButton;
      MaterialButton pbsRouteButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (pbsRouteButton == null) {
        break missingId;
      }

      // The button lookups come after the text views, so when both a text view and a button are
      // missing, the text view's id is the one reported.
      id = AddPaymentListNavIds.vpbsCheckinButton;
      MaterialButton vpbsCheckinButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (vpbsCheckinButton == null) {
        break missingId;
      }

      id = AddPaymentListNavIds.vpbsDetailsButton;
      MaterialButton vpbsDetailsButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (vpbsDetailsButton == null) {
        break missingId;
      }

      // This second cast of rootView repeats the one made at the top of the block and can no
      // longer fail at this point.
      return new ParkingBottomSheetBinding((CardView) rootView, cardView, pbsCardAddress,
          pbsCardTitle, pbsNoSpaces, pbsRouteButton, vpbsCheckinButton, vpbsDetailsButton);
    }
    // For example, with pbsNoSpaces missing, id holds that constant, so the message names it and
    // none of the three buttons are looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
