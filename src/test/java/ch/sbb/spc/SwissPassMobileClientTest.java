package ch.sbb.spc;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.webkit.WebView;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import app.auth2.AuthResponse;
import app.auth2.ServerEnvironment;
import standin.p3swisspass.SwissPassServer;

@RunWith(RobolectricTestRunner.class)
public class SwissPassMobileClientTest {
    private SwissPassServer server;
    private Application app;
    private SwissPassLoginClient loginClient;

    @Before
    public void setUp() throws Exception {
        server = new SwissPassServer();
        SwissPassServer.User anna = server.addUser("anna", "secret");
        anna.card = new LinkedHashMap<>(Map.of("ausweisId", "S12345678", "ausstellungsDatum", 20240101));
        anna.customer = new LinkedHashMap<>(Map.of("lastname", "Muster", "firstname", "Anna", "birthday", "01.02.1990",
                "gender", "F", "baseCardNumber", "123-456-789", "customerNumber", "C-42"));
        Settings.setHostOverride(server.host());
        SwissPassDevice.installBrowser();
        app = RuntimeEnvironment.getApplication();
        loginClient = SwissPassLoginClient.initialize(app,
                new Settings("tcs-app", "TCS", "sidapp:state", ServerEnvironment.PRODUCTION));
        SwissPassDevice.login(loginClient, server, "anna");
    }

    @After
    public void tearDown() {
        Settings.setHostOverride(null);
        server.stop();
    }

    /** Accepting the SwissPass Mobile terms activates the card on this device. */
    @Test
    public void acceptingTermsActivatesCard() throws Exception {
        SwissPassMobileClient mobile = SwissPassMobileClient.initialize(app, loginClient);
        AtomicReference<AuthResponse> result = new AtomicReference<>();
        mobile.requestSwissPassMobileActivation(result::set);

        Intent terms = shadowOf(app).getNextStartedActivity();
        ActivityController<SwissPassMobileAGBActivity> agb = Robolectric.buildActivity(SwissPassMobileAGBActivity.class, terms).setup();
        WebView page = agb.get().findViewById(com.bratatix.sdk.R.id.agb_webview);
        shadowOf(page).getWebViewClient().onPageFinished(page, shadowOf(page).getLastLoadedUrl());
        agb.get().findViewById(com.bratatix.sdk.R.id.next_button).performClick();

        SwissPassDevice.await(() -> result.get() != null);
        assertEquals(0, result.get().getErrorCode());
        assertEquals(1, server.devices.size());
        assertEquals(1, server.devices.values().iterator().next().securityElementsIssued);
    }
}
