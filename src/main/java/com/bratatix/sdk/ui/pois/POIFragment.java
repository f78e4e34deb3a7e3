/*
 * Shows the detail screen for one point of interest or plain place: a map with a marker, a photo,
 * address, phone and mail rows, and a horizontal list of other competitions at the same spot. It
 * can also start a journey search from the device's position to that spot. The fields poi and
 * place hold what is shown, and only one is non-null at a time. updateUI redraws everything from
 * them in a fixed order: details, map, image, then image size. afterView must run after the views
 * are bound. It registers with the POI manager, whose "POIS_LOADED" notice reloads the selection.
 * It also starts the location lookup that fills currentLocation, through Play Services or, if
 * those fail, the SmartLocation library.
 */
package com.bratatix.sdk.ui.pois;

import androidx.appcompat.content.res.AppCompatResources;

import com.google.android.gms.maps.model.BitmapDescriptorFactory;

import com.google.android.gms.maps.OnMapReadyCallback;

import com.google.android.gms.maps.CameraUpdateFactory;

import io.nlopez.smartlocation.OnLocationUpdatedListener;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.location.Location;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MapStyleOptions;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.firebase.perf.network.FirebasePerfUrlConnection;
import com.bratatix.sdk.R;
import com.bratatix.sdk.models.places.Place;
import com.bratatix.sdk.models.pois.POI;
import com.bratatix.sdk.models.user_pref.Language;
import com.bratatix.sdk.ui.searches.JourneyActivity_;
import com.bratatix.sdk.utils.Constants;
import com.bratatix.sdk.utils.helpers.DisplayNotifications;
import com.bratatix.sdk.utils.helpers.Layout;
import com.bratatix.sdk.utils.services.APIManager;
import com.bratatix.sdk.utils.services.Configuration;
import com.bratatix.sdk.utils.services.POIManager;
import com.bratatix.sdk.utils.services.SearchManager;
import com.bratatix.sdk.utils.storage.StorageManager;

import java.net.URL;
import java.net.URLConnection;
import java.util.Date;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapsInitializer;

import io.nlopez.smartlocation.SmartLocation;

/**
 * Observes the POI manager for load notices and receives Play Services connection callbacks for
 * the location lookup.
 */
