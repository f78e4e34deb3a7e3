/*
 * Binds an already inflated ConstraintLayout row that holds an icon and a text view. bind is the
 * only way to get an instance, since the constructor is private and there is no inflate method.
 * The lookups run in a fixed order, and the first missing child leaves the labeled block early, so
 * the thrown message names that id and skips the later lookups.
 */
package app.ui.binding5;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources7.AddPaymentListNavIds;

public final class IconTextItemBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final AppCompatTextView text;

  private IconTextItemBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView icon,
      @NonNull ConstraintLayout layout, @NonNull AppCompatTextView text) {
    this.rootView = rootView;
    this.icon = icon;
    this.layout = layout;
    this.text = text;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IconTextItemBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the error can name the missing one.
    int id;
    missingId: {
      id = AddPaymentListNavIds.iftbIcon;
      AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      // layout is only the root cast again, so layout and getRoot() return the same object; a root
      // of any other type throws ClassCastException at this point, after the icon was already
      // found.
      ConstraintLayout layout = (ConstraintLayout) rootView;

      id = AddPaymentListNavIds.iftbText;
      AppCompatTextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      return new IconTextItemBinding((ConstraintLayout) rootView, icon, layout, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
