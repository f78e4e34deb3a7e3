/*
 * Binds the parking list screen: inflate loads fragment_parking_list, and bind finds three
 * buttons, a progress bar and a recycler view under the ConstraintLayout root. Each child is
 * required and checked in the order the fields are declared. The first missing one ends the search
 * with a NullPointerException naming its resource. The binding only holds references and sets no
 * listeners or state on the views.
 */
package app.ui.binding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import app.resources7.AddPaymentListNavIds;
import app.resources7.CheckInLayoutIds;

public final class ParkingListBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton checkInButton;

  @NonNull
  public final MaterialButton downloadCheckInButton;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final MaterialButton webControlButton;

  /**
   * Stores the views as found; only bind calls it, after every lookup has returned non-null.
   */
  private ParkingListBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton checkInButton, @NonNull MaterialButton downloadCheckInButton,
      @NonNull ProgressBar progressBar, @NonNull RecyclerView recyclerView,
      @NonNull MaterialButton webControlButton) {
    this.rootView = rootView;
    this.checkInButton = checkInButton;
    this.downloadCheckInButton = downloadCheckInButton;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.webControlButton = webControlButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ParkingListBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the error can name the missing one.
    int id;
    missingId: {
      id = AddPaymentListNavIds.fplCheckInButton;
      // checkInButton and downloadCheckInButton share the MaterialButton type, so only the id
      // tells them apart; swapping those ids in the layout would bind the wrong buttons without
      // any exception here.
      MaterialButton checkInButton = ViewBindings.findChildViewById(rootView, id);
      if (checkInButton == null) {
        break missingId;
      }

      id = AddPaymentListNavIds.fplDownloadCheckInButton;
      MaterialButton downloadCheckInButton = ViewBindings.findChildViewById(rootView, id);
      if (downloadCheckInButton == null) {
        break missingId;
      }

      id = AddPaymentListNavIds.fplProgressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = AddPaymentListNavIds.fplRecyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = AddPaymentListNavIds.fplWebControlButton;
      MaterialButton webControlButton = ViewBindings.findChildViewById(rootView, id);
      if (webControlButton == null) {
        break missingId;
      }

      // The root is cast only now, so if it is not a ConstraintLayout the cast throws
      // ClassCastException even though every child was found.
      return new ParkingListBinding((ConstraintLayout) rootView, checkInButton, downloadCheckInButton, progressBar, recyclerView, webControlButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ParkingListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, parent must be non-null, since the view is inflated detached and
    // then added with addView.
    View root = inflater.inflate(CheckInLayoutIds.fragment_parking_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
