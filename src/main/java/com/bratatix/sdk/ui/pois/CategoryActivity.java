/*
 * Activity that installs the toolbar from its layout as the action bar with an up arrow, and
 * treats every options-menu selection as a back press.
 */
package com.bratatix.sdk.ui.pois;

import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.bratatix.sdk.R;

public class CategoryActivity extends AppCompatActivity{

    // Called once the content view has been set
    void afterViews(){
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        onBackPressed();
        return true;
    }

}
