/*
 * Runs the traffic module end to end from the app's dashboard, against a TrafficStandInServer
 * seeded once for the class and used both as the traffic backend and as the push server.
 * trafficCard() attaches the backend and opens the dashboard, and open() taps the card and builds
 * the traffic MainActivity from the intent that was started. Helpers find fragments in the nav
 * host, lay out list rows so they can be tapped, and drain pending work for up to two seconds,
 * since results of taps arrive asynchronously. trafficCard() stores the dashboard in a field that
 * open() reads, so it has to be called first. Push tests check what the server stored under the
 * device's Firebase token.
 */
package ch.tcs.android.traffic2020;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.location.LocationManager;
import android.speech.tts.TextToSpeech;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;

import app.config2.AppConfig2;
import app.resources7.StringResources2;
import app.ids.ViewIds;
import app.schedule.ScheduleCallback;
import app.injection7.TrafficFilterDialogFragment;
import app.strings2.StringResources;
import ch.tcs.android.TCSApplication;
import ch.tcs.android.presentation.main.activities.AppStart;
import ch.tcs.android.pushmodulebase.data.models.Schedule;
import ch.tcs.android.pushmodulebase.presentation.ScheduleDetailsActivity;
import ch.tcs.android.traffic2020.model.local.MapRectModel;
import ch.tcs.android.traffic2020.model.local.TrafficModel;
import ch.tcs.android.traffic2020.model.local.mainwidgets.IncidentModel;
import ch.tcs.android.traffic2020.ui.MainActivity;
import ch.tcs.android.traffic2020.ui.PushTimeSettingsActivity;
import ch.tcs.android.traffic2020.ui.dialogs.WebcamDialogFragment;
import ch.tcs.android.traffic2020.ui.main.MainFragment;
import ch.tcs.android.traffic2020.ui.settings.audio.SettingsAudioFragment;
import ch.tcs.android.traffic2020.ui.settings.push.PushDialogFragment;
import ch.tcs.android.traffic2020.ui.settings.push.PushDialogOptionsFragment;
import ch.valneza.map.model.MswLatLng;
import ch.valneza.pushimpl.FcmPushService;
import com.google.firebase.messaging.FirebaseMessaging;
import com.valneZa.tcs.R;
import com.valneZa.viasuisse.ShadowExpatXml;
import incident.widget.IncidentAdapter;
import incident.widget.IncidentListFragment;
import map.MapVisibleRegion;
import map.camera.CameraPosition2;
import map.camera.LatLngBounds2;
import push.config.PushConfig;
import pushregistry.PushListenerRegistryReset;
import schedule.AlertStore;
import traffic.viewmodel.MainFragmentViewModel;

import java.time.Duration;
import java.util.ArrayList;
import java.util.stream.Collectors;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowTextToSpeech;

import standin.traffic.TrafficStandInServer;

