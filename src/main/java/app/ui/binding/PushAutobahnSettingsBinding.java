/*
 * Binds the Autobahn push-settings screen, a ConstraintLayout that holds a filter label and
 * button, a progress bar, a list, a search field in a card and a subscriptions button. inflate
 * builds the layout from LayoutIds.fragment_settings_push_autobahn and passes its root to bind.
 * bind looks the seven children up in a fixed order and throws a NullPointerException naming the
 * first absent id. Otherwise it stores them in final fields, which callers use directly alongside
 * getRoot.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.ids.LayoutIds;
import app.ids.ViewIds;

public final class PushAutobahnSettingsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView filterLabel;

  /**
   * Looked up under ViewIds.fspaFilterView, so the field name and the layout id differ. Searching
   * for the field name will not find the id.
   */
  @NonNull
  public final AppCompatImageButton filterButton;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final AppCompatEditText searchView;

  /**
   * Looked up separately from searchView, so the card and the search field must each carry their
   * own id.
   */
  @NonNull
  public final CardView searchViewContainer;

  @NonNull
  public final AppCompatButton subscriptionsButton;

  private PushAutobahnSettingsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView filterLabel, @NonNull AppCompatImageButton filterButton,
      @NonNull ProgressBar progressBar, @NonNull RecyclerView recyclerView,
      @NonNull AppCompatEditText searchView, @NonNull CardView searchViewContainer,
      @NonNull AppCompatButton subscriptionsButton) {
    this.rootView = rootView;
    this.filterLabel = filterLabel;
    this.filterButton = filterButton;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.searchView = searchView;
    this.searchViewContainer = searchViewContainer;
    this.subscriptionsButton = subscriptionsButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PushAutobahnSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly. Passing it to inflate only supplies layout params for the root.
    View root = inflater.inflate(LayoutIds.fragment_settings_push_autobahn, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PushAutobahnSettingsBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id leaves the block and is reported.
    int id;
    missingId: {
      id = ViewIds.fspaFilterLabel;
      AppCompatTextView filterLabel = ViewBindings.findChildViewById(rootView, id);
      if (filterLabel == null) {
        break missingId;
      }

      id = ViewIds.fspaFilterView;
      AppCompatImageButton filterButton = ViewBindings.findChildViewById(rootView, id);
      if (filterButton == null) {
        break missingId;
      }

      id = ViewIds.fspaProgressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = ViewIds.fspaRecyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The order of these lookups decides which id is reported. If both searchView and
      // subscriptionsButton are missing, the break happens here and the message names
      // fspaSearchView.
      id = ViewIds.fspaSearchView;
      AppCompatEditText searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      id = ViewIds.fspaSearchViewContainer;
      CardView searchViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (searchViewContainer == null) {
        break missingId;
      }

      id = ViewIds.fspaSubscriptionsButton;
      AppCompatButton subscriptionsButton = ViewBindings.findChildViewById(rootView, id);
      if (subscriptionsButton == null) {
        break missingId;
      }

      // The cast to ConstraintLayout fails with ClassCastException if the inflated root is of
      // another type.
      return new PushAutobahnSettingsBinding((ConstraintLayout) rootView, filterLabel,
          filterButton, progressBar, recyclerView, searchView, searchViewContainer,
          subscriptionsButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
