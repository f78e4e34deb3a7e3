/*
 * Inflates the two-button row layout and returns typed references to its LinearLayout root and
 * both buttons. The layout is inflated without attaching and is added to the parent afterwards
 * only when asked, so the root returned is always the row itself.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneZa.tcs.R;

/**
 * Holds the views of R.layout.row_actions, a row of two buttons.
 */
public final class ActionsBinding implements ViewBinding {
  private final LinearLayout rootView;
  public final Button firstButton;
  public final Button secondButton;

  private ActionsBinding(LinearLayout rootView, Button firstButton, Button secondButton) {
    this.rootView = rootView;
    this.firstButton = firstButton;
    this.secondButton = secondButton;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ActionsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.row_actions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // id tracks the lookup in progress, so the exception names the first button not found. The
    // first button is checked before the second.
    int id;
    missingId: {
      id = R.id.raFirstButton;
      Button firstButton = ViewBindings.findChildViewById(root, id);
      if (firstButton == null) {
        break missingId;
      }
      id = R.id.raSecondButton;
      Button secondButton = ViewBindings.findChildViewById(root, id);
      if (secondButton == null) {
        break missingId;
      }
      return new ActionsBinding((LinearLayout) root, firstButton, secondButton);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
  }
}
