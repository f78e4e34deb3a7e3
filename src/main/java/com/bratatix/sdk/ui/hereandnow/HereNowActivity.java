/*
 * Activity that, on every resume, reaches into its first hosted fragment, finds that fragment's
 * place search child and sets a callback on it. The callback opens PlaceDetailsActivity_ for the
 * chosen place, passing the place under the PLACE extra.
 */
package com.bratatix.sdk.ui.hereandnow;

import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.bratatix.sdk.R;
import com.bratatix.sdk.models.places.Place;
import com.bratatix.sdk.ui.places.PlaceDetailsActivity_;

public class HereNowActivity extends AppCompatActivity {

    @Override
    protected void onResume(){
        super.onResume();
        // Index 0 of the fragment list is taken, so the here-and-now fragment must be the first
        // fragment in this activity; an empty list makes get(0) throw.
        Fragment herenow_fragment = getSupportFragmentManager().getFragments().get(0);
        PlaceSearchFragment placeSearchFragment = (PlaceSearchFragment) herenow_fragment.getChildFragmentManager().findFragmentById(R.id.place_search_fragment);

        placeSearchFragment.setPlaceSearchCallback(new PlaceSearchCallBackImpl());
    }

    class PlaceSearchCallBackImpl implements PlaceSearchCallback {

        @Override
        public void onPlaceSelected(Place place) {

            // The application context is used to build the intent, while startActivity is called
            // on this activity.
            Intent intent = new Intent(getApplicationContext(), PlaceDetailsActivity_.class);
            intent.putExtra("PLACE", place);
            startActivity(intent);
        }
    }
}
