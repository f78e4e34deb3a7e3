/*
 * Shows a POI. afterViews turns the layout's toolbar into the action bar, titled with the POI's
 * name or with a fixed string when there is no POI, and then adds one POIFragment. Before the
 * fragment is added, the POI's id is written to POIManager.CURRENT_POI_ID, which is static state
 * shared with other code. Up navigation acts as a back press.
 */
package com.bratatix.sdk.ui.pois;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.bratatix.sdk.R;
import com.bratatix.sdk.models.pois.POI;
import com.bratatix.sdk.utils.services.POIManager;

/**
 * The screen that holds POIFragment under the SDK's toolbar. POIActivity_ sets the layout and calls afterViews.
 */
public class POIActivity extends AppCompatActivity {

    /**
     * Filled from the "poi" intent extra; it stays null without it, which is why both the title
     * and the id step check for null.
     */
    POI poi;

    void afterViews() {
        final Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        final ActionBar ab = getSupportActionBar();
        ab.setTitle(poi != null ? poi.getName() : getString(R.string.com_bratatix_sdk_poi));
        ab.setDisplayHomeAsUpEnabled(true);
        ab.setDisplayShowHomeEnabled(true);

        // Skipping when the container already has a fragment keeps repeated afterViews calls, or a
        // restored fragment, from stacking copies.
        if (getSupportFragmentManager().findFragmentById(R.id.poi_activity_container) == null) {
            POIFragment fragment = POIFragment_.builder().build();
            // The fragment resolves the shown POI through the POI manager's current id.
            if (poi != null) {
                POIManager.CURRENT_POI_ID = poi.getId();
            }
            fragment.setPoi(poi);
            getSupportFragmentManager().beginTransaction().add(R.id.poi_activity_container, fragment).commitNow();
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }
}
