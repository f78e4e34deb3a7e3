/*
 * Binds a view tree whose root is a ConstraintLayout to a footer, a progress bar, a RecyclerView
 * and two nested ItemParkingSettingsBinding objects. inflate builds the tree from
 * CheckInLayoutIds.fragment_parking_settings and passes it to bind. bind finds each child by id in
 * a fixed order; for fpsFaq and fpsTos it hands the found view to ItemParkingSettingsBinding.bind
 * and keeps the resulting binding rather than the view. It throws on the first id that is absent.
 */
package app.ui.binding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.resources7.AddPaymentListNavIds;
import app.resources7.CheckInLayoutIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ParkingSettingsFragmentBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  /**
   * Holds a binding for the sub-view found with id fpsFaq, not the view itself; its root is
   * reached through that binding.
   */
  public final ItemParkingSettingsBinding fpsFaq;

  public final LinearLayout fpsFooter;

  public final ProgressBar fpsProgressBar;

  public final RecyclerView fpsRecyclerView;

  public final ItemParkingSettingsBinding fpsTos;

  private ParkingSettingsFragmentBinding(ConstraintLayout rootView,
      ItemParkingSettingsBinding fpsFaq, LinearLayout fpsFooter,
      ProgressBar fpsProgressBar, RecyclerView fpsRecyclerView,
      ItemParkingSettingsBinding fpsTos) {
    this.rootView = rootView;
    this.fpsFaq = fpsFaq;
    this.fpsFooter = fpsFooter;
    this.fpsProgressBar = fpsProgressBar;
    this.fpsRecyclerView = fpsRecyclerView;
    this.fpsTos = fpsTos;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ParkingSettingsFragmentBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The view is inflated with parent for layout params but not attached; it is added only when
    // attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(CheckInLayoutIds.fragment_parking_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ParkingSettingsFragmentBinding bind(View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    missingId: {
      id = AddPaymentListNavIds.fpsFaq;
      // Looked up as a plain View because only the nested binding needs its concrete type.
      View fpsFaq = ViewBindings.findChildViewById(rootView, id);
      if (fpsFaq == null) {
        break missingId;
      }
      // Runs before fpsFooter is searched, so any exception thrown by the nested bind leaves this
      // method first and no later ids are checked.
      ItemParkingSettingsBinding binding_fpsFaq = ItemParkingSettingsBinding.bind(fpsFaq);

      id = AddPaymentListNavIds.fpsFooter;
      LinearLayout fpsFooter = ViewBindings.findChildViewById(rootView, id);
      if (fpsFooter == null) {
        break missingId;
      }

      id = AddPaymentListNavIds.fpsProgressBar;
      ProgressBar fpsProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (fpsProgressBar == null) {
        break missingId;
      }

      id = AddPaymentListNavIds.fpsRecyclerView;
      RecyclerView fpsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (fpsRecyclerView == null) {
        break missingId;
      }

      id = AddPaymentListNavIds.fpsTos;
      View fpsTos = ViewBindings.findChildViewById(rootView, id);
      if (fpsTos == null) {
        break missingId;
      }
      // The second nested bind runs only after the four earlier lookups have succeeded.
      ItemParkingSettingsBinding binding_fpsTos = ItemParkingSettingsBinding.bind(fpsTos);

      // Throws ClassCastException if the layout's top view is not a ConstraintLayout.
      return new ParkingSettingsFragmentBinding((ConstraintLayout) rootView, binding_fpsFaq,
          fpsFooter, fpsProgressBar, fpsRecyclerView, binding_fpsTos);
    }
    // Example: if fpsRecyclerView is absent, id holds AddPaymentListNavIds.fpsRecyclerView here,
    // while fpsFaq has already been bound.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
