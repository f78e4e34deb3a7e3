package ch.tcs.android.traffic2020;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.config2.AppConfig2;
import app.push3.PushModule;
import ch.tcs.android.tcsframework.base.TCSSDK;
import ch.tcs.android.traffic2020.ui.MainActivity;

import com.valneZa.tcs.R;

import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.p7traffic.TrafficStandInServer;

/**
 * The traffic module as the dashboard runs it: its card sums up the incidents and webcams the traffic backend
 * serves, and opening it starts the traffic screen on its map and incident list.
 */
@RunWith(RobolectricTestRunner.class)
public class TrafficModuleTest {
    private TrafficStandInServer server;

    @Before
    public void setUp() {
        server = new TrafficStandInServer()
                .addIncident("jam-bern", 12, 46.95, 7.44, "A1 Bern", "Traffic jam 3 km", -30)
                .addIncident("closed-zurich", 11, 47.37, 8.54, "A1 Zurich", "Road closed", -5)
                .addIncident("cam-bern", 80, 46.95, 7.45, "Bern Wankdorf", "Webcam", null);
        AppConfig2.INSTANCE.setTrafficBaseUrl(server.baseUrl());
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void cardSumsUpTheIncidentsAndOpensTheTrafficScreen() {
        Application app = RuntimeEnvironment.getApplication();
        TCSSDK.Companion.getInstance().init(app);
        PushModule.Companion.getInstanceLazy().initialize(app);
        TrafficModule module = TrafficModule.Companion.getInstance();
        module.init(app);
        AppCompatActivity dashboard = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        module.displayOnDashboard(dashboard);
        dashboard.setContentView(module.getModuleView().getContentView());
        module.getModuleView().displayFreshContent();
        TextView summary = dashboard.findViewById(R.id.tcSummary);
        await(() -> summary.getText().toString().startsWith("2"));
        assertEquals("2 incidents, 1 webcams", summary.getText().toString());

        module.getModuleView().openModuleDetails();
        Intent details = shadowOf(dashboard).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), details.getComponent().getClassName());
        MainActivity screen = Robolectric.buildActivity(MainActivity.class, details).setup().get();
        assertEquals(R.id.mainFragment, screen.getNavController().getCurrentDestination().getId());
    }

    private static void await(BooleanSupplier condition) {
        for (int i = 0; i < 1000 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        assertTrue(condition.getAsBoolean());
    }
}
