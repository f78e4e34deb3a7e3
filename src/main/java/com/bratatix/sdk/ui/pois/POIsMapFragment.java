/*
 * Shows the POIs held by a POIManager on a Google map, with one ClusterManager and one renderer
 * for each entry of POIManager.POI_COLORS. afterViews subscribes to the POI manager, then either
 * asks for fine-location permission or connects a GoogleApiClient, and starts the MapView. When
 * the map is ready, setClusters builds the per-color managers and calls updateMap, which refills
 * them from poiManager.pois and moves the camera; a "POIS_LOADED" notification from the manager
 * repeats that refill. A device location, from the fused provider or after a failed Play Services
 * connection from a single SmartLocation fix, becomes the closest Place through the APIManager,
 * which moveCamera prefers as the map center. Marker and info-window clicks are forwarded to every
 * cluster manager.
 */
package com.bratatix.sdk.ui.pois;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.location.Location;
import android.os.Bundle;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.MapStyleOptions;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.maps.android.clustering.view.DefaultClusterRenderer;
import com.bratatix.sdk.R;
import com.bratatix.sdk.ui.pois.MapActivity.POIClusterItem;
import com.bratatix.sdk.models.places.Place;
import com.bratatix.sdk.models.pois.POI;
import com.bratatix.sdk.utils.Constants;
import com.bratatix.sdk.utils.helpers.Layout;
import com.bratatix.sdk.utils.services.APIManager;
import com.bratatix.sdk.utils.services.Configuration;
import com.bratatix.sdk.utils.services.POIManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

import com.google.android.gms.location.LocationListener;
import com.google.maps.android.ui.IconGenerator;
import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapsInitializer;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.maps.android.clustering.Cluster;
import com.google.maps.android.clustering.ClusterManager;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.Marker;
import io.nlopez.smartlocation.SmartLocation;
import io.nlopez.smartlocation.OnLocationUpdatedListener;

