/*
 * Installs the layout's toolbar as the action bar with a fixed title and an up arrow, and makes
 * that arrow behave like the back button.
 */
package com.bratatix.sdk.ui.favorite;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.bratatix.sdk.R;

public class FavoritePlacesActivity extends AppCompatActivity {

    void afterViews() {
        // Needs a Toolbar with id toolbar in the layout; after setSupportActionBar, the action bar
        // returned next wraps it.
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        actionBar.setTitle(R.string.com_bratatix_sdk_favorite_places_search);
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setDisplayShowHomeEnabled(true);
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        // Returning true marks the up navigation as handled.
        return true;
    }

}
