/*
 * Runs the app's drawer screen and the screens it opens under Robolectric, against a local server
 * that startServer fills once per class with incidents, car parks, webcams, feed items, a PNG
 * image and push sections. Every activity is started through launch(), which keeps its controller
 * so closeScreens can take it down after the test. Background work is awaited with waitFor, which
 * idles the main looper between polls. Rows are found by the text their adapter views render, and
 * tapping one yields the Intent it would start, which the test then launches itself. startServer
 * must run first, because it points SERVER_URL at the server.
 */
package com.valneZa.viasuisse.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.valneZa.viasuisse.R;
import com.valneZa.viasuisse.ShadowExpatXml;
import com.valneZa.viasuisse.ViasuisseApplication;
import com.valneZa.viasuisse.constants.PushConstants;
import com.valneZa.viasuisse.core.CommonUtils;
import com.valneZa.viasuisse.core.ViasuisseConstants;
import com.valneZa.viasuisse.db.DBConstant;
import com.valneZa.viasuisse.fragments.TrafficMapFragment;
import com.valneZa.viasuisse.managers.InrixLevelDownloadManager;
import com.valneZa.viasuisse.utils.IntentUtils;
import com.valneZa.viasuisse.vo.TrafficTileData;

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
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import standin.viasuisse.ViasuisseServer;

