package ch.tcs.android.traffic2020;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.navigation.fragment.NavHostFragment;

import app.ids.ViewIds;
import app.injection3.PushCategoryViewModel;
import app.push3.PushModule;
import ch.tcs.android.traffic2020.ui.settings.push.PushCategoryFragment;
import ch.tcs.android.traffic2020.ui.settings.push.PushDialogFragment;
import com.google.firebase.messaging.FirebaseMessaging;
import push.config.PushConfig;
import ch.tcs.android.tcsframework.base.TCSSDK;
import ch.tcs.android.pushmodulebase.data.models.Schedule;
import ch.tcs.android.traffic2020.ui.MainActivity;
import ch.tcs.android.traffic2020.ui.PushTimeSettingsActivity;
import ch.tcs.android.traffic2020.ui.dialogs.WebcamDialogFragment;
import ch.tcs.android.traffic2020.ui.main.MainFragment;
import ch.tcs.android.traffic2020.model.local.TrafficModel;
import ch.tcs.android.traffic2020.model.local.mainwidgets.IncidentModel;
import traffic.viewmodel.MainFragmentViewModel;

import com.valneZa.tcs.R;

import java.util.function.BooleanSupplier;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;

import standin.p7traffic.TrafficStandInServer;

/**
 * The traffic module as the dashboard runs it: its card sums up the incidents and webcams the traffic backend
 * serves, and opening it starts the traffic screen on its map and incident list.
 */
@RunWith(RobolectricTestRunner.class)
// the module starts on the test's steps (its server setting first), not on the manifest's TCSApplication
@Config(application = Application.class)
public class TrafficModuleTest {
    private static TrafficStandInServer server;

    @BeforeClass
    public static void setUp() {
        server = new TrafficStandInServer()
                .addIncident("jam-bern", 12, 46.95, 7.44, "A1 Bern", "Traffic jam 3 km", -30)
                .addIncident("closed-zurich", 11, 47.37, 8.54, "A1 Zurich", "Road closed", -5)
                .addIncident("cam-bern", 80, 46.95, 7.45, "Bern Wankdorf", "Webcam", null)
                .addAutobahn("A1-BE-ZH", "A1", "Bern - Zürich");
        PushConfig.INSTANCE.setServerUrl(server.baseUrl());
    }

    @AfterClass
    public static void tearDown() {
        PushConfig.INSTANCE.setServerUrl(null);
        server.stop();
    }

