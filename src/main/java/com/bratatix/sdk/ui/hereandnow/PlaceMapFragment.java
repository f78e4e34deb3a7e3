/*
 * Shows nearby transport on a Google map as clustered category markers, with one toggle row per
 * category that filters which markers are shown. afterViews must run once the views and manager
 * are set: it subscribes to nearByTransportManager, starts getting the location (or asks for
 * permission first), and starts the async map load that ends in onMapReady. Each camera idle and
 * each larger camera move asks the manager to load transport around the map center, and the
 * manager's "NEAR_BY_TRANSPORT_LOADED" notification redraws the markers through the single
 * ClusterManager. The location callbacks, a polling Timer, the camera and the category toggles all
 * work through the shared fields userLocation, clusterManagers, currentCategory and
 * lastQueryPosition.
 */
package com.bratatix.sdk.ui.hereandnow;

import com.google.android.gms.maps.CameraUpdate;

import com.google.android.gms.maps.CameraUpdateFactory;

import io.nlopez.smartlocation.SmartLocation;

import io.nlopez.smartlocation.OnLocationUpdatedListener;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.AlertDialog;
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
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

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
import com.bratatix.sdk.models.hereandnow.BikeSharing;
import com.bratatix.sdk.models.hereandnow.NearByTransport;
import com.bratatix.sdk.models.hereandnow.PublicTransport;
import com.bratatix.sdk.models.search.search_results.TransportType;
import com.bratatix.sdk.utils.Constants;
import com.bratatix.sdk.utils.helpers.Layout;
import com.bratatix.sdk.utils.services.APIManager;
import com.bratatix.sdk.utils.services.Configuration;
import com.bratatix.sdk.utils.services.NearByTransportManager;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Observable;
import java.util.Observer;
import java.util.Timer;
import java.util.TimerTask;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapsInitializer;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.maps.android.ui.IconGenerator;
import com.google.android.gms.maps.model.Marker;
import com.google.maps.android.clustering.Cluster;
import com.google.maps.android.clustering.ClusterManager;

import com.google.android.gms.maps.model.BitmapDescriptorFactory;

