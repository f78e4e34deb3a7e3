/*
 * Holds the close image and the title text found under a ConstraintLayout root. bind checks the
 * two ids in order and throws, naming the first one that is absent.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneZa.tcs.R;

public final class EmergencyTitleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView closeImageView;

  @NonNull
  public final TextView titleTextView;

  private EmergencyTitleBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView closeImageView, @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.closeImageView = closeImageView;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmergencyTitleBinding bind(@NonNull View rootView) {
    // Tracks the lookup in progress. If vetCloseImageView is found but vetTitleTextView is not,
    // the message names vetTitleTextView.
    int id;
    missingId: {
      id = R.id.vetCloseImageView;
      ImageView closeImageView = ViewBindings.findChildViewById(rootView, id);
      if (closeImageView == null) {
        break missingId;
      }

      id = R.id.vetTitleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout. Because the cast happens only after both children are
      // found, a wrong root type gives ClassCastException, not the missing-view error.
      return new EmergencyTitleBinding((ConstraintLayout) rootView, closeImageView, titleTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
