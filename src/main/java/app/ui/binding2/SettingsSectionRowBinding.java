/*
 * Binds a section header row, a LinearLayout with one title TextView, to a typed field through
 * inflate or bind.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneZa.tcs.R;

public final class SettingsSectionRowBinding implements ViewBinding {
  private final LinearLayout root;

  /**
   * The field name differs from the id it is found by, rssSectionTitleTextView; search for that id
   * when tracing this view in layouts.
   */
  public final TextView sectionTitleTextView;

  private SettingsSectionRowBinding(LinearLayout root, TextView sectionTitleTextView) {
    this.root = root;
    this.sectionTitleTextView = sectionTitleTextView;
  }

  @Override
  public LinearLayout getRoot() {
    return root;
  }

  public static SettingsSectionRowBinding bind(View rootView) {
    int id;
    missingId: {
      // Single required lookup; if it returns null the exception names this id.
      id = R.id.rssSectionTitleTextView;
      TextView sectionTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (sectionTitleTextView == null) {
        break missingId;
      }

      return new SettingsSectionRowBinding((LinearLayout) rootView, sectionTitleTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static SettingsSectionRowBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflates without attaching, then adds to parent only when attachToParent is true.
    View root = inflater.inflate(R.layout.row_settings_section, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
