package com.pellefen.pellefen_tcs_module_android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.NotificationManager;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.microsoft.identity.client.PublicClientApplication;
import com.pellefen.pellefen_tcs_module_android.module_activity.TravelSafetyModuleActivity;
import com.pellefen.pellefen_tcs_module_android.module_view.TravelSafetyModuleView;
import com.pellefen.pellefen_tcs_module_android.utils.TravelSafetyModuleUtils;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.List;
import java.util.Locale;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.MethodSorters;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;


import androidx.work.WorkInfo;
import androidx.work.WorkManager;

import com.google.android.gms.location.Geofence;
import com.google.android.gms.location.LocationServices;
import com.mapbox.mapboxsdk.camera.CameraUpdateFactory;
import com.mapbox.mapboxsdk.geometry.LatLng;
import com.mapbox.mapboxsdk.geometry.LatLngBounds;
import com.mapbox.mapboxsdk.maps.MapboxMap;
import com.parse.ParseException;
import com.parse.ParseQuery;
import com.pellefen.pellefen_sdk_android.location.GMSProximityAlertBroadcastReceiver;
import com.pellefen.pellefen_sdk_android.location.ProximityAlertManager;
import com.pellefen.pellefen_sdk_android.parse_models.GeofenceArea;
import com.pellefen.pellefen_tcs_module_android.module_activity.PellefenMapView;

import java.util.Map;

import org.robolectric.android.controller.ActivityController;

import app.core.CommonUtils;
import app.tracking.TrackingState;
import ch.tcs.android.tcsframework.domain.model.InAppNotificationsCenterMessage;
import pellefen.core.PellefenController;
import poi.PoiSeenStore;
import app.parse.ParseController;
import app.tracking.TrackingManager;
import app.tracking2.TrackingAction;
import azure.auth.AzureEndpoints;
import country.CountryDetector;
import ch.tcs.android.tcsframework.base.TCSSDK;
import ch.tcs.android.tcsframework.domain.appdelegate.listeners.TCSApplicationDelegateListener;
import kotlin.Unit;
import standin.p12parse.ParseServerProcess;
import standin.p3account.AccountServer;

@RunWith(RobolectricTestRunner.class)
// the module and its SDK are one per process: the card's country comes first, before other positions were seen
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
// the test is the module's host (its delegate, servers, sign-in), not the manifest's TCSApplication
@Config(application = Application.class)
public class TravelSafetyModuleTest {
    private AccountServer accounts;
    private String email;
    private Application app;
    private TravelSafetyModule module;
    private AppCompatActivity dashboard;
    private ActivityController<TravelSafetyModuleActivity> screen;

    @Before
    public void startModule() {
        accounts = new AccountServer();
        // a new account each time: the backend keeps its users (and their unique e-mail addresses) for the whole run
        String number = String.valueOf(System.nanoTime());
        email = "anna." + number + "@example.ch";
        accounts.addAccount(email, "secret", number, "Anna", "Muster").personJson =
                "{\"personal-reference\":\"" + number + "\",\"physical-person\":{\"first-name\":\"Anna\",\"last-name\":\"Muster\"},"
                        + "\"engagement\":{\"active-membership\":true},\"emails\":[{\"email-address\":\"" + email + "\"}]}";
        AzureEndpoints.setHostOverride(accounts.host());
        app = RuntimeEnvironment.getApplication();
        TravelSafetyHost.prepare(app);
        TravelSafetyModuleUtils.setParseServerUrl(ParseServerProcess.start().serverUrl());
        TCSSDK.Companion.getInstance().init(app);
        TCSSDK.Companion.getInstance().initAzureConfig(null);
        dashboard = Robolectric.setupActivity(AppCompatActivity.class);
        TCSSDK.Companion.getInstance().initModule("host").provideApplicationDelegateComponent()
                .addApplicationDelegateListener(new Host(dashboard));
        module = TravelSafetyModule.Companion.getInstance();
        module.init(app);
    }

    @After
    public void stop() {
        TravelSafetyHost.leave();
        PublicClientApplication.signInCredentials = null;
        AzureEndpoints.setHostOverride(null);
        accounts.stop();
    }

    /**
     * Signed in with the TCS account, the user opens the module from the card's terms and accepts them; then the card
     * shows the current country's status.
     */
    @Test
    public void cardShowsTheCountryOnceTheSignedInUserAcceptsTheTerms() {
        TravelSafetyModuleView card = signInAndAcceptTheTerms();
        String id = ParseController.getInstance().getConnectedUser().getObjectId();
        await(() -> ParseServerProcess.start().request("GET", "users/" + id, null).contains("\"isDisclaimerAccepted\":true"));
        assertNull(card.findViewById(R.id.textTermsSummary));
        assertNotNull(card.findViewById(R.id.pellefenMap));

        // the card shows the country the user is in, from the position the device gives
        card.updateState(false, false);
        Address bern = new Address(Locale.GERMAN);
        bern.setCountryCode("CH");
        shadowOf(geocoderOfTheCountryDetector()).setFromLocation(List.of(bern));
        Location here = new Location("gps");
        here.setLatitude(46.948);
        here.setLongitude(7.4474);
        here.setAccuracy(10);
        here.setTime(System.currentTimeMillis());
        TrackingManager.getInstance().onLocationUpdate(here);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(app.getString(R.string.collapsed_view_current_country, CommonUtils.getCountryName("CH")),
                ((TextView) card.findViewById(R.id.moduleStateTextView)).getText().toString());
        // and its list of the latest alerts, empty so far
        await(() -> card.findViewById(R.id.progressActivity).getVisibility() == View.GONE);
    }

