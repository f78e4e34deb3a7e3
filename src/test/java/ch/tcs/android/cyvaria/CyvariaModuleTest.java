/*
 * Checks the dashboard card's button against the package manager's state. The test finds the
 * card's row from the module's place in the modules list. It clicks once while the partner package
 * is unknown and expects a store-page view intent. It then registers that package's launcher
 * activity and clicks again, expecting the partner activity itself to be started.
 */
package ch.tcs.android.cyvaria;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import ch.tcs.android.TCSApplication;
import ch.tcs.android.presentation.main.activities.AppStart;
import ch.tcs.android.presentation.main.activities.MainActivity;

@RunWith(RobolectricTestRunner.class)
public class CyvariaModuleTest {

    @Test
    public void theCardOpensThePartnerAppOrItsStorePage() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // the app's start: the card on the dashboard, after the emergency card
        MainActivity dashboard = AppStart.INSTANCE.dashboard();
        // If indexOf ever returned -1, the row would be 0 and the test would click the card ahead
        // of it, not fail at the lookup.
        int position = 1 + ((TCSApplication) app).modulesManager.getModules().indexOf(CyvariaModule.Companion.getModule());
        android.view.View card = AppStart.INSTANCE.card(dashboard, position);
        card.findViewById(com.valneZa.tcs.R.id.evcButton).performClick();
        // No installed activity matches yet, so the click falls back to the store link.
        Intent store = shadowOf(app).getNextStartedActivity();
        assertEquals("https://play.google.com/store/apps/details?id=fi.melranex.tcs", String.valueOf(store.getData()));

        ComponentName partner = new ComponentName("fi.melranex.tcs", "fi.melranex.tcs.Main");
        IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        // The component and a MAIN/LAUNCHER filter together make the package manager resolve a
        // launch intent for the package; the second click depends on both.
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(partner);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(partner, launcher);
        card.findViewById(com.valneZa.tcs.R.id.evcButton).performClick();
        assertEquals(partner, shadowOf(app).getNextStartedActivity().getComponent());
    }
}
