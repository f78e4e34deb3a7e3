/*
 * Hosts the benefits web app in a Cordova activity and records module-open analytics for it.
 * onCreate tracks one open, rewrites the launch URL's host to TCSBenefitsModule.serverUrl and
 * loads it. onResume, which also runs right after onCreate, uses openTrackedInCreate to skip that
 * first resume, so each open is tracked once. Permission results are forwarded to the SDK's
 * permission manager.
 */
package ch.velridex.module.tcs.android;

import android.os.Bundle;
import android.util.Log;

import androidx.appcompat.app.AppCompatDelegate;

import ch.tcs.android.tcsframework.base.TCSSDK;

import org.apache.cordova.CordovaActivity;

public class TCSBenefitsActivity extends CordovaActivity {

    /**
     * Lets a failing load in onCreate be tried once more; a second failure finishes the activity.
     */
    private boolean hasRetried = false;

    /**
     * Set once onCreate has tracked the open, and cleared by the onResume that follows.
     */
    private boolean openTrackedInCreate = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        Log.d("TCSBenefits", "Activity onCreate");
        super.onCreate(savedInstanceState);
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);

        Bundle extras = getIntent().getExtras();
        // A launch intent with cdvStartInBackground set to true sends the task to the back
        // straight after creation.
        if (extras != null && extras.getBoolean("cdvStartInBackground", false)) {
            moveTaskToBack(true);
        }

        // Relies on TCSBenefitsModule.init having set the static analytics component; before init
        // the getter returns null.
        TCSBenefitsModule.getTcsAnalytics().provideTCSAnalyticsTracker().trackModuleOpenEvent(TCSBenefitsModule.moduleId);
        openTrackedInCreate = true;

        // The web app lives on the benefits server, which the module's setting names.
        launchUrl = launchUrl.replace("https://www.cashback.example/", TCSBenefitsModule.serverUrl);
        try {
            super.loadUrl(this.launchUrl);
        } catch (RuntimeException re) {
            //Workaround if an error occurs the first time
            if (!hasRetried) {
                hasRetried = true;
                super.loadUrl(this.launchUrl);
            } else {
                finish();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs after onCreate too; the open already tracked there is not tracked again.
        if (openTrackedInCreate) {
            openTrackedInCreate = false;
        } else {
            TCSBenefitsModule.getTcsAnalytics().provideTCSAnalyticsTracker().trackModuleOpenEvent(TCSBenefitsModule.moduleId);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        TCSSDK.Companion.getInstance().getTCSAndroidPermissionManager().onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
}