public class POIFragment extends Fragment implements Observer, GoogleApiClient.ConnectionCallbacks,
        GoogleApiClient.OnConnectionFailedListener {

    /**
     * Request code sent with the permission request and matched again in
     * onRequestPermissionsResult.
     */
    private static final int PERMISSION_ACCESS_FINE_LOCATION = 1;
    /**
     * Static, so the value is shared by every instance; showNoLocationPermissionInfo sets it to
     * false.
     */
    private static boolean locationPermission = true;

    DisplayNotifications displayNotifications;
    StorageManager storageManager;
    SearchManager searchManager;
    POIManager poiManager;
    APIManager api;

    /**
     * These views are null until the layout is bound; updateUI checks poiAddress to detect that
     * state and returns early.
     */
    FrameLayout frameLayout;
    RelativeLayout poiCard;
    RelativeLayout poiCompetitions;
    ImageView poiImage;
    MapView mapView;
    Button infoButton;
    TextView poiAddress;
    TextView poiPhone;
    TextView poiMail;
    TextView addressIcon;
    TextView phoneIcon;
    TextView mailIcon;
    RecyclerView competitionsList;
    View separation;
    Button buttonDirection;
    /**
     * Assigned only inside the map-ready callback, so it stays null until the map has loaded
     * asynchronously.
     */
    private GoogleMap googleMap;
    /**
     * Kept exclusive with poi by setPlace and setPoi; when both are null the screen shows neither.
     */
    private Place place;
    /**
     * Closest known place to the device, filled by getPlaceFromLocation; it stays null until a
     * location fix resolves to a place.
     */
    private Place currentLocation;

    private POI poi;
    private POIFragmentListener fragmentListener;
    /**
     * Holds the dialog shown last, so onPause and onDestroy can dismiss it; each new dialog
     * replaces the reference.
     */
    private Dialog dialog;
    private POICompetitionsAdapter poiCompetitionsAdapter;
    /**
     * Built only once fine location permission is granted, either in afterView or after the
     * permission result.
     */
    private GoogleApiClient googleApiClient;

    /**
     * Shown when the user cancels the explanation dialog; its OK button only closes it.
     */
    private void showLocationPermissionDeniedDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setMessage(R.string.com_bratatix_sdk_location_permission_denied_dialog)
                .setPositiveButton(R.string.com_bratatix_sdk_ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                    }
                });
        dialog = builder.create();
        dialog.show();
    }

    /**
     * Confirm starts the system permission request, whose answer arrives in
     * onRequestPermissionsResult; cancel chains to the denied dialog instead.
     */
    private void showLocationPermissionDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setMessage(R.string.com_bratatix_sdk_location_permission_ask_dialog)
                .setPositiveButton(R.string.com_bratatix_sdk_confirm, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        requestPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                                PERMISSION_ACCESS_FINE_LOCATION);
                    }
                })
                .setNegativeButton(R.string.com_bratatix_sdk_cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        showLocationPermissionDeniedDialog();
                    }
                });
        dialog = builder.create();
        dialog.show();
    }

    /**
     * The observer is registered first, so a later "POIS_LOADED" notice re-runs setPOIOrPlace even
     * if the data is missing now. When permission is already granted, the client connects and
     * onConnected starts the location lookup.
     */
    void afterView() {
        poiManager.addObserver(this);

        if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.ACCESS_FINE_LOCATION)
                != PackageManager.PERMISSION_GRANTED) {
            showLocationPermissionDialog();
        } else {
            googleApiClient = new GoogleApiClient.Builder(getContext(), this, this)
                    .addApi(LocationServices.API)
                    .build();

            googleApiClient.connect();
        }

        setPOIOrPlace();

        Drawable drawable = AppCompatResources.getDrawable(getContext(),R.drawable.direction_icon);
        // setCompoundDrawables draws the drawable with its own bounds, so without these bounds the
        // arrow would be drawn with an empty size.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        buttonDirection.setCompoundDrawables(null, null, drawable, null);
        buttonDirection.setCompoundDrawablePadding(15);
        updateUI();
    }

    void createSearch() {
        // Departure is now plus the configured advance in minutes, converted to milliseconds; for
        // example, an advance of 15 gives now plus 15 * 60 * 1000 = 900000 ms.
        Date date = new Date(new Date().getTime() + Configuration.getSearchTimeAdvanceMin() * 60 * 1000);

        searchManager.setSearchDateOutbound(date);
        // The from and to places were stored on the search manager earlier by
        // startSearchToCurrentPoi.
        searchManager.createSearch(searchManager.getFromPlace(),
                searchManager.getToPlace(),
                date,
                null,
                false,
                null);
    }

    /**
     * A POI takes priority over a place; with neither selected the result is an empty string.
     */
    public String getCurrentPOIName() {
        if (poi != null) {
            return poi.getName();
        } else if (place != null) {
            return place.getDisplayName(getContext());
        } else {
            return "";
        }
    }

    /**
     * When no close place is found, currentLocation keeps its previous value instead of being
     * cleared.
     */
    void getPlaceFromLocation(Location location) {
        Place placeDeEndLocation = api.getClosestPlaceForLocation(location);

        if (placeDeEndLocation == null)
            return;

        currentLocation = placeDeEndLocation;
    }

    public void infoClicked() {
        // The locale language is upper-cased to match a Language constant, for example "fr"
        // becomes FR; valueOf throws if no constant matches. This also expects poi to be non-null.
        String message = poi.getDetails().getDescription(Language.valueOf(Configuration.getLocale().getLanguage().toUpperCase()));
        if (message == null) {
            message = getString(R.string.com_bratatix_sdk_no_info_available);
        }
        displayNotifications.usingAlert(getContext(), message);
    }

    /**
     * The journey screen is started first; the search is created only when a current location is
     * known.
     */
    void launchSearch() {
        startActivity(new Intent(getContext(), JourneyActivity_.class));

        if (currentLocation == null)
            return;

        createSearch();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            // If the host does not implement the listener, fragmentListener stays null and
            // updateUI skips the ready callback.
            fragmentListener = (POIFragmentListener) context;
        } catch (ClassCastException e) {
            Log.w("POI", "POIFragmentListener should be implemented");
        }
    }

    /**
     * Without Play Services the location comes from the fallback provider instead; its callback
     * looks up the closest place through getPlaceFromLocation, in the background.
     */
    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {
        // api not available, we try to get it from location services
        Log.i("Play Services", "Can't connect to Google Play Services");
        // A popup is shown when no provider is usable, but a single fix is still requested below.
        if (!SmartLocation.with(getContext()).location().state().locationServicesEnabled()
                || !SmartLocation.with(getContext()).location().state().isAnyProviderAvailable()) {
            Log.w("Location", "No location");
            showNoLocationPermissionInfo();
        }

        SmartLocation.with(getContext()).location().oneFix().start(new OnLocationUpdatedListener() {
            @Override
            public void onLocationUpdated(Location location) {
                Log.i("Location", "received current location: " + location.toString());
                getPlaceFromLocation(location);
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with addObserver in afterView so the manager stops notifying a destroyed fragment.
        poiManager.deleteObserver(this);

        // MapView needs the host lifecycle forwarded to it; this method and the pause and
        // low-memory methods below forward those calls.
        if (mapView != null)
            mapView.onDestroy();

        if (dialog != null) {
            dialog.dismiss();
        }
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

        // The map is paused only while a POI or place is selected.
        if (poi != null || place != null) {
            if (mapView != null)
                mapView.onPause();
        }

        if (dialog != null) {
            dialog.dismiss();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        switch (requestCode) {
            case PERMISSION_ACCESS_FINE_LOCATION:
                // Android delivers an empty result array when the request is interrupted, so
                // length is checked before reading the first entry.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    googleApiClient = new GoogleApiClient.Builder(getContext(), this, this)
                            .addApi(LocationServices.API)
                            .build();

                    googleApiClient.connect();
                } else {
                    showNoLocationPermissionInfo();
                }
                break;
        }
    }

    /**
     * All optional detail views are hidden here; updateDetails then shows the ones with data, and
     * for a POI also hides those a previously shown POI left visible.
     */
    @Override
    public void onResume() {
        super.onResume();

        infoButton.setVisibility(View.GONE);
        poiAddress.setVisibility(View.GONE);
        addressIcon.setVisibility(View.GONE);
        poiPhone.setVisibility(View.GONE);
        phoneIcon.setVisibility(View.GONE);
        poiMail.setVisibility(View.GONE);
        mailIcon.setVisibility(View.GONE);
        poiCompetitions.setVisibility(View.GONE);
        separation.setVisibility(View.GONE);

        // Redraws after the reset so the rows with data become visible again.
        updateUI();
    }

    /**
     * Downloads the photo on the calling thread through a connection wrapped by Firebase
     * Performance monitoring. Any exception, such as a bad URL, missing photos or an I/O error,
     * falls back to the default image, and so does a stream that decodes to null.
     */
    public void setImage() {
        Bitmap bmp = null;

        try {
            if (poi != null) {
                URL newurl = new URL(poi.getPhotos().getPhotoUrl());
                bmp = BitmapFactory.decodeStream(((URLConnection) FirebasePerfUrlConnection.instrument(
                        newurl.openConnection())).getInputStream());
            }
        } catch (Exception e) {
            Log.e("POI", "Error getting poi image: ", e);
            bmp = BitmapFactory.decodeResource(getContext().getResources(),
                    Constants.DEFAULT_POI_IMAGE);
        }

        if (bmp == null) {
            bmp = BitmapFactory.decodeResource(getContext().getResources(),
                    Constants.DEFAULT_POI_IMAGE);
            Log.w("POI", "Cannot get image, fallback to default image");
        }
        setImageUI(bmp);
    }

    /**
     * Caps the image at a third of the screen height left over after the card and the competitions
     * list, but only when that remainder is under 1000 px. For example, 1920 - 600 - 400 = 920
     * gives a maximum height of 306; a remainder of 1200 leaves the image unchanged.
     */
    public void setImageSize() {
        DisplayMetrics displaymetrics = new DisplayMetrics();
        ((Activity) getContext()).getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
        int height = displaymetrics.heightPixels - poiCard.getHeight() - poiCompetitions.getHeight();

        if (height < 1000)
            poiImage.setMaxHeight(height / 3);
    }

    public void setImageUI(Bitmap bmp) {
        // The image view may not be bound yet, so a bitmap is dropped rather than set on null.
        if (bmp != null && poiImage != null) {
            poiImage.setImageBitmap(bmp);
        }
    }

    /**
     * The MapView gets onCreate and onResume here directly, then loads the map asynchronously. The
     * marker and camera are applied once it is ready, from whichever of poi or place is set at
     * that moment.
     */
    void setMap() {
        mapView.onCreate(null);
        mapView.onResume();
        try {
            // Initialization failure is only printed; the map request below still runs.
            MapsInitializer.initialize(getActivity().getApplicationContext());
        } catch (Exception e) {
            e.printStackTrace();
        }

        mapView.getMapAsync(new OnMapReadyCallback() {
            @Override
            public void onMapReady(GoogleMap map) {
                googleMap = map;
                googleMap.getUiSettings().setMapToolbarEnabled(false);

                googleMap.setMapStyle(MapStyleOptions.loadRawResourceStyle(getContext(), R.raw.google_map_style));

                MarkerOptions markerOptions = null;
                LatLng position = null;

                if (poi != null) {
                    position = new LatLng(poi.getLatitude(), poi.getLongitude());
                    markerOptions = new MarkerOptions()
                            .position(position)
                            .title(poi.getName());

                    // The marker drawable name comes from the POI colour and is looked up by name
                    // in the package's drawables; any failure keeps the default marker.
                    String merkerDrawable = poiManager.getMarkerDrawableName(poi.getDetails().getColor());
                    try {
                        markerOptions.icon(BitmapDescriptorFactory.fromBitmap(Layout.getBitmap(getResources().getIdentifier(merkerDrawable,
                                "drawable", getContext().getPackageName()), getContext())));
                    } catch (Exception e) {
                        Log.w("POI ICON", "can not get POI icon, use default marker");
                    }
                } else if (place != null) {
                    position = new LatLng(place.getLatitude(), place.getLongitude());
                    markerOptions = new MarkerOptions()
                            .position(position)
                            .title(place.getDisplayName(getContext()));
                }

                if (markerOptions != null) {
                    googleMap.addMarker(markerOptions);
                }

                int zoom;
                Integer zoomLevelInt = POIManager.POIS_MAP_ZOOM_LEVEL;
                if (zoomLevelInt != null)
                    zoom = zoomLevelInt;
                else if (Configuration.getDefaultMapZoom() != null)
                    zoom = Configuration.getDefaultMapZoom();

                if (position != null) {
                    // Centres on the shown spot at a fixed zoom of 17, and only when a POI or
                    // place supplied a position.
                    googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(position, 17));
                }
            }
        });
    }

    /**
     * CURRENT_POI_ID is split on "--"; a first segment of "poi", as in "poi--42", loads the
     * manager's current POI. Anything else, including an id without "--", is treated as a place id
     * and passed whole to the API. A stored place wins over the API; otherwise the API is queried
     * once to test the result, a second time to fetch it, and that result is stored.
     */
    void setPOIOrPlace() {
        String locale = storageManager.getUserPreferences().getLanguage().toString().toLowerCase();

        // With no id set, the current selection is left as it is.
        if (POIManager.CURRENT_POI_ID == null || POIManager.CURRENT_POI_ID.equals(""))
            return;

        String[] poiData = POIManager.CURRENT_POI_ID.split("--");

        if (poiData[0].equals("poi")) {
            POI poi = poiManager.getCurrentPOI();
            if (poi != null) {
                setPoi(poi);
            }
        } else {
            Place place = null;
            if (storageManager.getPlace() != null) {
                place = storageManager.getPlace();
            } else if (api.getPlace(POIManager.CURRENT_POI_ID, locale) != null) {
                place = api.getPlace(POIManager.CURRENT_POI_ID, locale);
                storageManager.storePlace(place);
            }

            if (place != null) {
                setPlace(place);
            }
        }
    }

    /**
     * Clears poi so the screen shows only the place, then redraws.
     */
    public void setPlace(Place place) {
        this.place = place;
        this.poi = null;
        updateUI();
    }

    /**
     * Clears place so the screen shows only the POI, then redraws.
     */
    public void setPoi(POI poi) {
        this.poi = poi;
        this.place = null;
        updateUI();
    }

    /**
     * Shows the popup and lowers the shared locationPermission flag.
     */
    void showNoLocationPermissionInfo() {
        Log.i("Location", "Permission to get location not granted");
        displayNotifications.usingPopup(getActivity(),
                getString(R.string.com_bratatix_sdk_location_not_found));
        locationPermission = false;
    }

    /**
     * The destination is the selected POI turned into a place, or else the selected place. Without
     * a current location this call only starts a location lookup and returns, so the search is not
     * launched until it is called again. When origin and destination are equal, the popup is shown
     * but the search is still launched.
     */
    public void startSearchToCurrentPoi() {
        Place toPlace = null;
        if (poi != null) {
            toPlace = poi.asPlace();
        } else if (place != null) {
            toPlace = place;
        }

        if (toPlace == null)
            return;

        searchManager.setToPlace(toPlace);

        if (currentLocation == null) {
            updateCurrentLocation();
        } else {
            searchManager.setFromPlace(currentLocation);

            if (searchManager.getFromPlace().equals(searchManager.getToPlace())) {
                displayNotifications.usingPopup(getActivity(),
                        getString(R.string.com_bratatix_sdk_from_to_cannot_be_same));
            }
            launchSearch();
        }
    }

    @Override
    public void update(Observable observable, Object o) {
        // Calls equals on the argument, so a null notice argument throws; any other notice is
        // ignored.
        if (o.equals("POIS_LOADED")) {
            setPOIOrPlace();
        }
    }

    /**
     * Uses the last known fused location right away, then asks for fresh updates. The priority is
     * 100 (the value of PRIORITY_HIGH_ACCURACY) with a 10 s interval. The listener removes itself
     * after its first update, so it yields one extra fix. When location services are off or no
     * provider exists, currentLocation falls back to the place of the default POI.
     */
    void updateCurrentLocation() {
        try {
            if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                com.google.android.gms.location.FusedLocationProviderApi locationApi = LocationServices.FusedLocationApi;
                Location location = locationApi.getLastLocation(googleApiClient);
                if (location != null) {
                    Log.i("Location", "received current location: " + location.toString());
                    getPlaceFromLocation(location);
                }

                LocationRequest locationRequest = new LocationRequest();
                locationRequest.setPriority(100);
                locationRequest.setInterval(10 * 1000);

                locationApi.requestLocationUpdates(
                        googleApiClient, locationRequest, new com.google.android.gms.location.LocationListener() {
                            @Override
                            public void onLocationChanged(Location location) {
                                Log.i("Location", "received current location: " + location.toString());
                                getPlaceFromLocation(location);
                                // Unregistering here keeps the request to a single delivered
                                // location.
                                LocationServices.FusedLocationApi.removeLocationUpdates(googleApiClient, this);
                            }
                        });
            }

            if (!SmartLocation.with(getContext()).location().state().locationServicesEnabled()
                    || !SmartLocation.with(getContext()).location().state().isAnyProviderAvailable()) {
                Log.w("Location", "No location");
                showNoLocationPermissionInfo();
                currentLocation = poiManager.getPOIWithId(POIManager.DEFAULT_POI).asPlace();
            }

        } catch (Exception ex) {
            try {
                currentLocation = poiManager.getPOIWithId(POIManager.DEFAULT_POI).asPlace();
            } catch (Exception e) {
                Log.w("Location", ex.getMessage() != null ? ex.getMessage() : "No location");
            }
            Log.w("Location", ex.getMessage() != null ? ex.getMessage() : "No location");
        }
    }

    /**
     * For a POI, each row is shown or hidden according to its data. For a place, rows are only
     * made visible, so rows hidden by onResume stay hidden when their data is missing.
     */
    public void updateDetails() {
        if (poi != null) {
            Language lang = storageManager.getUserPreferences().getLanguage();

            // The info button appears only for a non-empty description in the user's preferred
            // language.
            if (poi.getDetails() != null && poi.getDetails().getDescription(lang) != null && !poi
                    .getDetails().getDescription(lang).equals("")) {
                infoButton.setVisibility(View.VISIBLE);
            } else {
                infoButton.setVisibility(View.GONE);
            }

            if (poi.getAddressLine() != null) {
                poiAddress.setText(poi.getAddressLine());
                poiAddress.setVisibility(View.VISIBLE);
                addressIcon.setVisibility(View.VISIBLE);
            } else {
                poiAddress.setVisibility(View.GONE);
                addressIcon.setVisibility(View.GONE);
            }

            if (poi.getContactInfo() != null && poi.getContactInfo().getTel() != null && !poi
                    .getContactInfo().getTel().isEmpty()) {
                poiPhone.setText(poi.getContactInfo().getTel());
                poiPhone.setVisibility(View.VISIBLE);
                phoneIcon.setVisibility(View.VISIBLE);
            } else {
                poiPhone.setVisibility(View.GONE);
                phoneIcon.setVisibility(View.GONE);
            }

            if (poi.getContactInfo() != null && poi.getContactInfo().getEmail() != null && !poi
                    .getContactInfo().getEmail().isEmpty()) {
                poiMail.setText(poi.getContactInfo().getEmail());
                poiMail.setVisibility(View.VISIBLE);
                mailIcon.setVisibility(View.VISIBLE);
            } else {
                poiMail.setVisibility(View.GONE);
                mailIcon.setVisibility(View.GONE);
            }

            List<POI> samePlaceCompetitionPOIs = poiManager.getSamePlaceCompetitionPOIs();
            // The list appears only when the manager returns more than one entry; otherwise its
            // visibility is left unchanged.
            if (samePlaceCompetitionPOIs != null && samePlaceCompetitionPOIs.size() > 1) {
                competitionsList.setHasFixedSize(true);
                competitionsList
                        .setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));

                poiCompetitionsAdapter =
                        new POICompetitionsAdapter(poiManager.getSamePlaceCompetitionPOIs(),
                                poiCompetitions, separation);
                competitionsList.setAdapter(poiCompetitionsAdapter);

                poiCompetitions.setVisibility(View.VISIBLE);
                separation.setVisibility(View.VISIBLE);

                poiCompetitionsAdapter.setClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The chosen POI becomes the global current id, so later calls to
                        // setPOIOrPlace return to it, and setPoi then redraws the screen.
                        int position = competitionsList.getChildAdapterPosition(view);
                        POI poi = poiCompetitionsAdapter.getPOI(position);
                        POIManager.CURRENT_POI_ID = poi.getId();
                        setPoi(poi);
                    }
                });
            }
        } else if (place != null) {
            if (place.getDisplayName(getContext()) != null) {
                poiAddress.setText(place.getDisplayName(getContext()));
                poiAddress.setVisibility(View.VISIBLE);
                addressIcon.setVisibility(View.VISIBLE);
            }

            if (place.getContactInfo() != null && place.getContactInfo().getTel() != null && !place
                    .getContactInfo().getTel().isEmpty()) {
                poiPhone.setText(place.getContactInfo().getTel());
                poiPhone.setVisibility(View.VISIBLE);
                phoneIcon.setVisibility(View.VISIBLE);
            }

            if (place.getContactInfo() != null && place.getContactInfo().getEmail() != null && !place
                    .getContactInfo().getEmail().isEmpty()) {
                poiMail.setText(place.getContactInfo().getEmail());
                poiMail.setVisibility(View.VISIBLE);
                mailIcon.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Nothing runs until the views exist. The steps share one try block, so an exception in any
     * step skips the remaining steps and the ready callback, and it is only logged.
     */
    public void updateUI() {
        try {
            if (poiAddress == null)
                return;

            updateDetails();
            setMap();
            setImage();
            setImageSize();

            if (fragmentListener != null) {
                fragmentListener.onPOIFragmentReady();
            }
        } catch (Exception ex) {
            Log.w("EXCEPTION", ex.getMessage() != null ? ex.getMessage() : "POI view error");
        }
    }

    /**
     * Starts the lookup as soon as Play Services connect, so currentLocation can be filled before
     * the user asks for a route.
     */
    @Override
    public void onConnected(Bundle bundle) {
        updateCurrentLocation();
    }

    @Override
    public void onConnectionSuspended(int i) {
        // Do nothing
    }

    /**
     * Told after each updateUI pass that finishes without an exception.
     */
    public interface POIFragmentListener {
        void onPOIFragmentReady();
    }
}
