/*
 * Binds a layout that is a single TextView: inflate loads item_open_map, and bind only checks for
 * null and casts, so the binding exposes nothing but getRoot().
 */
package app.ui.binding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.resources7.CheckInLayoutIds;

public final class OpenMapItemBinding implements ViewBinding {
  private final TextView rootView;

  private OpenMapItemBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static OpenMapItemBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // There are no children to look up, so the only failure past the null check is a
    // ClassCastException when the root is not a TextView.
    return new OpenMapItemBinding((TextView) rootView);
  }

  @NonNull
  public static OpenMapItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(CheckInLayoutIds.item_open_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
