/*
 * Plain FragmentActivity that shows the swisspassmobile layout; SwissPassActivity and
 * SwissPassMobileCardActivity open it with an explicit Intent.
 */
package com.bratatix.sdk.swisspass;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.bratatix.sdk.R;

public class SwissPassMobileActivity extends FragmentActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.swisspassmobile);
    }
}
