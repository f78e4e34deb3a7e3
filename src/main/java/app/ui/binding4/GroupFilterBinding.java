/*
 * Wraps the group-filter fragment layout, whose root is a SwipeRefreshLayout holding a
 * RecyclerView. inflate builds the tree detached from its parent, attaches it on request, and
 * calls bind. bind requires only the RecyclerView child; the refresh layout is the root itself.
 */
package app.ui.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources4.Layout2;
import app.resources4.ViewIds;

public final class GroupFilterBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * The same object as rootView, because bind casts the root instead of searching for a child.
   */
  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  private GroupFilterBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull SwipeRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GroupFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the return value is the fragment root itself, which bind then casts
    // to SwipeRefreshLayout.
    View root = inflater.inflate(Layout2.fragment_group_filter, parent, false);
    // Requires a non-null parent when true; otherwise NullPointerException is thrown.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GroupFilterBinding bind(@NonNull View rootView) {
    int id;
    // The RecyclerView is the only lookup, so a failure here always reports fgfRecyclerView.
    missingId: {
      id = ViewIds.fgfRecyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a SwipeRefreshLayout, and that check happens
      // only after the RecyclerView is found.
      final SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) rootView;

      return new GroupFilterBinding((SwipeRefreshLayout) rootView, recyclerView, refreshLayout);
    }
    // Reached only when the RecyclerView lookup returns null. The message then ends with
    // fgfRecyclerView's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
