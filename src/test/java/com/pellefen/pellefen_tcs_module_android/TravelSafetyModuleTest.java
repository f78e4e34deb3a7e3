package com.pellefen.pellefen_tcs_module_android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.app.NotificationManager;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.test.platform.app.InstrumentationRegistry;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;

import com.google.android.gms.location.Geofence;
import com.google.android.gms.location.LocationServices;
import com.mapbox.mapboxsdk.camera.CameraUpdateFactory;
import com.mapbox.mapboxsdk.geometry.LatLng;
import com.mapbox.mapboxsdk.geometry.LatLngBounds;
import com.mapbox.mapboxsdk.maps.MapboxMap;
import com.microsoft.identity.client.PublicClientApplication;
import com.parse.ParseException;
import com.parse.ParseQuery;
import com.pellefen.pellefen_sdk_android.location.GMSProximityAlertBroadcastReceiver;
import com.pellefen.pellefen_sdk_android.location.ProximityAlertManager;
import com.pellefen.pellefen_sdk_android.parse_models.GeofenceArea;
import com.pellefen.pellefen_tcs_module_android.module_activity.PellefenMapView;
import com.pellefen.pellefen_tcs_module_android.module_activity.TravelSafetyModuleActivity;
import com.pellefen.pellefen_tcs_module_android.module_view.TravelSafetyModuleView;
import com.pellefen.pellefen_tcs_module_android.utils.TravelSafetyModuleUtils;

import java.lang.reflect.Field;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import app.core.CommonUtils;
import app.parse.ParseController;
import app.tracking.TrackingManager;
import app.tracking.TrackingState;
import app.tracking2.TrackingAction;
import azure.auth.AzureEndpoints;
import ch.tcs.android.TCSApplication;
import ch.tcs.android.presentation.main.activities.AppStart;
import ch.tcs.android.presentation.main.activities.MainActivity;
import ch.tcs.android.tcsframework.domain.model.InAppNotificationsCenterMessage;
import country.CountryDetector;
import pellefen.core.PellefenController;
import poi.PoiSeenStore;
import poi.PoiType;
import standin.parse.ParseServerProcess;
import standin.account.AccountServer;

