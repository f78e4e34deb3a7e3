/*
 * Binds a layout whose root is a SwipeRefreshLayout and that holds a RecyclerView somewhere below
 * it. inflate builds the tree from CheckInLayoutIds.fragment_car_list and hands it to bind, which
 * checks the one child lookup and then builds the holder. The swipeRefreshLayout field and getRoot
 * return the same root object.
 */
package app.ui.binding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources7.AddPaymentListNavIds;
import app.resources7.CheckInLayoutIds;

public final class FragmentCarListBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final RecyclerView fclRecyclerView;

  /**
   * Holds the root itself, not a child, so it is the same reference that getRoot returns.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  private FragmentCarListBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull RecyclerView fclRecyclerView, @NonNull SwipeRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.fclRecyclerView = fclRecyclerView;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCarListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for the root's layout params. Attaching is done here by hand, so a
    // true flag needs a non-null parent.
    View root = inflater.inflate(CheckInLayoutIds.fragment_car_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCarListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = AddPaymentListNavIds.fclRecyclerView;
      RecyclerView fclRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (fclRecyclerView == null) {
        break missingId;
      }

      // Because the root is the SwipeRefreshLayout, no lookup is done here and this view has no
      // missing-id case. Only fclRecyclerView can cause the throw below.
      SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) rootView;

      return new FragmentCarListBinding((SwipeRefreshLayout) rootView, fclRecyclerView,
          swipeRefreshLayout);
    }
    // Only fclRecyclerView's id can reach this point, so the message always names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