public class PlaceMapFragment extends Fragment implements Observer, GoogleMap.OnInfoWindowClickListener,
        GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener,
        GoogleMap.OnMarkerClickListener, OnMapReadyCallback {

    /**
     * Toggle row for public transport. setEnabledCategories hides it when its category is not in
     * the enabled list, and the other five row views below work the same way.
     */
    View publicTransportView;

    View carRentalView;

    View carSharingView;

    View bikeSharingView;

    View eScooterView;

    View cargoBikeView;

    /**
     * Category icons that resetTransportOptionIcons repaints on each toggle: 0.5 alpha and the
     * base drawable, or full alpha and the "_blue" drawable for the selected category.
     */
    ImageView publicTransportIcon;

    ImageView carRentalIcon;

    ImageView carSharingIcon;

    ImageView bikeSharingIcon;

    ImageView eScooterIcon;

    ImageView cargoBikeIcon;

    /**
     * Category labels that resetTransportOptionIcons recolors along with the icons: default text
     * color at 0.5 alpha, or blue at full alpha when selected.
     */
    TextView publicTransportText;

    TextView bikeSharingText;

    TextView carRentalText;

    TextView carSharingText;

    TextView eScooterText;

    TextView cargoBikeText;

    /**
     * Serves as both the data source (its nearByTransports list is read directly) and the
     * Observable that drives redraws, so it must be set before afterViews dereferences it.
     */
    NearByTransportManager nearByTransportManager;

    APIManager api;

    /**
     * Last known user position, or null until the first fix. Fused location callbacks,
     * getLastLocation or a SmartLocation one-off fix write it, and the Timer task in
     * checkUserLocationAndMoveCamera reads it from another thread.
     */
    private LatLng userLocation;

    /**
     * setClusters replaces this list with one manager. Items are only ever added to index 0, but
     * every entry is cleared, reclustered and receives forwarded marker events.
     */
    private ArrayList<ClusterManager<NearByTransportClusterItem>> clusterManagers = new ArrayList<>();

    /**
     * Renderers paired with the managers above, kept so the camera-idle listener can reset their
     * zoom level.
     */
    private ArrayList<MarkerClusterRenderer> markerClusterRenderers = new ArrayList<>();

    /**
     * Center of the last transport query started through moveCamera(LatLng). It stays null until
     * the first move, and later moves under 100 m from it do not reload.
     */
    private LatLng lastQueryPosition = null;

    View loadingSpinner;
    MapView mapView;

    /**
     * Selected category filter. null means every category is shown, and the on*Click toggles set
     * it or clear it.
     */
    NearByTransport.Category currentCategory = null;

    private GoogleMap googleMap;

    private GoogleApiClient googleApiClient;

    /**
     * Request code sent with requestPermissions and checked again in onRequestPermissionsResult.
     */
    private static final int PERMISSION_ACCESS_FINE_LOCATION = 1;

    /**
     * Custom marker for the user; the camera-idle listener removes it and adds it again each time
     * so it follows userLocation.
     */
    private Marker userLocationMarker;

    /**
     * Most recently shown permission dialog, held so onPause and onDestroy can dismiss it.
     */
    private Dialog dialog;

    /**
     * Maps each category to a drawable base name; resetTransportOptionIcons adds "_blue" for the
     * selected state. For example CAR_SHARING resolves to "car" and "car_blue".
     */
    static HashMap<NearByTransport.Category, String> iconMap;

    /**
     * Refills the static iconMap each time an instance is created; the entries are the same every
     * time, so later instances leave the content unchanged.
     */
    public PlaceMapFragment() {
        iconMap = new HashMap<>();
        iconMap.put(NearByTransport.Category.PUBLIC_TRANSPORT, "bus");
        iconMap.put(NearByTransport.Category.BIKE_SHARING, "bike");
        iconMap.put(NearByTransport.Category.CAR_RENTAL, "car_rental");
        iconMap.put(NearByTransport.Category.CAR_SHARING, "car");
        iconMap.put(NearByTransport.Category.E_SCOOTER, "e_scooter");
        iconMap.put(NearByTransport.Category.CARGO_BIKE, "cargo_bike");
    }

    /**
     * Builds a new list of the manager's transports whose category is identical (enum ==) to the
     * argument; the list is empty when the manager has no list yet.
     */
    private List<NearByTransport> filterNearByTransport(NearByTransport.Category category) {
        List<NearByTransport> nearByTransports = new LinkedList<>();
        if (nearByTransportManager.nearByTransports != null) {
            for (NearByTransport nearByTransport : nearByTransportManager.nearByTransports) {
                if (nearByTransport.getCategory() == category) {
                    nearByTransports.add(nearByTransport);
                }
            }
        }
        return nearByTransports;
    }

    /**
     * Clears every cluster manager before adding items, so toggles replace the markers rather than
     * stacking them. With no filter the manager's full list is passed; if that list is null,
     * addNearByTransportsToMap skips adding and only reclusters.
     */
    private void filterTransportOnMap() {
        for (ClusterManager<NearByTransportClusterItem> manager : clusterManagers) {
            manager.clearItems();
        }
        if (currentCategory == null) {
            addNearByTransportsToMap(nearByTransportManager.nearByTransports);
        } else {
            addNearByTransportsToMap(filterNearByTransport(currentCategory));
        }
    }

    /**
     * Reads the manager's static enabled list. When it is null all rows stay visible, and rows are
     * only ever hidden here, never shown again.
     */
    private void setEnabledCategories() {
        List<NearByTransport.Category> enabledCategories = NearByTransportManager.enabledCategories;
        if (enabledCategories == null) {
            return;
        }

        if (!enabledCategories.contains(NearByTransport.Category.PUBLIC_TRANSPORT)) {
            publicTransportView.setVisibility(View.GONE);
        }

        if (!enabledCategories.contains(NearByTransport.Category.CAR_RENTAL)) {
            carRentalView.setVisibility(View.GONE);
        }

        if (!enabledCategories.contains(NearByTransport.Category.CAR_SHARING)) {
            carSharingView.setVisibility(View.GONE);
        }

        if (!enabledCategories.contains(NearByTransport.Category.BIKE_SHARING)) {
            bikeSharingView.setVisibility(View.GONE);
        }

        if (!enabledCategories.contains(NearByTransport.Category.E_SCOOTER)) {
            eScooterView.setVisibility(View.GONE);
        }

        if (!enabledCategories.contains(NearByTransport.Category.CARGO_BIKE)) {
            cargoBikeView.setVisibility(View.GONE);
        }
    }

    /**
     * Informs the user that location was declined. The OK handler is empty, so the button only
     * closes the dialog.
     */
    private void showLocationPermissionDeniedDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setMessage(R.string.com_bratatix_sdk_location_permission_denied_dialog)
                .setPositiveButton(R.string.com_bratatix_sdk_ok, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {

                    }
                });

        dialog = builder.create();
        dialog.show();
    }

    /**
     * Explains the location request before the system prompt. Confirm calls the Fragment's
     * requestPermissions, whose answer arrives in onRequestPermissionsResult; Cancel opens the
     * denial dialog, which overwrites the dialog field.
     */
    private void showLocationPermissionDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setMessage(R.string.com_bratatix_sdk_location_permission_ask_dialog)
                .setPositiveButton(R.string.com_bratatix_sdk_confirm, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        requestPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                                PERMISSION_ACCESS_FINE_LOCATION);
                    }
                })
                .setNegativeButton(R.string.com_bratatix_sdk_cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        showLocationPermissionDeniedDialog();
                    }
                });
        dialog = builder.create();
        dialog.show();
    }

    /**
     * The lint suppression relies on the caller: onConnected checks ACCESS_FINE_LOCATION before
     * calling this. googleApiClient must already be connected, and each high-accuracy update
     * replaces userLocation.
     */
    @SuppressLint("MissingPermission")
    private void updateUserLocation() {
        LocationRequest locationRequest = new LocationRequest();
        locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        LocationServices.FusedLocationApi.requestLocationUpdates(googleApiClient, locationRequest, new com.google.android.gms.location.LocationListener() {
            @Override
            public void onLocationChanged(Location location) {
                Log.i("Location", "received current location: " + location.toString());
                userLocation = new LatLng(location.getLatitude(), location.getLongitude());
            }
        });
    }

    /**
     * Wraps each transport in a cluster item at its lat/lon and adds it to the first manager.
     * Before onMapReady has run setClusters, no manager holds the items, so they are not added.
     * cluster() then re-renders every manager. Any exception is logged with a fallback message, so
     * callers are never interrupted.
     */
    void addNearByTransportsToMap(List<NearByTransport> nearByTransports) {
        try {
            if (nearByTransports != null && clusterManagers != null && clusterManagers.size() > 0) {
                for (int i = 0; i < nearByTransports.size(); i++) {
                    NearByTransport nearByTransport = nearByTransports.get(i);
                    LatLng position = new LatLng(nearByTransport.getLat(), nearByTransport.getLon());
                    NearByTransportClusterItem tmpClusterItem = new NearByTransportClusterItem(position, nearByTransport);
                    clusterManagers.get(0).addItem(tmpClusterItem);
                }
            }
            for (ClusterManager<NearByTransportClusterItem> manager : clusterManagers) {
                manager.cluster();
            }
        } catch (Exception e) {
            Log.e("NEARBY_TRANSPORT", e.getMessage() != null ? e.getMessage() : "Failed to add nearby transport");
        }

    }

    /**
     * Subscribes to the manager before the map is requested, so the load that onMapReady triggers
     * through moveCamera is seen by update. Without the permission, the location client is only
     * built later in onRequestPermissionsResult after a grant; with it, the client connects now
     * and onConnected follows.
     */
    void afterViews() {
        nearByTransportManager.addObserver(this);
        if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.ACCESS_FINE_LOCATION)
                != PackageManager.PERMISSION_GRANTED) {
            showLocationPermissionDialog();
        } else {
            googleApiClient = new GoogleApiClient.Builder(getContext(), this, this)
                    .addApi(LocationServices.API)
                    .build();
            googleApiClient.connect();
        }
        // Starts the async map load; the map object is only usable once onMapReady has run.
        setMap();
        setEnabledCategories();
    }

    /**
     * Polls every 100 ms on the Timer's own thread. It moves the camera as soon as userLocation is
     * set, or after 5 s with the fallback center. For example, a fix that arrives at 1.2 s is
     * acted on at about the thirteenth tick; with no fix, the first tick past 5000 ms cancels the
     * timer and moves to the default.
     */
    void checkUserLocationAndMoveCamera() {
        showLoadingSpinner();
        final Timer t = new Timer();
        Date startDate = new Date();
        t.schedule(new TimerTask() {
            public void run() {
                if (userLocation != null) {
                    moveCamera();
                    t.cancel();
                } else {
                    Date now = new Date();
                    if (now.getTime() - startDate.getTime() > 5 * 1000) {
                        t.cancel();
                        moveCamera();
                    }
                }
            }
        }, 0, 100);
    }

    /**
     * Runs on each "NEAR_BY_TRANSPORT_LOADED" notification and redraws using the current category
     * filter. Nothing is redrawn while the manager's list is null.
     */
    void displayNearByTransports() {
        for (ClusterManager<NearByTransportClusterItem> manager : clusterManagers) {
            manager.clearItems();
        }
        if (nearByTransportManager.nearByTransports != null) {
            filterTransportOnMap();
        }
    }

    void hideLoadingSpinner() {
        if (loadingSpinner != null) {
            loadingSpinner.setVisibility(View.GONE);
        }
    }

    /**
     * Passes the query to the manager, with the radius passed straight through (callers here use
     * 1000). Exceptions are logged so camera handling goes on.
     */
    void loadNearbyTransport(double lat, double lon, double radius) {
        try {
            nearByTransportManager.loadNearByTransports(lat, lon, radius);
        } catch (Exception e) {
            Log.e("NEARBY_TRANSPORT", e.getMessage() != null ? e.getMessage() : "Cannot load nearby transport");
        }
    }

    /**
     * Chooses the center in this order: the live user location, then the configured default
     * center, then the built-in constant.
     */
    public void moveCamera() {
        LatLng location = userLocation != null ? userLocation : (Configuration.getDefaultMapCenter() != null ? Configuration.getDefaultMapCenter() : Constants.DEFAULT_MAP_LOCATION);
        moveCamera(location);
    }

    /**
     * Clicking the selected category clears the filter and clicking another selects it. The map is
     * then refiltered and the toggle icons are repainted; the other on*Click handlers follow the
     * same pattern.
     */
    void onBikeSharingClick() {
        if (NearByTransport.Category.BIKE_SHARING.equals(currentCategory)) {
            currentCategory = null;
        } else {
            currentCategory = NearByTransport.Category.BIKE_SHARING;
        }
        filterTransportOnMap();
        resetTransportOptionIcons();
    }

    /**
     * Same toggle as onBikeSharingClick, for car rental.
     */
    void onCarRentalClick() {
        if (NearByTransport.Category.CAR_RENTAL.equals(currentCategory)) {
            currentCategory = null;
        } else {
            currentCategory = NearByTransport.Category.CAR_RENTAL;
        }
        filterTransportOnMap();
        resetTransportOptionIcons();
    }

    /**
     * Same toggle as onBikeSharingClick, for car sharing.
     */
    void onCarSharingClick() {
        if (NearByTransport.Category.CAR_SHARING.equals(currentCategory)) {
            currentCategory = null;
        } else {
            currentCategory = NearByTransport.Category.CAR_SHARING;
        }
        filterTransportOnMap();
        resetTransportOptionIcons();
    }

    /**
     * Same toggle as onBikeSharingClick, for cargo bikes.
     */
    void onCargoBikeClick() {
        if (NearByTransport.Category.CARGO_BIKE.equals(currentCategory)) {
            currentCategory = null;
        } else {
            currentCategory = NearByTransport.Category.CARGO_BIKE;
        }
        filterTransportOnMap();
        resetTransportOptionIcons();
    }

    /**
     * Uses the last known fused location as a first value when there is one; in both cases it then
     * subscribes to continuous updates. Nothing is requested without the permission, and the
     * SmartLocation check only logs.
     */
    @Override
    @SuppressLint("MissingPermission")
    public void onConnected(Bundle bundle) {
        Location lastLocation;
        if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.ACCESS_FINE_LOCATION)
                == PackageManager.PERMISSION_GRANTED) {
            lastLocation = LocationServices.FusedLocationApi.getLastLocation(googleApiClient);
            if (lastLocation != null) {
                Log.i("Location", "received current location: " + lastLocation.toString());
                userLocation = new LatLng(lastLocation.getLatitude(), lastLocation.getLongitude());
                updateUserLocation();
            } else {
                updateUserLocation();
            }
        }

        if (!(SmartLocation.with(getContext()).location().state().locationServicesEnabled()
                && SmartLocation.with(getContext()).location().state().isAnyProviderAvailable())) {
            Log.w("Location", "No location");
        }
    }

    @Override
    public void onConnectionSuspended(int i) {
    }

    /**
     * Falls back to SmartLocation for a single fix when Play Services cannot connect. The provider
     * check before it only logs.
     */
    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {
        Log.i("Play Services", "Can't connect to Google Play Services");
        if (!(SmartLocation.with(getContext()).location().state().locationServicesEnabled()
                && SmartLocation.with(getContext()).location().state().isAnyProviderAvailable())) {
            Log.w("Location", "No location");
        }
        SmartLocation.with(getContext()).location().oneFix().start(new OnLocationUpdatedListener() {
            @Override
            public void onLocationUpdated(Location location) {
                Log.i("Location", "received current location: " + location.toString());
                userLocation = new LatLng(location.getLatitude(), location.getLongitude());
            }
        });
    }

    /**
     * Passes the destroy on to the manually driven MapView, closes any open dialog, unsubscribes
     * from the manager and disconnects the location client if one was built.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mapView != null) {
            mapView.onDestroy();
        }
        if (dialog != null) {
            dialog.dismiss();
        }
        nearByTransportManager.deleteObserver(this);
        if (googleApiClient != null) {
            googleApiClient.disconnect();
        }
    }

    /**
     * Same toggle as onBikeSharingClick, for e-scooters.
     */
    void onEScooterClick() {
        if (NearByTransport.Category.E_SCOOTER.equals(currentCategory)) {
            currentCategory = null;
        } else {
            currentCategory = NearByTransport.Category.E_SCOOTER;
        }
        filterTransportOnMap();
        resetTransportOptionIcons();
    }

    /**
     * The map sends info-window clicks here, since updateMap makes this fragment the map's
     * listener. Each manager receives them, and the one owning the marker runs the item
     * info-window listener set in setClusters.
     */
    @Override
    public void onInfoWindowClick(Marker marker) {
        for (ClusterManager<NearByTransportClusterItem> manager : clusterManagers) {
            manager.onInfoWindowClick(marker);
        }
    }

    /**
     * Still starts the 5 s polling after showing the permission dialog. Without a fix the camera
     * then falls back to the default center.
     */
    void onLocationIconClicked() {

        if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.ACCESS_FINE_LOCATION)
                != PackageManager.PERMISSION_GRANTED) {
            showLocationPermissionDialog();
        }
        checkUserLocationAndMoveCamera();
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        if (mapView != null) {
            mapView.onLowMemory();
        }
    }

    /**
     * Stores the map and applies the raw style. moveCamera runs while googleMap is already set, so
     * the first query and the zoom-15 move take place. setClusters then builds the manager and
     * starts polling for the user location.
     */
    @Override
    public void onMapReady(GoogleMap googleMap) {
        this.googleMap = googleMap;

        googleMap.setMapStyle(MapStyleOptions.loadRawResourceStyle(getContext(), R.raw.google_map_style));

        // After every pan or zoom: resets renderer zoom to 15, reclusters, redraws the user
        // marker, and loads transport within 1000 around the new center. This path skips the 100 m
        // check that moveCamera(LatLng) applies.
        this.googleMap.setOnCameraIdleListener(new GoogleMap.OnCameraIdleListener() {
            @Override
            public void onCameraIdle() {
                for (MarkerClusterRenderer renderer : markerClusterRenderers) {
                    renderer.setZoomLevel(15);
                }
                for (ClusterManager manager : clusterManagers) {
                    manager.cluster();
                }
                if (userLocationMarker != null) {
                    userLocationMarker.remove();
                }
                if (userLocation != null) {
                    Bitmap userLocationBitmap = Layout.getBitmap(R.drawable.map_marker_circle, getContext());
                    userLocationMarker = PlaceMapFragment.this.googleMap.addMarker(new MarkerOptions()
                            .position(userLocation)
                            .icon(BitmapDescriptorFactory.fromBitmap(userLocationBitmap)));
                }
                LatLng center = PlaceMapFragment.this.googleMap.getCameraPosition().target;

                showLoadingSpinner();
                loadNearbyTransport(center.latitude, center.longitude, 1000);
                hideLoadingSpinner();
            }
        });
        moveCamera();
        setClusters();

    }

    /**
     * Sends the click to each manager, which runs the cluster or item click listeners. The info
     * window is shown only for tagged markers. Returning true stops the map's default centering
     * and info-window handling.
     */
    @Override
    public boolean onMarkerClick(Marker marker) {
        for (ClusterManager<NearByTransportClusterItem> manager : clusterManagers) {
            manager.onMarkerClick(marker);
        }
        if (marker.getTag() != null) {
            marker.showInfoWindow();
        }
        return true;
    }

    /**
     * Passes the pause on to the MapView and closes any open dialog.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (mapView != null) {
            mapView.onPause();
        }
        if (dialog != null) {
            dialog.dismiss();
        }
    }


    /**
     * Same toggle as onBikeSharingClick, for public transport.
     */
    void onPublicTransportClick() {
        if (NearByTransport.Category.PUBLIC_TRANSPORT.equals(currentCategory)) {
            currentCategory = null;
        } else {
            currentCategory = NearByTransport.Category.PUBLIC_TRANSPORT;
        }
        filterTransportOnMap();
        resetTransportOptionIcons();
    }

    /**
     * Only one permission is requested, so only grantResults[0] is checked. A grant builds and
     * connects the client, leading to onConnected; a denial or an empty result leaves location
     * unset.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == PERMISSION_ACCESS_FINE_LOCATION) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                googleApiClient = new GoogleApiClient.Builder(getContext(), this, this)
                        .addApi(LocationServices.API)
                        .build();
                googleApiClient.connect();
            }
        }
    }

    /**
     * Passes the resume on to the MapView.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (mapView != null) {
            mapView.onResume();
        }
    }

    /**
     * Resets every row to the default text color, 0.5 alpha and the base drawable, then highlights
     * only the selected category with the "_blue" drawable, blue text and full alpha. Each base
     * name and its "_blue" variant must exist as a drawable in the app package, since
     * getIdentifier returns 0 for an unknown name.
     */
    void resetTransportOptionIcons() {
        int textColor = getResources().getColor(R.color.com_bratatix_sdk_textColor);
        int activeTextColor = getResources().getColor(R.color.blue);
        publicTransportText.setTextColor(textColor);
        carSharingText.setTextColor(textColor);
        bikeSharingText.setTextColor(textColor);
        carRentalText.setTextColor(textColor);
        eScooterText.setTextColor(textColor);
        cargoBikeText.setTextColor(textColor);
        publicTransportIcon.setAlpha(.5f);
        carRentalIcon.setAlpha(.5f);
        bikeSharingIcon.setAlpha(.5f);
        carSharingIcon.setAlpha(.5f);
        eScooterIcon.setAlpha(.5f);
        cargoBikeIcon.setAlpha(.5f);
        publicTransportText.setAlpha(.5f);
        carSharingText.setAlpha(.5f);
        bikeSharingText.setAlpha(.5f);
        carRentalText.setAlpha(.5f);
        eScooterText.setAlpha(.5f);
        cargoBikeText.setAlpha(.5f);

        publicTransportIcon.setImageDrawable(getResources().getDrawable(
                getResources().getIdentifier(iconMap.get(NearByTransport.Category.PUBLIC_TRANSPORT), "drawable", getContext().getPackageName())));
        carRentalIcon.setImageDrawable(getResources().getDrawable(
                getResources().getIdentifier(iconMap.get(NearByTransport.Category.CAR_RENTAL), "drawable", getContext().getPackageName())));
        bikeSharingIcon.setImageDrawable(getResources().getDrawable(
                getResources().getIdentifier(iconMap.get(NearByTransport.Category.BIKE_SHARING), "drawable", getContext().getPackageName())));
        carSharingIcon.setImageDrawable(getResources().getDrawable(
                getResources().getIdentifier(iconMap.get(NearByTransport.Category.CAR_SHARING), "drawable", getContext().getPackageName())));
        eScooterIcon.setImageDrawable(getResources().getDrawable(
                getResources().getIdentifier(iconMap.get(NearByTransport.Category.E_SCOOTER), "drawable", getContext().getPackageName())));
        cargoBikeIcon.setImageDrawable(getResources().getDrawable(
                getResources().getIdentifier(iconMap.get(NearByTransport.Category.CARGO_BIKE), "drawable", getContext().getPackageName())));

        if (currentCategory != null) {
            switch (currentCategory) {
                case PUBLIC_TRANSPORT:
                    publicTransportIcon.setImageDrawable(getResources().getDrawable(
                            getResources().getIdentifier(iconMap.get(NearByTransport.Category.PUBLIC_TRANSPORT) + "_blue", "drawable",
                                    getContext().getPackageName())));
                    publicTransportText.setTextColor(activeTextColor);
                    publicTransportIcon.setAlpha(1f);
                    publicTransportText.setAlpha(1f);
                    break;
                case CAR_RENTAL:
                    carRentalIcon.setImageDrawable(getResources().getDrawable(
                            getResources().getIdentifier(iconMap.get(NearByTransport.Category.CAR_RENTAL) + "_blue", "drawable",
                                    getContext().getPackageName())));
                    carRentalText.setTextColor(activeTextColor);
                    carRentalText.setAlpha(1f);
                    carRentalIcon.setAlpha(1f);
                    break;
                case CAR_SHARING:
                    carSharingIcon.setImageDrawable(getResources().getDrawable(
                            getResources().getIdentifier(iconMap.get(NearByTransport.Category.CAR_SHARING) + "_blue", "drawable",
                                    getContext().getPackageName())));
                    carSharingText.setTextColor(activeTextColor);
                    carSharingText.setAlpha(1f);
                    carSharingIcon.setAlpha(1f);
                    break;
                case BIKE_SHARING:
                    bikeSharingIcon.setImageDrawable(getResources().getDrawable(
                            getResources().getIdentifier(iconMap.get(NearByTransport.Category.BIKE_SHARING) + "_blue", "drawable",
                                    getContext().getPackageName())));
                    bikeSharingText.setTextColor(activeTextColor);
                    bikeSharingText.setAlpha(1f);
                    bikeSharingIcon.setAlpha(1f);
                    break;
                case E_SCOOTER:
                    eScooterIcon.setImageDrawable(getResources().getDrawable(
                            getResources().getIdentifier(iconMap.get(NearByTransport.Category.E_SCOOTER) + "_blue", "drawable",
                                    getContext().getPackageName())));
                    eScooterText.setTextColor(activeTextColor);
                    eScooterText.setAlpha(1f);
                    eScooterIcon.setAlpha(1f);
                    break;
                case CARGO_BIKE:
                    cargoBikeIcon.setImageDrawable(getResources().getDrawable(
                            getResources().getIdentifier(iconMap.get(NearByTransport.Category.CARGO_BIKE) + "_blue", "drawable",
                                    getContext().getPackageName())));
                    cargoBikeText.setTextColor(activeTextColor);
                    cargoBikeText.setAlpha(1f);
                    cargoBikeIcon.setAlpha(1f);
                    break;
            }
        }
    }

    /**
     * Builds exactly one ClusterManager with its MarkerClusterRenderer and replaces both lists, so
     * items added to earlier managers are dropped. The listeners are set before the manager is
     * published, then updateMap wires the map's listeners and starts location polling.
     */
    void setClusters() {
        markerClusterRenderers = new ArrayList<>();
        clusterManagers = new ArrayList<>();
        ClusterManager clusterManager = new ClusterManager<NearByTransportClusterItem>(getContext(), googleMap);
        MarkerClusterRenderer markerClusterRenderer = new MarkerClusterRenderer(getContext(), googleMap, clusterManager);
        markerClusterRenderers.add(markerClusterRenderer);
        clusterManager.setRenderer(markerClusterRenderer);

        // Zooms to fit every item of the clicked cluster inside the MapView's current size with
        // 150 px padding, and returns true to consume the click.
        clusterManager.setOnClusterClickListener(new ClusterManager.OnClusterClickListener<NearByTransportClusterItem>() {
            @Override
            public boolean onClusterClick(Cluster<NearByTransportClusterItem> cluster) {
                LatLngBounds.Builder builder = new LatLngBounds.Builder();
                for (NearByTransportClusterItem item : cluster.getItems()) {
                    builder.include(item.getPosition());
                }
                CameraUpdate cu = CameraUpdateFactory.newLatLngBounds(builder.build(), mapView.getWidth(), mapView.getHeight(), 150);
                googleMap.animateCamera(cu);
                return true;
            }
        });

        // Centers on the item at the current zoom and copies that zoom into the renderer; returns
        // true so the manager does no further handling.
        clusterManager.setOnClusterItemClickListener(new ClusterManager.OnClusterItemClickListener<NearByTransportClusterItem>() {
            @Override
            public boolean onClusterItemClick(NearByTransportClusterItem item) {
                CameraPosition cameraPosition = new CameraPosition.Builder()
                        .target(item.getPosition())
                        .zoom(googleMap.getCameraPosition().zoom)
                        .build();
                googleMap.animateCamera(CameraUpdateFactory.newCameraPosition(cameraPosition));
                markerClusterRenderer.setZoomLevel(googleMap.getCameraPosition().zoom);
                return true;
            }
        });

        // Opens the details screen for the item, passing the place, category, properties and
        // transport type under the extra keys the activity reads.
        clusterManager.setOnClusterItemInfoWindowClickListener(new ClusterManager.OnClusterItemInfoWindowClickListener<NearByTransportClusterItem>() {
            @Override
            public void onClusterItemInfoWindowClick(NearByTransportClusterItem item) {
                NearByTransport nearByTransport = item.getNearByTransport();
                Intent intent = new Intent(getContext(), HereNowPlaceDetailsActivity_.class);
                intent.putExtra("PLACE", nearByTransport.asPlace());
                intent.putExtra("PLACE_CATEGORY", nearByTransport.getCategory());
                intent.putExtra("INFO", nearByTransport.getProperties());
                intent.putExtra("TRANSPORT_TYPE", nearByTransport.getTransportType());
                startActivity(intent);
            }
        });

        clusterManagers.add(clusterManager);
        updateMap();

        googleMap.setInfoWindowAdapter(new CustomMapInfoWindow(getContext()));
    }

    /**
     * Drives the MapView lifecycle by hand with a null state bundle, initializes Maps (logging
     * failures), and asks for the map asynchronously, which ends in onMapReady.
     */
    void setMap() {
        mapView.onCreate(null);
        mapView.onResume();
        try {
            MapsInitializer.initialize(getContext());
        } catch (Exception e) {
            e.printStackTrace();
        }
        mapView.getMapAsync(this);
    }

    void showLoadingSpinner() {
        if (loadingSpinner != null) {
            loadingSpinner.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Reacts only to the "NEAR_BY_TRANSPORT_LOADED" payload; any other notification is ignored.
     */
    @Override
    public void update(Observable observable, Object data) {
        if (data.equals("NEAR_BY_TRANSPORT_LOADED")) {
            displayNearByTransports();
        }
    }

    /**
     * Makes this fragment the map's marker and info-window listener so clicks reach the managers
     * through onMarkerClick and onInfoWindowClick, then starts the location poll that moves the
     * camera.
     */
    void updateMap() {
        for (ClusterManager<NearByTransportClusterItem> manager : clusterManagers) {
            manager.clearItems();
        }
        if (googleMap != null) {
            googleMap.setOnInfoWindowClickListener(this);
            googleMap.setOnMarkerClickListener(this);
        }
        checkUserLocationAndMoveCamera();
    }

    /**
     * Moves at zoom 15 and queries within 1000 around the target. The first call always queries;
     * later calls query only when the target is more than 100 m from lastQueryPosition. For
     * example, a move of 80 m keeps the old data, while 250 m reloads and resets
     * lastQueryPosition.
     */
    public void moveCamera(LatLng location) {
        showLoadingSpinner();
        if (googleMap != null) {
            googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(location, 15));
        }
        if (lastQueryPosition == null) {
            loadNearbyTransport(location.latitude, location.longitude, 1000);
            lastQueryPosition = location;
        } else {
            // The Location objects exist only so distanceTo can give the distance in meters
            // between the two points.
            Location locationA = new Location("");
            locationA.setLongitude(lastQueryPosition.longitude);
            locationA.setLatitude(lastQueryPosition.latitude);

            Location locationB = new Location("");
            locationB.setLatitude(location.latitude);
            locationB.setLongitude(location.longitude);

            float distance = locationB.distanceTo(locationA);
            if (distance > 100) {
                loadNearbyTransport(location.latitude, location.longitude, 1000);
                lastQueryPosition = location;
            }
        }
        hideLoadingSpinner();
    }

    /**
     * Chooses each item's marker icon from its category and decides clustering from the map's
     * current zoom.
     */
    private class MarkerClusterRenderer extends DefaultClusterRenderer<NearByTransportClusterItem> {

        /**
         * Side length in pixels given to the image view inside the icon generator.
         */
        private static final int MARKER_DIMENSION = 48;

        /**
         * Icon generator whose content view is markerImageView.
         */
        private final IconGenerator iconGenerator;
        private final ImageView markerImageView;
        private String color;
        /**
         * Zoom value kept for the renderer; the camera-idle listener sets it to 15 and item clicks
         * set it to the current zoom.
         */
        private float zoomLevel = 15;
        /**
         * White, left-aligned fill paint at the large SDK text size, set up once by setPaint.
         */
        private Paint paint = new Paint();

        public MarkerClusterRenderer(Context context, GoogleMap map, ClusterManager<NearByTransportClusterItem> clusterManager) {
            super(context, map, clusterManager);

            iconGenerator = new IconGenerator(context);
            markerImageView = new ImageView(context);
            markerImageView.setLayoutParams(new ViewGroup.LayoutParams(MARKER_DIMENSION, MARKER_DIMENSION));
            iconGenerator.setContentView(markerImageView);

            setPaint();
        }

        /**
         * Fills the rect from the canvas clip bounds, then reuses it for the text bounds.
         * Subtracting left and bottom removes the glyph offsets. For example, a 100x100 canvas and
         * text bounds of width 40, left 2, top -30, bottom 0 give x = 50 - 20 - 2 = 28 and y = 50
         * + 15 - 0 = 65.
         */
        private void drawTextCenter(Canvas canvas, Paint paint, String text, Bitmap bitmap) {

            Rect rectText = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
            canvas.getClipBounds(rectText);
            int cHeight = rectText.height();
            int cWidth = rectText.width();
            paint.getTextBounds(text, 0, text.length(), rectText);
            float x = cWidth / 2f - rectText.width() / 2f - rectText.left;
            float y = cHeight / 2f + rectText.height() / 2f - rectText.bottom;
            canvas.drawText(text, x, y, paint);
        }

        /**
         * Called once from the constructor, so the paint is ready before any drawing.
         */
        private void setPaint() {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(getResources().getColor(android.R.color.white));
            paint.setTextSize(getResources().getDimension(R.dimen.com_bratatix_sdk_largeTextSize));
            paint.setTextAlign(Paint.Align.LEFT);
        }

        /**
         * Below zoom 12 more than 2 items form a cluster, from 12 up to 15 more than 5 are needed,
         * and at zoom 15 or more nothing clusters. For example, 4 items at zoom 13 show separately
         * and 3 items at zoom 11 form a cluster. If the camera cannot be read, items render
         * individually.
         */
        @Override
        protected boolean shouldRenderAsCluster(Cluster cluster) {
            try {
                float currentZoom = googleMap.getCameraPosition().zoom;
                if (currentZoom < 12 && cluster.getSize() > 2) {
                    return true;
                } else if (currentZoom < 15 && cluster.getSize() > 5) {
                    return true;
                } else {
                    return false;
                }
            } catch (Exception e) {

            }
            return false;
        }

        /**
         * Public transport takes its icon from the item's own transport type; items of that
         * category are cast to PublicTransport, and bike sharing items to BikeSharing. Bike
         * stations whose state name is not "Active" are drawn at half alpha. Trains are scaled to
         * 80x96 and placed above other markers with zIndex 1; every other icon is scaled to 50x60.
         * If the icon cannot be resolved, a warning is logged and the default marker is kept.
         */
        @Override
        protected void onBeforeClusterItemRendered(NearByTransportClusterItem item, MarkerOptions markerOptions) {
            Bitmap marker = null;
            NearByTransport.Category category = item.getNearByTransport().getCategory();
            TransportType type = null;
            String iconName = null;
            float alpha = 1.0f;
            switch (category) {
                case PUBLIC_TRANSPORT:
                    type = ((PublicTransport) item.getNearByTransport()).getTransportType();
                    iconName = Layout.getTransportIconPoiName(type);
                    break;
                case BIKE_SHARING:
                    iconName = Layout.getTransportIconPoiName(TransportType.bikesharing);
                    BikeSharing bike = ((BikeSharing) item.getNearByTransport());
                    if (bike.getProperties() != null && !(bike.getProperties().getState().getName().equals("Active"))) {
                        alpha = 0.5f;
                    }
                    break;
                case CAR_RENTAL:
                    iconName = Layout.getTransportIconPoiName(TransportType.carrental);
                    break;
                case CAR_SHARING:
                    iconName = Layout.getTransportIconPoiName(TransportType.carsharing);
                    break;
                case E_SCOOTER:
                    iconName = "e_scooter";
                    break;
                case CARGO_BIKE:
                    iconName = "cargo_bike";
                    break;
            }

            if (iconName != null) {
                try {
                    marker = Layout.getBitmap(getResources().getIdentifier(iconName, "drawable", getContext().getPackageName()), getContext());
                    if (type == TransportType.train) {
                        marker = Bitmap.createScaledBitmap(marker, 80, 96, false);
                    } else {
                        marker = Bitmap.createScaledBitmap(marker, 50, 60, false);
                    }
                    markerOptions
                            .icon(BitmapDescriptorFactory.fromBitmap(marker))
                            .alpha(alpha);
                } catch (Exception e) {
                    Log.w("NEARBY_TRANSPORT_ICON", "can not get NearByTransport icon, use default marker");
                }
            }
            markerOptions.title(item.getTitle());
            if (type == TransportType.train) {
                markerOptions
                        .zIndex(1.0f);
            }
            // Sets no snippet, so the info window has only the title to show.
            markerOptions.snippet(null);
        }

        /**
         * Stores the color string on the renderer.
         */
        public void setColor(String color) {
            this.color = color;
        }

        /**
         * Called by the camera-idle listener with 15 and by the item click listener with the
         * current camera zoom.
         */
        public void setZoomLevel(float zoomLevel) {
            this.zoomLevel = zoomLevel;
        }
    }
}