/**
 * The travel-safety module from the app's start: the dashboard's card, the module's screen it opens, the settings, on
 * the module's backend on this machine (set before the start, so the class runs in a JVM of its own) and the TCS
 * account of the account stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class TravelSafetyModuleTest {
    private static AccountServer accounts;
    private static String[] areas;
    private String email;
    private Application app;
    private MainActivity main;
    private TravelSafetyModuleView card;
    private ActivityController<TravelSafetyModuleActivity> screen;

    @BeforeClass
    public static void startServers() {
        accounts = new AccountServer();
        AzureEndpoints.setHostOverride(accounts.host());
        TravelSafetyModuleUtils.setParseServerUrl(ParseServerProcess.start().serverUrl());
    }

    @AfterClass
    public static void stopServers() {
        AzureEndpoints.setHostOverride(null);
        accounts.stop();
    }

    @Before
    public void newAccount() {
        // a new account each time: the backend keeps its users (and their unique e-mail addresses) for the whole run
        String number = String.valueOf(System.nanoTime());
        email = "anna." + number + "@example.ch";
        accounts.addAccount(email, "secret", number, "Anna", "Muster").personJson =
                "{\"personal-reference\":\"" + number + "\",\"physical-person\":{\"first-name\":\"Anna\",\"last-name\":\"Muster\"},"
                        + "\"engagement\":{\"active-membership\":true},\"emails\":[{\"email-address\":\"" + email + "\"}]}";
        app = RuntimeEnvironment.getApplication();
        TravelSafetyHost.prepare(app);
    }

    @After
    public void stop() {
        TravelSafetyHost.leave();
        PublicClientApplication.signInCredentials = null;
    }

    /** The terms come first, then the location disclosure, whose next step asks for the location; the card then shows the module. */
    @Test
    public void termsThenLocationDisclosureThenTheCardShowsTheModule() {
        openTheModuleAndAcceptTheTerms();
        String id = ParseController.getInstance().getConnectedUser().getObjectId();
        await(() -> ParseServerProcess.start().request("GET", "users/" + id, null).contains("\"isDisclaimerAccepted\":true"));
        assertEquals(View.VISIBLE, screen.get().findViewById(R.id.fragmentContainer).getVisibility());
        // the device turns: the screen is made anew and shows the disclosure still
        TravelSafetyModuleActivity activity = screen.recreate().get();
        View disclosure = activity.findViewById(R.id.fragmentContainer);
        assertEquals(View.VISIBLE, disclosure.getVisibility());
        activity.findViewById(R.id.nextStep).performClick();
        assertEquals(Manifest.permission.ACCESS_FINE_LOCATION, shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);
        grantLocation();
        activity.onRequestPermissionsResult(shadowOf(activity).getLastRequestedPermission().requestCode,
                new String[] {Manifest.permission.ACCESS_FINE_LOCATION}, new int[] {PackageManager.PERMISSION_GRANTED});
        assertEquals(View.GONE, disclosure.getVisibility());

        backToTheDashboard();
        assertNull(card.findViewById(R.id.textTermsSummary));
        assertNotNull(card.findViewById(R.id.pellefenMap));
    }

    /** The card's switch starts active tracking once the user confirms, and stops it. */
    @Test
    public void trackingSwitchesOnAndOffOnTheCard() {
        grantLocation();
        openTheModuleAndAcceptTheTerms();
        backToTheDashboard();
        foldTheCard();
        switchTrackingOn();
        assertEquals(TrackingState.STARTED, PellefenController.getSdk().getState(TrackingAction.ACTIVE_TRACKING));
        assertEquals(app.getString(R.string.collapsed_view_module_state_slide_off), stateText(R.id.alertActivationText));
        ((Switch) card.findViewById(R.id.activeTrackingSwitch)).setChecked(false);
        assertFalse(PellefenController.getSdk().getState(TrackingAction.ACTIVE_TRACKING) == TrackingState.STARTED);
        assertEquals(app.getString(R.string.collapsed_view_module_state_slide_on), stateText(R.id.alertActivationText));
    }

    /** Tracking switched on with the location refused: the location work finds no permission and no position is sent. */
    @Test
    public void trackingOnWithTheLocationRefusedSendsNoPosition() {
        shadowOf(app).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
                "android.permission.ACCESS_BACKGROUND_LOCATION");
        openTheModuleAndAcceptTheTerms();
        backToTheDashboard();
        foldTheCard();
        switchTrackingOn();
        // the location work ran without a position and queued the next run, as tracking stays on
        await(() -> workOf(TrackingAction.ACTIVE_TRACKING.name()).size() == 2);
        assertEquals(TrackingState.STARTED, PellefenController.getSdk().getState(TrackingAction.ACTIVE_TRACKING));
        assertNull(PellefenController.getSdk().getLastPositionSentTime());
        // the module's screen says so, and asks for the location again
        TravelSafetyModuleActivity again = openTheModuleFromTheCard();
        assertEquals(app.getString(R.string.information_last_location_not_yet_sent),
                ((TextView) again.findViewById(R.id.address_tv)).getText().toString());
        assertEquals(View.VISIBLE, again.findViewById(R.id.fragmentContainer).getVisibility());
    }

    /** The device's position (from the host): the card names the country the user is in. */
    @Test
    public void cardShowsTheCurrentCountry() {
        grantLocation();
        openTheModuleAndAcceptTheTerms();
        backToTheDashboard();
        hostPosition(46.948, 7.4474, "CH");
        // the module's map asks the device for its position, whose country the SDK finds
        foldTheCard();
        await(() -> "CH".equals(PellefenController.getSdk().getCurrentCountry()));
        // the card shows it from when it is next shown: a tap unfolds it, another folds it again
        foldTheCard();
        foldTheCard();
        assertEquals(app.getString(R.string.collapsed_view_current_country, CommonUtils.getCountryName("CH")),
                stateText(R.id.moduleStateTextView));
        // and its list of the latest alerts, empty so far
        await(() -> card.findViewById(R.id.progressActivity).getVisibility() == View.GONE);
    }

    /** With tracking on, the device's position goes to the backend, and the module's screen shows it as the last one sent. */
    @Test
    public void theLastSentPositionShows() {
        grantLocation();
        openTheModuleAndAcceptTheTerms();
        backToTheDashboard();
        foldTheCard();
        switchTrackingOn();
        hostPosition(46.2044, 6.1432, "CH");
        TravelSafetyModuleActivity again = openTheModuleFromTheCard();
        await(() -> PellefenController.getSdk().getLastPositionSentTime() != null);
        await(() -> ParseServerProcess.start().request("GET", "classes/UserLocation", null).contains("46.2044"));
        screen.pause().resume();
        assertEquals("46.2044, 6.1432", ((TextView) again.findViewById(R.id.address_tv)).getText().toString());
        assertTrue(((TextView) again.findViewById(R.id.position_tv)).getText().toString().contains("46°"));
        assertEquals(View.VISIBLE, again.findViewById(R.id.position_time_tv).getVisibility());
    }

    /** The module's map shows the organisation's risk areas and, where the user looks, the POIs of each type. */
    @Test
    public void mapShowsTheRiskAreasAndPois() {
        grantLocation();
        openTheModuleAndAcceptTheTerms();
        String[] areas = seedAreasAndPois();
        refreshTheUsersAreas(areas);
        screen.pause().resume();
        MapboxMap map = map();
        await(() -> map.getStyle().getLayer("fl-" + areas[1]) != null);
        assertFalse(map.queryRenderedFeatures(at(map, 46.948, 7.447), "fl-" + areas[0]).isEmpty());
        assertTrue(map.queryRenderedFeatures(at(map, 46.948, 7.447), "fl-" + areas[1]).isEmpty());

        // the user moves the map to Bern: the POIs of the box it shows come from the backend
        map.moveCamera(CameraUpdateFactory.newLatLngBounds(LatLngBounds.from(46.96, 7.51, 46.90, 7.41), 10));
        await(() -> !map.queryRenderedFeatures(at(map, 46.9470, 7.4240), "HEALTHCARE").isEmpty());
        assertEquals("Inselspital", map.queryRenderedFeatures(at(map, 46.9470, 7.4240), "HEALTHCARE").get(0).getStringProperty("title"));
        await(() -> !map.queryRenderedFeatures(at(map, 46.9123, 7.4991), "AIRPORT").isEmpty());
        await(() -> !map.queryRenderedFeatures(at(map, 46.9490, 7.4440), "POLICE").isEmpty());
        await(() -> !map.queryRenderedFeatures(at(map, 46.9440, 7.4410), "EMBASSY").isEmpty());
        // a small airport is not one the map shows
        assertTrue(map.queryRenderedFeatures(at(map, 46.9300, 7.4800), "AIRPORT").isEmpty());
    }

    /**
     * Play services report the device entering a risk area: the user gets a notification, the backend the event, and
     * the alert shows in the history on the module's screen and the card.
     */
    @Test
    public void enteringARiskAreaRaisesAnAlertThatTheHistoryShows() {
        grantLocation();
        openTheModuleAndAcceptTheTerms();
        String[] areas = seedAreasAndPois();
        refreshTheUsersAreas(areas);
        // Play services watch the areas the SDK hands them (PellefenController.start registers them where Play services are)
        PoiSeenStore.getInstance().register(app, new ProximityAlertManager(LocationServices.getGeofencingClient(app)));
        app.sendBroadcast(geofenceTransition("GEO_" + areas[0], Geofence.GEOFENCE_TRANSITION_ENTER, 46.948, 7.447));
        String message = app.getString(R.string.geofence_enter, "Bern centre");
        NotificationManager notifications = app.getSystemService(NotificationManager.class);
        await(() -> shadowOf(notifications).getAllNotifications().stream()
                .anyMatch(n -> message.equals(shadowOf(n).getContentText().toString())));
        await(() -> ParseServerProcess.start().request("GET", "classes/GeofenceAreaEvent?where="
                + java.net.URLEncoder.encode("{\"eventType\":0}", java.nio.charset.StandardCharsets.UTF_8), null).contains(areas[0]));

        screen.pause().stop().destroy();
        TravelSafetyModuleActivity again = openTheModuleFromTheCard();
        await(() -> texts(again.findViewById(R.id.activityFragmentContainer)).contains(message));
        // back on the dashboard, the folded card lists it among the latest alerts
        backToTheDashboard();
        await(() -> texts(card.findViewById(R.id.recyclerActivity)).contains(message));
    }

    /** The user answers yes on a headcount notification: the backend records the user as safe. */
    @Test
    public void aYesToAHeadcountTellsTheBackendTheUserIsSafe() throws InterruptedException {
        grantLocation();
        openTheModuleAndAcceptTheTerms();
        hostPosition(46.948, 7.4474, "CH");
        String headcount = objectId(ParseServerProcess.start().request("POST", "classes/Headcount", "{}"));
        TravelSafetyModule.Companion.getInstance().getNotificationsProvider().handleSystemNotificationAction(
                new InAppNotificationsCenterMessage(System.currentTimeMillis(), "", Map.of("channel", "headcount",
                        "headcountObjectId", headcount)), app.getString(R.string.common_yes));
        String where = "classes/HeadcountStatus?where=" + java.net.URLEncoder.encode("{\"headcount\":{\"__type\":\"Pointer\","
                + "\"className\":\"Headcount\",\"objectId\":\"" + headcount + "\"}}", java.nio.charset.StandardCharsets.UTF_8);
        // the status goes after the position, which the location work takes 30 s after it starts when no update comes:
        // the clock runs on until the status is there, however late the work starts
        for (int i = 0; i < 600 && !ParseServerProcess.start().request("GET", where, null).contains("\"status\""); i++) {
            AppStart.INSTANCE.idle(java.time.Duration.ofSeconds(1));
            Thread.sleep(100);
        }
        assertTrue(ParseServerProcess.start().request("GET", where, null).contains("\"status\":2"));
    }

    /** The settings, from the module's menu: tracking off and on again; a help-point type and the risk areas hidden. */
    @Test
    public void settingsSwitchTrackingAndHelpPoints() {
        grantLocation();
        SettingsActivity settings = openTheSettings();
        Switch tracking = settings.findViewById(R.id.activateModuleSwitch);
        TextView status = settings.findViewById(R.id.moduleStatusText);
        assertTrue(tracking.isChecked());
        assertEquals(app.getString(R.string.settings_tracking_on), status.getText().toString());
        tracking.performClick();
        assertFalse(PellefenController.isSdkEnabled(app));
        assertEquals(app.getString(R.string.settings_tracking_off), status.getText().toString());
        tracking.performClick();
        assertTrue(PellefenController.isSdkEnabled(app));

        TravelSafetyModule module = TravelSafetyModule.Companion.getInstance();
        ((Switch) settings.findViewById(R.id.hospitalPoiEnabledSwitch)).performClick();
        assertFalse(module.isStaticPoiTypeEnabled(PoiType.HEALTHCARE));
        assertTrue(module.isStaticPoiTypeEnabled(PoiType.POLICE));
        ((Switch) settings.findViewById(R.id.geofenceEnabledSwitch)).performClick();
        assertFalse(module.isGeofenceVisible());
    }

    /** The tutorial opens from the settings, pages through its three steps and closes on the last. */
    @Test
    public void tutorialPagesThroughItsStepsAndCloses() {
        grantLocation();
        SettingsActivity settings = openTheSettings();
        View container = settings.findViewById(R.id.fragmentContainer);
        assertEquals(View.GONE, container.getVisibility());
        settings.findViewById(R.id.tutorielTextview).performClick();
        settings.getSupportFragmentManager().executePendingTransactions();
        assertEquals(View.VISIBLE, container.getVisibility());
        for (int text : new int[] {R.string.tutorial_first, R.string.tutorial_second, R.string.tutorial_third}) {
            View page = settings.getSupportFragmentManager().findFragmentById(R.id.fragmentContainer).requireView();
            assertEquals(app.getString(text), ((TextView) ((android.view.ViewGroup) page).getChildAt(0)).getText().toString());
            container.findViewById(text == R.string.tutorial_third ? R.id.finishTutorial : R.id.nextStep).performClick();
            settings.getSupportFragmentManager().executePendingTransactions();
        }
        assertEquals(View.GONE, container.getVisibility());
    }

    /**
     * The app's start: the dashboard shows the module's card with its terms; tapping them opens the module, which signs
     * the user in with the TCS account (the account stand-in's sign-in answers for the user) and shows the terms, which
     * the user accepts.
     */
    private void openTheModuleAndAcceptTheTerms() {
        main = AppStart.INSTANCE.dashboard();
        cardItem();
        card = (TravelSafetyModuleView) TravelSafetyModule.Companion.getInstance().getModuleView().getContentView();
        PublicClientApplication.signInCredentials = new String[] {email, "secret"};
        card.findViewById(R.id.textTermsSummary).performClick();
        screen = Robolectric.buildActivity(TravelSafetyModuleActivity.class, startedActivity(TravelSafetyModuleActivity.class)).setup();
        // signed in as the new account, which has not accepted the terms yet
        await(() -> ParseController.getInstance().isConnected() && !ParseController.getInstance().isConnectedUserActive());
        AlertDialog terms = null;
        for (Dialog shown : ShadowDialog.getShownDialogs()) if (shown instanceof AlertDialog && shown.isShowing()) terms = (AlertDialog) shown;
        terms.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        AppStart.INSTANCE.idle(java.time.Duration.ofSeconds(1));
        assertTrue(ParseController.getInstance().isConnectedUserActive());
    }

    /** The dashboard's card of the module, scrolled to. */
    private View cardItem() {
        return AppStart.INSTANCE.card(main, 1 + ((TCSApplication) app).modulesManager.getModules().indexOf(TravelSafetyModule.Companion.getInstance()));
    }

    /** The user leaves the module's screen: the dashboard shows again. */
    private void backToTheDashboard() {
        screen.pause().stop().destroy();
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(main);
        AppStart.INSTANCE.idle(java.time.Duration.ofSeconds(1));
    }

    /**
     * A tap on the card opens the module's screen and folds or unfolds the card; back on the dashboard, the folded card
     * shows its tracking switch, the country and the latest alerts.
     */
    private void foldTheCard() {
        openTheModuleFromTheCard();
        backToTheDashboard();
    }

    /** A tap on the card opens the module's screen again. */
    private TravelSafetyModuleActivity openTheModuleFromTheCard() {
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(main);
        cardItem().performClick();
        screen = Robolectric.buildActivity(TravelSafetyModuleActivity.class, startedActivity(TravelSafetyModuleActivity.class)).setup();
        AppStart.INSTANCE.idle(java.time.Duration.ofSeconds(1));
        return screen.get();
    }

    /** Waits as the app's start does: the clock runs on (the location work's 30-second timeout passes), then the app's threads get more time. */
    private static void await(java.util.function.BooleanSupplier condition) {
        AppStart.INSTANCE.await(condition::getAsBoolean);
    }

    private SettingsActivity openTheSettings() {
        openTheModuleAndAcceptTheTerms();
        shadowOf(screen.get()).clickMenuItem(R.id.travelSafetySettings);
        return Robolectric.buildActivity(SettingsActivity.class, startedActivity(SettingsActivity.class)).setup().get();
    }

    private Intent startedActivity(Class<?> type) {
        Intent[] found = {null};
        await(() -> {
            for (Intent next = shadowOf(app).getNextStartedActivity(); next != null; next = shadowOf(app).getNextStartedActivity()) {
                if (next.getComponent() != null && next.getComponent().getClassName().equals(type.getName())) found[0] = next;
            }
            return found[0] != null;
        });
        return found[0];
    }

    private void switchTrackingOn() {
        ((Switch) card.findViewById(R.id.activeTrackingSwitch)).setChecked(true);
        ((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(android.app.AlertDialog.BUTTON_POSITIVE).performClick();
        AppStart.INSTANCE.idle(java.time.Duration.ofSeconds(1));
    }

    private String stateText(int id) {
        return ((TextView) card.findViewById(id)).getText().toString();
    }

    private void grantLocation() {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
                "android.permission.ACCESS_BACKGROUND_LOCATION");
    }

    /** The device's position, as each of its location providers reports it, and the country the host's geocoder gives for it. */
    private void hostPosition(double lat, double lng, String country) {
        Address address = new Address(Locale.GERMAN);
        address.setCountryCode(country);
        shadowOf(geocoderOfTheCountryDetector()).setFromLocation(List.of(address));
        LocationManager locations = app.getSystemService(LocationManager.class);
        for (String provider : locations.getAllProviders()) {
            Location here = new Location(provider);
            here.setLatitude(lat);
            here.setLongitude(lng);
            here.setAccuracy(10);
            here.setTime(System.currentTimeMillis());
            here.setElapsedRealtimeNanos(android.os.SystemClock.elapsedRealtimeNanos());
            shadowOf(locations).setProviderEnabled(provider, true);
            shadowOf(locations).simulateLocation(here);
        }
    }

    private static List<WorkInfo> workOf(String tag) {
        try {
            return WorkManager.getInstance(RuntimeEnvironment.getApplication()).getWorkInfosByTag(tag).get();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /**
     * The backend's data, once a run: the organisation that the app gives its users outside production, with two risk
     * areas (Bern, Zurich), and POIs of each type around Bern. Returns the areas' ids.
     */
    private static String[] seedAreasAndPois() {
        if (areas != null) return areas;
        ParseServerProcess server = ParseServerProcess.start();
        server.request("POST", "classes/Organisation", "{\"objectId\":\"rTWalcOK5g\",\"name\":\"TCS\"}");
        String pointer = "{\"__type\":\"Pointer\",\"className\":\"Organisation\",\"objectId\":\"rTWalcOK5g\"}";
        areas = new String[] {area(pointer, "Bern centre", 46.948, 7.447), area(pointer, "Zurich centre", 47.376, 8.541)};
        poi("Healthcares", "descriptionText", "Inselspital", 46.9470, 7.4240, null);
        poi("Healthcares", "descriptionText", "Lindenhofspital", 46.9560, 7.4330, null);
        poi("StaticPOI", "descriptionText", "Police Waisenhaus", 46.9490, 7.4440, "22");
        poi("Embassy", "description", "Embassy of France", 46.9440, 7.4410, null);
        poi("Airport", "description", "Bern Airport", 46.9123, 7.4991, "\"large_airport\"");
        poi("Airport", "description", "Airfield", 46.9300, 7.4800, "\"small_airport\"");
        return areas;
    }

    private static String area(String organisation, String name, double lat, double lng) {
        double d = 0.01;
        String ring = "[[" + (lng - d) + "," + (lat - d) + "],[" + (lng + d) + "," + (lat - d) + "],[" + (lng + d) + "," + (lat + d)
                + "],[" + (lng - d) + "," + (lat + d) + "],[" + (lng - d) + "," + (lat - d) + "]]";
        return objectId(ParseServerProcess.start().request("POST", "classes/GeofenceArea", "{\"organisation\":" + organisation
                + ",\"name\":\"" + name + "\",\"description_i18n_deu\":\"" + name + "\",\"radius\":1,\"In\":true,\"Out\":false,"
                + "\"center\":{\"__type\":\"GeoPoint\",\"latitude\":" + lat + ",\"longitude\":" + lng + "},\"geometry\":" + ring + "}"));
    }

    private static void poi(String className, String descriptionKey, String description, double lat, double lng, String type) {
        ParseServerProcess.start().request("POST", "classes/" + className, "{\"" + descriptionKey + "\":\"" + description + "\","
                + (type == null ? "" : "\"type\":" + type + ",")
                + "\"location\":{\"__type\":\"GeoPoint\",\"latitude\":" + lat + ",\"longitude\":" + lng + "}}");
    }

    private static String objectId(String json) {
        try {
            return new org.json.JSONObject(json).getString("objectId");
        } catch (org.json.JSONException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Once the backend knows the user's organisation (the app saves it with the user's details), it asks the app by push
     * to refresh the user's risk areas; the app fetches and keeps them.
     */
    private void refreshTheUsersAreas(String[] areas) {
        String id = ParseController.getInstance().getConnectedUser().getObjectId();
        await(() -> ParseServerProcess.start().request("GET", "users/" + id, null).contains("rTWalcOK5g"));
        TravelSafetyModule.Companion.getInstance().getNotificationsProvider().handleSystemNotification(
                new InAppNotificationsCenterMessage(System.currentTimeMillis(), "", Map.of("channel", "geofenceRefresh")));
        await(() -> {
            try {
                List<String> kept = ParseQuery.getQuery(GeofenceArea.class).fromPin("ProximityGeofenceAreas").find()
                        .stream().map(GeofenceArea::getObjectId).collect(java.util.stream.Collectors.toList());
                return kept.size() == 2 && kept.containsAll(List.of(areas));
            } catch (ParseException e) {
                return false;
            }
        });
    }

    private MapboxMap map() {
        MapboxMap[] map = {null};
        ((PellefenMapView) screen.get().findViewById(R.id.pellefenMap)).getMapAsync(m -> map[0] = m);
        await(() -> map[0] != null && map[0].getStyle() != null);
        return map[0];
    }

    private static android.graphics.PointF at(MapboxMap map, double lat, double lng) {
        return map.getProjection().toScreenLocation(new LatLng(lat, lng));
    }

    /** Play services' broadcast of a geofence transition at a position, to the receiver the SDK registers. */
    private Intent geofenceTransition(String requestId, int transition, double lat, double lng) {
        Geofence fence = new Geofence.Builder().setRequestId(requestId).setCircularRegion(lat, lng, 1000)
                .setExpirationDuration(Geofence.NEVER_EXPIRE).setTransitionTypes(transition).build();
        android.os.Parcel parcel = android.os.Parcel.obtain();
        ((android.os.Parcelable) fence).writeToParcel(parcel, 0);
        byte[] bytes = parcel.marshall();
        parcel.recycle();
        Location at = new Location("fused");
        at.setLatitude(lat);
        at.setLongitude(lng);
        return new Intent(app, GMSProximityAlertBroadcastReceiver.class)
                .putExtra("com.google.android.location.intent.extra.transition", transition)
                .putExtra("com.google.android.location.intent.extra.geofence_list", new java.util.ArrayList<>(List.of(bytes)))
                .putExtra("com.google.android.location.intent.extra.triggering_location", at);
    }

    private static String texts(View view) {
        StringBuilder all = new StringBuilder();
        if (view instanceof TextView) all.append(((TextView) view).getText()).append('\n');
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) all.append(texts(group.getChildAt(i)));
        }
        return all.toString();
    }

    /** The geocoder the SDK's country detector asks (the host's geocoding service answers per instance here). */
    private static Geocoder geocoderOfTheCountryDetector() {
        try {
            Field detector = TrackingManager.class.getDeclaredField("countryDetector");
            detector.setAccessible(true);
            Field geocoder = CountryDetector.class.getDeclaredField("geocoder");
            geocoder.setAccessible(true);
            return (Geocoder) geocoder.get(detector.get(TrackingManager.getInstance()));
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }
}
