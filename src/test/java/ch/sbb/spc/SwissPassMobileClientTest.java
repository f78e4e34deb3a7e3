/*
 * Exercises SwissPass Mobile after a full login. setUp registers a user with card and customer
 * data, points the app at the server, starts the screen and logs in, so every test begins logged
 * in. activate() loads the terms page, accepts it and waits for the activated panel, and
 * showCard() opens the card activity. The tests check the device registration, the card's two
 * pages, a refresh by the daily job once the stored security element is older than a day, and that
 * a failed image load still lets the terms be accepted.
 */
package ch.sbb.spc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;
import android.net.Uri;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;
import androidx.work.WorkManager;

import com.bratatix.sdk.R;
import com.bratatix.sdk.swisspass.SwissPassActivity_;
import com.bratatix.sdk.swisspass.SwissPassMobileActivity;
import android.view.View;


import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.time.Duration;
import java.util.LinkedHashMap;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import standin.swisspass.SwissPassServer;

/** The journey planner's SwissPass screen after the app's start and a SwissPass login: SwissPass Mobile. */
@RunWith(RobolectricTestRunner.class)
public class SwissPassMobileClientTest {
    private SwissPassServer server;
    private Application app;
    /**
     * The logged-in screen that every test starts from; its buttons open the terms and the card.
     */
    private SwissPassActivity_ screen;

    @Before
    public void setUp() throws Exception {
        server = new SwissPassServer();
        SwissPassServer.User anna = server.addUser("anna", "secret");
        // The card id here is the number the card's back page must show later.
        anna.card = new LinkedHashMap<>(Map.of("ausweisId", "S12345678", "ausstellungsDatum", 20240101));
        // The first name and the birthday with gender are what the card's front must show.
        anna.customer = new LinkedHashMap<>(Map.of("lastname", "Muster", "firstname", "Anna", "birthday", "01.02.1990",
                "gender", "F", "baseCardNumber", "123-456-789", "customerNumber", "C-42"));
        Settings.setHostOverride(server.host());
        screen = SwissPassDevice.start();
        app = RuntimeEnvironment.getApplication();
        // Because the login runs in setUp, a failed login fails every test before its own steps
        // run.
        SwissPassDevice.logIn(screen, server, "anna");
    }

    @After
    public void tearDown() {
        SwissPassDevice.shutDown();
        Settings.setHostOverride(null);
        server.stop();
    }