    /** The module's map shows the organisation's risk areas and, where the user looks, the POIs of each type. */
    @Test
    public void mapShowsTheRiskAreasAndPois() {
        signInAndAcceptTheTerms();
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
        TravelSafetyModuleView card = signInAndAcceptTheTerms();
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

        TravelSafetyModuleActivity again = Robolectric.buildActivity(TravelSafetyModuleActivity.class).setup().get();
        await(() -> texts(again.findViewById(R.id.activityFragmentContainer)).contains(message));
        // the dashboard shows the card, collapsed, with the latest alerts
        dashboard.setContentView(card);
        card.updateState(false, false);
        await(() -> texts(card.findViewById(R.id.recyclerActivity)).contains(message));
    }

    /** Tracking switched on with the location refused: the location work finds no permission and sends no position. */
    @Test
    public void trackingOnWithTheLocationRefusedSendsNoPosition() {
        TravelSafetyModuleView card = signInAndAcceptTheTerms();
        shadowOf(app).denyPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION,
                android.Manifest.permission.ACCESS_COARSE_LOCATION, "android.permission.ACCESS_BACKGROUND_LOCATION");
        card.updateState(false, false);
        ((android.widget.Switch) card.findViewById(R.id.activeTrackingSwitch)).setChecked(true);
        ((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(android.app.AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(TrackingState.STARTED, PellefenController.getSdk().getState(TrackingAction.ACTIVE_TRACKING));
        // the location work ran without a position and queued the next run, as tracking stays on
        await(() -> workOf(TrackingAction.ACTIVE_TRACKING.name()).size() == 2);
        assertEquals(TrackingState.STARTED, PellefenController.getSdk().getState(TrackingAction.ACTIVE_TRACKING));
        assertNull(PellefenController.getSdk().getLastPositionSentTime());
    }

    private static List<WorkInfo> workOf(String tag) {
        try {
            return WorkManager.getInstance(RuntimeEnvironment.getApplication()).getWorkInfosByTag(tag).get();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /**
     * The backend's data for the signed-in user: an organisation with two risk areas (Bern, Zurich), and POIs of each
     * type around Bern. Returns the areas' ids.
     */
    private String[] seedAreasAndPois() {
        ParseServerProcess server = ParseServerProcess.start();
        String organisation = objectId(server.request("POST", "classes/Organisation", "{\"name\":\"TCS " + System.nanoTime() + "\"}"));
        String pointer = "{\"__type\":\"Pointer\",\"className\":\"Organisation\",\"objectId\":\"" + organisation + "\"}";
        server.request("PUT", "users/" + ParseController.getInstance().getConnectedUser().getObjectId(), "{\"organisation\":" + pointer + "}");
        String[] areas = {area(pointer, "Bern centre", 46.948, 7.447), area(pointer, "Zurich centre", 47.376, 8.541)};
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

    /** The backend asks the app by push to refresh the user's risk areas; the app fetches and keeps them. */
    private void refreshTheUsersAreas(String[] areas) {
        boolean[] fetched = {false};
        ParseController.getInstance().refreshCurrentUser((user, e) -> fetched[0] = e == null);
        await(() -> fetched[0]);
        module.getNotificationsProvider().handleSystemNotification(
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

    /** The card shows the terms until the user, signed in, opens the module from them and accepts them. */
    private TravelSafetyModuleView signInAndAcceptTheTerms() {
        module.displayOnDashboard(dashboard);
        TravelSafetyModuleView card = (TravelSafetyModuleView) module.getModuleView().getContentView();
        // the card comes expanded, as the dashboard shows it at first (the module keeps one card for the process)
        card.updateState(true, false);
        assertNotNull(card.findViewById(R.id.textTermsSummary));
        PublicClientApplication.signInCredentials = new String[] {email, "secret"};
        module.showTCSLogin();
        // signed in as the new account, which has not accepted the terms yet
        await(() -> ParseController.getInstance().isConnected() && !ParseController.getInstance().isConnectedUserActive());

        card.findViewById(R.id.textTermsSummary).performClick();
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(TravelSafetyModuleActivity.class.getName(), opened.getComponent().getClassName());
        screen = Robolectric.buildActivity(TravelSafetyModuleActivity.class, opened).setup();
        AlertDialog terms = (AlertDialog) ShadowDialog.getLatestDialog();
        terms.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ParseController.getInstance().isConnectedUserActive());
        module.getModuleView().displayFreshContent();
        return card;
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

    private static void await(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 60_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** The app's side of the framework's delegate, as the application gives it: the current screen, test servers. */
    private static final class Host implements TCSApplicationDelegateListener {
        private final Activity activity;

        Host(Activity activity) {
            this.activity = activity;
        }

        @Override public void log(String message) { }
        @Override public void showMemberCardScreen(kotlin.jvm.functions.Function0<Unit> callback) { }
        @Override public void loginStateChanged(boolean loggedIn) { }
        @Override public void userLogoutForced() { }
        @Override public boolean isTCSDevelopmentTarget() { return true; }
        @Override public boolean isUseProductionAPIEndpoints() { return false; }
        @Override public Activity getActivity() { return activity; }
    }
}
