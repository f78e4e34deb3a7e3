/*
 * Binds item_parking_details_tarife, a ConstraintLayout holding tarifTextView and
 * tarifTitleTextView. bind looks up both by id, text view first, and builds the object only when
 * both exist. inflate creates the view and delegates to bind.
 */
package app.ui.binding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources7.AddPaymentListNavIds;
import app.resources7.CheckInLayoutIds;

public final class ItemParkingDetailsTarifBinding implements ViewBinding {

  private final ConstraintLayout root;

  /**
   * Both fields are TextView, so swapping the constructor's arguments would compile yet bind each
   * field to the other's view.
   */
  public final TextView tarifTextView;

  public final TextView tarifTitleTextView;

  private ItemParkingDetailsTarifBinding(final ConstraintLayout root, final TextView tarifTextView,
      final TextView tarifTitleTextView) {
    this.root = root;
    this.tarifTextView = tarifTextView;
    this.tarifTitleTextView = tarifTitleTextView;
  }

  public static ItemParkingDetailsTarifBinding bind(@NonNull final View view) {
    int id = AddPaymentListNavIds.ipdtTarifTextView;
    final TextView tarifTextView = ViewBindings.findChildViewById(view, id);
    if(tarifTextView != null) {
      id = AddPaymentListNavIds.ipdtTarifTitleTextView;
      final TextView tarifTitleTextView = ViewBindings.findChildViewById(view, id);
      if(tarifTitleTextView != null) {
        // Needs a ConstraintLayout root; any other type fails this cast with ClassCastException.
        return new ItemParkingDetailsTarifBinding((ConstraintLayout) view, tarifTextView,
            tarifTitleTextView);
      }
    }
    // Example: with only the title view missing, id holds ipdtTarifTitleTextView when the throw
    // runs.
    throw new NullPointerException(
        "Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
  }

  @NonNull
  public static ItemParkingDetailsTarifBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    final View view = inflater.inflate(CheckInLayoutIds.item_parking_details_tarife, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if(attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }
}
