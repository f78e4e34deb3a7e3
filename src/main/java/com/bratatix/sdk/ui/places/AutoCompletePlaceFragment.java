/*
 * Place picker whose list combines a current-location entry, stored place history and, once the
 * typed text reaches three characters, autocomplete results from the API. afterViews sets up the
 * RecyclerView, seeds a placeholder current-location entry, and then either asks for fine location
 * permission or connects a GoogleApiClient. The connection callbacks get a fix from the fused
 * provider or, if Play Services fail, from SmartLocation, and getPlaceFromLocation replaces the
 * placeholder with the closest place. Every list change goes into the placeList set and then
 * through updateUI, which orders it for the adapter. Tapping a row stores the place and returns it
 * to the host activity.
 */
package com.bratatix.sdk.ui.places;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.location.Location;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.bratatix.sdk.R;
import com.bratatix.sdk.models.places.Place;
import com.bratatix.sdk.models.places.PlaceType;
import com.bratatix.sdk.utils.RecyclerViewAdapterBase;
import com.bratatix.sdk.utils.ViewWrapper;
import com.bratatix.sdk.utils.helpers.APITypeMapper;
import com.bratatix.sdk.utils.helpers.DisplayNotifications;
import com.bratatix.sdk.utils.services.APIManager;
import com.bratatix.sdk.utils.services.LogManager;
import com.bratatix.sdk.utils.storage.StorageManager;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.androidannotations.api.BackgroundExecutor;

import com.google.android.gms.location.FusedLocationProviderApi;
import com.google.android.gms.location.LocationListener;

import io.nlopez.smartlocation.SmartLocation;
import io.nlopez.smartlocation.OnLocationUpdatedListener;

public class AutoCompletePlaceFragment extends Fragment implements GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener {

    private static final int PERMISSION_ACCESS_FINE_LOCATION = 1;
    /**
     * Static, so it is shared by every instance and read by PlaceItemView; it starts true, and the
     * only assignment in this file sets it to false, which switches the placeholder row to its
     * warning icon.
     */
    private static boolean locationPermission = true;

    RecyclerView mAutoplaceRecyclerView;
    private String mInputPlaceStr;

    EditText mPlaceInputView;

    APIManager api;
    StorageManager storageManager;
    LogManager logManager;
    DisplayNotifications displayNotifications;
    PlaceAdapter mAdapter ;

    /**
     * A set, so entries equal to each other collapse into one; the display order comes from
     * APITypeMapper.prepOrderPlaceList in updateUI, not from insertion order.
     */
    private Set<Place> placeList = new HashSet<>();
    private LinearLayoutManager mLayoutManager;

    /**
     * Starts as a placeholder with id fetching_location and is replaced by the closest real place
     * once a fix arrives; updatePlaces re-adds whatever it holds at that moment.
     */
    Place currentLocation;
    Place homeLocation;

    private GoogleApiClient googleApiClient;

