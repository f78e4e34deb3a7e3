/*
 * Shows a search field that opens the place autocomplete screen and takes the chosen Place back
 * from its result. A returned place is stored, passed to SearchManager and shown in the text view,
 * then forwarded to the registered PlaceSearchCallback if one is set. onResume clears the field
 * and the stored place each time the fragment comes back.
 */
package com.bratatix.sdk.ui.hereandnow;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.bratatix.sdk.R;
import com.bratatix.sdk.models.places.Place;
import com.bratatix.sdk.ui.places.PlaceAutocompleteActivity;
import com.bratatix.sdk.utils.services.SearchManager;

public class PlaceSearchFragment extends Fragment {

    private static final String TAG = "SEARCH_HERE_AND_NOW";
    private static final int REQUEST_PLACE_TO = 2;

    TextView searchPlaceTextView;

    SearchManager searchManager;

    public static Class<?> SEARCH_ACTIVITY_CLASS;

    private Place searchPlace;
    private PlaceSearchCallback placeSearchCallback;

    void onPlaceToResult(int resultCode, Intent data, String field) {
        // Cancelled or failed results are ignored; on RESULT_OK the place is read from the PLC_ID
        // extra, so data must carry it.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }

        Place place = (Place) data.getSerializableExtra("PLC_ID");

        setSearchPlace(place);
        searchManager.setSearchPlace(place);
        Log.i(TAG, "Receiving " + searchPlace.getDisplayName(getContext()));

        if (placeSearchCallback != null) {
            placeSearchCallback.onPlaceSelected(place);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // searchPlaceTextView must already be bound here; the padding of 50 is in pixels.
        searchPlaceTextView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.search_icon, 0, 0, 0);
        searchPlaceTextView.setCompoundDrawablePadding(50);
        searchPlaceTextView.setText(null);
        searchPlace = null;
    }

    void onTextToClicked() {
        // The autocomplete screen starts from whatever the field shows; its result comes back
        // under request code 2.
        Intent i = PlaceAutocompleteActivity.newAutoCompleteIntent(getContext(), searchPlaceTextView.getText().toString());
        i.putExtra("Field", getString(R.string.com_bratatix_sdk_to));
        startActivityForResult(i, REQUEST_PLACE_TO);
    }

    void setSearchPlace(Place searchPlace) {
        this.searchPlace = searchPlace;
        if(searchPlace != null) {
            searchManager.setSearchPlace(searchPlace);
            searchPlaceTextView.setText(searchPlace.getDisplayName(getContext()));
        } else {
            searchPlaceTextView.setText(null);
        }
    }

    public PlaceSearchCallback getPlaceSearchCallback() {
        return placeSearchCallback;
    }

    public void setPlaceSearchCallback(PlaceSearchCallback placeSearchCallback) {
        this.placeSearchCallback = placeSearchCallback;
    }


}
