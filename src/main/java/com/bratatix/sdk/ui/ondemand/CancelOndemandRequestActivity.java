/*
 * Reads the trip request passed under the "REQUEST" extra once views are set, and on a cancel asks
 * APIManager to cancel it by id, shows a toast and closes this screen.
 */
package com.bratatix.sdk.ui.ondemand;

import android.app.Activity;

import com.bratatix.sdk.R;
import com.bratatix.sdk.models.ondemand.OnDemandTripRequest;
import com.bratatix.sdk.utils.helpers.DisplayNotifications;
import com.bratatix.sdk.utils.services.APIManager;

public class CancelOndemandRequestActivity extends Activity {

    APIManager apiManager;

    DisplayNotifications displayNotifications;

    private OnDemandTripRequest request;

    // Bound to the cancel button; the generated subclass runs it off the UI thread.
    void onRemove() {
        apiManager.cancelTripRequest(request.getId());
        displayNotifications.usingToast(getApplicationContext()
                .getString(R.string.com_bratatix_sdk_ondemand_cancel_successful));
        finish();
    }

    void afterViews() {
        // This must run before onRemove, because request stays null until it does; the subclass
        // calls it after the layout is set.
        request = (OnDemandTripRequest) getIntent().getSerializableExtra("REQUEST");
    }

}
