/*
 * Car-instruction screen: afterViews installs the layout's toolbar as the action bar, with a fixed
 * title and an up arrow.
 */
package com.bratatix.sdk.ui.searches;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.bratatix.sdk.R;

public class CarDetailsActivity extends AppCompatActivity {

    void afterViews() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // Non-null only because setSupportActionBar has just run.
        ActionBar actionBar = getSupportActionBar();
        actionBar.setTitle(R.string.com_bratatix_sdk_car_instructions);
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setDisplayShowHomeEnabled(true);
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Up behaves like back; returning true marks it handled.
        onBackPressed();
        return true;
    }
}
