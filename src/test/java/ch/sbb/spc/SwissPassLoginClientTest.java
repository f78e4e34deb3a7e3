package ch.sbb.spc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;

import java.util.concurrent.atomic.AtomicReference;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import app.auth2.LoginManager;
import app.auth2.Scope;
import app.auth2.ServerEnvironment;
import app.auth2.TokenResponse;
import standin.p3swisspass.SwissPassServer;

@RunWith(RobolectricTestRunner.class)
public class SwissPassLoginClientTest {
    private SwissPassServer server;
    private Application app;

    @Before
    public void setUp() {
        server = new SwissPassServer();
        server.addUser("anna", "secret");
        Settings.setHostOverride(server.host());
        SwissPassDevice.prepare();
        app = RuntimeEnvironment.getApplication();
    }

    @After
    public void tearDown() {
        Settings.setHostOverride(null);
        server.stop();
    }

    /** The login opens the SwissPass page in a Custom Tab and completes when the redirect comes back. */
    @Test
    public void loginCompletesThroughRedirect() throws Exception {
        SwissPassLoginClient client = SwissPassLoginClient.initialize(app,
                new Settings("tcs-app", "TCS", "sidapp:state", ServerEnvironment.PRODUCTION));
        AtomicReference<TokenResponse> result = new AtomicReference<>();
        client.requestLogin(new Scope(), result::set);

        SwissPassDevice.await(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent open = shadowOf(app).getNextStartedActivity();
        ActivityController<CustomTabActivity> tab = Robolectric.buildActivity(CustomTabActivity.class, open).setup();
        Intent browser = shadowOf(tab.get()).getNextStartedActivity();
        assertEquals(SwissPassDevice.BROWSER, browser.getPackage());

        server.signIn("anna");
        String redirect = SwissPassDevice.follow(browser.getDataString());
        Robolectric.buildActivity(OAuthActivity.class, new Intent(Intent.ACTION_VIEW, Uri.parse(redirect))).create();
        tab.pause().newIntent(shadowOf(app).getNextStartedActivity()).resume();

        SwissPassDevice.await(() -> result.get() != null);
        assertEquals(0, result.get().getErrorCode());
        assertNotNull(result.get().getAccessToken());
        assertEquals(server.users.get("anna").subject, LoginManager.INSTANCE.getAccessToken());
    }
}
