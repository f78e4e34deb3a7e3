/*
 * Sends the trip request body passed under the "REQUEST" extra to APIManager, shows a success or
 * failure toast depending on whether a response came back, and then closes this screen.
 */
package com.bratatix.sdk.ui.ondemand;

import android.app.Activity;

import com.bratatix.sdk.R;
import com.bratatix.sdk.models.ondemand.OnDemandTripRequestBody;
import com.bratatix.sdk.utils.helpers.DisplayNotifications;
import com.bratatix.sdk.utils.services.APIManager;

public class RequestOndemandTripActivity extends Activity {

    APIManager apiManager;

    DisplayNotifications displayNotifications;

    private OnDemandTripRequestBody request;

    void onRequest(){
        // A non-null response counts as success and null counts as failure. Either way the screen
        // then closes.
        if (apiManager.requestOnDemandTrip(request) != null) {
            displayNotifications.usingToast(getString(R.string.com_bratatix_sdk_ondemand_request_successful));
        } else {
            displayNotifications.usingToast(getString(R.string.com_bratatix_sdk_ondemand_request_failed));
        }
        finish();
    }

    void afterViews() {
        // This must run before onRequest, or request is null when it is sent.
        request = (OnDemandTripRequestBody) getIntent().getSerializableExtra("REQUEST");
    }

}
