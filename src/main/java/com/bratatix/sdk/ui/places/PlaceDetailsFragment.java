/*
 * Shows one place's name, phone and email, a styled map with a marker on it and a default image,
 * and lets the user start a journey search to that place. setPlace stores the place and refreshes
 * the views through updateUI, which also runs from afterView and onResume. The device position
 * comes from Play Services (last fused location plus one update) once permission is granted and
 * the client connects, or from a single SmartLocation fix if connection fails. Each fix is
 * resolved in the background to the closest place and kept in currentLocation. The direction
 * button hands the shown place as destination and currentLocation as origin to the search manager
 * and opens the journey screen.
 */
package com.bratatix.sdk.ui.places;

import android.app.Activity;
import android.app.Dialog;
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

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MapStyleOptions;
import com.google.android.gms.maps.model.MarkerOptions;
import com.bratatix.sdk.R;
import com.bratatix.sdk.models.places.Place;
import com.bratatix.sdk.ui.searches.JourneyActivity_;
import com.bratatix.sdk.utils.Constants;
import com.bratatix.sdk.utils.helpers.DisplayNotifications;
import com.bratatix.sdk.utils.services.APIManager;
import com.bratatix.sdk.utils.services.Configuration;
import com.bratatix.sdk.utils.services.POIManager;
import com.bratatix.sdk.utils.services.SearchManager;
import com.bratatix.sdk.utils.storage.StorageManager;

import java.util.Date;

import androidx.core.content.ContextCompat;

import com.google.android.gms.location.LocationListener;

import io.nlopez.smartlocation.SmartLocation;
import io.nlopez.smartlocation.OnLocationUpdatedListener;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapsInitializer;
import com.google.android.gms.maps.OnMapReadyCallback;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;

@EFragment(resName = "place_details_fragment")
public class PlaceDetailsFragment extends Fragment implements GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener {

    /**
     * The manager beans are injected in the subclass's onCreate, before any view exists.
     */
    @Bean
    SearchManager searchManager;

    @Bean
    StorageManager storageManager;

    @Bean
    POIManager poiManager;

    @Bean
    APIManager api;

    @ViewById(resName = "frameLayout")
    FrameLayout frameLayout;

    @ViewById(resName = "place_card")
    RelativeLayout poiCard;

    @ViewById(resName = "place_address")
    TextView address;

    @ViewById(resName = "place_mail")
    TextView mail;

    @ViewById(resName = "place_phone")
    TextView phone;

    @ViewById(resName = "place_image")
    ImageView image;

    @ViewById(resName = "mapView")
    MapView mapView;

    @ViewById(resName = "place_address_icon")
    TextView addressIcon;

    @ViewById(resName = "place_phone_icon")
    TextView phoneIcon;

    @ViewById(resName = "place_mail_icon")
    TextView mailIcon;

    @ViewById(resName = "info_button")
    Button infoButton;

    @ViewById(resName = "button_direction")
    Button buttonDirection;

    /**
     * Destination shown in the card; null until setPlace, and while null updateDetails does
     * nothing and the map gets no marker.
     */
    private Place place;

    /**
     * Search origin: the closest known place to the device, set by getPlaceFromLocation on a
     * background thread, or set to the default POI when location services are off or the lookup
     * throws.
     */
    private Place currentLocation;

    @Bean
    DisplayNotifications displayNotifications;

    /**
     * Holds the last permission dialog so that onPause and onDestroy can dismiss it.
     */
    private Dialog dialog;

    //maps
    private GoogleMap googleMap;
    //location
    private GoogleApiClient googleApiClient;


    //Permissions
    private static boolean locationPermission = true;
    /**
     * Request code that onRequestPermissionsResult matches to recognise this fragment's location
     * request.
     */
    private static final int PERMISSION_ACCESS_FINE_LOCATION = 1;



    @AfterViews
    void afterView() {

        // A result of 0 means granted; without the grant the Play Services client is built only
        // later, in onRequestPermissionsResult, after the user accepts.
        if (ContextCompat.checkSelfPermission(getContext(), "android.permission.ACCESS_FINE_LOCATION") != 0) {
            showLocationPermissionDialog();
        }
        else{
            // The fragment is both the connection and the failure callback, so connect() leads to
            // either onConnected or onConnectionFailed.
            googleApiClient = new GoogleApiClient.Builder(getContext(), this, this).addApi(LocationServices.API).build();
            googleApiClient.connect();
        }

        Drawable directionIcon = ContextCompat.getDrawable(getContext(), R.drawable.direction_icon);
        // setCompoundDrawables draws with the bounds already set on the drawable, so the icon gets
        // its minimum size here first.
        directionIcon.setBounds(0, 0, directionIcon.getMinimumWidth(), directionIcon.getMinimumHeight());

        buttonDirection.setCompoundDrawables(null, null, directionIcon, null);
        buttonDirection.setCompoundDrawablePadding(15);
        // Covers the case where setPlace ran before the views were bound and only stored the
        // place.
        updateUI();

    }

