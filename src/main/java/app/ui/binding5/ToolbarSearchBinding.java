/*
 * Binds a Toolbar root that holds an ImageView and an AppCompatTextView. Unlike the other bindings
 * here it has no inflate method, so callers must pass an existing Toolbar view to bind. bind looks
 * up tsRightButton, then tsSearchView, and throws naming the first one missing.
 */
package app.ui.binding5;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources7.AddPaymentListNavIds;

/**
 * The public field names rightButton and searchView differ from the resource ids they are read
 * from, tsRightButton and tsSearchView.
 */
public final class ToolbarSearchBinding implements ViewBinding {
  @NonNull
  private final Toolbar rootView;

  @NonNull
  public final ImageView rightButton;

  @NonNull
  public final AppCompatTextView searchView;

  private ToolbarSearchBinding(@NonNull Toolbar rootView, @NonNull ImageView rightButton,
      @NonNull AppCompatTextView searchView) {
    this.rootView = rootView;
    this.rightButton = rightButton;
    this.searchView = searchView;
  }

  @Override
  @NonNull
  public Toolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarSearchBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Runs first, so if both views are absent the message names tsRightButton.
      id = AddPaymentListNavIds.tsRightButton;
      ImageView rightButton = ViewBindings.findChildViewById(rootView, id);
      if (rightButton == null) {
        break missingId;
      }

      id = AddPaymentListNavIds.tsSearchView;
      AppCompatTextView searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      // The cast requires the passed view to be a Toolbar and throws ClassCastException for any
      // other root.
      return new ToolbarSearchBinding((Toolbar) rootView, rightButton, searchView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
