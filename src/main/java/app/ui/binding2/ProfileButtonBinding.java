/*
 * Binds a single Button under a FrameLayout root; MainActivityBinding uses it for its login
 * container. bind throws, naming vlgProfileButton, when that button is absent.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneZa.tcs.R;

public final class ProfileButtonBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button profileButton;

  private ProfileButtonBinding(@NonNull FrameLayout rootView, @NonNull Button profileButton) {
    this.rootView = rootView;
    this.profileButton = profileButton;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileButtonBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.vlgProfileButton;
      Button profileButton = ViewBindings.findChildViewById(rootView, id);
      if (profileButton == null) {
        break missingId;
      }

      // The root is cast only after the button is found, so a root of another type fails with
      // ClassCastException rather than the missing-view message.
      return new ProfileButtonBinding((FrameLayout) rootView, profileButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