    /**
     * Decodes the bundled default image on a background thread (via the subclass) and passes it to
     * setImageUI, which switches back to the UI thread.
     */
    @Background
    public void setImage() {
        Bitmap bmp = BitmapFactory.decodeResource(getContext().getResources(), Constants.DEFAULT_POI_IMAGE);
        Log.w("POI", "Cannot get image, fallback to default image");
        setImageUI(bmp);
    }

    @UiThread
    public void setImageSize() {
        DisplayMetrics metrics = new DisplayMetrics();
        Activity activity = (Activity) getContext();
        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);

        // Screen height left over below the card, in pixels; for example a 1920 px screen with a
        // 1100 px card gives 820.
        int imageHeight = metrics.heightPixels - poiCard.getHeight();

        // Only short leftover space limits the image: 820 gives a maximum height of 273 px, while
        // 1000 or more leaves the image unconstrained.
        if (imageHeight < 1000) {

            image.setMaxHeight(imageHeight / 3);
        }
    }

    @UiThread
    public void setImageUI(Bitmap bmp) {
        // image is null after onDestroyView, so a decode that finishes after the view is gone is
        // dropped.
        if (bmp != null && image != null) {
            image.setImageBitmap(bmp);
        }
    }

    /**
     * A MapView inside a fragment must receive onCreate and onResume itself; they are forwarded
     * here each time updateUI runs.
     */
    void setMap() {
        // Request notification when the map is ready to be used.
        mapView.onCreate(null);
        mapView.onResume();
        try {
            // An initialisation failure is only printed; getMapAsync is still attempted.
            MapsInitializer.initialize(getActivity().getApplicationContext());
        } catch (Exception e) {
            e.printStackTrace();
        }
        mapView.getMapAsync(new OnMapReadyCallback() {
            @Override
            public void onMapReady(GoogleMap map) {

                // Runs later on the main thread, so place is read as it is when the map becomes
                // ready, not when setMap was called.
                googleMap = map;
                googleMap.getUiSettings().setMapToolbarEnabled(false);

                googleMap.setMapStyle(MapStyleOptions.loadRawResourceStyle(getContext(), R.raw.google_map_style));
                MarkerOptions markerOptions = null;
                LatLng latLng = null;
                if (place != null) {
                    latLng = new LatLng(place.getLatitude(), place.getLongitude());
                    markerOptions = new MarkerOptions().position(latLng).title(place.getDisplayName(getContext()));
                }
                if (markerOptions != null) {
                    googleMap.addMarker(markerOptions);
                }


                // The zoom levels read here are not applied; the camera uses a fixed zoom.
                if (POIManager.POIS_MAP_ZOOM_LEVEL != null) {
                    POIManager.POIS_MAP_ZOOM_LEVEL.intValue();
                } else if (Configuration.getDefaultMapZoom() != null) {
                    Configuration.getDefaultMapZoom().intValue();
                }
                // The camera moves only when there is a place, and always to zoom 17.
                if (latLng != null) {
                    googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 17.0F));
                }
            }
        });
    }


    /**
     * Only reveals views, never hides them; onResume hides them all first, so each refresh after
     * onResume shows just the fields the place has.
     */
    public void updateDetails() {

        if(place == null) return;

        if (place.getDisplayName(getContext()) != null) {
            address.setText(place.getDisplayName(getContext()));
            address.setVisibility(View.VISIBLE);
            addressIcon.setVisibility(View.VISIBLE);
        }

        // The phone row appears only when contact info exists and the number is neither null nor
        // empty; the email row below follows the same rule.
        if(place.getContactInfo() != null && place.getContactInfo().getTel()!= null && !place.getContactInfo().getTel().isEmpty()){
            phone.setText(place.getContactInfo().getTel());
            phone.setVisibility(View.VISIBLE);
            phoneIcon.setVisibility(View.VISIBLE);

        }

        if(place.getContactInfo() != null && place.getContactInfo().getEmail() != null && !place.getContactInfo().getEmail().isEmpty()){
            mail.setText(place.getContactInfo().getEmail());
            mail.setVisibility(View.VISIBLE);
            mailIcon.setVisibility(View.VISIBLE);
        }

    }

    @UiThread
    public void updateUI() {

        // address doubles as a sign that views are bound: it is null before binding and after
        // onDestroyView, and then a call from setPlace only leaves the place stored.
        if (address == null) {
            return;
        }

        updateDetails();
        setMap();
        setImage();
        setImageSize();
    }


    /**
     * May be called before the view exists; the place is then shown by the updateUI call in
     * afterView.
     */
    public void setPlace(Place place) {

        this.place = place;

        updateUI();
    }



    /**
     * Called after googleApiClient.connect() succeeds, which happens only once permission is
     * granted.
     */
    @Override
    public void onConnected(Bundle bundle) {

        updateCurrentLocation();

    }

    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {
        Log.i("Play Services", "Can't connect to Google Play Services");


        // The popup only informs; a single fix is still requested below.
        if (!SmartLocation.with(getContext()).location().state().locationServicesEnabled() ||
                !SmartLocation.with(getContext()).location().state().isAnyProviderAvailable()) {
            Log.w("Location", "No location");
            showNoLocationPermissionInfo();
        }

        // Fallback when Play Services cannot connect: one SmartLocation fix, resolved to a place
        // like a fused fix.
        SmartLocation.with(getContext()).location().oneFix().start(new OnLocationUpdatedListener() {

            @Override
            public void onLocationUpdated(Location location) {
                Log.i("Location", "received current location: " + location.toString());

                // The lookup is moved to a background thread by getPlaceFromLocation.
                getPlaceFromLocation(location);
            }

        });
    }

    /**
     * Suspension is ignored; the last resolved currentLocation stays in use.
     */
    @Override
    public void onConnectionSuspended(int i) {
    }



    @Override
    public void onDestroy() {
        super.onDestroy();
        // mapView is cleared in onDestroyView, which runs before onDestroy, so this check skips
        // the forward when the view is already gone.
        if (mapView != null) {
            mapView.onDestroy();
        }
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        if (mapView != null) {
            mapView.onLowMemory();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // The map is paused only when a place is set.
        if (place != null) {
            if (mapView != null) {
                mapView.onPause();
            }
        }
        if (dialog != null) {
            dialog.dismiss();
        }

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        switch (requestCode) {
            // On a grant, the Play Services client is built and connected exactly as in afterView;
            // a denial or cancelled request shows the no-location popup.
            case PERMISSION_ACCESS_FINE_LOCATION: {
                // If request is cancelled, the result arrays are empty.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                    googleApiClient = new GoogleApiClient.Builder(getContext(), this, this).addApi(LocationServices.API).build();
                    googleApiClient.connect();
                } else {
                    showNoLocationPermissionInfo();
                }
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every detail row is hidden before updateUI, through updateDetails, re-shows the ones the
        // place has data for.
        infoButton.setVisibility(View.GONE);
        address.setVisibility(View.GONE);
        addressIcon.setVisibility(View.GONE);
        phone.setVisibility(View.GONE);
        phoneIcon.setVisibility(View.GONE);
        mail.setVisibility(View.GONE);
        mailIcon.setVisibility(View.GONE);
        updateUI();
    }


    /**
     * Informational only; its OK button does nothing beyond closing it.
     */
    private void showLocationPermissionDeniedDialog() {

        final AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setMessage(R.string.com_bratatix_sdk_location_permission_denied_dialog)
                .setPositiveButton(R.string.com_bratatix_sdk_ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(final DialogInterface dialog, final int id) {
                        //Do nothing
                    }
                });

        dialog = builder.create();
        dialog.show();
    }

    /**
     * Confirm asks the system for fine location; Cancel replaces this dialog in the dialog field
     * with the denied notice.
     */
    private void showLocationPermissionDialog() {
        final AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setMessage(R.string.com_bratatix_sdk_location_permission_ask_dialog)
                .setPositiveButton(com.bratatix.sdk.R.string.com_bratatix_sdk_confirm, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(final DialogInterface dialog, final int id) {
                        // Requested through the fragment so that the result comes back to this
                        // fragment's onRequestPermissionsResult.
                        PlaceDetailsFragment.this.requestPermissions(new String[]{"android.permission.ACCESS_FINE_LOCATION"},
                                PERMISSION_ACCESS_FINE_LOCATION);
                    }
                })
                .setNegativeButton(R.string.com_bratatix_sdk_cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(final DialogInterface dialog, final int id) {
                        showLocationPermissionDeniedDialog();
                    }
                });
        dialog = builder.create();
        dialog.show();
    }


    /**
     * Direction button handler; does nothing when no place is shown.
     */
    @Click(resName = "button_direction")
    public void startSearchToCurrentPlace() {
        Place currentPlace = this.place;

        if (currentPlace == null) {
            currentPlace = null;
        }

        if (currentPlace == null) {
            return;
        }

        // The destination is stored before checking the origin, so it stays set when the method
        // returns early below.
        searchManager.setToPlace(currentPlace);

        // Without an origin yet, only a location lookup starts; a later tap, after currentLocation
        // is filled, starts the search.
        if (currentLocation == null) {
            updateCurrentLocation();
        } else {
            searchManager.setFromPlace(currentLocation);

            // Matching origin and destination only trigger a warning popup; launchSearch still
            // runs afterwards.
            if(searchManager.getFromPlace().equals(searchManager.getToPlace())){
                displayNotifications.usingPopup(getActivity(),
                        getString(R.string.com_bratatix_sdk_from_to_cannot_be_same));
            }

            launchSearch();
        }
    }

    /**
     * Opens the journey screen first, then creates the search in the background only when
     * currentLocation is set.
     */
    void launchSearch() {

        Intent launchIntent = new Intent(getContext(), JourneyActivity_.class);
        startActivity(launchIntent);

        Place toPlace = currentLocation;

        if (toPlace == null) {
            return;
        }

        createSearch();
    }

    @Background
    void createSearch() {

        // Request time is now plus the configured advance in minutes, e.g. 15 gives 15 * 60 * 1000
        // = 900000 ms ahead; the product is computed in int.
        Date requestDate = new Date(new Date().getTime() + 1000 * 60 * Configuration.getSearchTimeAdvanceMin());

        searchManager.createSearch(searchManager.getFromPlace(), searchManager.getToPlace(), requestDate, null, false, null);
    }

    /**
     * Needs a connected googleApiClient; any exception, including one raised without a connection,
     * falls through to the default POI in the catch block.
     */
    void updateCurrentLocation() {

        try {
            if (ContextCompat.checkSelfPermission(getContext(), "android.permission.ACCESS_FINE_LOCATION") == 0) {
                // The cached last location is used at once when present, and one fresh update is
                // still requested below.
                Location location = LocationServices.FusedLocationApi.getLastLocation(googleApiClient);
                if (location != null) {
                    Log.i("Location", "received current location: " + location.toString());
                    getPlaceFromLocation(location);
                }

                LocationRequest locationRequest = new LocationRequest();
                locationRequest.setPriority(100);
                locationRequest.setInterval(10000);

                LocationServices.FusedLocationApi.requestLocationUpdates(googleApiClient, locationRequest, new LocationListener() {
                    @Override
                    public void onLocationChanged(Location location) {
                        Log.i("Location", "received current location: " + location.toString());
                        getPlaceFromLocation(location);

                        // The listener removes itself after its first update, so at most one
                        // update is delivered per call.
                        LocationServices.FusedLocationApi.removeLocationUpdates(googleApiClient, this);
                    }
                });

            }

            // With location services off, the default POI becomes the origin; a background lookup
            // started above can still replace it later.
            if (!SmartLocation.with(getContext()).location().state().locationServicesEnabled() ||
                    !SmartLocation.with(getContext()).location().state().isAnyProviderAvailable()) {
                Log.w("Location", "No location");
                showNoLocationPermissionInfo();
                currentLocation = poiManager.getPOIWithId(POIManager.DEFAULT_POI).asPlace();
            }
        }
        catch (Exception e) {
            // If the default POI lookup fails as well, both errors are only logged and
            // currentLocation keeps its previous value.
            try {
                currentLocation = poiManager.getPOIWithId(POIManager.DEFAULT_POI).asPlace();
            } catch (Exception e2) {
                Log.w("Location", e.getMessage());
            }
            Log.w("Location", e.getMessage());
        }
    }

    /**
     * Runs on a background thread through the subclass; a null result keeps the previous
     * currentLocation.
     */
    @Background
    void  getPlaceFromLocation(Location location) {

        Place closestPlace = api.getClosestPlaceForLocation(location);

        if (closestPlace == null) {
            return;
        }

        currentLocation = closestPlace;
    }


     /**
      * Shows the location-not-found popup and clears the static locationPermission flag.
      */
     void showNoLocationPermissionInfo() {
        Log.i("Location", "Permission to get location not granted");

        displayNotifications.usingPopup(getActivity(), getString(R.string.com_bratatix_sdk_location_not_found));

        locationPermission = false;
    }

}
