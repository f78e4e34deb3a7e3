/*
 * Binds a dialog layout, a CardView holding a cancel button and a LinearLayout for list items, to
 * typed fields. Both inflate overloads build it from dialog_material_list. bind checks for both
 * children before building an instance, and otherwise throws a NullPointerException naming the
 * missing id.
 */
package app.ui.binding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import app.resources7.AddPaymentListNavIds;
import app.resources7.CheckInLayoutIds;

public final class DialogMaterialListBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final MaterialButton cancelButton;

  /**
   * Only the container itself is bound; any rows added to it later are not reachable through
   * fields of this class.
   */
  @NonNull
  public final LinearLayout itemsContainer;

  private DialogMaterialListBinding(@NonNull final CardView rootView,
      @NonNull final MaterialButton cancelButton,
      @NonNull final LinearLayout itemsContainer) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.itemsContainer = itemsContainer;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMaterialListBinding inflate(@NonNull final LayoutInflater inflater) {
    // With no parent, the card's own layout attributes produce no layout params, and the caller
    // places the root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMaterialListBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    final View root = inflater.inflate(CheckInLayoutIds.dialog_material_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMaterialListBinding bind(@NonNull final View rootView) {
    int id;
    missingId: {
      // The cancel button is checked first, so dmCancelButton is reported when both children are
      // missing.
      id = AddPaymentListNavIds.dmCancelButton;
      final MaterialButton cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = AddPaymentListNavIds.dmItemsContainer;
      final LinearLayout itemsContainer = ViewBindings.findChildViewById(rootView, id);
      if (itemsContainer == null) {
        break missingId;
      }

      // The root must be a CardView for this cast to succeed.
      return new DialogMaterialListBinding((CardView) rootView, cancelButton, itemsContainer);
    }
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
