/*
 * Binds an already inflated list item with a close button, a title and a description to typed
 * fields. There is no inflate method, so the caller inflates the ConstraintLayout itself and
 * passes its root to bind. bind throws a NullPointerException naming the first missing child.
 */
package app.ui.binding5;

import android.view.View;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources7.AddPaymentListNavIds;

public final class ListItemCloseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as a plain ImageButton, so the view under lifhClose may be any ImageButton subclass.
   */
  @NonNull
  public final ImageButton closeButton;

  @NonNull
  public final AppCompatTextView description;

  @NonNull
  public final AppCompatTextView title;

  private ListItemCloseBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final ImageButton closeButton, @NonNull final AppCompatTextView description,
      @NonNull final AppCompatTextView title) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.description = description;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Calling bind again on the same row returns a fresh wrapper over the same children; it does not
   * change the views.
   */
  @NonNull
  public static ListItemCloseBinding bind(@NonNull final View rootView) {
    int id;
    missingId: {
      id = AddPaymentListNavIds.lifhClose;
      final ImageButton closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = AddPaymentListNavIds.lifhDescription;
      final AppCompatTextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = AddPaymentListNavIds.lifhTitle;
      final AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new ListItemCloseBinding((ConstraintLayout) rootView, closeButton, description, title);
    }
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
