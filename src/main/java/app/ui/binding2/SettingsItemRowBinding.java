/*
 * Binds a settings item row, a FrameLayout root with a row container, three icons (action, drag,
 * module) and a module title, to typed fields. bind resolves all five children in order and throws
 * on the first missing one. inflate inflates the row, optionally adds it to parent, and returns
 * bind's result.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valneZa.tcs.R;

public final class SettingsItemRowBinding implements ViewBinding {
  /**
   * Root is typed as FrameLayout, and getRoot returns this type, so callers need no cast.
   */
  private final FrameLayout root;

  public final ImageView rsiActionIconImageView;

  public final ImageView rsiDragIconImageView;

  public final ImageView rsiModuleIconImageView;

  public final LinearLayout rsiModuleRowContainer;

  public final TextView rsiModuleTitleTextView;

  private SettingsItemRowBinding(FrameLayout root, ImageView rsiActionIconImageView,
      ImageView rsiDragIconImageView, ImageView rsiModuleIconImageView,
      LinearLayout rsiModuleRowContainer, TextView rsiModuleTitleTextView) {
    this.root = root;
    this.rsiActionIconImageView = rsiActionIconImageView;
    this.rsiDragIconImageView = rsiDragIconImageView;
    this.rsiModuleIconImageView = rsiModuleIconImageView;
    this.rsiModuleRowContainer = rsiModuleRowContainer;
    this.rsiModuleTitleTextView = rsiModuleTitleTextView;
  }

  @Override
  public FrameLayout getRoot() {
    return root;
  }

  public static SettingsItemRowBinding bind(View rootView) {
    int id;
    // Five lookups in field order; a null result breaks out with id set, so one missing view
    // yields a single exception naming it and later views are never searched.
    missingId: {
      id = R.id.rsiActionIconImageView;
      ImageView rsiActionIconImageView = ViewBindings.findChildViewById(rootView, id);
      if (rsiActionIconImageView == null) {
        break missingId;
      }

      id = R.id.rsiDragIconImageView;
      ImageView rsiDragIconImageView = ViewBindings.findChildViewById(rootView, id);
      if (rsiDragIconImageView == null) {
        break missingId;
      }

      id = R.id.rsiModuleIconImageView;
      ImageView rsiModuleIconImageView = ViewBindings.findChildViewById(rootView, id);
      if (rsiModuleIconImageView == null) {
        break missingId;
      }

      id = R.id.rsiModuleRowContainer;
      LinearLayout rsiModuleRowContainer = ViewBindings.findChildViewById(rootView, id);
      if (rsiModuleRowContainer == null) {
        break missingId;
      }

      id = R.id.rsiModuleTitleTextView;
      TextView rsiModuleTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (rsiModuleTitleTextView == null) {
        break missingId;
      }

      // Reached only when all five children exist; the root must be a FrameLayout or the cast
      // throws ClassCastException.
      return new SettingsItemRowBinding((FrameLayout) rootView, rsiActionIconImageView,
          rsiDragIconImageView, rsiModuleIconImageView, rsiModuleRowContainer,
          rsiModuleTitleTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static SettingsItemRowBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflated with attachToRoot false so the returned view is the row root that bind expects;
    // addView below attaches it when asked.
    View root = inflater.inflate(R.layout.row_settings_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
