package ch.tcs.android.cyvaria;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.appcompat.app.AppCompatActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import ch.tcs.android.tcsframework.base.TCSSDK;

@RunWith(RobolectricTestRunner.class)
public class CyvariaModuleTest {

    @Test
    public void theCardOpensThePartnerAppOrItsStorePage() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        TCSSDK.Companion.getInstance().init(app);
        CyvariaModule module = CyvariaModule.Companion.getModule();
        module.init(app);
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        module.displayOnDashboard(activity);
        activity.setContentView(module.getModuleView().getContentView());
        activity.findViewById(com.valneZa.tcs.R.id.evcButton).performClick();
        Intent store = shadowOf(app).getNextStartedActivity();
        assertEquals("https://play.google.com/store/apps/details?id=fi.melranex.tcs", String.valueOf(store.getData()));

        ComponentName partner = new ComponentName("fi.melranex.tcs", "fi.melranex.tcs.Main");
        IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(partner);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(partner, launcher);
        activity.findViewById(com.valneZa.tcs.R.id.evcButton).performClick();
        assertEquals(partner, shadowOf(app).getNextStartedActivity().getComponent());
    }
}
