/*
 * Binds the fragment_session_offstreet layout to fifteen typed child views plus its
 * ConstraintLayout root. inflate builds the view tree and hands it to bind. bind looks up each
 * child by its id from AddPaymentListNavIds in a fixed order and calls the private constructor
 * only after all of them are found with the expected types. Callers keep the returned object,
 * reach widgets through its final fields, and reach the root through getRoot.
 */
package app.ui.binding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources7.AddPaymentListNavIds;
import app.resources7.CheckInLayoutIds;

import com.google.android.material.textview.MaterialTextView;

/**
 * Immutable once built: each public field keeps the one view found for its id, and the class holds
 * no other state.
 */
public final class FragmentSessionOffstreetBinding implements ViewBinding {
  /**
   * The exact view that bind received, cast to ConstraintLayout, and the value getRoot returns.
   */
  @NonNull private final ConstraintLayout rootView;

  @NonNull public final ImageView fsoCarIcon;

  @NonNull public final AppCompatEditText fsoCommentEditText;

  @NonNull public final TextView fsoCostDummy;

  @NonNull public final ImageView fsoCostIcon;

  @NonNull public final MaterialTextView fsoCostTitle;

  @NonNull public final TextView fsoDummy;

  @NonNull public final MaterialTextView fsoParkingAddress;

  @NonNull public final ConstraintLayout fsoParkingContainer;

  @NonNull public final ImageView fsoParkingIcon;

  @NonNull public final MaterialTextView fsoParkingTitle;

  /**
   * Typed as a ConstraintLayout Group, a helper that applies visibility to the views it
   * references, rather than a container of its own.
   */
  @NonNull public final Group fsoRunningGroup;

  @NonNull public final View fsoSeparator;

  @NonNull public final TextView fsoTimeDummy;

  @NonNull public final ImageView fsoTimeIcon;

  @NonNull public final MaterialTextView fsoTimeTitle;

