/*
 * Binds an already inflated ConstraintLayout item with a title and a description to typed fields.
 * There is no inflate method, and bind throws a NullPointerException naming the first missing
 * child.
 */
package app.ui.binding5;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources7.AddPaymentListNavIds;

public final class TitleDescriptionItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView description;

  @NonNull
  public final AppCompatTextView title;

  private TitleDescriptionItemBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final AppCompatTextView description, @NonNull final AppCompatTextView title) {
    this.rootView = rootView;
    this.description = description;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TitleDescriptionItemBinding bind(@NonNull final View rootView) {
    int id;
    missingId: {
      // The description is looked up before the title, so lifDescription is reported when both are
      // missing.
      id = AddPaymentListNavIds.lifDescription;
      final AppCompatTextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = AddPaymentListNavIds.lifTitle;
      final AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed; the views themselves are not
      // altered.
      return new TitleDescriptionItemBinding((ConstraintLayout) rootView, description, title);
    }
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
