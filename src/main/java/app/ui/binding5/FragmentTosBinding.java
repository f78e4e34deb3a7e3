/*
 * Binds the fragment_tos layout, a ScrollView root holding two MaterialButtons, a MaterialCheckBox
 * and two text views, into final fields. bind checks the five ids one after another in nested ifs
 * and builds the object only when all five are present. inflate creates the view tree and
 * delegates to bind.
 */
package app.ui.binding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources7.AddPaymentListNavIds;
import app.resources7.CheckInLayoutIds;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.checkbox.MaterialCheckBox;

public final class FragmentTosBinding implements ViewBinding {

  private final ScrollView root;

  /**
   * acceptButton and denyButton share a type, as do heading and message, so only the constructor's
   * argument order ties each field to its id.
   */
  public final MaterialButton acceptButton;

  public final MaterialCheckBox checkButton;

  public final MaterialButton denyButton;

  public final AppCompatTextView heading;

  public final AppCompatTextView message;

  private FragmentTosBinding(final ScrollView root, final MaterialButton acceptButton,
      final MaterialCheckBox checkButton, final MaterialButton denyButton,
      final AppCompatTextView heading, final AppCompatTextView message) {
    this.root = root;
    this.acceptButton = acceptButton;
    this.checkButton = checkButton;
    this.denyButton = denyButton;
    this.heading = heading;
    this.message = message;
  }

  public static FragmentTosBinding bind(@NonNull final View view) {
    // id is reassigned before each lookup, so when a nested check fails it still holds the id that
    // returned null, which the throw below reports.
    int id = AddPaymentListNavIds.ftosAcceptButton;
    final MaterialButton acceptButton = ViewBindings.findChildViewById(view, id);
    if(acceptButton != null) {
      id = AddPaymentListNavIds.ftosCheckButton;
      final MaterialCheckBox checkButton = ViewBindings.findChildViewById(view, id);
      if(checkButton != null) {
        id = AddPaymentListNavIds.ftosDenyButton;
        final MaterialButton denyButton = ViewBindings.findChildViewById(view, id);
        if(denyButton != null) {
          id = AddPaymentListNavIds.ftosHeading;
          final AppCompatTextView heading = ViewBindings.findChildViewById(view, id);
          if(heading != null) {
            id = AddPaymentListNavIds.ftosMessage;
            final AppCompatTextView message = ViewBindings.findChildViewById(view, id);
            if(message != null) {
              // Reached only when all five views are non-null; the root must be a ScrollView, or
              // this cast throws ClassCastException.
              return new FragmentTosBinding((ScrollView) view, acceptButton, checkButton, denyButton,
                  heading, message);
            }
          }
        }
      }
    }
    // Example: if the deny button is missing, the two outer checks pass and the third fails, so
    // the message names ftosDenyButton.
    throw new NullPointerException(
        "Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
  }

  @NonNull
  public static FragmentTosBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // Passing false keeps the returned view as the layout root, with parent used only for layout
    // params.
    final View view = inflater.inflate(CheckInLayoutIds.fragment_tos, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it.
    if(attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return root;
  }
}
