/*
 * Hosts the place autocomplete fragment in a frame built in code. newAutoCompleteIntent stores the
 * starting text under "INPUT", and onCreate passes it to the fragment builder.
 */
package com.bratatix.sdk.ui.places;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.bratatix.sdk.R;

/**
 * Picks a place for a search field: it holds AutoCompletePlaceFragment, which returns the chosen
 * place under the "PLC_ID" extra of the result.
 */
public class PlaceAutocompleteActivity extends AppCompatActivity {

    private static final String EXTRA_INPUT = "INPUT";

    public static Intent newAutoCompleteIntent(Context context, String input) {
        Intent intent = new Intent(context, PlaceAutocompleteActivity.class);
        intent.putExtra(EXTRA_INPUT, input);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The container is created here rather than inflated, and it gets a fixed id so the
        // fragment transaction can target it.
        FrameLayout container = new FrameLayout(this);
        container.setId(R.id.place_autocomplete_container);
        setContentView(container);
        // On recreation the fragment manager restores the existing fragment, so adding one only
        // when savedInstanceState is null avoids a second copy. commitNow attaches the fragment
        // before onCreate returns.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.place_autocomplete_container,
                            AutoCompletePlaceFragment_.builder().input(getIntent().getStringExtra(EXTRA_INPUT)).build())
                    .commitNow();
        }
    }
}