/** The traffic app's jobs, each run from its drawer on data that the stand-in server holds. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowExpatXml.class)
public class ViasuisseDrawerActivityTest {
    /**
     * Positions in the drawer list that open() passes to performItemClick, so they must follow the
     * drawer adapter's order: moving a drawer entry breaks every test that opens it by these
     * numbers.
     */
    private static final int PARKING = 1, WEBCAMS = 2, REPORT = 3, PUSH = 4, EMERGENCY = 5, FEED = 6, SETTINGS = 7, INFO = 8;
    /**
     * Shared by all tests in the class, so the reports, devices and subscriptions it records build
     * up across tests; reportWithoutPersonalDetailsAsksForThem therefore compares against a count
     * taken before it acts.
     */
    private static ViasuisseServer server;
    /**
     * An instance field, so JUnit's new instance per test method starts each test with an empty
     * list.
     */
    private final List<ActivityController<?>> controllers = new ArrayList<>();

    @BeforeClass
    public static void startServer() {
        server = new ViasuisseServer();
        // Tests look these rows up by Name, City and Description text, for example the Luzern
        // group and the 42 free slots, so a changed value here needs the matching assertion
        // changed too.
        server.addItems("[{\"Name\":\"A1 Bern - Zürich\",\"CatID\":\"10\",\"Position\":{\"Latitude\":47.1,\"Longitude\":7.6},"
                + "\"Dictionary\":{\"RoadNo\":\"A1\",\"Description\":\"Congestion 5 km after Kirchberg\",\"LastUpdated\":\"14.12.2026 07:00\"}},"
                + "{\"Name\":\"A2 Gotthard\",\"CatID\":\"11\",\"Position\":{\"Latitude\":46.6,\"Longitude\":8.6},"
                + "\"Dictionary\":{\"RoadNo\":\"A2\",\"Description\":\"Roadworks, one lane\",\"LastUpdated\":\"14.12.2026 06:30\"}},"
                + "{\"Name\":\"Parking Bahnhof\",\"CatID\":71,\"Position\":{\"Latitude\":47.05,\"Longitude\":8.31},"
                + "\"Dictionary\":{\"Address\":\"Bahnhofplatz 1\",\"ZipCode\":\"6003\",\"City\":\"Luzern\",\"FreeSlots\":\"42\",\"LastUpdated\":\"07:00\"}},"
                + "{\"Name\":\"Parking Altstadt\",\"CatID\":71,\"Position\":{\"Latitude\":46.95,\"Longitude\":7.44},"
                + "\"Dictionary\":{\"Address\":\"Kornhausplatz 3\",\"ZipCode\":\"3011\",\"City\":\"Bern\",\"FreeSlots\":\"0\",\"LastUpdated\":\"07:00\"}},"
                + "{\"Name\":\"Gotthard south portal\",\"CatID\":80,\"Position\":{\"Latitude\":46.55,\"Longitude\":8.6},"
                + "\"Dictionary\":{\"WebCamUrl\":\"https://webcams.example/cams/gotthard.png\",\"Description\":\"Gotthard\",\"Direction\":\"North\",\"LastUpdated\":\"07:00\"}},"
                + "{\"Name\":\"Belchen tunnel\",\"CatID\":80,\"Position\":{\"Latitude\":47.37,\"Longitude\":7.82},"
                + "\"Dictionary\":{\"WebCamUrl\":\"https://webcams.example/cams/belchen.png\",\"Description\":\"Belchen\",\"Direction\":\"South\",\"LastUpdated\":\"07:00\"}}]");
        // newsFeedAndOneItem waits for the first title and checks the second; the first item's
        // description must keep the words it asserts on.
        server.addFeedItem("Disruption Bern - Olten", "Trains between Bern and Olten are delayed by 15 minutes.",
                "Mon, 14 Dec 2026 06:40:00 +0100", "https://railinfo.example/1");
        server.addFeedItem("Construction Lausanne - Genève", "Replacement buses run at night from Friday to Sunday.",
                "Mon, 14 Dec 2026 06:10:00 +0100", "https://railinfo.example/2");
        // webcamsListAndDetail asserts an intrinsic width of 8, so these dimensions are tied to
        // that check; only the Gotthard camera gets an image.
        Bitmap image = Bitmap.createBitmap(8, 6, Bitmap.Config.ARGB_8888);
        image.eraseColor(Color.BLUE);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        image.compress(Bitmap.CompressFormat.PNG, 100, png);
        server.putImage("cams/gotthard.png", png.toByteArray());
        // Two sections, both under A1: pushSubscriptions taps the A1 row and subscribes to the
        // first section, so its key must stay A1-01.
        server.putPushCategories("autobahn.json", "[{\"FNA-Wert\":\"A1-01\",\"Autobahn\":\"A1\",\"Push-Streckenabschnitt - DE\":\"Bern <-> Zürich\"},"
                + "{\"FNA-Wert\":\"A1-02\",\"Autobahn\":\"A1\",\"Push-Streckenabschnitt - DE\":\"Zürich <-> St. Gallen\"}]");
        // Set last and before any test launches a screen, so every request the app builds goes to
        // this server.
        ViasuisseConstants.SERVER_URL = server.baseUrl();
    }

    @AfterClass
    public static void stopServer() {
        // Cleared before the server stops, so later test classes do not reach a stopped server
        // through the shared static.
        ViasuisseConstants.SERVER_URL = null;
        server.stop();
    }

    /** Each test is a new process with a new data folder: the database path is worked out again. */
    @Before
    public void newProcess() {
        DBConstant.DATABASE_PATH = null;
    }

    @After
    public void closeScreens() {
        // Follows the lifecycle order from resumed to destroyed for every screen the test
        // launched, including ones it left with back.
        for (ActivityController<?> controller : controllers) controller.pause().stop().destroy();
    }

    /**
     * Polls up to 250 times, idling the main looper and then sleeping 20 ms, about five seconds in
     * all. The final idle delivers work posted during the last sleep, and the assertion fails the
     * test if the condition never holds.
     */
    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 250 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(condition.getAsBoolean());
    }

    private <T extends Activity> T launch(Class<T> type, Intent intent) {
        // setup() drives create, start, resume and makes the window visible, so views exist as
        // soon as this returns.
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        controllers.add(controller);
        return controller.get();
    }

    private ViasuisseDrawerActivity start() {
        return launch(ViasuisseDrawerActivity.class, IntentUtils.getViasuisseDrawerActivityIntent(RuntimeEnvironment.getApplication()));
    }

    /** Opens the screen of a drawer row as a tap on it does. */
    private ViasuisseDrawerActivity open(int row) {
        ViasuisseDrawerActivity activity = start();
        ListView drawer = activity.findViewById(R.id.dl_lvDrawerList);
        // The view argument is null and the id equals the position, which is enough for the
        // drawer's click listener.
        drawer.performItemClick(null, row, row);
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static String texts(View view) {
        // Buttons and check boxes are TextViews too, so their labels count; each text ends with a
        // newline, and views holding no text add nothing.
        if (view instanceof TextView) return ((TextView) view).getText() + "\n";
        StringBuilder all = new StringBuilder();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) all.append(texts(((ViewGroup) view).getChildAt(i)));
        }
        return all.toString();
    }

    /** The position of the first row showing the text, -1 if none. */
    private static int row(ListView list, String text) {
        // getView with a null convertView inflates a fresh row, so a match does not depend on
        // scrolling. A null adapter, or an empty one, gives -1, and the match is a substring, so
        // the first row containing the text wins.
        for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getCount(); i++) {
            if (texts(list.getAdapter().getView(i, null, list)).contains(text)) return i;
        }
        return -1;
    }

    private static void waitForRow(Activity activity, int listId, String text) throws InterruptedException {
        // The view lookup is null-checked because a fragment's list may not be attached yet when
        // polling starts.
        waitFor(() -> activity.findViewById(listId) != null && row(activity.findViewById(listId), text) >= 0);
    }

    /** Taps the row showing the text and returns the screen it starts. */
    private static Intent tap(Activity activity, int listId, String text) {
        ListView list = activity.findViewById(listId);
        int position = row(list, text);
        // Callers wait for the row first: a missing text gives position -1, which getView would be
        // asked for.
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
        shadowOf(Looper.getMainLooper()).idle();
        // Robolectric records started activities instead of running them; this pops the next one,
        // or null if the tap started none.
        return shadowOf(activity).getNextStartedActivity();
    }

    private static void clickDialogButton(int which) {
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(which).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void trafficMapAndList() throws Exception {
        ViasuisseDrawerActivity activity = start();
        // The traffic map fragment is in place as soon as the drawer screen starts; the right
        // header button leads to the category list.
        assertTrue(activity.getVerkehrKarteFragment().isAdded());
        activity.findViewById(R.id.cc_btnRight).performClick();
        waitForRow(activity, R.id.clr_lvCategory, "Verkehrslage");
        // The list only fills after an incidents request that carries an Authorization header.
        assertTrue(server.server.received.stream().anyMatch(r -> r.path.contains("GetWebmapIncidents")
                && r.header("Authorization") != null));

        Intent detail = tap(activity, R.id.clr_lvCategory, "Verkehrslage");
        TrafficDetailActivity details = launch(TrafficDetailActivity.class, detail);
        assertTrue(row(details.findViewById(R.id.tda_lvTraffic), "Congestion 5 km after Kirchberg") >= 0);
    }

    /** A traffic-level tile that the server answers with an error (it holds no tile image) ends without a bitmap. */
    @Test
    public void trafficLevelTileTheServerRefusesEndsWithoutABitmap() throws Exception {
        // The download runs outside any activity, so the application is attached first.
        ViasuisseApplication.attach(RuntimeEnvironment.getApplication());
        TrafficTileData tile = new TrafficTileData();
        tile.setMapLatLngBounds(new LatLngBounds(new LatLng(46.9, 7.4), new LatLng(47.0, 7.5)));
        boolean[] ended = new boolean[1];
        // ended turns true only when the callback gets a null bitmap, so a returned bitmap or a
        // callback that never runs fails after waitFor's limit.
        InrixLevelDownloadManager.downloadBitmap(tile, bitmap -> ended[0] = bitmap == null);
        waitFor(() -> ended[0]);
    }

    @Test
    public void aRecreatedScreenKeepsOneTrafficMap() {
        ActivityController<ViasuisseDrawerActivity> controller = Robolectric.buildActivity(ViasuisseDrawerActivity.class,
                IntentUtils.getViasuisseDrawerActivityIntent(RuntimeEnvironment.getApplication())).setup();
        controllers.add(controller);
        // After recreate, opening parking and pressing back must leave exactly one map fragment,
        // visible, rather than the restored one plus a new one.
        controller.recreate(); // as after a rotation
        ViasuisseDrawerActivity activity = controller.get();
        ((ListView) activity.findViewById(R.id.dl_lvDrawerList)).performItemClick(null, PARKING, PARKING);
        shadowOf(Looper.getMainLooper()).idle();
        activity.onBackPressed(); // back to the traffic map
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, activity.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof TrafficMapFragment).count());
        assertFalse(activity.getVerkehrKarteFragment().isHidden());
    }

    @Test
    public void categoriesLeftWithBackAreNotShownAsSelected() {
        // The same Intent is launched twice, so the second screen must read the selection state
        // again from the shared category list.
        Intent picker = new Intent(RuntimeEnvironment.getApplication(), CategoryActivity.class).putExtra("PARENT_CATEGORY", "VERKEHR");
        try {
            CategoryActivity first = launch(CategoryActivity.class, picker);
            ((ListView) first.findViewById(R.id.cl_lvCategory)).performItemClick(null, 1, 1);
            first.onBackPressed();
            ListView again = launch(CategoryActivity.class, picker).findViewById(R.id.cl_lvCategory);
            assertFalse(((CheckBox) again.getAdapter().getView(1, null, again).findViewById(R.id.cl_cbSelectContact1)).isChecked());
        } finally {
            // Cleared even on failure, so a stored selection does not leak into later tests
            // through the static.
            ViasuisseConstants.m_categoryList = null;
        }
    }

    @Test
    public void newsFeedAndOneItem() throws Exception {
        ViasuisseDrawerActivity activity = open(FEED);
        waitForRow(activity, R.id.fll_lvMain, "Disruption Bern - Olten");
        assertTrue(row(activity.findViewById(R.id.fll_lvMain), "Construction Lausanne - Genève") >= 0);
        // The feed row's tap Intent carries the item, and the details screen shows its title and
        // description.
        FeedDetailsActivity item = launch(FeedDetailsActivity.class, tap(activity, R.id.fll_lvMain, "Disruption Bern - Olten"));
        assertEquals("Disruption Bern - Olten", ((TextView) item.findViewById(R.id.fda_tvTitle)).getText().toString());
        assertTrue(((TextView) item.findViewById(R.id.fda_tvDescription)).getText().toString().contains("delayed by 15 minutes"));
    }

    @Test
    public void webcamsListAndDetail() throws Exception {
        ViasuisseDrawerActivity activity = open(WEBCAMS);
        waitForRow(activity, R.id.wlf_lvWebcams, "Gotthard south portal");
        assertTrue(row(activity.findViewById(R.id.wlf_lvWebcams), "Belchen tunnel") >= 0);
        WebcamsDetailActivity detail = launch(WebcamsDetailActivity.class, tap(activity, R.id.wlf_lvWebcams, "Gotthard south portal"));
        assertEquals("Gotthard south portal", ((TextView) detail.findViewById(R.id.wda_tvName)).getText().toString());
        ImageView image = detail.findViewById(R.id.wda_ivWebCamImage);
        // The image arrives from the server in the background, so both drawable and visibility are
        // polled.
        waitFor(() -> image.getDrawable() != null && image.getVisibility() == View.VISIBLE);
        assertEquals(8, image.getDrawable().getIntrinsicWidth());
    }

    @Test
    public void parkingListAndDetail() throws Exception {
        ViasuisseDrawerActivity activity = open(PARKING);
        waitForRow(activity, R.id.plr_lvParking, "Luzern");
        // Car parks are grouped by city: a city row opens its list, and a car park row opens its
        // details.
        ParkingCityListActivity city = launch(ParkingCityListActivity.class, tap(activity, R.id.plr_lvParking, "Luzern"));
        Intent opened = tap(city, R.id.pcl_lvParking, "Parking Bahnhof");
        ParkingDetailActivity detail = launch(ParkingDetailActivity.class, opened);
        assertTrue(((TextView) detail.findViewById(R.id.pda_tvFreeSlots)).getText().toString().endsWith("42"));
        detail.findViewById(R.id.pda_tvFavorite).performClick();
        // Marking a favourite swaps the favourite control for the unfavourite one once the save
        // completes.
        waitFor(() -> detail.findViewById(R.id.pda_tvUnFavorite).getVisibility() == View.VISIBLE);
        // back in the city's list, the same car park opens as a favourite
        detail.onBackPressed();
        // Robolectric does not route results between screens, so the details' result code is
        // handed to the city list as onActivityResult would receive it; the list must then open
        // the car park as a favourite.
        shadowOf(city).receiveResult(opened, shadowOf(detail).getResultCode(), null);
        ParkingDetailActivity again = launch(ParkingDetailActivity.class, tap(city, R.id.pcl_lvParking, "Parking Bahnhof"));
        assertEquals(View.VISIBLE, again.findViewById(R.id.pda_tvUnFavorite).getVisibility());
    }

    @Test
    public void nearestCarParkKeepsItsCityRow() throws Exception {
        // A fix at Parking Bahnhof's coordinates, with a current time and the location permission
        // granted before the screen opens, lets the list add a nearest car park row.
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(47.05);
        here.setLongitude(8.31);
        here.setTime(System.currentTimeMillis());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(LocationManager.class)).simulateLocation(here);
        ViasuisseDrawerActivity activity = open(PARKING);
        waitForRow(activity, R.id.plr_lvParking, "Luzern");
        // The first row containing Luzern must still open the city list, while the car park's own
        // row opens its details.
        assertEquals(ParkingCityListActivity.class.getName(), tap(activity, R.id.plr_lvParking, "Luzern").getComponent().getClassName());
        assertEquals(ParkingDetailActivity.class.getName(), tap(activity, R.id.plr_lvParking, "Parking Bahnhof").getComponent().getClassName());
    }

    @Test
    public void pushSubscriptions() throws Exception {
        ViasuisseDrawerActivity activity = open(PUSH);
        ListView groups = activity.findViewById(R.id.pfl_lvPushList);
        // Two push groups are listed.
        assertEquals(2, groups.getAdapter().getCount());
        // without Google Play services on the device the tap shows their error dialog and opens nothing
        assertTrue(tap(activity, R.id.pfl_lvPushList, activity.getString(R.string.PushGroupAutobahn)) == null);

        // the screen that the tap opens where Play services are present
        Intent roads = new Intent(activity, PushCategoriesActivity.class).putExtra("category_type", PushConstants.AUTOBAN_POSITION);
        PushCategoriesActivity categories = launch(PushCategoriesActivity.class, roads);
        waitForRow(categories, R.id.pca_lvCategories, "A1");
        // Loading the sections registers exactly one device with the server, whose token keys the
        // subscriptions below.
        assertEquals(1, server.devices.size());
        PushCategoriesActivity sections = launch(PushCategoriesActivity.class, tap(categories, R.id.pca_lvCategories, "A1"));
        ListView list = sections.findViewById(R.id.pca_lvCategories);
        list.performItemClick(null, 0, 0);
        String token = server.devices.keySet().iterator().next();
        // Tapping section 0 subscribes this device's token to the section's key on the server.
        waitFor(() -> server.subscriptions.get(token).containsKey("A1-01"));
        // Row 0 is inflated again each poll, since only a fresh view shows the subscribed marker.
        waitFor(() -> list.getAdapter().getView(0, null, list).findViewById(R.id.psclil_tvSubscribed).getVisibility() == View.VISIBLE);
    }

    @Test
    public void sendingAnIncidentReport() throws Exception {
        // With name, first name and phone stored, the report passes the personal-details check;
        // the next test runs without them.
        CommonUtils.setStringPref(RuntimeEnvironment.getApplication(), "name_key", "Muster");
        CommonUtils.setStringPref(RuntimeEnvironment.getApplication(), "first_name_key", "Anna");
        CommonUtils.setStringPref(RuntimeEnvironment.getApplication(), "phone_number_key", "0790000000");
        ViasuisseDrawerActivity activity = open(REPORT);
        activity.findViewById(R.id.rl_mainfaultreport).performClick();
        clickDialogButton(DialogInterface.BUTTON_POSITIVE);
        waitFor(() -> server.reports.size() == 1);
        // The sent report carries the stored surname and the form's traffic-flow value.
        assertEquals("Muster", server.reports.get(0).get("Nachname"));
        assertEquals("Stau", server.reports.get(0).get("Verkehrsfluss"));
        waitFor(() -> shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString()
                .equals(activity.getString(R.string.ReportSendSuccessfully)));
    }

    @Test
    public void reportWithoutPersonalDetailsAsksForThem() throws Exception {
        int before = server.reports.size();
        ViasuisseDrawerActivity activity = open(REPORT);
        activity.findViewById(R.id.rl_mainfaultreport).performClick();
        clickDialogButton(DialogInterface.BUTTON_POSITIVE);
        assertEquals(activity.getString(R.string.ReportAlertMessage),
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        // The 200 ms give any background send time to reach the server before the count is
        // compared.
        Thread.sleep(200);
        assertEquals(before, server.reports.size());
    }

    @Test
    public void emergencyNumbers() {
        ViasuisseDrawerActivity activity = open(EMERGENCY);
        activity.findViewById(R.id.nl_btn_notfall144).performClick();
        Intent dial = shadowOf(activity).getNextStartedActivity();
        // The button starts a dial Intent with a tel: URI, which opens the dialler rather than
        // placing a call.
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:144", dial.getData().toString());
    }

    @Test
    public void infoAndFaq() throws Exception {
        ViasuisseDrawerActivity activity = open(INFO);
        WebView info = activity.findViewById(R.id.webview);
        assertEquals("file:///android_asset/info.html", shadowOf(info).getLastLoadedUrl());
        assertNotNull(RuntimeEnvironment.getApplication().getAssets().open("faq.html"));
        // Calling the WebView client directly acts like following a link inside the info page; the
        // client must start FAQActivity.
        shadowOf(info).getWebViewClient().shouldOverrideUrlLoading(info, "file:///android_asset/faq.html");
        FAQActivity faq = launch(FAQActivity.class, shadowOf(activity).getNextStartedActivity());
        assertEquals("file:///android_asset/faq.html", shadowOf((WebView) faq.findViewById(R.id.faq_webview)).getLastLoadedUrl());
    }

    @Test
    public void settings() {
        ViasuisseDrawerActivity activity = open(SETTINGS);
        // Choosing one minute stores 1 under update_interval_key, which getRefreshInterval turns
        // into 60 × 1000 = 60000 ms and which unchecks the five-minute box; the typed name is
        // stored without any save step.
        activity.findViewById(R.id.sl_OneMin).performClick();
        ((TextView) activity.findViewById(R.id.sl_etName)).setText("Muster");
        assertEquals(1, CommonUtils.getIntPref(activity, "update_interval_key", 5));
        assertEquals(60 * 1000L, CommonUtils.getRefreshInterval());
        assertEquals("Muster", CommonUtils.getStringPref(activity, "name_key", ""));
        assertFalse(((android.widget.CheckBox) activity.findViewById(R.id.sl_cbSelectFiveMin)).isChecked());
    }
}
