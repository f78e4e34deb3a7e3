package com.pellefen.pellefen_tcs_module_android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import com.pellefen.pellefen_tcs_module_android.utils.TravelSafetyModuleUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import ch.tcs.android.tcsframework.base.TCSSDK;
import pellefen.core.PellefenController;
import poi.PoiType;
import standin.p12parse.ParseServerProcess;

@RunWith(RobolectricTestRunner.class)
public class TravelSafetySettingsActivityTest {
    private Application app;
    private TravelSafetyModule module;

    @Before
    public void startModule() {
        app = RuntimeEnvironment.getApplication();
        TravelSafetyHost.prepare(app);
        TravelSafetyModuleUtils.setParseServerUrl(ParseServerProcess.start().serverUrl());
        TCSSDK.Companion.getInstance().init(app);
        module = TravelSafetyModule.Companion.getInstance();
        module.init(app);
    }

    @After
    public void stop() {
        TravelSafetyHost.leave();
    }

    /** The module switch turns tracking off and on again; a help-point type switched off stays off. */
    @Test
    public void settingsSwitchTrackingAndHelpPoints() {
        SettingsActivity activity = Robolectric.setupActivity(SettingsActivity.class);
        Switch tracking = activity.findViewById(R.id.activateModuleSwitch);
        TextView status = activity.findViewById(R.id.moduleStatusText);
        assertTrue(tracking.isChecked());
        assertEquals(app.getString(R.string.settings_tracking_on), status.getText().toString());

        tracking.performClick();
        assertFalse(PellefenController.isSdkEnabled(app));
        assertEquals(app.getString(R.string.settings_tracking_off), status.getText().toString());
        tracking.performClick();
        assertTrue(PellefenController.isSdkEnabled(app));

        assertTrue(module.isStaticPoiTypeEnabled(PoiType.HEALTHCARE));
        ((Switch) activity.findViewById(R.id.hospitalPoiEnabledSwitch)).performClick();
        assertFalse(module.isStaticPoiTypeEnabled(PoiType.HEALTHCARE));
        assertTrue(module.isStaticPoiTypeEnabled(PoiType.POLICE));
        ((Switch) activity.findViewById(R.id.geofenceEnabledSwitch)).performClick();
        assertFalse(module.isGeofenceVisible());
    }

    /** The tutorial opens from the settings, pages through its three steps and closes on the last. */
    @Test
    public void tutorialPagesThroughItsStepsAndCloses() {
        SettingsActivity activity = Robolectric.setupActivity(SettingsActivity.class);
        View container = activity.findViewById(R.id.fragmentContainer);
        assertEquals(View.GONE, container.getVisibility());
        activity.findViewById(R.id.tutorielTextview).performClick();
        activity.getSupportFragmentManager().executePendingTransactions();
        assertEquals(View.VISIBLE, container.getVisibility());
        assertTutorialPage(activity, R.string.tutorial_first);
        container.findViewById(R.id.nextStep).performClick();
        activity.getSupportFragmentManager().executePendingTransactions();
        assertTutorialPage(activity, R.string.tutorial_second);
        container.findViewById(R.id.nextStep).performClick();
        activity.getSupportFragmentManager().executePendingTransactions();
        assertTutorialPage(activity, R.string.tutorial_third);
        container.findViewById(R.id.finishTutorial).performClick();
        activity.getSupportFragmentManager().executePendingTransactions();
        assertEquals(View.GONE, container.getVisibility());
    }

    private void assertTutorialPage(SettingsActivity activity, int text) {
        View page = activity.getSupportFragmentManager().findFragmentById(R.id.fragmentContainer).requireView();
        assertEquals(app.getString(text), ((TextView) ((android.view.ViewGroup) page).getChildAt(0)).getText().toString());
    }
}