    /**
     * Expects mAdapter, storageManager and the views to be set already, because it uses them right
     * away.
     */
    void afterViews() {

        mLayoutManager = new LinearLayoutManager(getContext());
        mAutoplaceRecyclerView.setLayoutManager(mLayoutManager);
        mAutoplaceRecyclerView.setAdapter(mAdapter);
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(mAutoplaceRecyclerView.getContext(), mLayoutManager.getOrientation());
        mAutoplaceRecyclerView.addItemDecoration(dividerItemDecoration);

        // Initialize with current location
        currentLocation = new Place();
        currentLocation.setPlaceType(PlaceType.CURRENT_LOCATION);
        currentLocation.setName(getString(R.string.com_bratatix_sdk_current_location));
        // This id marks the placeholder: onPlaceItemClick refuses to return it, and
        // setIconNormalPlaces picks its icon from locationPermission.
        currentLocation.setId("fetching_location");
        placeList.add(currentLocation);

        // Get place history
        List<Place> placeHistory = storageManager.getPlaceHistory();
        if (placeHistory != null)
            placeList.addAll(placeHistory);

        updateUI();

        // Without the permission no client is built here; onRequestPermissionsResult builds and
        // connects it if the user grants access.
        if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED)
            showLocationPermissionDialog();
        else {
            googleApiClient = new GoogleApiClient.Builder(getContext(), this, this)
                    .addApi(LocationServices.API).build();
            googleApiClient.connect();
        }
    }

    /**
     * Informational only: OK just dismisses, and nothing asks for the permission again.
     */
    private void showLocationPermissionDeniedDialog() {
            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
            builder.setMessage(R.string.com_bratatix_sdk_location_permission_denied_dialog)
                    .setPositiveButton(R.string.com_bratatix_sdk_ok, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            // do nothing
                            }
                    });
            builder.create().show();
        }

    private void showLocationPermissionDialog() {
            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
            builder.setMessage(R.string.com_bratatix_sdk_location_permission_ask_dialog)
                    .setPositiveButton(R.string.com_bratatix_sdk_confirm, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            // User clicked OK button
                            // Request permission
                            requestPermissions(new String[]{android.Manifest.permission.ACCESS_FINE_LOCATION}, PERMISSION_ACCESS_FINE_LOCATION);
                            }
                    })
                    .setNegativeButton(R.string.com_bratatix_sdk_cancel, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            // User cancelled the dialog
                            // Show the permission denied dialog
                            showLocationPermissionDeniedDialog();
                            }
                    });
            builder.create().show();
        }

    /**
     * A null closest place leaves the list untouched, so the placeholder or the earlier fix stays
     * on screen.
     */
    void getPlaceFromLocation(Location location) {
        Place closestPlace = api.getClosestPlaceForLocation(location);
        if (closestPlace == null)
            return;
        currentLocation = closestPlace;

        Log.i("Location", "location name: " + currentLocation.getDisplayName(getContext()));
        // Retyping the API result makes it show as the current location and, unless its id is
        // fetching_location, lets it be selected.
        currentLocation.setPlaceType(PlaceType.CURRENT_LOCATION);
        // HashSet.add keeps an existing equal element, so an equal entry, for example the same
        // place from history, must be removed first, or the current-location-typed instance would
        // never enter the set.
        if (placeList.contains(currentLocation))
            placeList.remove(currentLocation);
        // Drop any other current-location entries
        for(Place place: placeList.toArray(new Place[0])) {
            if (place.getPlaceType() == PlaceType.CURRENT_LOCATION)
                placeList.remove(place);
        }
        placeList.add(currentLocation);
        updateUI();
    }

    @Override
    public void onConnected(Bundle bundle) {

        // getLastLocation needs the permission; if it is missing, no location is requested, but
        // the services check below still runs.
        if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {

            FusedLocationProviderApi locationApi = LocationServices.FusedLocationApi;
            Location loc = locationApi.getLastLocation(googleApiClient);
            // The last known location can be null, for instance when there is no recent fix; then
            // updates are requested every 10000 ms, and the listener removes itself after its
            // first callback, so only one update is handled.
            if (loc != null) {
                Log.i("Location", "received current location: " + loc.toString());
                getPlaceFromLocation(loc);
                } else {
                LocationRequest request = new LocationRequest();
                request.setPriority(100);
                request.setInterval(10000);

                locationApi.requestLocationUpdates(googleApiClient, request, new LocationListener() {
                    @Override
                    public void onLocationChanged(Location location) {
                        Log.i("Location", "received current location: " + location.toString());
                        getPlaceFromLocation(location);
                        // Remove this listener after the first update
                        LocationServices.FusedLocationApi.removeLocationUpdates(googleApiClient, this);
                        }
                    });
                }
            }

        // If location services are off or no provider is available, the user sees a popup and
        // locationPermission turns false, even when a fix was already obtained above.
        if (!SmartLocation.with(getContext()).location().state().locationServicesEnabled() ||
                !SmartLocation.with(getContext()).location().state().isAnyProviderAvailable())
            showNoLocationPermissionInfo();
        }

    @Override
    public void onConnectionSuspended(int i) {

    }



    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {
        // Fallback when Play Services can't connect: the same services check, then a single fix
        // through SmartLocation.
        Log.i("Play Services", "Can't connect to Google Play Services");

        if (!SmartLocation.with(getContext()).location().state().locationServicesEnabled() ||
                !SmartLocation.with(getContext()).location().state().isAnyProviderAvailable())
            showNoLocationPermissionInfo();

        SmartLocation.with(getContext()).location().oneFix().start(new OnLocationUpdatedListener() {
            @Override
            public void onLocationUpdated(Location location) {
                Log.i("Location", "received current location: " + location.toString());
                getPlaceFromLocation(location);
            }
        });
    }

    /**
     * cancelAll with true cancels queued and running BackgroundExecutor tasks tagged
     * update_places_task before the search runs for the latest text.
     */
    void onInputTextChanged() {

        mInputPlaceStr = mPlaceInputView.getText().toString();
        BackgroundExecutor.cancelAll("update_places_task", true);
        updatePlaces();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == PERMISSION_ACCESS_FINE_LOCATION) {
            // Only a grant starts the client; a denial leaves just the placeholder and history in
            // the list, with no further dialog.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                googleApiClient = new GoogleApiClient.Builder(getContext(), this, this)
                        .addApi(LocationServices.API).build();
                googleApiClient.connect();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The input takes focus on every resume, so the user can type at once.
        mPlaceInputView.requestFocus();
    }

    @Override
    public void onStop() {
        // The client is null when permission was never granted, which is why the null check is
        // needed here.
        if (googleApiClient != null)
            googleApiClient.disconnect();
        super.onStop();
    }

    /**
     * Example: for Pa (two characters) the list is rebuilt from current location, home and
     * history; for Par the API is queried and the query is logged, and the results follow current
     * location and home with history dropped. An empty or null response leaves only those two
     * entries.
     */
    void updatePlaces() {
        // If search keyword was entered, get autocomplete
        if (mInputPlaceStr == null || mInputPlaceStr.length() < 3) {
            List<Place> placeHistory = storageManager.getPlaceHistory();
            placeList.clear();
            placeList.add(currentLocation);
            placeList.add(homeLocation);
            if (placeHistory != null)
                placeList.addAll(placeHistory);
        }
        else {
            List<Place> response = api.getAutocompletePlaces(mInputPlaceStr);
            logManager.log(LogManager.Categories.PLANNER, LogManager.Events.AUTOCOMPLETE, mInputPlaceStr);

            // Reset places and add current location
            placeList.clear();
            placeList.add(currentLocation);
            placeList.add(homeLocation);

            if (response != null && response.size() > 0)
                placeList.addAll(response);
        }
        updateUI();
    }

    void updateUI() {

        // This local list shadows the field: the ordered copy goes to the adapter, and the field
        // stays an unordered set.
        List<Place> placeList = APITypeMapper.prepOrderPlaceList(this.placeList);

        Log.d("AUTO", "Showing " + TextUtils.join(", ",  placeList));
        mAdapter.setItems(placeList);
    }

    /**
     * Setting the static flag before notifyDataSetChanged makes the rebound placeholder row pick
     * up the warning icon.
     */
    public void showNoLocationPermissionInfo() {
        Log.i("Location", "Permission to get location not granted");
        // Show info
        displayNotifications.usingPopup(getActivity(), getString(R.string.com_bratatix_sdk_location_not_found));
        locationPermission = false;
        mAdapter.notifyDataSetChanged();
    }

    /**
     * A row showing a place's display name, a region line and a type icon; tapping it either warns
     * about the placeholder or returns the place as the activity result.
     */
    protected static class PlaceItemView extends LinearLayout {

        DisplayNotifications displayNotifications;
        TextView mPlaceDisplaynameView;
        TextView mPlaceInfoView;
        TextView iconView;
        StorageManager storageManager;
        private Place mPlace;

        public PlaceItemView(Context context) {
            super(context);
        }

        public void bind(Place place) {
            this.mPlace = place;

            // Example: state Ontario and country Canada give Ontario, Canada; a country alone
            // gives Canada; neither gives an empty line. Null and empty values are skipped alike.
            String subName = "";
            if (this.mPlace.getState() != null && !this.mPlace.getState().equals(""))
                subName += this.mPlace.getState();
            if (this.mPlace.getCountry() != null && !this.mPlace.getCountry().equals(""))
                subName += (subName.equals("") ? "" : ", ") + this.mPlace.getCountry();
            mPlaceDisplaynameView.setText(this.mPlace.getDisplayName(getContext()));
            mPlaceInfoView.setText(subName);

            // Icon styling
            setIconNormalPlaces(mPlace);
        }

        void onPlaceItemClick() {

            Log.i("AUTOCOMPLETE", "set return result as the selected place " + mPlace.toString());
            // The placeholder has no real location, so it shows a popup instead of being returned;
            // the cast assumes the row's context is an Activity.
            if (mPlace.getPlaceType() == PlaceType.CURRENT_LOCATION && mPlace.getId().equals("fetching_location"))
                displayNotifications.usingPopup((Activity)this.getContext(), this.getContext().getString(R.string.com_bratatix_sdk_no_location));
            else
                returnResult();
        }

        /**
         * The place is saved to history and as the stored place, then put in the result intent
         * under PLC_ID with RESULT_OK, and the host activity finishes so its caller receives it.
         */
        private void returnResult() {
            Log.i("AUTOCOMPLETE", "Return result");
            storageManager.addPlaceToPlaceHistory(mPlace);
            storageManager.storePlace(mPlace);

            Intent returnIntent = new Intent();
            returnIntent.putExtra("PLC_ID", mPlace);
            Activity act = ((Activity)getContext());
            act.setResult(Activity.RESULT_OK, returnIntent);
            act.finish();
        }

        // Sets the icon glyph and font for the place type
        private void setIconNormalPlaces(Place place) {
            // Both fonts are loaded on every bind; each type below uses either the regular or the
            // solid one.
            Typeface fonts = ResourcesCompat.getFont(getContext(), R.font.fa_regular);
            Typeface fonts2 = ResourcesCompat.getFont(getContext(), R.font.fa_solid);

            // Place types not listed fall to default, which uses the same glyph and font as PLACE.
            switch (mPlace.getPlaceType()) {
                case AIRPORT:
                    iconView.setText("\uf072");
                    iconView.setTypeface(fonts2);
                break;
                case POI:
                    iconView.setText("\uf005");
                    iconView.setTypeface(fonts);
                break;
                case CITY:
                    iconView.setText("\uf1ad");
                    iconView.setTypeface(fonts);
                break;
                case TRAIN_STATION:
                    iconView.setText("\uf238");
                    iconView.setTypeface(fonts2);
                break;
                case PLACE:
                    iconView.setText("\uf276");
                    iconView.setTypeface(fonts2);
                break;
                // A real fix gets its own glyph; the placeholder shows one glyph while
                // locationPermission is true and another after showNoLocationPermissionInfo has
                // cleared it.
                case CURRENT_LOCATION:
                    // Current location icon
                    if (place.getId() != "fetching_location") {
                        iconView.setText("\uf124");
                        iconView.setTypeface(fonts2);
                    } else {
                        // Location icon
                        if (AutoCompletePlaceFragment.locationPermission) {
                            iconView.setText("\uf110");
                            iconView.setTypeface(fonts2);
                        } else {
                            // Don't allowed icon
                            iconView.setText("\uf071");
                            iconView.setTypeface(fonts2);
                        }
                    }
                break;
                case PLACE_HISTORY:
                    iconView.setText("\uf1da");
                    iconView.setTypeface(fonts2);
                break;
                case HOME_LOCATION:
                    iconView.setText("\uf015");
                    iconView.setTypeface(fonts2);
                break;
                default:
                    iconView.setText("\uf276");
                    iconView.setTypeface(fonts2);
            }
        }
    }

    /**
     * context must be set before rows are created, because onCreateItemView builds each row from
     * it.
     */
    protected static class PlaceAdapter extends RecyclerViewAdapterBase<Place, PlaceItemView> {
        Context context;

        @Override
        protected PlaceItemView onCreateItemView(ViewGroup parent, int viewType) {
            return AutoCompletePlaceFragment_.PlaceItemView_.build(context);
        }

        @Override
        public void onBindViewHolder(ViewWrapper<PlaceItemView> holder, int position) {
            PlaceItemView view = holder.getView();
            // bind rewrites the text and icon of each row, so a recycled row keeps nothing from
            // the place it showed before.
            view.bind(items.get(position));
        }
    }
}
