/*
 * Drives the SwissPass screen started by SwissPassDevice, with Settings pointed at the host of the
 * test's SwissPass server. A click on the login or card linking button starts a CustomTabActivity;
 * the test builds that activity from the recorded intent and reads the URL it hands to the
 * browser. The After method cancels background work, clears the host override and stops the
 * server.
 */
package ch.sbb.spc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.net.Uri;
import android.view.View;

import com.bratatix.sdk.R;
import com.bratatix.sdk.swisspass.SwissPassActivity_;
import com.bratatix.sdk.swisspass.SwissPassConfiguration;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import standin.swisspass.SwissPassServer;

/** The journey planner's SwissPass screen after the app's start: log in with SwissPass, then open the card linking page. */
@RunWith(RobolectricTestRunner.class)
public class SwissPassActivityLinkCardTest {
    /**
     * JUnit makes a new instance for each test, so each test gets its own server.
     */
    private final SwissPassServer server = new SwissPassServer();

    @After
    public void tearDown() {
        SwissPassDevice.shutDown();
        Settings.setHostOverride(null);
        server.stop();
    }

    @Test
    public void logsInWithSwissPassThroughTheRedirectAndOpensTheCardLinkingPage() throws Exception {
        server.addUser("anna", "secret");
        Settings.setHostOverride(server.host());
        SwissPassActivity_ screen = SwissPassDevice.start();
        // The not-logged-in block is visible before the login and must be gone after it; that
        // change is what shows the login took effect.
        assertEquals(View.VISIBLE, screen.findViewById(R.id.not_logged_in_visible).getVisibility());
        SwissPassDevice.logIn(screen, server, "anna");
        assertEquals(View.GONE, screen.findViewById(R.id.not_logged_in_visible).getVisibility());

        Application app = RuntimeEnvironment.getApplication();
        screen.findViewById(R.id.link_card).performClick();
        // The click starts the tab asynchronously; waiting until an intent is recorded keeps the
        // next step from reading nothing.
        SwissPassDevice.await(() -> shadowOf(app).peekNextStartedActivity() != null);
        ActivityController<CustomTabActivity> page =
                Robolectric.buildActivity(CustomTabActivity.class, shadowOf(app).getNextStartedActivity()).setup();
        // The Custom Tab activity starts the browser in turn, and that started intent carries the
        // page URL.
        String url = shadowOf(page.get()).getNextStartedActivity().getDataString();
        // The page sits inside the sign-out and sign-in redirects, so it is encoded twice.
        assertTrue(url, Uri.decode(Uri.decode(url)).contains("/profile/link-card"));
    }

    @Test
    public void logsInAtTheIntegrationServerWhenSetUpForIntegration() throws Exception {
        // No host override and no user here: only the URL of the first login step is checked, not
        // a completed login.
        SwissPassActivity_ screen = SwissPassDevice.start(SwissPassConfiguration.ENVIRONMENT.INTEGRATION);
        Application app = RuntimeEnvironment.getApplication();
        screen.findViewById(R.id.login).performClick();
        SwissPassDevice.await(() -> shadowOf(app).peekNextStartedActivity() != null);
        ActivityController<CustomTabActivity> tab =
                Robolectric.buildActivity(CustomTabActivity.class, shadowOf(app).getNextStartedActivity()).setup();
        String url = shadowOf(tab.get()).getNextStartedActivity().getDataString();
        // The integration client id goes to the integration login server.
        assertTrue(url, url.startsWith("https://www-int.passlogin.example/v2/oevlogin/oauth2/YOUR_CLIENT_ID_INTE"));
    }
}