  /**
   * Private, so bind is the only way to get an instance. Arguments are matched by position, and
   * several share a type: four MaterialTextView, four ImageView and three TextView. A reordered
   * call would still compile but would wire the wrong views to the fields.
   */
  private FragmentSessionOffstreetBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView fsoCarIcon, @NonNull AppCompatEditText fsoCommentEditText,
      @NonNull TextView fsoCostDummy, @NonNull ImageView fsoCostIcon,
      @NonNull MaterialTextView fsoCostTitle, @NonNull TextView fsoDummy,
      @NonNull MaterialTextView fsoParkingAddress,
      @NonNull ConstraintLayout fsoParkingContainer,
      @NonNull ImageView fsoParkingIcon, @NonNull MaterialTextView fsoParkingTitle,
      @NonNull Group fsoRunningGroup, @NonNull View fsoSeparator, @NonNull TextView fsoTimeDummy,
      @NonNull ImageView fsoTimeIcon, @NonNull MaterialTextView fsoTimeTitle) {
    this.rootView = rootView;
    this.fsoCarIcon = fsoCarIcon;
    this.fsoCommentEditText = fsoCommentEditText;
    this.fsoCostDummy = fsoCostDummy;
    this.fsoCostIcon = fsoCostIcon;
    this.fsoCostTitle = fsoCostTitle;
    this.fsoDummy = fsoDummy;
    this.fsoParkingAddress = fsoParkingAddress;
    this.fsoParkingContainer = fsoParkingContainer;
    this.fsoParkingIcon = fsoParkingIcon;
    this.fsoParkingTitle = fsoParkingTitle;
    this.fsoRunningGroup = fsoRunningGroup;
    this.fsoSeparator = fsoSeparator;
    this.fsoTimeDummy = fsoTimeDummy;
    this.fsoTimeIcon = fsoTimeIcon;
    this.fsoTimeTitle = fsoTimeTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSessionOffstreetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false, so parent only supplies layout params and the layout's own root
    // comes back instead of parent; attaching is done by hand below.
    View root = inflater.inflate(CheckInLayoutIds.fragment_session_offstreet, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing child throws after the root has already been added
    // to parent.
    return bind(root);
  }

  @NonNull
  public static FragmentSessionOffstreetBinding bind(@NonNull View rootView) {
    // Declared outside the labelled block so that the throw after the block can report the id
    // whose lookup failed.
    int id;
    // Each lookup breaks out of this block on null, and the success path returns from inside it,
    // so control reaches the throw below only when some child is missing.
    missingId: {
      id = AddPaymentListNavIds.fsoCarIcon;
      // findChildViewById searches beneath the root and returns the match cast to the variable's
      // type. A view with the right id but an unrelated class fails with ClassCastException here
      // rather than yielding null.
      ImageView fsoCarIcon = ViewBindings.findChildViewById(rootView, id);
      if (fsoCarIcon == null) {
        break missingId;
      }

      id = AddPaymentListNavIds.fsoCommentEditText;
      AppCompatEditText fsoCommentEditText = ViewBindings.findChildViewById(rootView, id);
      if (fsoCommentEditText == null) {
        break missingId;
      }

      id = AddPaymentListNavIds.fsoCostDummy;
      TextView fsoCostDummy = ViewBindings.findChildViewById(rootView, id);
      if (fsoCostDummy == null) {
        break missingId;
      }

      id = AddPaymentListNavIds.fsoCostIcon;
      ImageView fsoCostIcon = ViewBindings.findChildViewById(rootView, id);
      if (fsoCostIcon == null) {
        break missingId;
      }

      id = AddPaymentListNavIds.fsoCostTitle;
      MaterialTextView fsoCostTitle = ViewBindings.findChildViewById(rootView, id);
      if (fsoCostTitle == null) {
        break missingId;
      }

      id = AddPaymentListNavIds.fsoDummy;
      TextView fsoDummy = ViewBindings.findChildViewById(rootView, id);
      if (fsoDummy == null) {
        break missingId;
      }

      id = AddPaymentListNavIds.fsoParkingAddress;
      MaterialTextView fsoParkingAddress = ViewBindings.findChildViewById(rootView, id);
      if (fsoParkingAddress == null) {
        break missingId;
      }

      id = AddPaymentListNavIds.fsoParkingContainer;
      ConstraintLayout fsoParkingContainer = ViewBindings.findChildViewById(rootView, id);
      if (fsoParkingContainer == null) {
        break missingId;
      }

      id = AddPaymentListNavIds.fsoParkingIcon;
      ImageView fsoParkingIcon = ViewBindings.findChildViewById(rootView, id);
      if (fsoParkingIcon == null) {
        break missingId;
      }

      id = AddPaymentListNavIds.fsoParkingTitle;
      MaterialTextView fsoParkingTitle = ViewBindings.findChildViewById(rootView, id);
      if (fsoParkingTitle == null) {
        break missingId;
      }

      id = AddPaymentListNavIds.fsoRunningGroup;
      Group fsoRunningGroup = ViewBindings.findChildViewById(rootView, id);
      if (fsoRunningGroup == null) {
        break missingId;
      }

      id = AddPaymentListNavIds.fsoSeparator;
      View fsoSeparator = ViewBindings.findChildViewById(rootView, id);
      if (fsoSeparator == null) {
        break missingId;
      }

      id = AddPaymentListNavIds.fsoTimeDummy;
      TextView fsoTimeDummy = ViewBindings.findChildViewById(rootView, id);
      if (fsoTimeDummy == null) {
        break missingId;
      }

      id = AddPaymentListNavIds.fsoTimeIcon;
      ImageView fsoTimeIcon = ViewBindings.findChildViewById(rootView, id);
      if (fsoTimeIcon == null) {
        break missingId;
      }

      id = AddPaymentListNavIds.fsoTimeTitle;
      MaterialTextView fsoTimeTitle = ViewBindings.findChildViewById(rootView, id);
      if (fsoTimeTitle == null) {
        break missingId;
      }

      // This cast requires the layout's top-level view to be a ConstraintLayout; any other root
      // type throws ClassCastException even after all fifteen lookups succeeded.
      return new FragmentSessionOffstreetBinding((ConstraintLayout) rootView, fsoCarIcon,
          fsoCommentEditText, fsoCostDummy, fsoCostIcon, fsoCostTitle, fsoDummy, fsoParkingAddress,
          fsoParkingContainer, fsoParkingIcon, fsoParkingTitle, fsoRunningGroup, fsoSeparator,
          fsoTimeDummy, fsoTimeIcon, fsoTimeTitle);
    }
    // Example: if fsoCostIcon is absent, id was set to its value just before the break, so the
    // message names that entry even though the four earlier lookups succeeded. getResourceName
    // turns the int into the resource's full name.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
