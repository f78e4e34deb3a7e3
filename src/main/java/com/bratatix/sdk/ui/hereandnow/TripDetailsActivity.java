/*
 * Activity screen that installs the layout's toolbar as its action bar, titles it with the
 * itinerary string and shows an up arrow that behaves like the back button.
 */
package com.bratatix.sdk.ui.hereandnow;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.bratatix.sdk.R;

public class TripDetailsActivity
    extends AppCompatActivity
{


    void afterViews() {
        this.setSupportActionBar(
                (Toolbar) findViewById(R.id.toolbar));
        ActionBar actionbar = getSupportActionBar();
        actionbar.setTitle(R.string.com_bratatix_sdk_itinerary);
        actionbar.setDisplayHomeAsUpEnabled(true);
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

}
