/*
 * Shows the details of one nearby place: a map centred on it, a live list of next departures when
 * it is a public-transport stop or bike counts when it is a bike-sharing station, and a journey
 * search from the user's position to the place. The host passes in the place, transport type,
 * details and category through setters. After the views are injected, afterView sets up the map
 * and list and asks for fine-location permission if needed. It then starts a Play Services client
 * whose callbacks turn the user's position into currentLocation, with SmartLocation and a default
 * POI as fallbacks. For stops, two timers refetch the schedule every five minutes and re-filter
 * the shown rows every minute; pause and stop cancel them, and resume starts them again.
 */
package com.bratatix.sdk.ui.hereandnow;

import androidx.appcompat.content.res.AppCompatResources;

import androidx.core.content.ContextCompat;

import com.google.android.gms.maps.model.BitmapDescriptorFactory;

import com.google.android.gms.maps.OnMapReadyCallback;

import com.google.android.gms.maps.CameraUpdateFactory;

import io.nlopez.smartlocation.OnLocationUpdatedListener;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.location.Location;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MapStyleOptions;
import com.google.android.gms.maps.model.MarkerOptions;
import com.bratatix.sdk.R;
import com.bratatix.sdk.models.hereandnow.BikeSharing;
import com.bratatix.sdk.models.hereandnow.INearbyTransportDetails;
import com.bratatix.sdk.models.hereandnow.NearByTransport;
import com.bratatix.sdk.models.hereandnow.NextDepartureInfo;
import com.bratatix.sdk.models.hereandnow.Operator;
import com.bratatix.sdk.models.hereandnow.PTRouteInfo;
import com.bratatix.sdk.models.hereandnow.PublicTransport;
import com.bratatix.sdk.models.hereandnow.StopSchedule;
import com.bratatix.sdk.models.places.Place;
import com.bratatix.sdk.models.search.search_results.TransportInformation;
import com.bratatix.sdk.models.search.search_results.TransportType;
import com.bratatix.sdk.ui.searches.JourneyActivity_;
import com.bratatix.sdk.utils.RecyclerViewAdapterBase;
import com.bratatix.sdk.utils.ViewWrapper;
import com.bratatix.sdk.utils.helpers.APITypeMapper;
import com.bratatix.sdk.utils.helpers.DateHelpers;
import com.bratatix.sdk.utils.helpers.DisplayNotifications;
import com.bratatix.sdk.utils.helpers.Layout;
import com.bratatix.sdk.utils.services.APIManager;
import com.bratatix.sdk.utils.services.CommonService;
import com.bratatix.sdk.utils.services.Configuration;
import com.bratatix.sdk.utils.services.DirectionService;
import com.bratatix.sdk.utils.services.POIManager;
import com.bratatix.sdk.utils.services.SearchManager;
import com.bratatix.sdk.utils.storage.StorageManager;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.RootContext;
import org.androidannotations.annotations.ViewById;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import com.fasterxml.jackson.databind.ObjectMapper;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapsInitializer;

import io.nlopez.smartlocation.SmartLocation;

/**
 * Fragment whose views and beans are injected by the annotation processor, so the generated
 * HereNowPlaceDetailsFragment_ subclass is the one to build. It listens to the GoogleApiClient
 * itself, so onConnected and onConnectionFailed decide where the user's location comes from.
 */
@EFragment(R.layout.com_bratatix_sdk_here_now_place_details_layout_view)
public class HereNowPlaceDetailsFragment extends Fragment implements GoogleApiClient.OnConnectionFailedListener, GoogleApiClient.ConnectionCallbacks {

    /**
     * Request code passed to requestPermissions and matched again in onRequestPermissionsResult;
     * the two values must stay equal.
     */
    final private static int PERMISSION_ACCESS_FINE_LOCATION = 1;

    /**
     * Static, so once showNoLocationPermissionInfo sets it to false it stays false for every
     * instance in the process.
     */
    private static boolean locationPermission = true;

    public TransportType getTransportType() {
        return transportType;
    }

    /**
     * Picks the marker drawable in setMap; set it before the map becomes ready or the icon lookup
     * gets no type.
     */
    private TransportType transportType;

    /**
     * Holds the last permission dialog shown, so pause, stop and destroy can dismiss it.
     */
    private Dialog dialog;

    /**
     * The user's closest known place; startSearchToCurrentPlace uses it as the search origin. It
     * stays null until a location fix is resolved or the default POI is applied.
     */
    private Place currentLocation;
    /**
     * Cast to BikeSharingInfo or PublicTransportInfo depending on placeCategory, so the category
     * and the details must agree.
     */
    private INearbyTransportDetails transportDetails;

