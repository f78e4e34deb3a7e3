package ch.sbb.spc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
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

import standin.p3swisspass.SwissPassServer;

/** The journey planner's SwissPass screen: log in with SwissPass, then open the card linking page. */
@RunWith(RobolectricTestRunner.class)
public class SwissPassActivityLinkCardTest {
    private final SwissPassServer server = new SwissPassServer();

    @After
    public void tearDown() {
        Settings.setHostOverride(null);
        server.stop();
    }

    @Test
    public void logsInWithSwissPassAndOpensTheCardLinkingPage() throws Exception {
        server.addUser("anna", "secret");
        Settings.setHostOverride(server.host());
        SwissPassDevice.prepare();
        Application app = RuntimeEnvironment.getApplication();
        SwissPassConfiguration.setEnvironment(SwissPassConfiguration.ENVIRONMENT.PRODUCTION);
        // The app's own redirect: OAuthActivity takes the "sidapp" scheme and routes on what follows it.
        SwissPassConfiguration.setRedirectAppUrl("sidapp:state");
        SwissPassConfiguration.setup(app);

        SwissPassActivity_ screen = Robolectric.buildActivity(SwissPassActivity_.class).setup().get();
        screen.findViewById(R.id.login).performClick();
        SwissPassDevice.await(() -> shadowOf(app).peekNextStartedActivity() != null);
        ActivityController<CustomTabActivity> tab =
                Robolectric.buildActivity(CustomTabActivity.class, shadowOf(app).getNextStartedActivity()).setup();
        Intent browser = shadowOf(tab.get()).getNextStartedActivity();
        server.signIn("anna");
        String redirect = SwissPassDevice.follow(browser.getDataString());
        Robolectric.buildActivity(OAuthActivity.class, new Intent(Intent.ACTION_VIEW, Uri.parse(redirect))).create();
        Intent back = shadowOf(app).getNextStartedActivity();
        tab.pause().newIntent(back).resume();
        SwissPassDevice.await(() -> screen.findViewById(R.id.logged_in_visible).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, screen.findViewById(R.id.not_logged_in_visible).getVisibility());

        screen.findViewById(R.id.link_card).performClick();
        SwissPassDevice.await(() -> shadowOf(app).peekNextStartedActivity() != null);
        ActivityController<CustomTabActivity> page =
                Robolectric.buildActivity(CustomTabActivity.class, shadowOf(app).getNextStartedActivity()).setup();
        String url = shadowOf(page.get()).getNextStartedActivity().getDataString();
        // The page sits inside the sign-out and sign-in redirects, so it is encoded twice.
        assertTrue(url, Uri.decode(Uri.decode(url)).contains("/profile/link-card"));
    }
}
