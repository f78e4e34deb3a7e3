package com.pellefen.pellefen_tcs_module_android.module_activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import org.robolectric.RuntimeEnvironment;

import com.pellefen.pellefen_tcs_module_android.R;
import com.pellefen.pellefen_tcs_module_android.TravelSafetyModule;
import com.pellefen.pellefen_tcs_module_android.utils.TravelSafetyModuleUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import app.tracking.TrackingManager;
import ch.tcs.android.tcsframework.base.TCSSDK;
import pellefen.core.PellefenController;
import standin.p12parse.ParseServerProcess;

@RunWith(RobolectricTestRunner.class)
public class TravelSafetyModuleActivityTest {
    private Application app;

    @Before
    public void initSdk() {
        app = RuntimeEnvironment.getApplication();
        com.pellefen.pellefen_tcs_module_android.TravelSafetyHost.prepare(app);
        TravelSafetyModuleUtils.setParseServerUrl(ParseServerProcess.start().serverUrl());
        // the start's steps for the module: the SDK of the framework, then the module, which starts its SDK
        TCSSDK.Companion.getInstance().init(app);
        TravelSafetyModule.Companion.getInstance().init(app);
    }

    @After
    public void stop() {
        com.pellefen.pellefen_tcs_module_android.TravelSafetyHost.leave();
    }

    /** The terms come first, then the location disclosure; its next step asks for the location, and once answered it goes. */
    @Test
    public void locationDisclosureAsksForTheLocationThenShowsTheLastSentPosition() {
        ActivityController<TravelSafetyModuleActivity> controller =
                Robolectric.buildActivity(TravelSafetyModuleActivity.class).setup();
        TravelSafetyModuleActivity activity = controller.get();
        View disclosure = activity.findViewById(R.id.fragmentContainer);
        assertEquals(View.GONE, disclosure.getVisibility());
        AlertDialog terms = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(terms.isShowing());
        terms.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        activity.getSupportFragmentManager().executePendingTransactions();
        assertEquals(View.VISIBLE, disclosure.getVisibility());
        TextView position = activity.findViewById(R.id.address_tv);
        assertEquals(app.getString(R.string.information_last_location_not_yet_sent), position.getText().toString());

        activity.findViewById(R.id.nextStep).performClick();
        assertEquals(Manifest.permission.ACCESS_FINE_LOCATION,
                shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        activity.onRequestPermissionsResult(shadowOf(activity).getLastRequestedPermission().requestCode,
                new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, new int[]{PackageManager.PERMISSION_GRANTED});
        assertEquals(View.GONE, disclosure.getVisibility());

        // The tracking worker records each position the server took; the screen shows it when it comes back.
        TrackingManager.getInstance().recordLocationSent(46.2044, 6.1432);
        controller.pause().resume();
        assertEquals("46.2044, 6.1432", position.getText().toString());
        assertTrue(((TextView) activity.findViewById(R.id.position_tv)).getText().toString().contains("46°"));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.position_time_tv).getVisibility());
    }

    /** Tracking switched off stays off until switched on again; switching it off twice acts once. */
    @Test
    public void trackingSwitchesOffAndOn() {
        assertTrue(PellefenController.isSdkEnabled(app));
        PellefenController.disableSdk(app);
        assertFalse(PellefenController.isSdkEnabled(app));
        PellefenController.disableSdk(app);
        assertFalse(PellefenController.isSdkEnabled(app));
        PellefenController.enableSdk(app);
        assertTrue(PellefenController.isSdkEnabled(app));
    }
}
