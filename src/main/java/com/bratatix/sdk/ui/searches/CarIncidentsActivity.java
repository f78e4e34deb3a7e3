/*
 * Sets up the car-incidents screen: afterViews makes the layout's toolbar the action bar, with a
 * title and an up arrow, and the up arrow acts like the back button.
 */
package com.bratatix.sdk.ui.searches;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.bratatix.sdk.R;

public class CarIncidentsActivity extends AppCompatActivity {
    /**
     * Looks up R.id.toolbar, so it only works once the content view is set; CarIncidentsActivity_
     * calls it from onViewChanged.
     */
    void afterViews(){

        final Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        final ActionBar ab = getSupportActionBar();
        ab.setTitle(R.string.com_bratatix_sdk_car_incidents);
        ab.setDisplayHomeAsUpEnabled(true);
        ab.setDisplayShowHomeEnabled(true);
    }
    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }
}