    /** Accepting the SwissPass Mobile terms activates the card on this device. */
    @Test
    public void acceptingTermsActivatesCard() throws Exception {
        activate();
        assertEquals(View.VISIBLE, screen.findViewById(R.id.swisspass_mobile_activated_visible).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.swisspass_mobile_deactivated_visible).getVisibility());
        // Exactly one device entry on the server means activation registered this device once, and
        // at least one security element was issued for it.
        assertEquals(1, server.devices.size());
        assertTrue(server.devices.values().iterator().next().securityElementsIssued >= 1);
    }

    /** The card shows the customer and a QR code in front and, once valid, a back page with the barcode. */
    @Test
    public void cardShowsFrontAndBackWithBarcode() throws Exception {
        activate();
        SwissPassMobileActivity card = showCard();
        ImageView qrCode = card.findViewById(R.id.qrcode);
        // The QR image is set after the card is shown, not during setup, so the looper is pumped
        // until a drawable exists.
        SwissPassDevice.await(() -> qrCode.getDrawable() != null);
        assertEquals("Anna", ((TextView) card.findViewById(R.id.firstname)).getText().toString());
        // Birthday and gender are joined with one space in a single field.
        assertEquals("01.02.1990 F", ((TextView) card.findViewById(R.id.birthdayGender)).getText().toString());
        ViewPager pages = card.findViewById(R.id.swisspassmobile_viewPager);
        assertEquals(2, pages.getAdapter().getCount());
        pages.setCurrentItem(1);
        // barcode() returns null while the pager has fewer than two children, so this wait covers
        // both the back page being built and its image being drawn.
        SwissPassDevice.await(() -> barcode(card) != null && barcode(card).getDrawable() != null);
        // The back page shows the card id that setUp gave the user.
        assertEquals("S12345678", ((TextView) pages.getChildAt(1).findViewById(R.id.sNumber)).getText().toString());
    }

    /** A day later, the card screen starts the background updater, which fetches a new security element. */
    @Test
    public void updaterRefreshesSecurityElement() throws Exception {
        activate();
        // the daily job is scheduled (it may be running already)
        assertFalse(WorkManager.getInstance(app).getWorkInfosForUniqueWork("swisspass_daily_job").get().get(0).getState().isFinished());
        SharedPreferences prefs = app.getSharedPreferences("sid_prefs", Context.MODE_PRIVATE);
        // The metadata JSON stored by activation; only its timestamp is changed.
        JsonObject metadata = JsonParser.parseString(prefs.getString("default_usersecurity_element_metadata", "")).getAsJsonObject();
        // Moves the timestamp back 25 hours (25 × 3600 × 1000 = 90,000,000 ms), just past a day,
        // so the element counts as a day old.
        metadata.addProperty("timestamp", System.currentTimeMillis() - 25L * 3600 * 1000);
        // commit() writes synchronously, so the updater cannot read the old timestamp afterwards.
        prefs.edit().putString("default_usersecurity_element_metadata", metadata.toString()).commit();
        SwissPassServer.Device device = server.devices.values().iterator().next();
        // The count is taken before the card opens; only a later increase proves that a new
        // element was fetched.
        int issued = device.securityElementsIssued;

        showCard();
        // Advances the looper clock by 3 s so that delayed tasks posted by the card screen run;
        // await then waits for the fetch on the other threads.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        SwissPassDevice.await(() -> device.securityElementsIssued > issued);
        assertTrue(device.securityElementsIssued > issued);
    }

    /** An image of the terms page that does not load leaves the terms shown and the next step there. */
    @Test
    public void termsWithAMissingImageCanBeAccepted() {
        screen.findViewById(R.id.activate_swisspass_mobile).performClick();
        SwissPassMobileAGBActivity agb = Robolectric.buildActivity(SwissPassMobileAGBActivity.class,
                shadowOf(app).getNextStartedActivity()).setup().get();
        WebView page = agb.findViewById(R.id.agb_webview);
        WebViewClient client = shadowOf(page).getWebViewClient();
        // The error is reported for a sub-resource, not the main frame, with a 404 response; the
        // page's own load still finishes on the next call.
        client.onReceivedHttpError(page, new WebResourceRequest() {
            public Uri getUrl() { return Uri.parse(server.host() + "/logo.png"); }
            public boolean isForMainFrame() { return false; }
            public boolean isRedirect() { return false; }
            public boolean hasGesture() { return false; }
            public String getMethod() { return "GET"; }
            public Map<String, String> getRequestHeaders() { return Map.of(); }
        }, new WebResourceResponse("image/png", null, 404, "Not Found", Map.of(), null));
        // Robolectric's WebView loads nothing and never calls its client, so the page-finished
        // callback is called by hand with the last URL the page was asked to load.
        client.onPageFinished(page, shadowOf(page).getLastLoadedUrl());
        assertEquals(View.VISIBLE, agb.findViewById(R.id.next_button).getVisibility());
    }

    /**
     * Null while the pager has fewer than two children; otherwise the barcode view inside its
     * second child.
     */
    private static ImageView barcode(SwissPassMobileActivity card) {
        ViewPager pages = card.findViewById(R.id.swisspassmobile_viewPager);
        return pages.getChildCount() < 2 ? null : pages.getChildAt(1).findViewById(R.id.barcode_image);
    }

    /** The SwissPass screen's button opens the card. */
    private SwissPassMobileActivity showCard() {
        screen.findViewById(R.id.show_swisspass_mobile).performClick();
        // visible() attaches the activity's views to a window so that they are laid out and drawn.
        return Robolectric.buildActivity(SwissPassMobileActivity.class, shadowOf(screen).getNextStartedActivity()).setup().visible().get();
    }

    /** The SwissPass screen's button opens the terms; the page loads and they are accepted. */
    private void activate() throws Exception {
        screen.findViewById(R.id.activate_swisspass_mobile).performClick();
        Intent terms = shadowOf(app).getNextStartedActivity();
        ActivityController<SwissPassMobileAGBActivity> agb = Robolectric.buildActivity(SwissPassMobileAGBActivity.class, terms).setup();
        WebView page = agb.get().findViewById(R.id.agb_webview);
        // Calling the client by hand stands for the terms page finishing its load, as in
        // termsWithAMissingImageCanBeAccepted.
        shadowOf(page).getWebViewClient().onPageFinished(page, shadowOf(page).getLastLoadedUrl());
        // Tapping next accepts the terms; the activated panel appears only after the work that
        // follows, hence the wait.
        agb.get().findViewById(R.id.next_button).performClick();
        SwissPassDevice.await(() -> screen.findViewById(R.id.swisspass_mobile_activated_visible).getVisibility() == View.VISIBLE);
    }
}
