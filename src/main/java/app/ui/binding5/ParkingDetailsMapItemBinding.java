/*
 * Binds a view tree whose root is a MapTouchWrapperFragmentLayout and which holds one required
 * ParkingDetailsMapView beneath it. inflate builds the tree from
 * CheckInLayoutIds.item_parking_details_map and passes it to bind. Only the map view is searched
 * for; the root itself also fills touchWrapper.
 */
package app.ui.binding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import ch.tcs.android.parking2020.ui.custom.MapTouchWrapperFragmentLayout;
import ch.tcs.android.parking2020.ui.details.parking.map.ParkingDetailsMapView;
import app.resources7.AddPaymentListNavIds;
import app.resources7.CheckInLayoutIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ParkingDetailsMapItemBinding implements ViewBinding {
  private final MapTouchWrapperFragmentLayout rootView;

  public final ParkingDetailsMapView ipdmMapView;

  /**
   * This is the same object that getRoot returns.
   */
  public final MapTouchWrapperFragmentLayout touchWrapper;

  private ParkingDetailsMapItemBinding(MapTouchWrapperFragmentLayout rootView,
      ParkingDetailsMapView ipdmMapView,
      MapTouchWrapperFragmentLayout touchWrapper) {
    this.rootView = rootView;
    this.ipdmMapView = ipdmMapView;
    this.touchWrapper = touchWrapper;
  }

  @Override
  public MapTouchWrapperFragmentLayout getRoot() {
    return rootView;
  }

  public static ParkingDetailsMapItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(CheckInLayoutIds.item_parking_details_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ParkingDetailsMapItemBinding bind(View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    missingId: {
      id = AddPaymentListNavIds.ipdmMapView;
      ParkingDetailsMapView ipdmMapView = ViewBindings.findChildViewById(rootView, id);
      if (ipdmMapView == null) {
        break missingId;
      }

      // The root is cast rather than searched, because findChildViewById looks only below
      // rootView. A root of another class throws ClassCastException here.
      MapTouchWrapperFragmentLayout touchWrapper = (MapTouchWrapperFragmentLayout) rootView;

      return new ParkingDetailsMapItemBinding((MapTouchWrapperFragmentLayout) rootView,
          ipdmMapView, touchWrapper);
    }
    // Reached only when ipdmMapView is absent, since that is the single lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
