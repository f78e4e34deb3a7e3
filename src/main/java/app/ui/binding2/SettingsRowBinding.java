/*
 * Binds a settings row, a LinearLayout holding a settings text and a build version text, to typed
 * fields; inflate inflates the row and passes it to bind.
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

public final class SettingsRowBinding implements ViewBinding {
  private final LinearLayout root;

  public final TextView rwSettingsBuildVersionTextView;

  public final TextView rwSettingsTextView;

  private SettingsRowBinding(LinearLayout root, TextView rwSettingsBuildVersionTextView,
      TextView rwSettingsTextView) {
    this.root = root;
    this.rwSettingsBuildVersionTextView = rwSettingsBuildVersionTextView;
    this.rwSettingsTextView = rwSettingsTextView;
  }

  @Override
  public LinearLayout getRoot() {
    return root;
  }

  public static SettingsRowBinding bind(View rootView) {
    int id;
    missingId: {
      // The build version text is looked up first, so its id is the one reported if both are
      // missing.
      id = R.id.rwSettingsBuildVersionTextView;
      TextView rwSettingsBuildVersionTextView = ViewBindings.findChildViewById(rootView, id);
      if (rwSettingsBuildVersionTextView == null) {
        break missingId;
      }

      id = R.id.rwSettingsTextView;
      TextView rwSettingsTextView = ViewBindings.findChildViewById(rootView, id);
      if (rwSettingsTextView == null) {
        break missingId;
      }

      return new SettingsRowBinding((LinearLayout) rootView, rwSettingsBuildVersionTextView,
          rwSettingsTextView);
    }
    // id holds the failed lookup's id here; its resource name is appended to the message of the
    // thrown NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static SettingsRowBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // parent only provides layout params; attachment happens through addView when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.row_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
