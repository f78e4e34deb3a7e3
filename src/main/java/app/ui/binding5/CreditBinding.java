/*
 * Binds a ConstraintLayout-rooted layout to fourteen child views: one button, ten text views, a
 * Group, a ProgressBar and two plain Views. inflate inflates the layout and delegates to bind.
 * bind looks up the children one by one in a fixed order and constructs the binding only when all
 * fourteen exist. The first missing id aborts the walk and becomes a NullPointerException carrying
 * that id's resource name, so the ids after it are never checked.
 */
package app.ui.binding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import app.resources7.AddPaymentListNavIds;
import app.resources7.CheckInLayoutIds;

public final class CreditBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton activateButton;

  @NonNull
  public final AppCompatTextView expiryLabel;

  @NonNull
  public final AppCompatTextView expiryValue;

  @NonNull
  public final AppCompatTextView maxLabel;

  @NonNull
  public final AppCompatTextView maxPrice;

  @NonNull
  public final AppCompatTextView minLabel;

  @NonNull
  public final AppCompatTextView minPrice;

  /**
   * A ConstraintLayout Group is a View helper with no children of its own, but it is looked up by
   * id like any other child here.
   */
  @NonNull
  public final Group noteGroup;

  @NonNull
  public final AppCompatTextView noteLabel;

  @NonNull
  public final AppCompatTextView noteValue;

  @NonNull
  public final ProgressBar progress;

  /**
   * Typed as a plain View, so any view class under this id is accepted without a cast.
   */
  @NonNull
  public final View separator;

  @NonNull
  public final View separator2;

  @NonNull
  public final AppCompatTextView title;

  private CreditBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton activateButton,
      @NonNull AppCompatTextView expiryLabel, @NonNull AppCompatTextView expiryValue,
      @NonNull AppCompatTextView maxLabel, @NonNull AppCompatTextView maxPrice,
      @NonNull AppCompatTextView minLabel, @NonNull AppCompatTextView minPrice,
      @NonNull Group noteGroup, @NonNull AppCompatTextView noteLabel,
      @NonNull AppCompatTextView noteValue, @NonNull ProgressBar progress, @NonNull View separator,
      @NonNull View separator2, @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.activateButton = activateButton;
    this.expiryLabel = expiryLabel;
    this.expiryValue = expiryValue;
    this.maxLabel = maxLabel;
    this.maxPrice = maxPrice;
    this.minLabel = minLabel;
    this.minPrice = minPrice;
    this.noteGroup = noteGroup;
    this.noteLabel = noteLabel;
    this.noteValue = noteValue;
    this.progress = progress;
    this.separator = separator;
    this.separator2 = separator2;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CreditBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent is given to inflate only for layout params. If attachToParent is true and parent
    // is null, addView throws NullPointerException.
    View root = inflater.inflate(CheckInLayoutIds.fragment_credit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CreditBinding bind(@NonNull View rootView) {
    // Each missing view breaks out to the error below with its id.
    int id;
    missingId: {
      id = AddPaymentListNavIds.fcActivateButton;
      // The lookups follow the constructor's parameter order, so when several views are missing,
      // the earliest one here is reported. A root with no children, or one that is not a
      // ViewGroup, therefore fails on fcActivateButton.
      MaterialButton activateButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (activateButton == null) {
        break missingId;
      }

      id = AddPaymentListNavIds.fcExpiryLabel;
      AppCompatTextView expiryLabel = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (expiryLabel == null) {
        break missingId;
      }

      id = AddPaymentListNavIds.fcExpiryValue;
      AppCompatTextView expiryValue = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (expiryValue == null) {
        break missingId;
      }

      id = AddPaymentListNavIds.fcMaxLabel;
      AppCompatTextView maxLabel = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (maxLabel == null) {
        break missingId;
      }

      id = AddPaymentListNavIds.fcMaxPrice;
      AppCompatTextView maxPrice = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (maxPrice == null) {
        break missingId;
      }

      id = AddPaymentListNavIds.fcMinLabel;
      AppCompatTextView minLabel = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (minLabel == null) {
        break missingId;
      }

      id = AddPaymentListNavIds.fcMinPrice;
      AppCompatTextView minPrice = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (minPrice == null) {
        break missingId;
      }

      id = AddPaymentListNavIds.fcNoteGroup;
      Group noteGroup = (Group) ViewBindings.findChildViewById(rootView, id);
      if (noteGroup == null) {
        break missingId;
      }

      id = AddPaymentListNavIds.fcNoteLabel;
      AppCompatTextView noteLabel = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (noteLabel == null) {
        break missingId;
      }

      id = AddPaymentListNavIds.fcNoteValue;
      AppCompatTextView noteValue = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (noteValue == null) {
        break missingId;
      }

      id = AddPaymentListNavIds.fcProgress;
      ProgressBar progress = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = AddPaymentListNavIds.fcSeparator;
      // No cast is applied, so unlike the typed lookups above, this step can fail only when the
      // view is absent and never with ClassCastException.
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = AddPaymentListNavIds.fcSeparator2;
      View separator2 = ViewBindings.findChildViewById(rootView, id);
      if (separator2 == null) {
        break missingId;
      }

      id = AddPaymentListNavIds.fcTitle;
      AppCompatTextView title = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // This line is reached only after all fourteen checks pass, so every field is non-null; the
      // root cast can still throw ClassCastException.
      return new CreditBinding((ConstraintLayout) rootView, activateButton, expiryLabel,
          expiryValue, maxLabel, maxPrice, minLabel, minPrice, noteGroup, noteLabel, noteValue,
          progress, separator, separator2, title);
    }
    // For example, with minPrice missing, id was last set to fcMinPrice, so the message names that
    // resource, and the views after it, such as noteGroup, remain unchecked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
