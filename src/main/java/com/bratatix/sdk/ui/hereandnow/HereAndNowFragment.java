/*
 * Fragment that links its two child fragments. On every resume it sets a callback on the place
 * search child, and when a place is picked there the callback moves the place map child's camera
 * to that place's latitude and longitude.
 */
package com.bratatix.sdk.ui.hereandnow;

import android.util.Log;

import androidx.fragment.app.Fragment;

import com.google.android.gms.maps.model.LatLng;
import com.bratatix.sdk.R;
import com.bratatix.sdk.models.places.Place;
import com.bratatix.sdk.utils.services.NearByTransportManager;

public class HereAndNowFragment extends Fragment {

    NearByTransportManager nearByTransportManager;

    @Override
    public void onResume(){
        super.onResume();
        // The search child is looked up again on each resume, and the callback is set again each
        // time, so a recreated child fragment also receives it.
        PlaceSearchFragment placeSearchFragment = (PlaceSearchFragment) getChildFragmentManager().findFragmentById(R.id.place_search_fragment);

        placeSearchFragment.setPlaceSearchCallback(new PlaceSearchCallBackImpl());
    }

    private class PlaceSearchCallBackImpl implements PlaceSearchCallback {

        @Override
        public void onPlaceSelected(Place place) {
            Log.w("HERE AND NOW", "recenter map");
            PlaceMapFragment placeMapFragment = (PlaceMapFragment) getChildFragmentManager().findFragmentById(R.id.place_map_fragment);

            // Only the camera position changes; the selected place is not stored in this fragment.
            placeMapFragment.moveCamera(new LatLng(place.getLatitude(), place.getLongitude()));
        }
    }
}
