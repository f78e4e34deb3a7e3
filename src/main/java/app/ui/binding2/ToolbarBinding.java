/*
 * Binds a settings bar layout to typed fields. bind looks up the two required TextViews under a
 * given root and wraps them together with that root, failing fast when either is absent. Callers
 * show getRoot and attach their handlers to leftButton and rightTextView.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneZa.tcs.R;

/**
 * Holds the views of R.layout.toolbar_settings, the settings screen's bar: the back button on the
 * left and the save text on the right.
 */
public final class ToolbarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView leftButton;

  @NonNull
  public final TextView rightTextView;

  private ToolbarBinding(@NonNull LinearLayout rootView, @NonNull TextView leftButton,
      @NonNull TextView rightTextView) {
    this.rootView = rootView;
    this.leftButton = leftButton;
    this.rightTextView = rightTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so after a break it names the first missing view, e.g.
    // stRightTextView when only the left button was found.
    int id;
    missingId: {
      id = R.id.stLeftButton;
      TextView leftButton = ViewBindings.findChildViewById(rootView, id);
      if (leftButton == null) {
        break missingId;
      }

      id = R.id.stRightTextView;
      TextView rightTextView = ViewBindings.findChildViewById(rootView, id);
      if (rightTextView == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout, or this cast throws ClassCastException.
      return new ToolbarBinding((LinearLayout) rootView, leftButton, rightTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
