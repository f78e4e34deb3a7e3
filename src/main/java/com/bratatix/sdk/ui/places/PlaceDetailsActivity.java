/*
 * Sets the layout's toolbar as the action bar with an up arrow and adds one PlaceDetailsFragment,
 * which is handed the place field taken from the launching intent. Up navigation acts as a back
 * press.
 */
package com.bratatix.sdk.ui.places;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.bratatix.sdk.R;
import com.bratatix.sdk.models.places.Place;

/**
 * The screen that holds PlaceDetailsFragment under the SDK's toolbar. PlaceDetailsActivity_ sets the layout and calls afterViews.
 */
public class PlaceDetailsActivity extends AppCompatActivity {

    /**
     * Null when the intent had no "PLACE" extra; it is passed to the fragment unchanged.
     */
    Place place;

    void afterViews() {
        final Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        final ActionBar ab = getSupportActionBar();
        ab.setTitle(R.string.com_bratatix_sdk_place_details);
        ab.setDisplayHomeAsUpEnabled(true);
        ab.setDisplayShowHomeEnabled(true);

        // The check keeps a repeated afterViews call, or a fragment the manager restored, from
        // adding a second fragment.
        if (getSupportFragmentManager().findFragmentById(R.id.place_details_activity_container) == null) {
            PlaceDetailsFragment fragment = PlaceDetailsFragment_.builder().build();
            fragment.setPlace(place);
            getSupportFragmentManager().beginTransaction().add(R.id.place_details_activity_container, fragment).commitNow();
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }
}
