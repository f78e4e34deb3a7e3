/*
 * Registers a listener that completes a future with the token it is given, then sends a NEW_TOKEN
 * intent through Firebase's broadcast processor. The test finds and runs the push service the
 * processor started and waits up to 10 s for the future. The listener must be registered before
 * the intent is processed, or the token has no one to reach.
 */
package ch.valneza.pushimpl;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.google.firebase.messaging.FcmBroadcastProcessor;

import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import push.PushListener;
import push.RemoteMessage2;
import pushregistry.PushListenerRegistry;

/**
 * The push service as Firebase Messaging's host runs it: a new token reaches the receiver's processor, which starts the
 * declared service, which hands it to the registered listeners. (A message's way through the declared receiver and
 * service, from the app's start, is PushMessageHandlerTest's.)
 */
@RunWith(RobolectricTestRunner.class)
public class FcmPushServiceTest {

    @Test
    public void hostDeliversANewTokenToTheRegisteredListener() throws Exception {
        // Completed from onNewToken, possibly on another thread, so get with a timeout waits for
        // it.
        CompletableFuture<String> token = new CompletableFuture<>();
        PushListenerRegistry.INSTANCE.register(new PushListener() {
            @Override
            public void onMessageReceived(RemoteMessage2 remoteMessage) {
            }

            @Override
            public void onNewToken(String newToken, boolean isRefreshed) {
                token.complete(newToken);
            }

            @Override
            public void registerWithApplication(Context context) {
            }
        });

        Application app = RuntimeEnvironment.getApplication();
        Intent newToken = new Intent("com.google.firebase.messaging.NEW_TOKEN");
        newToken.putExtra("token", "device-token-1");
        newToken.addFlags(Intent.FLAG_RECEIVER_FOREGROUND);
        new FcmBroadcastProcessor(app).process(newToken);
        runStartedPushService(1);
        assertEquals("device-token-1", token.get(10, TimeUnit.SECONDS));
    }

    /** Runs the push service once the host has started it. */
    private static void runStartedPushService(int startId) throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        Intent started = null;
        // Polls up to 500 times with a 10 ms pause, about 5 s, running the main looper each pass
        // so the processor's pending work can start the service. Started services of other classes
        // are skipped.
        for (int i = 0; i < 500 && started == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
            Intent next = shadowOf(app).getNextStartedService();
            if (next != null && next.getComponent() != null
                    && FcmPushService.class.getName().equals(next.getComponent().getClassName())) started = next;
        }
        // startId becomes the command's start id; the service is created and started here because
        // Robolectric only records the start.
        Robolectric.buildService(FcmPushService.class, started).create().startCommand(0, startId);
    }
}
