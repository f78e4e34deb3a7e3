/*
 * Sets up the itinerary screen: the toolbar becomes the action bar, with the up arrow shown. A
 * single JourneyDetailsFragment is placed in the container, and up navigation is sent to the back
 * action.
 */
package com.bratatix.sdk.ui.searches;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.bratatix.sdk.R;

/**
 * The screen that holds JourneyDetailsFragment under the SDK's toolbar. JourneyDetailsActivity_ sets the layout and calls afterViews.
 */
public class JourneyDetailsActivity extends AppCompatActivity {

    void afterViews() {
        final Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        final ActionBar ab = getSupportActionBar();
        ab.setTitle(R.string.com_bratatix_sdk_itinerary);
        ab.setDisplayHomeAsUpEnabled(true);
        ab.setDisplayShowHomeEnabled(true);

        // After recreation the fragment manager restores the old fragment into the container, so
        // adding only when it is empty keeps one copy. commitNow attaches it before afterViews
        // returns.
        if (getSupportFragmentManager().findFragmentById(R.id.journey_details_activity_container) == null) {
            JourneyDetailsFragment fragment = JourneyDetailsFragment_.builder().build();
            getSupportFragmentManager().beginTransaction().add(R.id.journey_details_activity_container, fragment).commitNow();
        }
    }

    /**
     * Up acts as back, so it returns to whichever screen started this activity, not to a declared
     * parent.
     */
    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }
}