public class POIsMapFragment
        extends Fragment
        implements Observer, GoogleMap.OnInfoWindowClickListener, GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener,
                   GoogleMap.OnMarkerClickListener, OnMapReadyCallback {

    /**
     * Request code checked in onRequestPermissionsResult to recognise the answer to this
     * fragment's own request.
     */
    private static final int PERMISSION_ACCESS_FINE_LOCATION = 1;

    /**
     * mapView, api and poiManager are never assigned in this class; afterViews uses poiManager and
     * mapView straight away, so both must be set before it runs.
     */
    MapView                     mapView;

    private GoogleMap       googleMap;
    private GoogleApiClient     googleApiClient;

    /**
     * Closest known Place to the device; null until a location has been resolved, and moveCamera
     * falls back to configured centers while it is null.
     */
    private Place               currentLocation;

    APIManager                  api;

    POIManager                  poiManager;

    /**
     * Only the most recently shown dialog is kept, and that is the one onPause and onDestroy
     * dismiss.
     */
    private Dialog              dialog;

    /**
     * Index i holds the manager for POI_COLORS[i], and addPOIsToMap relies on this to pick a
     * manager by color; the list stays empty until onMapReady runs setClusters.
     */
    private ArrayList<ClusterManager<POIClusterItem>>   clusterManagers = new ArrayList();

    private ArrayList<MarkerClusterRenderer>    markerClusterRenderers = new ArrayList<>();

    void afterViews() {
        // Paired with deleteObserver in onDestroyView, so POI reload notifications only arrive
        // while the view exists.
        poiManager.addObserver(this);

        // Without permission no client is built here; onRequestPermissionsResult builds and
        // connects it once the user grants the permission.
        if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED)
            showLocationPermissionDialog();
        else {
            googleApiClient = new GoogleApiClient.Builder(getContext(), this, this)
                                           .addApi(LocationServices.API)
                                           .build();
            googleApiClient.connect();
        }

        // The map is set up in both branches, so POIs are shown even while permission is pending
        // or refused.
        setMap();
    }

    private void showLocationPermissionDialog() {
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(getActivity());
        dialogBuilder.setMessage(R.string.com_bratatix_sdk_location_permission_ask_dialog);
        dialogBuilder.setPositiveButton(R.string.com_bratatix_sdk_confirm, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Asking through the fragment routes the answer to this fragment's
                // onRequestPermissionsResult.
                requestPermissions(new String[]{ Manifest.permission.ACCESS_FINE_LOCATION }, PERMISSION_ACCESS_FINE_LOCATION);
            }
        });
        dialogBuilder.setNegativeButton(R.string.com_bratatix_sdk_cancel, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                showLocationPermissionDeniedDialog();
            }
        });
        dialog = dialogBuilder.create();
        dialog.show();
    }

    private void showLocationPermissionDeniedDialog() {
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(getActivity());
        dialogBuilder.setMessage(R.string.com_bratatix_sdk_location_permission_denied_dialog);
        dialogBuilder.setPositiveButton(R.string.com_bratatix_sdk_ok, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        });
        dialog = dialogBuilder.create();
        dialog.show();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only one permission is requested, so only the first result is checked; an empty result
        // array, as when the request is cancelled, leaves the client unbuilt and shows nothing.
        if (requestCode == PERMISSION_ACCESS_FINE_LOCATION && grantResults.length > 0
                && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            googleApiClient = new GoogleApiClient.Builder(getContext(), this, this)
                                           .addApi(LocationServices.API)
                                           .build();
            googleApiClient.connect();
        }
    }

    @Override
    public void update(Observable o, Object arg) {
        // Any other notification argument is ignored.
        if (arg.equals("POIS_LOADED"))
            updateMap();
    }

    @Override
    public void onDestroyView() {
        poiManager.deleteObserver(this);
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // mapView may be unset, so each lifecycle call is only forwarded when it exists.
        if (mapView != null)
            mapView.onDestroy();
        if (dialog != null)
            dialog.dismiss();
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        if (mapView != null)
            mapView.onLowMemory();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mapView != null)
            mapView.onPause();
        if (dialog != null)
            dialog.dismiss();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mapView != null)
            mapView.onResume();
    }

    /**
     * Needs googleMap, so it is only called from onMapReady. Replacing both lists drops any
     * earlier managers and their items, and the closing updateMap call shows POIs that were
     * already loaded.
     */
    void setClusters() {
        /*
        * Sets up one cluster manager and one colored renderer per POI color, each with its click listeners.
        */

        markerClusterRenderers = new ArrayList<>();
        clusterManagers = new ArrayList();

        // The loop order over POI_COLORS fixes each manager's index, which must match the index
        // lookup in addPOIsToMap.
        for (final String color : POIManager.POI_COLORS) {
            ClusterManager<POIClusterItem> clusterManager = new ClusterManager<>(getContext(), googleMap);
            // Captured by the item click listener below, so a single-POI click updates the zoom of
            // this color's renderer only.
            final MarkerClusterRenderer markerClusterRenderer = new MarkerClusterRenderer(getContext(), googleMap, clusterManager);

            markerClusterRenderer.setColor(color);
            markerClusterRenderers.add(markerClusterRenderer);

            clusterManager.setRenderer(markerClusterRenderer);

            // Click on a cluster of POIs to center the map on it
            clusterManager.setOnClusterClickListener(new ClusterManager.OnClusterClickListener<POIClusterItem>() {
                @Override
                public boolean onClusterClick(Cluster<POIClusterItem> cluster) {
                    // Build bounds that include every item of the cluster
                    LatLngBounds.Builder builder = new LatLngBounds.Builder();
                    for (POIClusterItem item : cluster.getItems()) {
                        builder.include(item.getPosition());
                    }
                    // What would show all cluster items
                    CameraUpdate update = CameraUpdateFactory.newLatLngBounds(builder.build(), mapView.getWidth(), mapView.getHeight(), 150);
                    googleMap.animateCamera(update);

                    // Returning true consumes the click, so the map does not also apply its
                    // default marker behaviour.
                    return true;
                }
            });

            // Click on a single POI to center the map on it
            clusterManager.setOnClusterItemClickListener(new ClusterManager.OnClusterItemClickListener<POIClusterItem>() {
                @Override
                public boolean onClusterItemClick(POIClusterItem item) {
                    // Keeps the current zoom and only moves the center, so clicking a single POI
                    // never zooms in or out.
                    CameraPosition position = new CameraPosition.Builder().target(item.getPosition()).zoom(googleMap.getCameraPosition().zoom).build();
                    googleMap.animateCamera(CameraUpdateFactory.newCameraPosition(position));

                    markerClusterRenderer.setZoomLevel(googleMap.getCameraPosition().zoom);

                    return true;
                }
            });

            // Click on the info window to show POI activity
            clusterManager.setOnClusterItemInfoWindowClickListener(new ClusterManager.OnClusterItemInfoWindowClickListener<POIClusterItem>() {
                @Override
                public void onClusterItemInfoWindowClick(POIClusterItem item) {
                    // A host-provided Intent takes precedence over both built-in screens; in every
                    // branch the POI id is stored in the static CURRENT_POI_ID before the screen
                    // starts.
                    Intent intent = Configuration.getOnPOIClickedIntent();

                    if (intent != null) {
                        POIManager.CURRENT_POI_ID = item.getPoi().getId();
                        startActivity(intent);
                        return;
                    }

                    // With no custom Intent, the configuration flag picks between POIActivity_ and
                    // POIsMapSearchActivity_, and both receive the POI as an extra.
                    if (!Configuration.isShowSearchBoxOnPOIActivities()) {
                        POIManager.CURRENT_POI_ID = item.getPoi().getId();
                        POIActivity_.intent(POIsMapFragment.this)
                                    .poi(item.getPoi())
                                    .start();
                    } else {
                        POIManager.CURRENT_POI_ID = item.getPoi().getId();
                        POIsMapSearchActivity_.intent(POIsMapFragment.this)
                                             .poi(item.getPoi())
                                             .start();
                    }
                }
            });

            clusterManagers.add(clusterManager);
        }

        // Set up the camera so it updates the cluster renderer with the new zoom level
        googleMap.setOnCameraIdleListener(new GoogleMap.OnCameraIdleListener() {
            @Override
            public void onCameraIdle() {
                for (MarkerClusterRenderer markerClusterRenderer : markerClusterRenderers) {
                    markerClusterRenderer.setZoomLevel(googleMap.getCameraPosition().zoom);
                }
                for (ClusterManager<POIClusterItem> manager :  clusterManagers) {
                    manager.cluster();
                }
            }
        });

        updateMap();

        // One info-window adapter is set on the map, so it applies to markers of every color.
        googleMap.setInfoWindowAdapter(new CustomMapsInfoWindow(getContext()));
    }

    void setMap() {
        // A MapView needs its lifecycle calls forwarded; create and resume are called here because
        // the view only becomes usable in afterViews, and later events are forwarded by the
        // overrides above.
        mapView.onCreate(null);
        mapView.onResume();
        // A failed initialization is only logged, and getMapAsync is still called.
        try {
            MapsInitializer.initialize(getContext());
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The map is delivered to onMapReady, which applies the style and builds the clusters.
        mapView.getMapAsync(this);
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        this.googleMap = googleMap;
        this.googleMap.setMapStyle(MapStyleOptions.loadRawResourceStyle(getContext(), R.raw.google_map_style));
        setClusters();
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        // Every manager is offered the click; returning true afterwards stops the map's own
        // default marker handling.
        for (ClusterManager<POIClusterItem> manager : clusterManagers) {
            if (marker.getTitle() != null) {
                marker.showInfoWindow();
            }
            manager.onMarkerClick(marker);
        }
        return true;
    }

    @Override
    public void onInfoWindowClick(Marker marker) {
        for (ClusterManager<POIClusterItem> manager : clusterManagers) {
            // Each manager is offered the click, so the item info-window listener registered in
            // setClusters can run.
            manager.onInfoWindowClick(marker);
        }
    }

    /**
     * Draws one color's markers and cluster badges from drawables looked up by name, and decides
     * from the last zoom it was given whether a group is drawn as a cluster.
     */
    private class MarkerClusterRenderer extends DefaultClusterRenderer<POIClusterItem> {

        private static final int MARKER_DIMENSION = 48;

        private final IconGenerator iconGenerator;
        private final ImageView     markerImageView;

        private String color;
        /**
         * Starts at 13, the same as moveCamera's final fallback zoom, and is updated by the
         * camera-idle listener and single-item clicks.
         */
        private float zoomLevel = 13;
        private Paint paint = new Paint();

        public MarkerClusterRenderer(Context context, GoogleMap map, ClusterManager<POIClusterItem> clusterManager) {
            super(context, map, clusterManager);

            iconGenerator = new IconGenerator(context);

            markerImageView = new ImageView(context);
            markerImageView.setLayoutParams(new ViewGroup.LayoutParams(MARKER_DIMENSION, MARKER_DIMENSION));
            iconGenerator.setContentView(markerImageView);

            setPaint();
        }

        @Override
        protected void onBeforeClusterRendered(Cluster<POIClusterItem> cluster, MarkerOptions markerOptions) {
            // Draw the cluster badge with its item count

            String numberText = getClusterText(getBucket(cluster));

            try {
                // The drawable is looked up by name at runtime. Any exception while looking it up,
                // decoding or drawing is logged and leaves the icon unset, so the library's
                // default marker is used.
                String drawableName = poiManager.getBadgeDrawableName(color);
                int resId = getResources().getIdentifier(drawableName, "drawable", getContext().getPackageName());
                Bitmap bitmap = Layout.getBitmap(resId, getContext());
                Canvas canvas = new Canvas(bitmap);
                drawTextCenter(canvas, paint, numberText, bitmap);

                markerOptions.icon(BitmapDescriptorFactory.fromBitmap(bitmap));
            } catch (Exception e) {
                Log.w("POI CLUSTER ICON", "can not get POI cluster icon, use default marker");
            }
        }

        private void drawTextCenter(Canvas canvas, Paint paint, String text, Bitmap bitmap) {
            // For a new Canvas on the bitmap, the clip bounds cover the whole bitmap, giving the
            // area to center in.
            Rect bounds = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
            canvas.getClipBounds(bounds);

            int cleanHeight = bounds.height();
            int cleanWidth = bounds.width();

            // The same Rect is reused for the text's bounds relative to the drawing origin; left
            // and bottom are subtracted because glyphs do not start exactly at that origin.
            paint.getTextBounds(text, 0, text.length(), bounds);
            // Example: on a 96x96 badge, text 40 wide and 30 high with left 2 and bottom 0 gives x
            // = 48 - 20 - 2 = 26 and y = 48 + 15 - 0 = 63.
            float x = cleanWidth / 2f - bounds.width() / 2f - bounds.left;
            float y = cleanHeight / 2f + bounds.height() / 2f - bounds.bottom;

            canvas.drawText(text, x, y, paint);
        }

        private void setPaint() {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(getResources().getColor(android.R.color.white));
            paint.setTextSize(getResources().getDimension(R.dimen.com_bratatix_sdk_veryLargeTextSize));
            // Left alignment matches drawTextCenter, which computes x as the text's left edge.
            paint.setTextAlign(Paint.Align.LEFT);
        }

        @Override
        protected void onBeforeClusterItemRendered(POIClusterItem item, MarkerOptions markerOptions) {
            // Draw a single POI icon

            try {
                String drawableName = poiManager.getMarkerDrawableName(color);
                int resId = getResources().getIdentifier(drawableName, "drawable", getContext().getPackageName());
                Bitmap bitmap = Layout.getBitmap(resId, getContext());
                markerOptions.icon(BitmapDescriptorFactory.fromBitmap(bitmap));
            } catch (Exception e) {
                Log.w("POI ICON", "can not get POI icon, use default marker");
            }

            // A title is always set, which is what lets onMarkerClick show an info window for
            // single POI markers.
            markerOptions.title(item.getTitle());
            markerOptions.snippet(null);
        }

        public void setColor(String color) {
            this.color = color;
        }

        public void setZoomLevel(float zoomLevel) {
            this.zoomLevel = zoomLevel;
        }

        /**
         * Example: at zoom 11 a group of 3 becomes a badge; at zoom 13 a group needs at least 6;
         * at zoom 15 or more every POI is drawn on its own.
         */
        @Override
        protected boolean shouldRenderAsCluster(Cluster cluster) {
            // Cluster only groups above a size that depends on the current zoom level
            if (zoomLevel < 12 && cluster.getSize() > 2)
                return true;
            else if (zoomLevel < 15 && cluster.getSize() > 5)
                return true;
            else
                return false;
        }
    }

    /**
     * Clearing every manager first keeps a reload from duplicating markers; the camera is reset to
     * the preferred center on every refill, including each POI reload.
     */
    void updateMap() {
        for (ClusterManager<POIClusterItem> manager : clusterManagers) {
            manager.clearItems();
        }

        // Does nothing while poiManager.pois is null.
        displayPOIs();

        if (googleMap != null) {
            googleMap.setOnInfoWindowClickListener(this);
            googleMap.setOnMarkerClickListener(this);
        }

        moveCamera();
    }

    void getPlaceFromLocation(Location location) {
        Place place = api.getClosestPlaceForLocation(location);
        // A null result keeps the previous place and leaves the camera where it is.
        if (place == null) return;

        this.currentLocation = place;

        moveCamera();
    }

    /**
     * Example: with no current place, no POIS_MAP_CENTER and a configured default center, that
     * center is used, with POIS_MAP_ZOOM_LEVEL as the zoom if set.
     */
    void moveCamera() {
        LatLng initialLocation;
        int zoomLevel;
        // Sets the center of the map initial location in order of importance:
        // 1. closest place to the user's location,
        // 2. center defined in the SDK POIManager settings,
        // 3. center defined in the SDK configuration
        // 4. the default location defined in the utils Constants.

        if (currentLocation != null) {
            initialLocation = new LatLng(currentLocation.getLatitude(), currentLocation.getLongitude());
        } else if (POIManager.POIS_MAP_CENTER != null) {
            initialLocation = POIManager.POIS_MAP_CENTER;
        } else if (Configuration.getDefaultMapCenter() != null) {
            initialLocation = Configuration.getDefaultMapCenter();
        } else {
            initialLocation = Constants.DEFAULT_MAP_LOCATION;
        }

        // Sets the zoom level for the map initial location in order of importance:
        // 1. zoom level defined in the SDK POIManager settings
        // 2. zoom level defined in the SDK configuration
        // 3. a default zoom level of 13

        if (POIManager.POIS_MAP_ZOOM_LEVEL != null) {
            zoomLevel = POIManager.POIS_MAP_ZOOM_LEVEL;
        } else if (Configuration.getDefaultMapZoom() != null) {
            zoomLevel = Configuration.getDefaultMapZoom();
        } else {
            zoomLevel = 13;
        }

        // Before the map is ready nothing moves; the updateMap call in setClusters repeats this
        // once googleMap exists.
        if (googleMap != null)
            googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(initialLocation, zoomLevel));
    }

    @Override
    public void onConnected(Bundle bundle) {
        updateCurrentLocation();
    }

    void updateCurrentLocation() {
        // Location is read only when permission is granted; otherwise only the availability check
        // below runs.
        if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            Location lastKnownLocation = LocationServices.FusedLocationApi.getLastLocation(googleApiClient);
            if (lastKnownLocation != null) {
                Log.i("Location", "received current location: " + lastKnownLocation.toString());
                getPlaceFromLocation(lastKnownLocation);
            } else {
                LocationRequest locationRequest = new LocationRequest();
                locationRequest.setPriority(100);
                locationRequest.setInterval(100);
                LocationServices.FusedLocationApi.requestLocationUpdates(googleApiClient, locationRequest, new LocationListener() {
                    @Override
                    public void onLocationChanged(Location location) {
                        Log.i("Location", "received current location: " + location.toString());
                        getPlaceFromLocation(location);

                        // The listener removes itself after the first update, so only one fix is
                        // used and updates do not keep running.
                        LocationServices.FusedLocationApi.removeLocationUpdates(googleApiClient, this);
                    }
                });
            }
        }

        // Only logs; it does not stop or retry the location lookup.
        if (!SmartLocation.with(getContext()).location().state().locationServicesEnabled() || !SmartLocation.with(getContext()).location().state().isAnyProviderAvailable())
            Log.w("Location", "No location");
    }

    void displayPOIs() {
        List<POI> pois = poiManager.pois;

        if (pois != null) {
            addPOIsToMap(pois);
        }
    }

    void addPOIsToMap(List<POI> pois) {
        // Add the POIs under the relevant cluster manager, skipping competition icons

        if (clusterManagers != null && clusterManagers.size() > 0) {
            for (int i = 0; i < pois.size(); i++) {
                POI poi = pois.get(i);

                // Skips POIs whose category icon is in the competition list; a null details throws
                // here.
                if (poi.getCategory() != null && Arrays.asList(POIManager.COMPETITION_ICON_LIST).contains(poi.getCategory().getIcon())) {
                    continue;
                }

                POIClusterItem markerItem = new POIClusterItem(new LatLng(poi.getLatitude(), poi.getLongitude()), poi);
                // indexOf returns -1 for a color not in POI_COLORS; such POIs are skipped.
                int clusterColorPos = Arrays.asList(POIManager.POI_COLORS).indexOf(poi.getDetails().getColor());
                if (clusterColorPos < 0) {
                    continue;
                }
                clusterManagers.get(clusterColorPos).addItem(markerItem);
            }

            // Reclustering once per manager after all items are added avoids re-rendering after
            // each single addition.
            for (ClusterManager<POIClusterItem> manager : clusterManagers) {
                manager.cluster();
            }
        }

    }

    @Override
    public void onConnectionSuspended(int i) {

    }

    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {
        // On failure, a single SmartLocation fix is used in place of the fused provider.
        Log.i("Play Services", "Can't connect to Google Play Services");

        if (!SmartLocation.with(getContext()).location().state().locationServicesEnabled() || !SmartLocation.with(getContext()).location().state().isAnyProviderAvailable())
            Log.w("Location", "No location");

        SmartLocation.with(getContext()).location().oneFix().start(new OnLocationUpdatedListener() {
            @Override
            public void onLocationUpdated(Location location) {
                Log.i("Location", "received current location: " + location.toString());
                // Unlike getPlaceFromLocation, this assigns the result directly, even when it is
                // null, and does not move the camera; the place is only used at the next
                // moveCamera call.
                currentLocation = api.getClosestPlaceForLocation(location);
            }
        });
    }

}
