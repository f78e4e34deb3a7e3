/*
 * Wraps a view tree rooted at a ConstraintLayout and exposes its icon button and text view as
 * typed fields. bind looks each child up by id in a fixed order and stops at the first absent one;
 * otherwise it builds a holder whose final fields never change. getRoot returns the same view that
 * was passed to bind.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneZa.tcs.R;

public final class DrawerMenuItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton menuIconImageButton;

  @NonNull
  public final TextView profileTextView;

  private DrawerMenuItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton menuIconImageButton, @NonNull TextView profileTextView) {
    this.rootView = rootView;
    this.menuIconImageButton = menuIconImageButton;
    this.profileTextView = profileTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DrawerMenuItemBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up, so after a break it names the absent view. For
    // example, if the button exists but the text view does not, id is still
    // R.id.vlgProfileTextView when the exception message is built.
    int id;
    missingId: {
      id = R.id.vdMenuIconImageButton;
      ImageButton menuIconImageButton = ViewBindings.findChildViewById(rootView, id);
      if (menuIconImageButton == null) {
        break missingId;
      }

      id = R.id.vlgProfileTextView;
      TextView profileTextView = ViewBindings.findChildViewById(rootView, id);
      if (profileTextView == null) {
        break missingId;
      }

      return new DrawerMenuItemBinding((ConstraintLayout) rootView, menuIconImageButton,
          profileTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