    @Test
    public void cardSumsUpTheIncidentsAndOpensTheTrafficScreen() {
        TrafficModule module = startModule();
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

    /**
     * A day's quiet-time schedule edited with two ranges: a second range that starts before the first ends is a
     * mistake the editor leaves out; one after it is kept.
     */
    @Test
    public void quietTimeScheduleKeepsASecondRangeOnlyAfterTheFirst() {
        startModule();
        PushTimeSettingsActivity editor = editSchedule(6, 9, 7, 18);
        assertEquals(editor.scheduleUtils.encodeHours(6, 9, 24, 24), saved(editor).getScheduleOfDay());

        editor = editSchedule(6, 9, 16, 19);
        Schedule schedule = saved(editor);
        assertEquals(editor.scheduleUtils.encodeHours(6, 9, 16, 19), schedule.getScheduleOfDay());
        assertEquals(editor.scheduleUtils.formatSchedule(schedule.getScheduleOfDay()), schedule.getScheduleDisplayingInterval());
    }

    /** A webcam of the incident list opens with the server's image; its star keeps it among the favourites. */
    @Test
    public void listedWebcamShowsItsImageAndBecomesAFavourite() {
        startModule();
        MainActivity screen = Robolectric.buildActivity(MainActivity.class).setup().get();
        NavHostFragment host = (NavHostFragment) screen.getSupportFragmentManager().findFragmentById(R.id.trafficNavHost);
        MainFragmentViewModel list = ((MainFragment) host.getChildFragmentManager().getPrimaryNavigationFragment()).getViewModel();
        await(() -> webcam(list) != null);
        assertTrue(!webcam(list).isFavorite());

        list.openIncidentVideo(webcam(list));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(R.id.webcamDialogFragment, screen.getNavController().getCurrentDestination().getId());
        await(() -> server.received().stream().anyMatch(r -> r.path.equals("/webcams/cam-bern.png")));
        WebcamDialogFragment webcam = (WebcamDialogFragment) host.getChildFragmentManager().getFragments().stream()
                .filter(f -> f instanceof WebcamDialogFragment).findFirst().get();
        View star = webcam.requireDialog().findViewById(R.id.dwdFavButton);
        star.performClick();
        await(star::isSelected);
        await(() -> webcam(list).isFavorite());
    }

    /** A motorway section subscribed from the traffic screen's push settings reaches the server under this device's token. */
    @Test
    public void motorwaySubscriptionReachesTheServerUnderTheDeviceToken() {
        startModule();
        MainActivity screen = Robolectric.buildActivity(MainActivity.class).setup().get();
        screen.getNavController().navigate(R.id.action_global_settingsPushFragment);
        shadowOf(Looper.getMainLooper()).idle();
        screen.findViewById(ViewIds.fspAutobahnButton).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        NavHostFragment host = (NavHostFragment) screen.getSupportFragmentManager().findFragmentById(R.id.trafficNavHost);
        PushCategoryViewModel categories = ((PushCategoryFragment) host.getChildFragmentManager().getPrimaryNavigationFragment()).getViewModel();
        await(() -> categories.getItems().getValue() != null && !categories.getItems().getValue().isEmpty());
        categories.onItemClicked(categories.getItems().getValue().get(0));
        shadowOf(Looper.getMainLooper()).idle();
        PushDialogFragment dialog = (PushDialogFragment) host.getChildFragmentManager().getFragments().stream()
                .filter(f -> f instanceof PushDialogFragment).findFirst().get();
        dialog.requireDialog().findViewById(ViewIds.depEnableButton).performClick();
        String token = FirebaseMessaging.getInstance().getToken().getResult();
        await(() -> server.subscriptions(token).containsKey("A1-BE-ZH"));
    }

    private static IncidentModel webcam(MainFragmentViewModel list) {
        TrafficModel model = list.getTrafficLiveData().getValue();
        return model == null ? null : model.getAll().stream().filter(IncidentModel::isVideo).findFirst().orElse(null);
    }

    /** The start's steps for the traffic module: the SDK, the push module and its device token, the module. */
    private static TrafficModule startModule() {
        Application app = RuntimeEnvironment.getApplication();
        TCSSDK.Companion.getInstance().init(app);
        PushModule.Companion.getInstanceLazy().initialize(app);
        PushModule.Companion.getInstanceLazy().getSubscriptionsComponent().clearSubscriptions();
        return TrafficBackend.attach(server);
    }

    private static PushTimeSettingsActivity editSchedule(int start1, int end1, int start2, int end2) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PushTimeSettingsActivity.class)
                .putExtra(PushTimeSettingsActivity.EXTRA_SCHEDULE, new Schedule(R.string.Monday, null, "", "A1", "a1"));
        PushTimeSettingsActivity editor = Robolectric.buildActivity(PushTimeSettingsActivity.class, intent).setup().get();
        editor.binding.rangeSlider1.getThumb(1).setValue(end1);
        editor.binding.rangeSlider1.getThumb(0).setValue(start1);
        editor.binding.range2Switch.setChecked(true);
        editor.binding.rangeSlider2.getThumb(1).setValue(end2);
        editor.binding.rangeSlider2.getThumb(0).setValue(start2);
        editor.binding.saveButton.performClick();
        return editor;
    }

    private static Schedule saved(PushTimeSettingsActivity editor) {
        assertEquals(Activity.RESULT_OK, shadowOf(editor).getResultCode());
        return (Schedule) shadowOf(editor).getResultIntent().getSerializableExtra(PushTimeSettingsActivity.EXTRA_SCHEDULE);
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
