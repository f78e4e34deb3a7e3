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

/**
 * Holds the card's root view and its required child views, all looked up once in bind, so no field
 * is ever null after construction.
 */
public final class BratatixCardViewBinding implements ViewBinding {
  @NonNull
  private final BratatixCardView rootView;

  @NonNull
  public final View anchorView;

  @NonNull
  public final AppCompatImageView optionOneImageView;

  @NonNull
  public final AppCompatImageView optionThreeImageView;

  @NonNull
  public final AppCompatImageView optionTwoImageView;

  @NonNull
  public final TextView titleTextView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final FrameLayout searchBoxFrame;

  private BratatixCardViewBinding(@NonNull BratatixCardView rootView, @NonNull View anchorView,
      @NonNull AppCompatImageView optionOneImageView,
      @NonNull AppCompatImageView optionThreeImageView,
      @NonNull AppCompatImageView optionTwoImageView, @NonNull TextView titleTextView,
      @NonNull ProgressBar progressBar, @NonNull FrameLayout searchBoxFrame) {
    this.rootView = rootView;
    this.anchorView = anchorView;
    this.optionOneImageView = optionOneImageView;
    this.optionThreeImageView = optionThreeImageView;
    this.optionTwoImageView = optionTwoImageView;
    this.titleTextView = titleTextView;
    this.progressBar = progressBar;
    this.searchBoxFrame = searchBoxFrame;
  }

  @Override
  @NonNull
  public BratatixCardView getRoot() {
    return rootView;
  }

  /**
   * Fails fast: the first child whose id is not found stops the lookup, and its resource name goes
   * into the exception message instead of surfacing as a null later.
   */
  @NonNull
  public static BratatixCardViewBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the resource id that was not found.
    int id;
    // Each lookup sets id before searching, so breaking out of this block leaves id naming exactly
    // the view that was missing; the order of lookups decides which one is reported when several
    // are absent.
    missingId: {
      id = ResourceIds.ecwlAchorView;
      View anchorView = ViewBindings.findChildViewById(rootView, id);
      if (anchorView == null) {
        break missingId;
      }

      id = ResourceIds.ecwlOptionOneImageView;
      AppCompatImageView optionOneImageView = ViewBindings.findChildViewById(rootView, id);
      if (optionOneImageView == null) {
        break missingId;
      }

      id = ResourceIds.ecwlOptionThreeImageView;
      AppCompatImageView optionThreeImageView = ViewBindings.findChildViewById(rootView, id);
      if (optionThreeImageView == null) {
        break missingId;
      }

      id = ResourceIds.ecwlOptionTwoImageView;
      AppCompatImageView optionTwoImageView = ViewBindings.findChildViewById(rootView, id);
      if (optionTwoImageView == null) {
        break missingId;
      }

      id = ResourceIds.ecwlTitleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      id = ResourceIds.bratatixProgressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = ResourceIds.bratatixSeachBoxFrame;
      FrameLayout searchBoxFrame = ViewBindings.findChildViewById(rootView, id);
      if (searchBoxFrame == null) {
        break missingId;
      }

      // The cast assumes the root passed in is a BratatixCardView; any other root type throws
      // ClassCastException here even when every child is present.
      return new BratatixCardViewBinding((BratatixCardView) rootView, anchorView,
          optionOneImageView, optionThreeImageView, optionTwoImageView, titleTextView, progressBar,
          searchBoxFrame);
    }
    // Runs only after a break, so id is always a lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
