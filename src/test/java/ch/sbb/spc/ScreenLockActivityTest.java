package ch.sbb.spc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.KeyguardManager;
import android.content.pm.PackageManager;
import android.hardware.fingerprint.FingerprintManager;

import com.bratatix.sdk.R;
import com.bratatix.sdk.swisspass.SwissPassActivity_;
import com.bratatix.sdk.swisspass.SwissPassService_;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowFingerprintManager;
import org.robolectric.shadows.ShadowToast;

import standin.swisspass.SwissPassServer;

/**
 * After the app's start and a SwissPass login, the journey planner's SwissPass service asks to unlock again: the
 * device's screen lock opens; cancelling it is reported, unlocking it completes the request.
 */
@RunWith(RobolectricTestRunner.class)
public class ScreenLockActivityTest {
    /**
     * JUnit makes a new test instance per test method, so each test gets its own server.
     */
    private final SwissPassServer server = new SwissPassServer();

    @After
    public void tearDown() {
        SwissPassDevice.shutDown();
        // The override is static, so it is cleared here; otherwise later tests would still reach
        // this stopped server's host.
        Settings.setHostOverride(null);
        server.stop();
    }

    @Test
    public void screenLockUnlocks() throws Exception {
        server.addUser("anna", "secret");
        // This must come before start(), because the start and logIn already send requests to the
        // host.
        Settings.setHostOverride(server.host());
        SwissPassActivity_ screen = SwissPassDevice.start();
        SwissPassDevice.logIn(screen, server, "anna");
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_FINGERPRINT, true);
        ShadowFingerprintManager fingerprints = org.robolectric.shadow.api.Shadow.extract(app.getSystemService(FingerprintManager.class));
        fingerprints.setIsHardwareDetected(true);
        fingerprints.setDefaultFingerprints(1);
        shadowOf(app.getSystemService(KeyguardManager.class)).setIsDeviceSecure(true);
        shadowOf(app.getSystemService(KeyguardManager.class)).setIsKeyguardSecure(true);

        // cancelled: the SwissPass screen says so
        unlock(Activity.RESULT_CANCELED);
        // The toast appears asynchronously. await idles the main looper up to 500 times with 20 ms
        // sleeps, about 10 s, then idles once more.
        SwissPassDevice.await(() -> ShadowToast.getLatestToast() != null);
        assertEquals(screen.getString(R.string.com_bratatix_sdk_swisspass_error_text), ShadowToast.getTextOfLatestToast());

        // The reset means the null check below only sees toasts raised after the confirmed unlock.
        ShadowToast.reset();
        unlock(Activity.RESULT_OK);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertNull(ShadowToast.getLatestToast());
    }

    /** Asks the service to reauthenticate with the screen lock and answers the device's confirmation. */
    private void unlock(int result) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        SwissPassService_.getInstance_(app).reAuthenticate(false);
        // The service's intent for the lock screen is only recorded by the shadow application, so
        // the test waits for it instead of assuming it is already there.
        SwissPassDevice.await(() -> shadowOf(app).peekNextStartedActivity() != null);
        // setup() runs create, start and resume on a real ScreenLockActivity built from the
        // recorded intent; during this it starts the device's confirmation for a result.
        ScreenLockActivity lock = Robolectric.buildActivity(ScreenLockActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        ShadowActivity.IntentForResult confirm = shadowOf(lock).getNextStartedActivityForResult();
        // Besides checking the intent, this consumes the confirmation from the application's
        // queue. The next unlock call's peek would otherwise return at once with this stale
        // intent.
        assertEquals(confirm.intent, shadowOf(app).getNextStartedActivity()); // the device's confirmation is opened
        assertEquals("Fingerprint custom infotext",
                confirm.intent.getCharSequenceExtra("android.app.extra.DESCRIPTION").toString());
        shadowOf(lock).receiveResult(confirm.intent, result, null);
        // The lock screen finishes after the result; the test makes the same check for cancel and
        // OK.
        assertEquals(true, lock.isFinishing());
    }
}