    @ViewById(R.id.map)
    MapView mapView;

    @ViewById(R.id.bike_sharing_view)
    View bikeSharingView;

    @ViewById(R.id.next_departures_view)
    View nextDeparturesView;

    @ViewById(R.id.loading_spinner)
    View loadingSpinner;

    /**
     * The spinner is only shown while nothing has been loaded yet; later refreshes keep the
     * current list on screen and show no spinner.
     */
    void setLoadingStatus(boolean isLoading) {
        if (loadingSpinner == null) {
            return;
        }

        if (isLoading && nextDepartures == null) {
            loadingSpinner.setVisibility(View.VISIBLE);
        } else {
            loadingSpinner.setVisibility(View.INVISIBLE);
        }
    }

    void setMap() {
        // The MapView is driven by hand here, and this create and resume pair must run before
        // getMapAsync can deliver a map.
        mapView.onCreate(null);
        mapView.onResume();
        try {
            // A failure to initialise the maps library is only printed, and the map setup goes on.
            MapsInitializer.initialize(getActivity().getApplicationContext());
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The callback arrives later on the main thread. It stores googleMap, applies the raw
        // style resource and, if a place is set, adds one marker at the place and moves the camera
        // straight to zoom 17 there.
        mapView.getMapAsync(new OnMapReadyCallback() {
            @Override
            public void onMapReady(GoogleMap map) {

                googleMap = map;
                googleMap.getUiSettings().setMapToolbarEnabled(false);
                googleMap.setMapStyle(MapStyleOptions.loadRawResourceStyle(getContext(), R.raw.google_map_style));

                if (place != null) {

                    String transportIconPoiName = Layout.getTransportIconPoiName(transportType);

                    MarkerOptions options = null;
                    LatLng placeLoc = null;
                    try {
                        // Looks up a drawable by the name Layout returns for the transport type.
                        // The bitmap is scaled to 80 by 96 pixels and used as the marker icon only
                        // when it is non-null.
                        int id = getResources().getIdentifier(transportIconPoiName, "drawable", getContext().getPackageName());
                        Bitmap markerPoint = Layout.getBitmap(id, getContext());
                        placeLoc = new LatLng(place.getLatitude(), place.getLongitude());
                        options = new MarkerOptions()
                                .position( placeLoc)
                                .title(place.getDisplayName(getContext()));
                        if (markerPoint != null) {
                            options.icon(BitmapDescriptorFactory.fromBitmap(Bitmap.createScaledBitmap(markerPoint,
                                    80, 96, false)));
                        }
                        if (options != null) {
                            googleMap.addMarker(options);
                        }
                        if (placeLoc != null) {
                            googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(placeLoc, 17));
                        }
                    } catch (Exception e) {
                        // Any exception while building the custom icon ends up here, and the same
                        // marker and camera move are done again with the default marker icon.
                        placeLoc = new LatLng(place.getLatitude(), place.getLongitude());
                        options = new MarkerOptions()
                                .position( placeLoc)
                                .title(place.getDisplayName(getContext()));
                        if (options != null) {
                            googleMap.addMarker(options);
                        }

                        if (placeLoc != null) {
                            googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(placeLoc, 17));
                        }
                    }
                }

            }
        });

    }

    @Bean
    DirectionService directionService;

    @ViewById(R.id.departure_date)
    TextView departureDate;

    @ViewById(R.id.departure_time)
    TextView departureTime;

    /**
     * The latest filtered departures; the one-minute view timer re-filters this list, so rows drop
     * out as their time passes between fetches.
     */
    List<NextDepartureInfo> nextDepartures;
    List<PTRouteInfo> routesServingStop;
    /**
     * Route and operator lookups keyed by id. They are filled by each schedule fetch and never
     * cleared, so entries from earlier fetches stay in them.
     */
    Map<String, PTRouteInfo> lineInfoMap = new HashMap<>();
    Map<String, Operator> operatorMap = new HashMap<>();

    @Bean
    CommonService commonService;

    @Bean
    SearchManager searchManager;

    @Bean
    DisplayNotifications displayNotifications;

    @Bean
    StorageManager storageManager;

    @Bean
    POIManager poiManager;

    @Bean
    APIManager api;

    /**
     * Injected adapter; afterView attaches it to the RecyclerView, and updateNextDeparturesView
     * replaces its items.
     */
    @Bean
    NextDepartureAdapter nextDepartureAdapter;


    @ViewById(R.id.direction_btn)
    Button buttonDirection;


    /**
     * Chooses which panel is active: public transport starts the departure timers, and bike
     * sharing fills the bike view.
     */
    private NearByTransport.Category placeCategory;

    /**
     * Needs the views to be injected already, because the else branch touches bikeSharingView
     * directly. For bike sharing, transportDetails must already be set, or the bike panel is
     * hidden.
     */
    public void setPlaceCategory(NearByTransport.Category placeCategory) {

        this.placeCategory = placeCategory;

        if (this.placeCategory == NearByTransport.Category.PUBLIC_TRANSPORT) {
            scheduleUpdateNextDepartures();
        }

        if (this.placeCategory == NearByTransport.Category.BIKE_SHARING
        && transportDetails != null) {
            updateBikeSharingView((BikeSharing.BikeSharingInfo)transportDetails);
        } else {
            bikeSharingView.setVisibility(View.GONE);
        }
    }

    /**
     * Called from afterView, onResume and setPlaceCategory. The null check on updateDataTimer
     * keeps repeated calls from starting a second pair of timers.
     */
    private void scheduleUpdateNextDepartures() {

        if (updateDataTimer != null) return;

        if (placeCategory == NearByTransport.Category.PUBLIC_TRANSPORT) {

            updateDataTimer = new Timer();
            // TimerTask runs on the Timer's own background thread, so getSchedulesAtStop makes its
            // network call off the main thread. A delay of 0 fetches at once.
            updateDataTimer.schedule(new TimerTask() {
                @Override
                public void run() {
                    getSchedulesAtStop();
                }
            }, 0, 300000L); //update place info every 5 mins

            updateViewTimer = new Timer();
            // Re-filters the cached departures each minute so the minutes-to-departure text and
            // the passed rows stay current between the five-minute fetches.
            updateViewTimer.schedule(new TimerTask() {
                @Override
                public void run() {
                    updateNextDeparturesView(HereNowPlaceDetailsFragment.this.nextDepartures);
                }
            }, 0, 60000L); //update time display every minute

        } else {
            // With no category yet, or any category other than public transport, the departures
            // panel is hidden and no timer starts.
            hideNextDepartures();
        }
    }

    void hideNextDepartures() {
        nextDeparturesView.setVisibility(View.GONE);
    }

    /**
     * Both fields are set back to null on pause and stop, so the next scheduleUpdateNextDepartures
     * call can start fresh timers.
     */
    Timer updateDataTimer;
    Timer updateViewTimer;

    @Override
    public void onResume() {

        super.onResume();
        // Restarts the timers that onPause cancelled, as long as placeCategory is still public
        // transport.
        scheduleUpdateNextDepartures();
        if (mapView != null) {
            try {
                mapView.onResume();
            } catch (Exception e) {
            }
        }
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        if (mapView != null) mapView.onLowMemory();

    }

    /**
     * Cancelling both timers here stops background fetches and view updates while the fragment is
     * not in the foreground.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (place != null && mapView != null) {
            mapView.onPause();
        }
        if (this.dialog != null) {
            this.dialog.dismiss();
        }

        if (this.updateViewTimer != null) {
            updateViewTimer.cancel();
            updateViewTimer = null;
        }

        if(this.updateDataTimer != null) {
            updateDataTimer.cancel();
            updateDataTimer = null;
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (place != null && mapView != null) {
            mapView.onStop();
        }
        if (this.dialog != null) {
            this.dialog.dismiss();
        }

        if (this.updateViewTimer != null) {
            updateViewTimer.cancel();
            updateViewTimer = null;
        }

        if(this.updateDataTimer != null) {
            updateDataTimer.cancel();
            updateDataTimer = null;
        }
    }

    /**
     * Maps a raw fix to the closest known place through the API manager. A null result keeps the
     * previous currentLocation rather than clearing it.
     */
    void getPlaceFromLocation(Location loc) {
        Place myloc = api.getClosestPlaceForLocation(loc);
        if (myloc == null) return;
        currentLocation = myloc;
    }

    /**
     * Releases the map, any open dialog, both timers and the location client connection.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mapView != null) {
            mapView.onDestroy();
        }
        if (this.dialog != null) {
            this.dialog.dismiss();
        }

        if (this.updateViewTimer != null) {
            updateViewTimer.cancel();
        }

        if(this.updateDataTimer != null) {
            updateDataTimer.cancel();
            updateDataTimer = null;
        }

        if (googleApiClient != null) {
            googleApiClient.disconnect();
        }
    }

    public void updateUI() {
        setMap();
    }

    private GoogleMap googleMap;

    /**
     * Recycler adapter for departure rows; the items list comes from RecyclerViewAdapterBase and
     * is filled through setItems.
     */
    protected static class NextDepartureAdapter extends RecyclerViewAdapterBase<NextDepartureInfo, NextDepartureItemView> {

        @RootContext
        Context context;

        @Override
        protected NextDepartureItemView onCreateItemView(ViewGroup parent, int viewType) {
            // Builds rows through the generated NextDepartureItemView_ so their annotated click
            // handler is wired.
            return HereNowPlaceDetailsFragment_.NextDepartureItemView_.build(context);
        }

        @Override
        public void onBindViewHolder(ViewWrapper<NextDepartureItemView> viewWrapper, int position) {
            NextDepartureInfo departure = items.get(position);

            NextDepartureItemView view = viewWrapper.getView();
            view.bind(departure);
        }

        public NextDepartureAdapter() {
        }

    }

    /**
     * Choosing confirm triggers the system permission request. Choosing cancel opens the denied
     * message, which replaces this dialog in the dialog field.
     */
    private void showLocationPermissionDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setMessage(R.string.com_bratatix_sdk_location_permission_ask_dialog)
                .setPositiveButton(R.string.com_bratatix_sdk_confirm, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        requestPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                                PERMISSION_ACCESS_FINE_LOCATION);
                    }
                })
                .setNegativeButton(R.string.com_bratatix_sdk_cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        showLocationPermissionDeniedDialog();
                    }
                });
        // Stored so lifecycle callbacks can dismiss it if the fragment goes away while it is open.
        dialog = builder.create();
        dialog.show();
    }

    private void showLocationPermissionDeniedDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setMessage(R.string.com_bratatix_sdk_location_permission_denied_dialog)
                .setPositiveButton(R.string.com_bratatix_sdk_ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                    }
                });
        dialog = builder.create();
        dialog.show();
    }

    /**
     * Runs once the injected views exist. The permission branch decides whether location setup
     * starts now or only after onRequestPermissionsResult.
     */
    @AfterViews
    void afterView() {

        if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.ACCESS_FINE_LOCATION) !=
                PackageManager.PERMISSION_GRANTED) {

            showLocationPermissionDialog();
        } else {
            // Connecting leads to onConnected, which reads the location, or to onConnectionFailed,
            // which falls back to SmartLocation.
            googleApiClient = new GoogleApiClient.Builder(getContext(), this, this)
                    .addApi(LocationServices.API)
                    .build();
            googleApiClient.connect(); // will lead to onConnected and onConnectionFailed
        }

        // The drawable needs explicit bounds, because setCompoundDrawables, unlike the
        // intrinsic-bounds variant, draws nothing without them.
        Drawable icon = AppCompatResources.getDrawable(getContext(), R.drawable.direction_icon);
        icon.setBounds(0, 0, icon.getMinimumWidth(), icon.getMinimumHeight());
        buttonDirection.setCompoundDrawables(null, null, icon, null);
        buttonDirection.setCompoundDrawablePadding(15);

        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getContext());

        nextDeparturesRecyclerView.setLayoutManager(layoutManager);

        nextDeparturesRecyclerView.setAdapter(nextDepartureAdapter);

        // Map setup and timer start come last, after the RecyclerView has its layout manager and
        // adapter, because the view timer pushes items into that adapter.
        updateUI();
        scheduleUpdateNextDepartures();
    }

    /**
     * Shows the location-not-found popup and clears the static permission flag.
     */
    void showNoLocationPermissionInfo() {
        Log.i("Location", "Permission to get location not granted");
        displayNotifications.usingPopup(getActivity(), getString(R.string.com_bratatix_sdk_location_not_found));
        locationPermission = false;
    }

    /**
     * The journey screen opens even with no known origin; only the search creation is skipped in
     * that case.
     */
    void launchSearch() {
        Intent i = new Intent(getContext(), JourneyActivity_.class);

        startActivity(i);

        if (currentLocation == null) return;

        createSearch();
    }

    @Override
    public void onConnected(@Nullable Bundle bundle) {
        updateCurrentLocation();
    }

    void createSearch() {
        // Search time is now plus the configured advance in minutes, converted to milliseconds; an
        // advance of 5 gives now plus 300000 ms.
        Date d = new Date(new Date().getTime() + Configuration.getSearchTimeAdvanceMin() * 60 * 1000);

        searchManager.createSearch(searchManager.getFromPlace(), searchManager.getToPlace(), d,
                null, false, null);
    }

    /**
     * Resolves the origin in up to two steps: first the last known fix at once, then one
     * high-accuracy update. When location services or all providers are off, it falls back to the
     * default POI instead.
     */
    void updateCurrentLocation() {
        try {
            if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.ACCESS_FINE_LOCATION) ==
                    PackageManager.PERMISSION_GRANTED) {

                // Can be null right after connecting; in that case only the pending update below
                // sets currentLocation.
                final Location mCurrentLocation = LocationServices.FusedLocationApi.getLastLocation(googleApiClient);
                if (mCurrentLocation != null) {
                    Log.i("Location", "received current location: " + mCurrentLocation.toString());
                    getPlaceFromLocation(mCurrentLocation);
                }

                // Asks for updates every 10 seconds, but the listener removes itself after the
                // first one, so in practice this is a single fresh fix.
                final LocationRequest locationRequest = new LocationRequest();
                locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
                locationRequest.setInterval(10000);
                com.google.android.gms.location.LocationListener locationListener = new com.google.android.gms.location.LocationListener() {

                    @Override
                    public void onLocationChanged(final Location location) {
                        Log.i("Location", "received current location: " + location.toString());
                        getPlaceFromLocation(location);
                        LocationServices.FusedLocationApi.removeLocationUpdates(googleApiClient, this);
                    }
                };

                LocationServices.FusedLocationApi
                        .requestLocationUpdates(googleApiClient, locationRequest, locationListener);
            }

            // Runs even when permission is granted. If the device reports location as disabled,
            // this overwrites any place already resolved above with the default POI.
            if (!SmartLocation.with(getContext()).location().state().locationServicesEnabled() || !SmartLocation.with(getContext()).location().state().isAnyProviderAvailable()) {
                Log.w("Location", "No location");
                showNoLocationPermissionInfo();
                currentLocation = poiManager.getPOIWithId(POIManager.DEFAULT_POI).asPlace();
            }

        } catch (Exception e) {
            // Falls back to the default POI when anything above throws, for example a missing
            // permission or an unconnected client. A failure here is only logged.
            try {
                currentLocation = poiManager.getPOIWithId(POIManager.DEFAULT_POI).asPlace();
            } catch (Exception ex) {
                Log.w("Location", e.getMessage());
            }
            Log.w("Location", e.getMessage());
        }
    }

    @Override
    public void onConnectionSuspended(int i) {
    }

    /**
     * Play Services is unavailable, so a single SmartLocation fix feeds getPlaceFromLocation
     * instead of the fused provider.
     */
    @Override
    public void onConnectionFailed(@NonNull ConnectionResult connectionResult) {
        Log.i("Play Services", "Can't connect to Google Play Services");

        // Without Play Services, location comes from the other provider's listener below. Each
        // update looks up the closest place in the background, as getPlaceFromLocation does.
        if (!SmartLocation.with(getContext()).location().state().locationServicesEnabled() || !SmartLocation.with(getContext()).location().state().isAnyProviderAvailable()) {
            Log.w("Location", "No location");
            showNoLocationPermissionInfo();
        }


        // oneFix delivers at most one update, so each connection failure costs one location
        // request.
        SmartLocation.with(getContext()).location().oneFix().start(new OnLocationUpdatedListener() {
            @Override
            public void onLocationUpdated(Location location) {
                Log.i("Location", "received current location: " + location.toString());
                getPlaceFromLocation(location);
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String[] permissions,
                                           int[] grantResults) {
        switch (requestCode) {
            case PERMISSION_ACCESS_FINE_LOCATION:
                // If request is cancelled, the result arrays are empty.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // Granted: same client setup as in afterView. An empty result array, which
                    // happens when the request is cancelled, is treated as a denial.
                    googleApiClient = new GoogleApiClient.Builder(getContext(), this, this)
                            .addApi(LocationServices.API)
                            .build();
                    googleApiClient.connect(); // will lead to onConnected and onConnectionFailed
                } else {
                    showNoLocationPermissionInfo();
                }
                return;
        }
    }

    private GoogleApiClient googleApiClient = null;

    /**
     * Needs place as the destination and returns early without it. When the origin is still
     * unknown, it starts a location lookup and returns without launching, so the caller must
     * invoke it again once currentLocation is set.
     */
    public void startSearchToCurrentPlace() {
        Place endPoint = place;

        if (endPoint == null) {
            endPoint = null;
        }

        if (endPoint == null) {
            return;
        }

        searchManager.setToPlace(endPoint);


        if (currentLocation == null) {
            updateCurrentLocation();
        } else {
            searchManager.setFromPlace(currentLocation);
            // Same origin and destination only raises a warning popup; the search is launched
            // anyway.
            if (searchManager.getFromPlace().equals(searchManager.getToPlace())) {
                displayNotifications.usingPopup(getActivity(), getString(R.string.com_bratatix_sdk_from_to_cannot_be_same));
            }
            launchSearch();
        }
    }

    /**
     * One departure row. Its child views are not bound in this class itself and are used by bind
     * and the click handler.
     */
    protected static class NextDepartureItemView extends LinearLayout {

        TextView directionView;

        TextView depInTimeView;

        TextView depDelayView;

        TextView lineNumberView;

        TextView platformView;

        LinearLayout vehicleIconView;

        TextView iconOndemandView;

        View secondLineView;

        TextView vehicleNumberView;

        NextDepartureInfo nextDeparture;

        /**
         * Fills the row from one departure: direction, minutes left, vehicle icon, line label,
         * platform, and an optional second line for trip number, delay or cancellation.
         */
        public void bind(final NextDepartureInfo nextDeparture) {
            this.nextDeparture = nextDeparture;
            String direction = nextDeparture.getTripHeadsign();
            directionView.setText(direction);
            // Both the departure and the current time are parsed as time-of-day only, so they
            // share the same base day and their difference is the time left within the day.
            SimpleDateFormat f = new SimpleDateFormat("HH:mm:ss");
            try {
                Date d = f.parse(nextDeparture.getDepartureTime());
                Date r = f.parse(f.format(new Date()));
                // For example, a departure at 10:45:30 with the clock at 10:30:10 gives 920000 ms,
                // which is 15 minutes and is shown as 15'. Any parse failure hides the field.
                int dInMm = Math.round((d.getTime() - r.getTime()) / 60000L);
                // Above an hour the text splits into hours and minutes, so 95 minutes becomes
                // 1h35'. Exactly 60 stays 60'.
                if (dInMm > 60) {
                    depInTimeView.setText(String.format("%dh%d\'", dInMm / 60, dInMm - (dInMm / 60) * 60));
                } else {
                    depInTimeView.setText(String.format("%d\'", dInMm));
                }
            } catch (Exception e) {
                depInTimeView.setVisibility(INVISIBLE);
            }

            // A departure whose route is not among the stop's routes has none; it shows as a bus.
            String vehicleType = nextDeparture.getRoute() != null ? nextDeparture.getRoute().getVehicleType() : null;

            if (APITypeMapper.VEHICLE_TYPE_MAP.get(vehicleType) != null) {
                Layout.setVehiclesViewFromTransportInfo(vehicleIconView, new TransportInformation(APITypeMapper.VEHICLE_TYPE_MAP.get(vehicleType),
                        0), getContext());
            } else {
                Layout.setVehiclesViewFromTransportInfo(vehicleIconView, new TransportInformation(TransportType.bus,
                        0), getContext());
            }

            // Restyles the icon child that Layout just created; the cast is guarded because that
            // child may not be a TextView.
            View icon = vehicleIconView.findViewById(R.id.icon);
            icon.setBackgroundColor(getResources().getColor(R.color.com_bratatix_sdk_colorNextDepartureItemBg));
            try {
                ((TextView) icon).setTextColor(Color.BLACK);
                ((TextView) icon).setTextSize(15);
            } catch (Exception e) {

            }
            // Keeps the second space-separated token when there is one, so "Bus 12" shows as "12".
            // A result longer than five characters is cut to its first three, so "Express" shows
            // as "Exp".
            String routeName = nextDeparture.getRoute() != null ? nextDeparture.getRouteName() : "";
            try {
                String[] nameToks = routeName.split(" ");
                if (nameToks.length > 1) {
                    routeName = nameToks[1];
                }
            } catch (Exception e) {

            }
            if (routeName.length() > 5) {
                lineNumberView.setText(routeName.substring(0, 3));
            } else {
                lineNumberView.setText(routeName);
            }

            // The platform is hidden with INVISIBLE rather than GONE, which keeps the row's layout
            // fixed.
            if (nextDeparture.getOriginPlatform() == null) {
                platformView.setVisibility(INVISIBLE);
            } else {
                platformView.setVisibility(VISIBLE);
                platformView.setText(nextDeparture.getOriginPlatform());
            }

            // Set when any of the trip short name, delay or cancellation appears; the second line
            // is hidden only when none of them applies.
            boolean hasSecondLine = false;
            if(nextDeparture.getTripShortName() != null) {
                hasSecondLine = true;
                vehicleNumberView.setText(nextDeparture.getTripShortName());
                vehicleNumberView.setVisibility(VISIBLE);
            } else {
                vehicleNumberView.setVisibility(INVISIBLE);
            }

            // The on-demand marker appears only if a handler is configured and it claims this
            // departure.
            if(Configuration.getOnDemandTripHandler() != null
    && Configuration.getOnDemandTripHandler().isOnDemandNextDeparture(nextDeparture)) {
            iconOndemandView.setVisibility(VISIBLE);
            } else {
                iconOndemandView.setVisibility(GONE);
            }

            // Delay seconds are turned into minutes and shown as +N min only when positive; zero
            // or a negative delay hides the field.
            long delaysInMin = Math.round(Math.ceil(nextDeparture.getDepartureDelaySec()/60));
            if(delaysInMin > 0) {
                hasSecondLine = true;
                depDelayView.setText(String.format("+%d %s", delaysInMin, getResources().getString(R.string.com_bratatix_sdk_min)));
                depDelayView.setVisibility(VISIBLE);
            } else {
                depDelayView.setVisibility(INVISIBLE);
            }


            // Checked after the delay so that a cancellation overwrites any delay text in the same
            // field.
            if(nextDeparture.isCancelled()) {
                hasSecondLine = true;
                depDelayView.setText(R.string.com_bratatix_sdk_cancelled);
                depDelayView.setVisibility(VISIBLE);
            }

            if(hasSecondLine) {
                secondLineView.setVisibility(VISIBLE);
            } else {
                secondLineView.setVisibility(GONE);
            }

        }

        /**
         * Opens the trip details screen and passes the bound departure as the NEXT_DEPARTURE
         * extra.
         */
        @Click(R.id.next_departure_clicked)
        void onNextDepartureClicked() {
            Intent i = new Intent(getContext(), TripDetailsActivity_.class);
            i.putExtra("NEXT_DEPARTURE", nextDeparture);
            getContext().startActivity(i);
        }

        public NextDepartureItemView(Context context) {
            super(context);

        }
    }


    @ViewById(R.id.next_departures)
    RecyclerView nextDeparturesRecyclerView;

    /**
     * Called from the schedule fetch and from the one-minute timer, both on timer threads. A null
     * list leaves the rows unchanged but still refreshes the date and time labels.
     */
    public void updateNextDeparturesView(List<NextDepartureInfo> nextDepartures) {
        if (nextDepartures != null && nextDeparturesView != null) {
            nextDeparturesView.setVisibility(View.VISIBLE);
            // Sorts in place by HH:mm:ss. Entries whose time fails to parse compare as equal, so
            // they keep no defined position.
            Collections.sort(nextDepartures, new Comparator<NextDepartureInfo>() {
                @Override
                public int compare(NextDepartureInfo r1, NextDepartureInfo r2) {
                    SimpleDateFormat f = new SimpleDateFormat("HH:mm:ss");
                    try {
                        Date d1 = f.parse(r1.getDepartureTime());
                        Date d2 = f.parse(r2.getDepartureTime());
                        long diff = d1.getTime() - d2.getTime();
                        return diff > 0 ? 1 : (diff < 0 ? -1 : 0);
                    } catch (Exception e) {

                    }
                    return 0;
                }
            });


            // Builds the visible list from the sorted input, which lets the loop stop at the first
            // departure past a cap.
            List<NextDepartureInfo> filteredNextDeparture = new LinkedList<>();

            for(NextDepartureInfo nd : nextDepartures) {
                // check if next departure is after current time

                String[] toks = nd.getDepartureTime().split(":");
                // Only hour and minute are used. Calendar is lenient by default, so an hour such
                // as 25 rolls over to the next day.
                int hour = Integer.parseInt(toks[0]);
                int minutes = Integer.parseInt(toks[1]);

                try {
                    Calendar current = Calendar.getInstance();
                    Date now = new Date();
                    current.setTime(now);

                    // Seconds and milliseconds are not reset here and come from the moment
                    // getInstance runs, so a departure in the current minute still counts as not
                    // yet passed.
                    Calendar ndCalendar = Calendar.getInstance();
                    ndCalendar.set(current.get(Calendar.YEAR), current.get(Calendar.MONTH), current.get(Calendar.DAY_OF_MONTH), hour, minutes);
                    if(ndCalendar.getTimeInMillis() < current.getTimeInMillis()) {
                        continue;
                    }

                    // Caps apply by distance from now. Everything within the first hour is kept,
                    // later ones stop the list once it holds 10, and those beyond two hours stop
                    // it once it holds 5. For example, 6 rows at 90 minutes still admit one more,
                    // but a row beyond two hours then ends the list.
                    if(ndCalendar.getTimeInMillis() > current.getTimeInMillis() + (3600*1000)
                            && filteredNextDeparture.size() >= 10) {
                        break;
                    }

                    if(ndCalendar.getTimeInMillis() > current.getTimeInMillis() + (2*3600*1000)
                            && filteredNextDeparture.size() >= 5) {
                        break;
                    }

                    filteredNextDeparture.add(nd);
                } catch (Exception  e) {

                }

            }

            // Caching the filtered list means later timer ticks start from this shorter list, not
            // from the fetched schedule.
            this.nextDepartures = filteredNextDeparture;

            nextDepartureAdapter.setItems(filteredNextDeparture);

        }

        Date now = new Date();
        if (departureDate != null && departureTime != null) {
            departureDate.setText(DateHelpers.formatDate(now));
            departureTime.setText(DateHelpers.formatTime(now));
        }
    }

    /**
     * Runs on the data timer thread. It needs transportDetails to be PublicTransportInfo and
     * queries a single stop from the current time; any exception is logged, and the spinner is
     * always reset in finally.
     */
    void getSchedulesAtStop() {
        setLoadingStatus(true);

        PublicTransport.PublicTransportInfo ptInfo = (PublicTransport.PublicTransportInfo)transportDetails;

        String stopId = ptInfo.getOneStopId();
        Date now = new Date();
        String currentTimeStr = DateHelpers.formatTime(now);

        try {
            HashMap<String, Object> deps = api.getSchedulesAtStop(stopId, currentTimeStr);

            ObjectMapper jsonParser = new ObjectMapper();
            if(deps != null) {
                // The response is a generic map, and its results entry is converted into
                // StopSchedule by Jackson without a second round of JSON parsing.
                StopSchedule stopSchedule = jsonParser.convertValue(deps.get("results"), StopSchedule.class);

                if(stopSchedule != null) {
                    List<NextDepartureInfo> nextDepartures = stopSchedule.getNextDepartureInfos();
                    routesServingStop = stopSchedule.getRoutesServingStop();
                    // Indexes routes and operators by id so that each departure can be linked to
                    // its objects. A departure whose id is not in a map gets null.
                    for(PTRouteInfo ptInfo2 : routesServingStop) {
                        lineInfoMap.put(ptInfo2.getRouteId(), ptInfo2);
                    }

                    for(Operator operator : stopSchedule.getOperators()) {
                        operatorMap.put(operator.getOperatorId(), operator);
                    }

                    for(NextDepartureInfo nd : nextDepartures) {
                        nd.setRoute(lineInfoMap.get(nd.getRouteId()));
                        nd.setOperator(operatorMap.get(nd.getOperatorId()));
                    }
                    updateNextDeparturesView(nextDepartures);

                }
            }

        } catch (Exception e) {
            Log.e("SCHEDULE_STOP", e.getMessage() != null ? e.getMessage() : "Failed to get schedule at stop");
        } finally {
            setLoadingStatus(false);
        }
    }

    /**
     * Must be set before the map is ready and before updateBikeSharingView, which reads the place
     * name directly.
     */
    public void setPlace(Place place) {
        this.place = place;
    }

    private Place place;

    public void setTransportDetails(INearbyTransportDetails transportDetails) {
        this.transportDetails = transportDetails;
    }

    public void setTransportType(TransportType transportType) {
        this.transportType = transportType;
    }

    /**
     * Reads the place name, service icon and bike counts from the activity's view hierarchy, and
     * the provider name and buttons from this fragment's view. One provider name, matched exactly,
     * gets a dedicated icon, and all others use the generic bike icon.
     */
    public void updateBikeSharingView(final BikeSharing.BikeSharingInfo details){

        TextView placeNameView = (TextView)getActivity().findViewById(R.id.place_name);
        ImageView imageView = (ImageView)getActivity().findViewById(R.id.service_icon);


        placeNameView.setText(this.place.getName());

        if(details.getProvider() != null && details.getProvider().getProvider() != null
        && details.getProvider().getProvider().equals("Publibike")) {
            imageView.setImageResource(R.drawable.publibike);
        } else {
            imageView.setImageResource(R.drawable.bike);
        }
        TextView providerNameView = (TextView)getView().findViewById(R.id.provider_name);
        providerNameView.setText(details.getProvider() != null ? details.getProvider().getProvider() : null);


        TextView bikeNumberView = (TextView)getActivity().findViewById(R.id.bike_num);
        bikeNumberView.setText(String.valueOf(details.getBikeNumber()));

        TextView ebikeNumberView = (TextView)getActivity().findViewById(R.id.ebike_num);
        ebikeNumberView.setText(String.valueOf(details.getEbikeNumber()));

        // One listener is shared by the details button, both bike cards and the provider name. It
        // opens the provider URL only when a provider is present.
        View.OnClickListener bikeProviderlistener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (details.getProvider() != null) commonService.openProviderUrl(details.getProvider());
            }
        };

        getView().findViewById(R.id.details_btn).setOnClickListener(bikeProviderlistener);
        getView().findViewById(R.id.bike_card).setOnClickListener(bikeProviderlistener);
        getView().findViewById(R.id.ebike_card).setOnClickListener(bikeProviderlistener);
        providerNameView.setOnClickListener(bikeProviderlistener);
    }
}