/**
 * The traffic module from the app's start: the dashboard's traffic card sums up what the traffic backend (a stand-in,
 * set before the start) serves, and tapping it opens the traffic screen, where the jobs run as a user runs them.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowExpatXml.class) // the host's XML parser for the push server's replies
public class TrafficModuleTest {
    /**
     * This server is static, created in setUp and stopped in tearDown, so all tests share its
     * incidents and subscriptions.
     */
    private static TrafficStandInServer server;
    /**
     * Set by trafficCard() and read by open() for the intent that tapping the card started.
     */
    private ch.tcs.android.presentation.main.activities.MainActivity dashboard;

    @BeforeClass
    public static void setUp() {
        // Seeds five incidents with ids, coordinates, titles and descriptions, plus one motorway,
        // one canton road and one car train, whose group ids the push test subscribes to.
        server = new TrafficStandInServer()
                .addIncident("jam-bern", 12, 46.95, 7.44, "A1 Bern", "Traffic jam 3 km", -30)
                .addIncident("closed-zurich", 11, 47.37, 8.54, "A1 Zurich", "Road closed", -5)
                .addIncident("cam-bern", 80, 46.95, 7.45, "Bern Wankdorf", "Webcam", null)
                .addIncident("pass-klausen", 41, 46.87, 8.85, "Klausen", "Pass closed", -60)
                .addIncident("jam-basel", 13, 47.56, 7.59, "A2 Basel", "Slow traffic expected", 120)
                .addAutobahn("A1-BE-ZH", "A1", "Bern - Zürich")
                .addKanton("BE-12", "Bern", "Bern - Thun")
                .addCarTrain("LOE-1", "Lötschberg", "Kandersteg - Goppenstein");
        // The push configuration points at the same server, so subscriptions made in the app can
        // be read back through server.subscriptions.
        PushConfig.INSTANCE.setServerUrl(server.baseUrl());
    }

    /** The next test's start registers its own push handler, as a new process does. */
    @After
    public void emptyPushRegistry() throws ReflectiveOperationException {
        PushListenerRegistryReset.clear();
    }

    @AfterClass
    public static void tearDown() {
        // The push server URL is cleared before the server stops, so it does not stay pointed at a
        // closed server after this class.
        PushConfig.INSTANCE.setServerUrl(null);
        server.stop();
    }

    @Test
    public void cardSumsUpTheIncidentsAndOpensTheTrafficScreen() {
        View card = trafficCard();
        TextView summary = card.findViewById(R.id.tcSummary);
        // The summary is filled once the incidents have loaded, so the test waits for the final
        // text rather than reading it right away.
        AppStart.INSTANCE.await(() -> summary.getText().toString().equals("4 Meldungen, 1 Kameras"));

        MainActivity screen = open(card);
        // The traffic screen starts on its main fragment.
        assertEquals(R.id.mainFragment, screen.getNavController().getCurrentDestination().getId());
    }

    /**
     * Pushes subscribed by motorway, canton and car train from the traffic screen's settings reach the push server
     * under this device's token, each with the weekday schedule; the motorway's Monday then gets a quiet time
     * (pushes 6-9 and 16-19 only), which the server keeps for it; unsubscribed, the motorway leaves the server and its
     * row offers the subscription again.
     */
    @Test
    public void subscriptionsByMotorwayCantonAndCarTrainReachTheServerWithTheirQuietTime() {
        MainActivity screen = open(trafficCard());
        screen.findViewById(ViewIds.mfSettings).performClick();
        idle();
        screen.findViewById(ViewIds.fsmPushSettings).performClick();
        idle();
        // The token is read from the same FirebaseMessaging instance the app uses, so it is the
        // key under which the server stores the subscriptions.
        String token = FirebaseMessaging.getInstance().getToken().getResult();
        int[] buttons = {ViewIds.fspAutobahnButton, ViewIds.fspMainRoadButton, ViewIds.fspCarTrainButton};
        String[] groups = {"A1-BE-ZH", "BE-12", "LOE-1"};
        // The three buttons and group ids are paired by index. Each pass opens one list,
        // subscribes its first row through the push dialog, and waits for the server to hold the
        // default weekday schedule for that group.
        for (int i = 0; i < 3; i++) {
            screen.findViewById(buttons[i]).performClick();
            tapRow(screen, ViewIds.fspaRecyclerView, 0);
            shown(screen, PushDialogFragment.class).requireDialog().findViewById(ViewIds.depEnableButton).performClick();
            String group = groups[i];
            AppStart.INSTANCE.await(() -> AlertStore.DEFAULT_SCHEDULE_WEEKDAYS.equals(server.subscriptions(token).get(group)));
            // Enabling closes the dialog asynchronously, so the back press waits until the nav
            // controller has left pushDialogFragment.
            AppStart.INSTANCE.await(() -> screen.getNavController().getCurrentDestination().getId() != ViewIds.pushDialogFragment);
            // Only the first two passes go back here. After the third, the back press that follows
            // the loop returns to the push settings.
            if (i < 2) {
                screen.onBackPressed();
                idle();
            }
        }

        screen.onBackPressed();
        idle();
        screen.findViewById(ViewIds.fspAutobahnButton).performClick();
        idle();
        RecyclerView motorways = screen.findViewById(ViewIds.fspaRecyclerView);
        // row() waits until the motorway list has loaded and lays it out before the filter button
        // is tapped.
        row(motorways, 0);
        screen.findViewById(ViewIds.fspaSubscriptionsButton).performClick(); // subscribed only: the motorway's row stays
        assertEquals(1, motorways.getAdapter().getItemCount());
        assertEquals(0, motorways.getAdapter().getItemViewType(0)); // a motorway row, not a section row
        // The second tap turns the subscribed-only filter off again before the first row is
        // tapped.
        screen.findViewById(ViewIds.fspaSubscriptionsButton).performClick();
        tapRow(screen, ViewIds.fspaRecyclerView, 0); // subscribed: its schedule
        View options = shown(screen, PushDialogOptionsFragment.class).requireDialog().getWindow().getDecorView();
        tapRow(options.findViewById(ViewIds.dpsRecyclerView), 0); // Monday
        // The Monday row starts the time editor for a result. Robolectric does not run that
        // activity, so it is built from the captured intent, and its result is handed back to the
        // screen by hand.
        ShadowActivity.IntentForResult edit = shadowOf(screen).getNextStartedActivityForResult();
        PushTimeSettingsActivity editor = Robolectric.buildActivity(PushTimeSettingsActivity.class, edit.intent).setup().get();
        // The first range becomes 6 to 9. The switch turns on the second range, which becomes 16
        // to 19.
        editor.binding.rangeSlider1.getThumb(1).setValue(9);
        editor.binding.rangeSlider1.getThumb(0).setValue(6);
        editor.binding.range2Switch.setChecked(true);
        editor.binding.rangeSlider2.getThumb(0).setValue(16);
        editor.binding.rangeSlider2.getThumb(1).setValue(19);
        editor.binding.saveButton.performClick();
        shadowOf(screen).receiveResult(edit.intent, shadowOf(editor).getResultCode(), shadowOf(editor).getResultIntent());
        // The expected value replaces only the Monday part: the fixed prefix is followed by the
        // default weekday schedule from its first 'T' on, so the other days stay at the default.
        String quiet = "M0607080916171819" + AlertStore.DEFAULT_SCHEDULE_WEEKDAYS.substring(AlertStore.DEFAULT_SCHEDULE_WEEKDAYS.indexOf('T'));
        AppStart.INSTANCE.await(() -> quiet.equals(server.subscriptions(token).get("A1-BE-ZH")));
        // The car train's schedule is still the default, so editing the motorway's Monday changed
        // only that group.
        assertEquals(AlertStore.DEFAULT_SCHEDULE_WEEKDAYS, server.subscriptions(token).get("LOE-1"));

        // For a group already subscribed, the same enable button in the options dialog removes the
        // subscription.
        options.findViewById(ViewIds.depEnableButton).performClick(); // unsubscribes the motorway
        AppStart.INSTANCE.await(() -> !server.subscriptions(token).containsKey("A1-BE-ZH"));
        AppStart.INSTANCE.await(() -> screen.getNavController().getCurrentDestination().getId() == R.id.settingsAutobahnFragment);
        tapRow(screen, ViewIds.fspaRecyclerView, 0); // no longer subscribed: offered again
        // Tapping the row now opens the push dialog again instead of the options, as for a group
        // without a subscription.
        assertEquals(ViewIds.pushDialogFragment, screen.getNavController().getCurrentDestination().getId());
    }

    /** A day's schedule editor turned with the device: its OK still reaches the listener that its caller set. */
    @Test
    public void scheduleEditorTurnedWithTheDeviceStillTakesItsOk() {
        ArrayList<Schedule> selected = new ArrayList<>();
        // scheduleListener is static, so it outlives the activity instance that recreate() throws
        // away. Each selection is recorded in the list.
        ScheduleDetailsActivity.scheduleListener = new ScheduleCallback() {
            public void onScheduleAdded(Schedule s) {}
            public void onScheduleRemoved(Schedule s) {}
            public void onScheduleUpdated(Schedule s) {}
            public void onScheduleSelected(Schedule s) { selected.add(s); }
            public void onSchedulesCleared() {}
        };
        Intent edit = new Intent(RuntimeEnvironment.getApplication(), ScheduleDetailsActivity.class)
                .putExtra("SCHEDULE", new Schedule(StringResources2.Monday, "", "0607080916171819", "M", null));
        // recreate() destroys and rebuilds the activity, as a rotation does, before OK is clicked
        // on the new instance.
        ScheduleDetailsActivity editor = Robolectric.buildActivity(ScheduleDetailsActivity.class, edit).setup().recreate().get();
        shadowOf(editor).clickMenuItem(ViewIds.okButton);
        // Exactly one schedule must reach the listener, so the OK is neither lost nor delivered
        // twice after the rebuild.
        assertEquals(1, selected.size());
    }

    /** The push categories' server answering with an error: the motorway list shows that error instead of rows. */
    @Test
    public void pushCategoriesTheServerFailsShowItsError() {
        MainActivity screen = open(trafficCard());
        // The base URL is changed after the screen opened, so only requests made from here on go
        // to a path the server does not know, and the error comes back as a 404.
        AppConfig2.INSTANCE.setBaseUrl(server.baseUrl() + "unknown/");
        screen.findViewById(ViewIds.mfSettings).performClick();
        idle();
        screen.findViewById(ViewIds.fsmPushSettings).performClick();
        idle();
        screen.findViewById(ViewIds.fspAutobahnButton).performClick();
        // The error dialog appears asynchronously, so the test waits for a showing dialog before
        // reading its message.
        AppStart.INSTANCE.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        TextView message = ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
        assertTrue(message.getText().toString().contains("404"));
    }

    /** A webcam of the incident list opens with the server's image; its star keeps it among the favourites. */
    @Test
    public void listedWebcamShowsItsImageAndBecomesAFavourite() {
        MainActivity screen = open(trafficCard());
        MainFragmentViewModel list = mainFragment(screen).getViewModel();
        // The first video incident appears once the traffic data has loaded, and it must not be a
        // favourite yet.
        AppStart.INSTANCE.await(() -> webcam(list) != null);
        assertFalse(webcam(list).isFavorite());

        list.openIncidentVideo(webcam(list));
        idle();
        assertEquals(R.id.webcamDialogFragment, screen.getNavController().getCurrentDestination().getId());
        // The image counts as shown once the server has received its request for that webcam's PNG
        // path.
        AppStart.INSTANCE.await(() -> server.received().stream().anyMatch(r -> r.path.equals("/webcams/cam-bern.png")));
        View star = shown(screen, WebcamDialogFragment.class).requireDialog().findViewById(R.id.dwdFavButton);
        star.performClick();
        // The star is selected asynchronously, and the webcam model in the list's data must then
        // report itself as a favourite too.
        AppStart.INSTANCE.await(star::isSelected);
        AppStart.INSTANCE.await(() -> webcam(list).isFavorite());
    }

    /**
     * The incident list of the traffic screen: with the location off, the location button says so; the map (which
     * has no renderer here: its side is played by the test) settles over Zurich, and the nearby list holds the
     * current incidents and webcams sorted by their distance from there; the filter then drops the passes and shows
     * what is still to come.
     */
    @Test
    public void incidentsAreListedByDistanceAndFilteredByTypeAndTime() {
        MainActivity screen = open(trafficCard());
        // With the location provider off, the location button shows a dialog whose message is the
        // traffic location text, and the test dismisses it.
        shadowOf(screen.getSystemService(LocationManager.class)).setLocationEnabled(false);
        screen.findViewById(ViewIds.mfLocation).performClick();
        TextView message = ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
        assertEquals(StringResources.Companion.getInstance().getString2(StringResources2.TrafficLocationDialogMessage), message.getText().toString());
        ShadowDialog.getLatestDialog().dismiss();

        MainFragment main = mainFragment(screen);
        MainFragmentViewModel list = main.getViewModel();
        AppStart.INSTANCE.await(() -> webcam(list) != null);
        // The test plays the map's part and reports a visible area from 46.5 to 47.8 latitude and
        // 7.0 to 9.0 longitude, centred on Zurich at zoom 8.
        list.onVisibleMapRectChanged(new MapRectModel(region(46.5, 7.0, 47.8, 9.0), new CameraPosition2(new MswLatLng(47.37, 8.54), 8f, 0f, 0f), 8f), null, false);
        IncidentListFragment nearby = (IncidentListFragment) main.getChildFragmentManager().getFragments().stream()
                .filter(f -> f instanceof IncidentListFragment).findFirst().get();
        // Ordered by distance from 47.37, 8.54: closed-zurich sits at the centre, Klausen comes
        // next, then cam-bern at longitude 7.45 just ahead of jam-bern at 7.44. jam-basel lies
        // inside the bounds but is only listed once the filter shows upcoming incidents.
        AppStart.INSTANCE.await(() -> listed(nearby).equals("[closed-zurich, pass-klausen, cam-bern, jam-bern]"));

        screen.findViewById(ViewIds.mfTraffic).performClick();
        idle();
        TrafficFilterDialogFragment filter = (TrafficFilterDialogFragment) main.getChildFragmentManager().getFragments().stream()
                .filter(f -> f instanceof TrafficFilterDialogFragment).findFirst().get();
        View dialog = filter.requireDialog().getWindow().getDecorView();
        // Each tap toggles the first view whose text contains that label.
        labelled(dialog, "Pässe").performClick();
        labelled(dialog, "Bevorstehend").performClick();
        filter.dismiss();
        // After the filter, jam-basel comes first. It is about 0.7 degrees from Zurich against
        // about 0.85 for Bern, so by the same distance order it precedes cam-bern.
        AppStart.INSTANCE.await(() -> listed(nearby).equals("[jam-basel, cam-bern]"));
    }

    /** The view that shows this text, as a user finds it. */
    private static View labelled(View root, String text) {
        // findViewsWithText matches views whose text contains the searched text, ignoring case.
        // get(0) throws if nothing matches.
        ArrayList<View> found = new ArrayList<>();
        root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        return found.get(0);
    }

    /** The region a map showing these bounds reports. */
    private static MapVisibleRegion region(double south, double west, double north, double east) {
        // contains() is overridden with an inclusive box test, so points on the edges count as
        // inside. The third constructor argument is left null.
        LatLngBounds2 bounds = new LatLngBounds2(new MswLatLng(south, west), new MswLatLng(north, east), null) {
            @Override
            public boolean contains(MswLatLng p) {
                return p.getLatitude() >= south && p.getLatitude() <= north && p.getLongitude() >= west && p.getLongitude() <= east;
            }
        };
        // The far right corner is the north-east corner of the bounds and the near left corner is
        // the south-west corner, as for a map without tilt or rotation.
        return new MapVisibleRegion() {
            @Override
            public LatLngBounds2 getLatLngBounds() {
                return bounds;
            }

            @Override
            public MswLatLng getFarRight() {
                return bounds.getNortheast();
            }

            @Override
            public MswLatLng getNearLeft() {
                return bounds.getSouthwest();
            }
        };
    }

    private static String listed(IncidentListFragment page) {
        RecyclerView view = page.requireView().findViewById(ViewIds.fbiIncidentsRecyclerView);
        IncidentAdapter adapter = (IncidentAdapter) view.getAdapter();
        // Keeps only IncidentModel items in adapter order, so other row types are left out. The
        // ids are joined in List.toString form, for example "[jam-basel, cam-bern]".
        return adapter.getItems().stream().filter(i -> i instanceof IncidentModel)
                .map(i -> ((IncidentModel) i).getEvent().getId()).collect(Collectors.toList()).toString();
    }

    /**
     * Read aloud: with the traffic screen's read-aloud settings on and repeated twice, a traffic push that arrives is
     * spoken twice by the host's speech engine.
     */
    @Test
    public void aTrafficPushIsReadAloudWithTheChosenRepeat() {
        MainActivity screen = open(trafficCard());
        screen.findViewById(ViewIds.mfSettings).performClick();
        idle();
        screen.findViewById(ViewIds.fsmSilentMode).performClick();
        RecyclerView settings = (RecyclerView) shown(screen, SettingsAudioFragment.class).requireView();
        toggle(settings, 0); // messages read aloud
        toggle(settings, 1); // repeated
        tapRow(settings, 2); // how often: twice
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 1, 1);
        idle();

        Application app = RuntimeEnvironment.getApplication();
        // The broadcast mimics a Firebase message for the traffic module, with the alert text and
        // the id of a known incident.
        app.sendBroadcast(new Intent("com.google.android.c2dm.intent.RECEIVE").putExtra("module_id", "trafficmodule")
                .putExtra("alert", "A1 Zurich: road closed").putExtra("traffic_id", "closed-zurich")
                .putExtra("google.message_id", "0:1").addFlags(Intent.FLAG_RECEIVER_FOREGROUND));
        // A one-element array lets the lambda store the service intent it captures, because Java
        // lambdas cannot assign a local variable.
        Intent[] started = new Intent[1];
        AppStart.INSTANCE.await(() -> (started[0] = shadowOf(app).getNextStartedService()) != null);
        // Robolectric does not run started services, so the push service is built from the
        // captured intent and its start command is called directly.
        Robolectric.buildService(FcmPushService.class, started[0]).create().startCommand(0, 1);
        AppStart.INSTANCE.await(() -> ShadowTextToSpeech.getLastTextToSpeechInstance() != null);
        TextToSpeech tts = ShadowTextToSpeech.getLastTextToSpeechInstance();
        // The shadow speech engine never finishes initialising by itself, so success is reported
        // by hand, which lets the queued text be spoken.
        shadowOf(tts).getOnInitListener().onInit(TextToSpeech.SUCCESS);
        // Said twice, the alert is joined with ". ", which matches the repeat count chosen above.
        AppStart.INSTANCE.await(() -> "A1 Zurich: road closed. A1 Zurich: road closed".equals(shadowOf(tts).getLastSpokenText()));
    }

    /** The start: the traffic module's process-wide component on this test's app and server, then the dashboard. */
    private View trafficCard() {
        // The backend is attached before the dashboard is built, so the module's process-wide
        // component uses this class's server.
        TrafficBackend.attach(server);
        dashboard = AppStart.INSTANCE.dashboard();
        Application app = RuntimeEnvironment.getApplication();
        int index = ((TCSApplication) app).modulesManager.getModules().indexOf(TrafficModule.Companion.getInstance());
        // The card position is the traffic module's index in modulesManager's module list plus
        // one.
        return AppStart.INSTANCE.card(dashboard, 1 + index);
    }

    private MainActivity open(View card) {
        card.performClick();
        idle();
        // Tapping the card only records an intent in Robolectric, so the intent is checked to
        // target the traffic MainActivity and then built into the screen.
        Intent details = shadowOf(dashboard).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), details.getComponent().getClassName());
        MainActivity screen = Robolectric.buildActivity(MainActivity.class, details).setup().get();
        idle();
        return screen;
    }

    private static MainFragment mainFragment(MainActivity screen) {
        return shown(screen, MainFragment.class);
    }

    /**
     * Pending work is drained first, so a fragment that navigation is about to add is found.
     * findFirst().get() throws if no fragment of that type is in the nav host.
     */
    private static <T extends Fragment> T shown(MainActivity screen, Class<T> type) {
        idle();
        NavHostFragment host = (NavHostFragment) screen.getSupportFragmentManager().findFragmentById(R.id.trafficNavHost);
        return type.cast(host.getChildFragmentManager().getFragments().stream().filter(type::isInstance).findFirst().get());
    }

    private static void tapRow(MainActivity screen, int listId, int position) {
        idle();
        tapRow(screen.findViewById(listId), position);
    }

    private static void tapRow(RecyclerView list, int position) {
        row(list, position).performClick();
        idle();
    }

    private static void toggle(RecyclerView list, int position) {
        row(list, position).findViewById(ViewIds.lismControl).performClick();
        idle();
    }

    /** The list's row at this position, laid out as the screen shows it. */
    private static View row(RecyclerView list, int position) {
        // Waits until the adapter exists and holds more items than position. The list is then
        // measured and laid out at an exact 1000 by 2000 pixels, so the row has a view holder and
        // can be tapped.
        AppStart.INSTANCE.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > position);
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 2000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static void idle() {
        // Every wait for pending work is capped at two seconds.
        AppStart.INSTANCE.idle(Duration.ofSeconds(2));
    }

    /**
     * Returns null until the traffic live data has a value, then the first incident that is a
     * video. Callers wait for a non-null result.
     */
    private static IncidentModel webcam(MainFragmentViewModel list) {
        TrafficModel model = list.getTrafficLiveData().getValue();
        return model == null ? null : model.getAll().stream().filter(IncidentModel::isVideo).findFirst().orElse(null);
    }
}
