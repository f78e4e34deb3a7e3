/*
 * Gives typed access to the fixed set of child views inside a BratatixCardView layout, so callers
 * don't repeat id lookups. bind looks up every required child by resource id in a fixed order and
 * stops at the first one that is absent. In that case it reports the missing id's resource name in
 * a NullPointerException. When all are found, it passes them to the private constructor to build
 * an immutable holder whose getRoot returns the root that was bound.
 */
package bratatix.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.ResourceIds;

import ch.tcs.android.bratatix.ui.views.BratatixCardView;

public final class BratatixCardViewBinding implements ViewBinding {
  @NonNull
  private final BratatixCardView rootView;

  @NonNull
  public final View anchorView;

  @NonNull
  public final AppCompatImageView ecwlOptionOneImageView;

  @NonNull
  public final AppCompatImageView ecwlOptionThreeImageView;

  @NonNull
  public final AppCompatImageView ecwlOptionTwoImageView;

  @NonNull
  public final TextView titleTextView;

  @NonNull
  public final ProgressBar bratatixProgressBar;

  @NonNull
  public final FrameLayout bratatixSeachBoxFrame;

  /**
   * Private, so instances come only from bind, which has already checked that every child argument
   * is non-null.
   */
  private BratatixCardViewBinding(@NonNull BratatixCardView rootView, @NonNull View anchorView,
      @NonNull AppCompatImageView ecwlOptionOneImageView,
      @NonNull AppCompatImageView ecwlOptionThreeImageView,
      @NonNull AppCompatImageView ecwlOptionTwoImageView, @NonNull TextView titleTextView,
      @NonNull ProgressBar bratatixProgressBar, @NonNull FrameLayout bratatixSeachBoxFrame) {
    this.rootView = rootView;
    this.anchorView = anchorView;
    this.ecwlOptionOneImageView = ecwlOptionOneImageView;
    this.ecwlOptionThreeImageView = ecwlOptionThreeImageView;
    this.ecwlOptionTwoImageView = ecwlOptionTwoImageView;
    this.titleTextView = titleTextView;
    this.bratatixProgressBar = bratatixProgressBar;
    this.bratatixSeachBoxFrame = bratatixSeachBoxFrame;
  }

  @Override
  @NonNull
  public BratatixCardView getRoot() {
    // This is the same view object that was passed to bind, typed as BratatixCardView.
    return rootView;
  }

  @NonNull
  public static BratatixCardViewBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the resource id that was not found.
    int id;
    // The labeled block lets any failed lookup jump past the constructor call to the shared error
    // path below. The id assigned just before each lookup is what that path reports.
    missingId: {
      // The order of lookups decides which failure is reported: if both the title and the progress
      // bar were absent, only the title's id would appear, because the block is left at the first
      // null.
      id = ResourceIds.ecwlAchorView;
      View anchorView = ViewBindings.findChildViewById(rootView, id);
      if (anchorView == null) {
        break missingId;
      }

      id = ResourceIds.ecwlOptionOneImageView;
      AppCompatImageView ecwlOptionOneImageView = ViewBindings.findChildViewById(rootView, id);
      if (ecwlOptionOneImageView == null) {
        break missingId;
      }

      id = ResourceIds.ecwlOptionThreeImageView;
      AppCompatImageView ecwlOptionThreeImageView = ViewBindings.findChildViewById(rootView, id);
      if (ecwlOptionThreeImageView == null) {
        break missingId;
      }

      id = ResourceIds.ecwlOptionTwoImageView;
      AppCompatImageView ecwlOptionTwoImageView = ViewBindings.findChildViewById(rootView, id);
      if (ecwlOptionTwoImageView == null) {
        break missingId;
      }

      id = ResourceIds.ecwlTitleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      id = ResourceIds.bratatixProgressBar;
      ProgressBar bratatixProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (bratatixProgressBar == null) {
        break missingId;
      }

      id = ResourceIds.bratatixSeachBoxFrame;
      FrameLayout bratatixSeachBoxFrame = ViewBindings.findChildViewById(rootView, id);
      if (bratatixSeachBoxFrame == null) {
        break missingId;
      }

      // The cast assumes the root passed in is a BratatixCardView; any other root type throws
      // ClassCastException here even when every child is present.
      return new BratatixCardViewBinding((BratatixCardView) rootView, anchorView,
          ecwlOptionOneImageView, ecwlOptionThreeImageView, ecwlOptionTwoImageView, titleTextView, bratatixProgressBar,
          bratatixSeachBoxFrame);
    }
    // This is reached only through a break. getResourceName turns the numeric id into its resource
    // name for the message, and it throws Resources.NotFoundException instead if the id has no
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
