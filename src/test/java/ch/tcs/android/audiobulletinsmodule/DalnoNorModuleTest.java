/*
 * Drives the audio bulletins module from the dashboard against one BulletinsServer shared by both
 * tests. The server is built once per class with three bulletins valid from a minute ago to an
 * hour ahead. Its URL goes into DalnoNorSdk before any app start, because the clients are made
 * only once per process. The tests run in name order, so the list-and-play test comes first and
 * the push test, which stops the server, comes last. waitFor pumps the looper and sleeps until a
 * condition holds, or it fails the test.
 */
package ch.tcs.android.audiobulletinsmodule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

import app.resources3.DalnoNorSdk;
import ch.tcs.android.TCSApplication;
import ch.tcs.android.presentation.main.activities.AppStart;
import ch.tcs.android.presentation.main.activities.MainActivity;
import ch.valneza.dalnonor.ui.DalnoNorDetailsActivity;
import ch.valneza.dalnonor.ui.push.PushSettingsActivity;
import dalnonor.R;
import standin.bulletins.BulletinsServer;

@RunWith(RobolectricTestRunner.class)
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class DalnoNorModuleTest {

    // The bulletins' clients are made once a process, on the first server: it serves both tests, and the last one stops it.
    private static BulletinsServer server;
    /**
     * Set by openCard so that a test can read the intents the dashboard starts.
     */
    private AppCompatActivity dashboard;

    /** The clients are made once a process, on the server set before the app's start. */
    @BeforeClass
    public static void startServer() {
        // Epoch seconds: each bulletin runs from 60 s before now until 3600 s after, so all three
        // are current while the tests run.
        long now = System.currentTimeMillis() / 1000;
        server = new BulletinsServer().addBulletin("de1", "Verkehr Bern", "de", now - 60, now + 3600, 1)
                .addBulletin("de2", "Verkehr Zürich", "de", now - 60, now + 3600, 1)
                .addBulletin("fr1", "Trafic Genève", "fr", now - 60, now + 3600, 1);
        // The base URL is expected to end with a slash, since "api/" is appended directly.
        DalnoNorSdk.serverUrl = server.baseUrl() + "api/";
    }

    /** The app's start: the module's card on the dashboard, after the emergency card. */
    private View openCard() {
        dashboard = AppStart.INSTANCE.dashboard();
        Application app = RuntimeEnvironment.getApplication();
        // The card's position on the dashboard is the module's index in the modules list plus one,
        // for the card that comes before the modules.
        AppStart.INSTANCE.card((MainActivity) dashboard, 1 + ((TCSApplication) app).modulesManager.getModules().indexOf(DalnoNorModule.getInstance()));
        return DalnoNorModule.getInstance().getModuleView().getContentView();
    }

    @Test
    public void theCardListsTheBulletinsAndTheTappedOnePlays() throws Exception {
        ViewGroup card = (ViewGroup) openCard();
        // The bulletin list is taken as the card's last child.
        RecyclerView list = (RecyclerView) card.getChildAt(card.getChildCount() - 1);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 3);
        // Measured and laid out by hand so that the RecyclerView binds its rows as child views;
        // before that, getChildAt(0) has nothing to return.
        list.measure(1000, 2000);
        list.layout(0, 0, 1000, 2000);
        assertEquals("Verkehr Bern", ((TextView) list.getChildAt(0).findViewById(R.id.bulletinTitle)).getText().toString());

        list.getChildAt(0).performClick();
        Intent details = shadowOf(dashboard).getNextStartedActivity();
        assertEquals("de1", details.getStringExtra("KEY_STORY_ID"));
        // A thread-safe list, because the player may report from another thread while waitFor
        // reads the list.
        List<String> updates = new CopyOnWriteArrayList<>();
        DalnoNorModule.getInstance().dalnoNorMediaPlayer.addListener((error, state) ->
                updates.add(error + " " + state.state + " " + state.currentMediaId + " " + (state.currentStreamDuration > 0)));
        Robolectric.buildActivity(DalnoNorDetailsActivity.class, details).setup();
        // The listener was added before the details screen was built, so no update is missed; the
        // wait needs one update with no error, state 3, the tapped bulletin's id and a positive
        // duration.
        waitFor(() -> updates.contains("null 3 de1 true"));
        assertTrue(requested("/audio/de1.wav"));
    }

    @Test
    public void thePushSettingsSwitchOnAndOffAndAFailedSwitchGoesBack() throws Exception {
        openCard();
        PushSettingsActivity settings = Robolectric.buildActivity(PushSettingsActivity.class).setup().get();
        CompoundButton pushSwitch = settings.findViewById(R.id.pushSwitch);
        // The switch stays disabled while its request runs, so it turning enabled again means the
        // last request finished.
        waitFor(pushSwitch::isEnabled);
        assertFalse(pushSwitch.isChecked());
        String device = DalnoNorSdk.getInstance().getDeviceId();

        pushSwitch.performClick();
        waitFor(pushSwitch::isEnabled);
        // After switching on, the server lists this device in exactly one group, and after
        // switching off in none.
        assertEquals(List.of("audio_de"), server.groups.get(device));
        pushSwitch.performClick();
        waitFor(pushSwitch::isEnabled);
        assertEquals(List.of(), server.groups.get(device));

        // With the server stopped, the next switch must fail: the switch goes back to off and the
        // message shows the connection error.
        server.stop();
        pushSwitch.performClick();
        waitFor(pushSwitch::isEnabled);
        assertFalse(pushSwitch.isChecked());
        TextView message = settings.findViewById(R.id.pushSettingsMessage);
        assertEquals(settings.getString(R.string.UnableToOpenConnectionError), message.getText().toString());
    }

    private boolean requested(String path) {
        // The server's list is read under its own lock, so requests recorded at the same time do
        // not disturb the stream.
        synchronized (server.received) {
            return server.received.stream().anyMatch(r -> r.path.equals(path));
        }
    }

    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Up to 250 rounds, each advancing the looper clock by 20 ms and sleeping 20 ms, about 5 s
        // in all. Unlike SwissPassDevice.await, it fails with "timed out" if the condition never
        // holds.
        for (int i = 0; i < 250 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(20);
        }
        assertTrue("timed out", condition.getAsBoolean());
    }
}
