/*
 * Binds a view tree whose root is a SwipeRefreshLayout that holds one required RecyclerView
 * beneath it. inflate builds the tree from CheckInLayoutIds.fragment_payments_list and passes it
 * to bind. Only the RecyclerView is searched for; the root also fills refreshLayout.
 */
package app.ui.binding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.resources7.AddPaymentListNavIds;
import app.resources7.CheckInLayoutIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PaymentsListFragmentBinding implements ViewBinding {
  private final SwipeRefreshLayout rootView;

  public final RecyclerView fpmlRecyclerView;

  /**
   * This is the same object that getRoot returns.
   */
  public final SwipeRefreshLayout refreshLayout;

  private PaymentsListFragmentBinding(SwipeRefreshLayout rootView,
      RecyclerView fpmlRecyclerView, SwipeRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.fpmlRecyclerView = fpmlRecyclerView;
    this.refreshLayout = refreshLayout;
  }

  @Override
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  public static PaymentsListFragmentBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The view is inflated with parent for layout params but not attached; it is added only when
    // attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(CheckInLayoutIds.fragment_payments_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static PaymentsListFragmentBinding bind(View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    missingId: {
      id = AddPaymentListNavIds.fpmlRecyclerView;
      RecyclerView fpmlRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (fpmlRecyclerView == null) {
        break missingId;
      }

      // The root is cast rather than searched, because findChildViewById looks only below
      // rootView. A root of another class throws ClassCastException here.
      SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) rootView;

      return new PaymentsListFragmentBinding((SwipeRefreshLayout) rootView, fpmlRecyclerView,
          refreshLayout);
    }
    // Reached only when fpmlRecyclerView is absent, since that is the single lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
