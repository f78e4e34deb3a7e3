/*
 * Wraps a layout whose root is a single TextView; with no child views to look up, bind only checks
 * and casts the root.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.valneZa.tcs.R;

import java.util.Objects;

public final class SupportContactRowBinding implements ViewBinding {
  private final TextView root;

  private SupportContactRowBinding(TextView root) {
    this.root = root;
  }

  @Override
  public TextView getRoot() {
    return root;
  }

  public static SupportContactRowBinding bind(View rootView) {
    // A null rootView throws NullPointerException with the message rootView; a root that is not a
    // TextView fails the cast below.
    Objects.requireNonNull(rootView, "rootView");
    return new SupportContactRowBinding((TextView) rootView);
  }

  public static SupportContactRowBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Same pattern as the other rows: attach only on request.
    View root = inflater.inflate(R.layout.row_suport_conact_all, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
