/*
 * Shows the swisspassmobile_card layout and implements SwissPassListener, so it receives the
 * onSwisspassInvalid callback. onSwisspassCardviewClick opens SwissPassMobileActivity with an
 * explicit Intent.
 */
package com.bratatix.sdk.swisspass;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.bratatix.sdk.R;

import app.auth2.SwissPassListener;

public class SwissPassMobileCardActivity extends FragmentActivity implements SwissPassListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.swisspassmobile_card);
    }

    @SuppressWarnings("unused")
    public void onSwisspassCardviewClick() {
        startActivity(new Intent(this, SwissPassMobileActivity.class));
    }

    @Override
    public void onSwisspassInvalid() {

    }
}
