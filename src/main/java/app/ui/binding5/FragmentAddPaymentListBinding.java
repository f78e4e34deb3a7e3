/*
 * Holds typed references to the three child views of a layout whose root is a ScrollView. inflate
 * builds the view tree from CheckInLayoutIds.fragment_add_payment_list and passes it to bind. bind
 * looks up each child by id in a fixed order and either builds the holder or throws, naming the
 * first id it could not find. Every field is final, so once built the holder keeps the same views
 * for its whole life.
 */
package app.ui.binding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources7.AddPaymentListNavIds;
import app.resources7.CheckInLayoutIds;

public final class FragmentAddPaymentListBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final AppCompatTextView faplAddPaymentLabel;

  @NonNull
  public final AppCompatTextView faplBottomLabel;

  @NonNull
  public final LinearLayout faplItemsContainer;

  private FragmentAddPaymentListBinding(@NonNull ScrollView rootView,
      @NonNull AppCompatTextView faplAddPaymentLabel, @NonNull AppCompatTextView faplBottomLabel,
      @NonNull LinearLayout faplItemsContainer) {
    this.rootView = rootView;
    this.faplAddPaymentLabel = faplAddPaymentLabel;
    this.faplBottomLabel = faplBottomLabel;
    this.faplItemsContainer = faplItemsContainer;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddPaymentListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false still lets parent supply the root's layout params, and the
    // inflater returns the inflated view itself rather than parent. A caller passing true must
    // also pass a non-null parent, because addView is then called on it.
    View root = inflater.inflate(CheckInLayoutIds.fragment_add_payment_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddPaymentListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = AddPaymentListNavIds.faplAddPaymentLabel;
      AppCompatTextView faplAddPaymentLabel = ViewBindings.findChildViewById(rootView, id);
      if (faplAddPaymentLabel == null) {
        break missingId;
      }

      id = AddPaymentListNavIds.faplBottomLabel;
      AppCompatTextView faplBottomLabel = ViewBindings.findChildViewById(rootView, id);
      if (faplBottomLabel == null) {
        break missingId;
      }

      id = AddPaymentListNavIds.faplItemsContainer;
      LinearLayout faplItemsContainer = ViewBindings.findChildViewById(rootView, id);
      if (faplItemsContainer == null) {
        break missingId;
      }

      // Reached only when all three lookups returned non-null. The cast assumes the layout's root
      // is a ScrollView and throws ClassCastException if it is not.
      return new FragmentAddPaymentListBinding((ScrollView) rootView, faplAddPaymentLabel,
          faplBottomLabel, faplItemsContainer);
    }
    // id still holds the value set just before the failed lookup. For example, if only
    // faplBottomLabel is absent, the message names faplBottomLabel and not the label found before
    // it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
