/*
 * Gives typed access to the search field, its enclosing layouts, the done button, the placeholder
 * text and the list in the bottom-sheet items layout. inflate builds the layout from
 * LayoutIds.fragment_bottomsheet_items and passes the root to bind. bind finds the six required
 * children by id, fails on the first one that is absent, and otherwise stores all of them with the
 * LinearLayout root in final fields. The instance holds no other state; callers reach the views
 * through the public fields and getRoot.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import app.ids.LayoutIds;
import app.ids.ViewIds;

public final class BottomSheetItemsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextInputEditText searchEditText;

  @NonNull
  public final TextInputLayout bottomSearchLayout;

  @NonNull
  public final AppCompatTextView doneButton;

  @NonNull
  public final AppCompatTextView incidentsPlaceholder;

  @NonNull
  public final RecyclerView incidentsRecyclerView;

  @NonNull
  public final RelativeLayout searchLayout;

  private BottomSheetItemsBinding(@NonNull LinearLayout rootView,
      @NonNull TextInputEditText searchEditText, @NonNull TextInputLayout bottomSearchLayout,
      @NonNull AppCompatTextView doneButton, @NonNull AppCompatTextView incidentsPlaceholder,
      @NonNull RecyclerView incidentsRecyclerView, @NonNull RelativeLayout searchLayout) {
    this.rootView = rootView;
    this.searchEditText = searchEditText;
    this.bottomSearchLayout = bottomSearchLayout;
    this.doneButton = doneButton;
    this.incidentsPlaceholder = incidentsPlaceholder;
    this.incidentsRecyclerView = incidentsRecyclerView;
    this.searchLayout = searchLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching is
    // done by hand below, so parent must be non-null whenever attachToParent is true, or addView
    // throws.
    View root = inflater.inflate(LayoutIds.fragment_bottomsheet_items, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetItemsBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id leaves the block and is reported.
    int id;
    missingId: {
      id = ViewIds.fbiBottomSearchEditText;
      TextInputEditText searchEditText = ViewBindings.findChildViewById(rootView, id);
      if (searchEditText == null) {
        break missingId;
      }

      id = ViewIds.fbiBottomSearchLayout;
      TextInputLayout bottomSearchLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomSearchLayout == null) {
        break missingId;
      }

      id = ViewIds.fbiDoneButton;
      AppCompatTextView doneButton = ViewBindings.findChildViewById(rootView, id);
      if (doneButton == null) {
        break missingId;
      }

      id = ViewIds.fbiIncidentsPlaceholder;
      AppCompatTextView incidentsPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (incidentsPlaceholder == null) {
        break missingId;
      }

      id = ViewIds.fbiIncidentsRecyclerView;
      RecyclerView incidentsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (incidentsRecyclerView == null) {
        break missingId;
      }

      id = ViewIds.fbiSearchLayout;
      RelativeLayout searchLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchLayout == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded. The cast throws ClassCastException if the
      // layout's root is not a LinearLayout.
      return new BottomSheetItemsBinding((LinearLayout) rootView, searchEditText,
          bottomSearchLayout, doneButton, incidentsPlaceholder, incidentsRecyclerView,
          searchLayout);
    }
    // id still holds the id whose lookup returned null, so the message names exactly that view. If
    // both doneButton and searchLayout are missing, the break happens at fbiDoneButton and only
    // that name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
