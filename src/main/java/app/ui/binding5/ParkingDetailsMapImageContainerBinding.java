/*
 * Binds a view tree whose root is a ConstraintLayout to typed, final fields for five views beneath
 * it, so callers reach them without repeated id searches. inflate builds the tree from
 * CheckInLayoutIds.item_parking_details_map_image_container and passes it to bind; callers that
 * already hold an inflated view call bind directly. bind looks each view up in a fixed order and
 * throws on the first one it cannot find, so an instance is only ever created with every field
 * set.
 */
package app.ui.binding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import ch.tcs.android.parking2020.ui.custom.MapTouchWrapperFragmentLayout;
import app.resources7.AddPaymentListNavIds;
import app.resources7.CheckInLayoutIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * The constructor is private, so instances come only from bind, after all five lookups and the
 * root cast have succeeded.
 */
public final class ParkingDetailsMapImageContainerBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  /**
   * The lookup result is assigned to this type, so a view with this id of another class fails bind
   * with ClassCastException rather than the missing-view error.
   */
  public final MapTouchWrapperFragmentLayout ediMainContainer;

  public final View ediThumbClickOverlay;

  public final FrameLayout ediThumbContainer;

  public final FrameLayout ediThumbnailContainer;

  public final Guideline ediVerticalCenter;

  private ParkingDetailsMapImageContainerBinding(ConstraintLayout rootView,
      MapTouchWrapperFragmentLayout ediMainContainer,
      View ediThumbClickOverlay, FrameLayout ediThumbContainer,
      FrameLayout ediThumbnailContainer, Guideline ediVerticalCenter) {
    this.rootView = rootView;
    this.ediMainContainer = ediMainContainer;
    this.ediThumbClickOverlay = ediThumbClickOverlay;
    this.ediThumbContainer = ediThumbContainer;
    this.ediThumbnailContainer = ediThumbnailContainer;
    this.ediVerticalCenter = ediVerticalCenter;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * The view is inflated with parent given but attachToRoot false, so it receives layout params
   * generated by parent without being attached. It is then added by hand only when attachToParent
   * is true, which needs a non-null parent.
   */
  public static ParkingDetailsMapImageContainerBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(CheckInLayoutIds.item_parking_details_map_image_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ParkingDetailsMapImageContainerBinding bind(View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    missingId: {
      id = AddPaymentListNavIds.ediMainContainer;
      MapTouchWrapperFragmentLayout ediMainContainer = ViewBindings.findChildViewById(rootView, id);
      if (ediMainContainer == null) {
        break missingId;
      }

      id = AddPaymentListNavIds.ediThumbClickOverlay;
      View ediThumbClickOverlay = ViewBindings.findChildViewById(rootView, id);
      if (ediThumbClickOverlay == null) {
        break missingId;
      }

      id = AddPaymentListNavIds.ediThumbContainer;
      FrameLayout ediThumbContainer = ViewBindings.findChildViewById(rootView, id);
      if (ediThumbContainer == null) {
        break missingId;
      }

      id = AddPaymentListNavIds.ediThumbnailContainer;
      FrameLayout ediThumbnailContainer = ViewBindings.findChildViewById(rootView, id);
      if (ediThumbnailContainer == null) {
        break missingId;
      }

      id = AddPaymentListNavIds.ediVerticalCenter;
      Guideline ediVerticalCenter = ViewBindings.findChildViewById(rootView, id);
      if (ediVerticalCenter == null) {
        break missingId;
      }

      // This cast succeeds only if the top view of the layout is a ConstraintLayout, and throws
      // ClassCastException otherwise.
      return new ParkingDetailsMapImageContainerBinding((ConstraintLayout) rootView,
          ediMainContainer, ediThumbClickOverlay, ediThumbContainer, ediThumbnailContainer,
          ediVerticalCenter);
    }
    // Example: if ediMainContainer is found but ediThumbClickOverlay is not, id still holds
    // AddPaymentListNavIds.ediThumbClickOverlay here, and the later three views are never
    // searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
