/*
 * Inflates the preview banner row and binds its close button in one step. The root is inflated
 * unattached and added to the parent only when attachToParent is true. A missing close button
 * throws NullPointerException naming the id, and the root must be a LinearLayout for the cast.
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
 * Holds the views of R.layout.row_preview_banner, the dashboard's preview banner.
 */
public final class PreviewBannerBinding implements ViewBinding {
  private final LinearLayout rootView;
  public final Button closeButton;

  private PreviewBannerBinding(LinearLayout rootView, Button closeButton) {
    this.rootView = rootView;
    this.closeButton = closeButton;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static PreviewBannerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.row_preview_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    int id = R.id.rpbCloseButton;
    Button closeButton = ViewBindings.findChildViewById(root, id);
    if (closeButton == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }
    return new PreviewBannerBinding((LinearLayout) root, closeButton);
  }
}
