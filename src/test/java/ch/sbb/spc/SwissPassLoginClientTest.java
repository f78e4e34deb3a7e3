package ch.sbb.spc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.KeyguardManager;
import android.content.pm.PackageManager;
import android.hardware.fingerprint.FingerprintManager;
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
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowFingerprintManager;

import app.auth2.AuthResponse;
import app.auth2.LoginManager;
import app.auth2.ReauthenticationMethod;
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
        SwissPassDevice.shutDown();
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

    /** A reauthentication opens the device's screen lock; unlocking it completes the request. */
    @Test
    public void screenLockUnlocks() throws Exception {
        SwissPassLoginClient client = SwissPassLoginClient.initialize(app,
                new Settings("tcs-app", "TCS", "sidapp:state", ServerEnvironment.PRODUCTION));
        SwissPassDevice.login(client, server, "anna");
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_FINGERPRINT, true);
        ShadowFingerprintManager fingerprints = org.robolectric.shadow.api.Shadow.extract(app.getSystemService(FingerprintManager.class));
        fingerprints.setIsHardwareDetected(true);
        fingerprints.setDefaultFingerprints(1);
        shadowOf(app.getSystemService(KeyguardManager.class)).setIsDeviceSecure(true);
        shadowOf(app.getSystemService(KeyguardManager.class)).setIsKeyguardSecure(true);

        AtomicReference<AuthResponse> result = new AtomicReference<>();
        client.requestAuthentication(ReauthenticationMethod.DEVICE_SCREENLOCK, "Unlock to continue", result::set);
        SwissPassDevice.await(() -> shadowOf(app).peekNextStartedActivity() != null);
        ScreenLockActivity lock = Robolectric.buildActivity(ScreenLockActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        ShadowActivity.IntentForResult confirm = shadowOf(lock).getNextStartedActivityForResult();
        assertEquals("Unlock to continue",
                confirm.intent.getCharSequenceExtra("android.app.extra.DESCRIPTION").toString());
        shadowOf(lock).receiveResult(confirm.intent, Activity.RESULT_OK, null);

        SwissPassDevice.await(() -> result.get() != null);
        assertEquals(0, result.get().getErrorCode());
    }
}
