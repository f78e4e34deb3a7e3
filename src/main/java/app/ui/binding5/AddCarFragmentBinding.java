/*
 * Gives typed access to the eleven widgets of the add-car form layout. Both inflate overloads
 * build the tree from fragment_add_car and pass its root to bind. bind looks up each widget by id
 * under that root and calls the private constructor only once all of them are found. If any lookup
 * comes back empty, bind throws a NullPointerException naming that id instead, so no instance ever
 * holds a missing widget.
 */
package app.ui.binding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import app.resources7.AddPaymentListNavIds;
import app.resources7.CheckInLayoutIds;

public final class AddCarFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView carTypeLabel;

  @NonNull
  public final AppCompatImageButton closeButton;

  @NonNull
  public final AppCompatTextView countryLabel;

  @NonNull
  public final AppCompatTextView countryView;

  @NonNull
  public final MaterialButton deleteButton;

  @NonNull
  public final AppCompatEditText nameEditText;

  @NonNull
  public final AppCompatTextView nameLabel;

  @NonNull
  public final AppCompatEditText plateEditText;

  @NonNull
  public final AppCompatTextView plateLabel;

  @NonNull
  public final MaterialButton saveButton;

  @NonNull
  public final AppCompatSpinner typeSpinner;

  /**
   * Private, so instances come only from bind, after every widget argument has been found
   * non-null.
   */
  private AddCarFragmentBinding(@NonNull final LinearLayout rootView,
      @NonNull final AppCompatTextView carTypeLabel,
      @NonNull final AppCompatImageButton closeButton,
      @NonNull final AppCompatTextView countryLabel, @NonNull final AppCompatTextView countryView,
      @NonNull final MaterialButton deleteButton,
      @NonNull final AppCompatEditText nameEditText, @NonNull final AppCompatTextView nameLabel,
      @NonNull final AppCompatEditText plateEditText, @NonNull final AppCompatTextView plateLabel,
      @NonNull final MaterialButton saveButton,
      @NonNull final AppCompatSpinner typeSpinner) {
    this.rootView = rootView;
    this.carTypeLabel = carTypeLabel;
    this.closeButton = closeButton;
    this.countryLabel = countryLabel;
    this.countryView = countryView;
    this.deleteButton = deleteButton;
    this.nameEditText = nameEditText;
    this.nameLabel = nameLabel;
    this.plateEditText = plateEditText;
    this.plateLabel = plateLabel;
    this.saveButton = saveButton;
    this.typeSpinner = typeSpinner;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddCarFragmentBinding inflate(@NonNull final LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout attributes have no parent to build layout
    // params from, and the caller must attach the root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddCarFragmentBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // Attaching is always false here and is done by hand below. The parent only supplies layout
    // params, and inflate keeps returning the layout root, which bind needs, rather than the
    // parent it would return after attaching.
    final View root = inflater.inflate(CheckInLayoutIds.fragment_add_car, parent, false);
    // A true attachToParent needs a non-null parent, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddCarFragmentBinding bind(@NonNull final View rootView) {
    int id;
    // Each null lookup breaks out of this labelled block, skipping the constructor and falling
    // through to the throw with id still set to the failed lookup. Lookups run in field order, so
    // only the first missing widget is reported. If the car type label is found but the close
    // button is not, id is facCloseButton at the break and the message names that resource.
    missingId: {
      id = AddPaymentListNavIds.facCarTypeLabel;
      // findChildViewById searches the root's descendants, not the root itself, and gives null
      // when the id is absent. A view of another class under this id fails with a
      // ClassCastException at this assignment.
      final AppCompatTextView carTypeLabel = ViewBindings.findChildViewById(rootView, id);
      if (carTypeLabel == null) {
        break missingId;
      }

      id = AddPaymentListNavIds.facCloseButton;
      final AppCompatImageButton closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = AddPaymentListNavIds.facCountryLabel;
      final AppCompatTextView countryLabel = ViewBindings.findChildViewById(rootView, id);
      if (countryLabel == null) {
        break missingId;
      }

      id = AddPaymentListNavIds.facCountryView;
      final AppCompatTextView countryView = ViewBindings.findChildViewById(rootView, id);
      if (countryView == null) {
        break missingId;
      }

      id = AddPaymentListNavIds.facDeleteButton;
      final MaterialButton deleteButton = ViewBindings.findChildViewById(rootView, id);
      if (deleteButton == null) {
        break missingId;
      }

      id = AddPaymentListNavIds.facNameEditText;
      final AppCompatEditText nameEditText = ViewBindings.findChildViewById(rootView, id);
      if (nameEditText == null) {
        break missingId;
      }

      id = AddPaymentListNavIds.facNameLabel;
      final AppCompatTextView nameLabel = ViewBindings.findChildViewById(rootView, id);
      if (nameLabel == null) {
        break missingId;
      }

      id = AddPaymentListNavIds.facPlateEditText;
      final AppCompatEditText plateEditText = ViewBindings.findChildViewById(rootView, id);
      if (plateEditText == null) {
        break missingId;
      }

      id = AddPaymentListNavIds.facPlateLabel;
      final AppCompatTextView plateLabel = ViewBindings.findChildViewById(rootView, id);
      if (plateLabel == null) {
        break missingId;
      }

      id = AddPaymentListNavIds.facSaveButton;
      final MaterialButton saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      id = AddPaymentListNavIds.facTypeSpinner;
      final AppCompatSpinner typeSpinner = ViewBindings.findChildViewById(rootView, id);
      if (typeSpinner == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws a ClassCastException even with every
      // child found.
      return new AddCarFragmentBinding((LinearLayout) rootView, carTypeLabel, closeButton,
          countryLabel, countryView, deleteButton, nameEditText, nameLabel, plateEditText, plateLabel,
          saveButton, typeSpinner);
    }
    // Reached only through a break. getResourceName turns the numeric id into its resource name
    // for the message, and it throws Resources.NotFoundException if the id is unknown.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
