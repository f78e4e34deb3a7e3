package app.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.Looper;

import app.di.ModuleDependencies;
import app.di8.DaggerParkingComponent;
import ch.tcs.android.TCSApplication;
import ch.tcs.android.parking2020.ParkingModule;
import ch.tcs.android.modulebase.data.model.TrafficEvent;
import ch.tcs.android.presentation.main.activities.MainActivity;
import ch.tcs.android.tcsframework.presentation.TCSModule;
import ch.tcs.android.traffic2020.TrafficBackend;
import ch.tcs.android.traffic2020.TrafficModule;
import ch.valneza.pushimpl.FcmPushService;

import com.pellefen.pellefen_tcs_module_android.utils.TravelSafetyModuleUtils;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.BooleanSupplier;

import kotlin.LazyKt;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import push.config.PushConfig;
import pushregistry.PushListenerRegistryReset;
import standin.news.NewsServer;
import standin.parse.ParseServerProcess;
import standin.traffic.TrafficStandInServer;

/**
 * Pushes as the app's start joins them: Firebase's host delivers a message to the push service, the application's
 * push handler shows it as a notification for its module, and a tap (or one of its action buttons) reaches that module.
 */
@RunWith(RobolectricTestRunner.class)
public class PushMessageHandlerTest {
    /** The push backend, from before the application starts, which registers the device token there. */
    private static NewsServer push;
    private TrafficStandInServer server;
    private TCSApplication app;
    private TrafficModule traffic;
    private int pushes;

    @BeforeClass
    public static void startBackends() {
        push = new NewsServer();
        PushConfig.INSTANCE.setServerUrl(push.pushBaseUrl());
        // the start also sets up travel safety's Parse SDK, once per process: on its stand-in server
        TravelSafetyModuleUtils.setParseServerUrl(ParseServerProcess.start().serverUrl());
    }

    /** Stops the push backend; the parking module (one per process) is left with no component, as a new process has. */
    @AfterClass
    public static void stopBackends() throws ReflectiveOperationException {
        PushConfig.INSTANCE.setServerUrl(null);
        push.stop();
        ParkingModule parking = ParkingModule.Companion.getInstance();
        Field component = ParkingModule.class.getDeclaredField("parkingModuleComponent$delegate");
        component.setAccessible(true);
        component.set(parking, LazyKt.lazy(() -> DaggerParkingComponent.builder()
                .moduleDependencies(new ModuleDependencies(parking.getContext(), parking.getId())).build()));
    }

    @Before
    public void setUp() {
        server = new TrafficStandInServer().addIncident("closed-zurich", 11, 47.37, 8.54, "A1 Zurich", "Road closed", -5);
        traffic = TrafficBackend.attach(server);
        app = (TCSApplication) RuntimeEnvironment.getApplication();
        await(() -> app.modulesManager.getActiveModules().contains(traffic));
    }

    /** Stops the traffic backend; the next test's start registers its own push handler, as a new process does. */
    @After
    public void tearDown() throws ReflectiveOperationException {
        server.stop();
        PushListenerRegistryReset.clear();
    }

    @Test
    public void pushShowsANotificationWhoseTapOpensTheIncidentInTheTrafficModule() throws Exception {
        Notification shown = deliver("trafficmodule", "A1 Zurich: road closed", "traffic_id", "closed-zurich", "");
        assertEquals("A1 Zurich: road closed", shown.extras.getString(Notification.EXTRA_TEXT));

        shown.contentIntent.send();
        Intent tap = shadowOf(app).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), tap.getComponent().getClassName());
        Robolectric.buildActivity(MainActivity.class, tap).create();
        await(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(ch.tcs.android.traffic2020.ui.MainActivity.class.getName(), opened.getComponent().getClassName());
        TrafficEvent event = (TrafficEvent) opened.getSerializableExtra(ch.tcs.android.traffic2020.ui.MainActivity.EXTRA_EVENT);
        assertEquals("closed-zurich", event.getId());
    }

    @Test
    public void actionButtonOfAPushGoesToItsModuleAndDismissesTheNotification() throws Exception {
        Notification shown = deliver("trafficmodule", "A1 Zurich: road closed", "actions", "Detour|Ignore", "");
        assertEquals(2, shown.actions.length);
        assertEquals("Detour", shown.actions[0].title.toString());

        int id = shadowOf(shown.actions[0].actionIntent).getSavedIntent().getIntExtra("notificationID", 0);
        assertEquals(shown, shadowOf(app.getSystemService(NotificationManager.class)).getNotification(id));
        shown.actions[0].actionIntent.send();
        await(() -> ShadowToast.getLatestToast() != null);
        assertEquals("Title: A1 Zurich: road closed, action: Detour", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(app.getSystemService(NotificationManager.class)).getNotification(id));
    }

    /** A push for a module the user switched off is dropped; one for a module still on still shows. */
    @Test
    public void pushForASwitchedOffModuleShowsNothing() throws Exception {
        List<TCSModule> active = new ArrayList<>(app.modulesManager.getActiveModules());
        List<TCSModule> inactive = new ArrayList<>(app.modulesManager.getInactiveModules());
        active.remove(traffic);
        inactive.add(traffic);
        app.modulesManager.saveModuleStateChanges(active, inactive, Collections.emptyList());
        await(() -> !app.modulesManager.getActiveModules().contains(traffic));

        deliver("trafficmodule", "A1 Zurich: road closed", "traffic_id", "closed-zurich", null);
        Notification marker = deliver("parking2020", "Parking ends in 10 minutes", "", "", "");
        assertEquals("Parking ends in 10 minutes", marker.extras.getString(Notification.EXTRA_TEXT));
        assertFalse(notifications().stream().anyMatch(n -> "A1 Zurich: road closed".equals(n.extras.getString(Notification.EXTRA_TEXT))));
    }

    /**
     * Sends a push through Firebase's receiver as its host does and runs the push service it starts; returns the
     * notification that shows its text, or null when expected is null.
     */
    private Notification deliver(String module, String alert, String key, String value, String expected) throws Exception {
        Intent push = new Intent("com.google.android.c2dm.intent.RECEIVE");
        push.putExtra("module_id", module);
        push.putExtra("alert", alert);
        if (!key.isEmpty()) push.putExtra(key, value);
        push.putExtra("google.message_id", "0:" + System.nanoTime());
        push.addFlags(Intent.FLAG_RECEIVER_FOREGROUND);
        app.sendBroadcast(push);
        Intent started = null;
        for (int i = 0; i < 1000 && started == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Intent next = shadowOf(app).getNextStartedService();
            if (next != null && next.getComponent() != null && FcmPushService.class.getName().equals(next.getComponent().getClassName())) started = next;
            else Thread.sleep(10);
        }
        Robolectric.buildService(FcmPushService.class, started).create().startCommand(0, ++pushes);
        if (expected == null) return null;
        await(() -> shown(alert) != null);
        return shown(alert);
    }

    private Notification shown(String text) {
        return notifications().stream().filter(n -> text.equals(n.extras.getString(Notification.EXTRA_TEXT))).findFirst().orElse(null);
    }

    private List<Notification> notifications() {
        return shadowOf(app.getSystemService(NotificationManager.class)).getAllNotifications();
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
