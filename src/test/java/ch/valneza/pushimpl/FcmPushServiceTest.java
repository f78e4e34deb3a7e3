package ch.valneza.pushimpl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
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
 * The push service as Firebase Messaging's host runs it: the message reaches the receiver the manifest declares and
 * a new token the receiver's processor; each starts the declared service, which hands them to the registered listeners.
 */
@RunWith(RobolectricTestRunner.class)
public class FcmPushServiceTest {

    @Test
    public void hostDeliversMessagesAndTokensToTheRegisteredListener() throws Exception {
        CompletableFuture<RemoteMessage2> message = new CompletableFuture<>();
        CompletableFuture<String> token = new CompletableFuture<>();
        PushListenerRegistry.INSTANCE.register(new PushListener() {
            @Override
            public void onMessageReceived(RemoteMessage2 remoteMessage) {
                message.complete(remoteMessage);
            }

            @Override
            public void onNewToken(String newToken, boolean isRefreshed) {
                token.complete(newToken);
            }

            @Override
            public void registerWithApplication(Context context) {
            }
        });

        Intent push = new Intent("com.google.android.c2dm.intent.RECEIVE");
        push.putExtra("module_id", "newsmodule");
        push.putExtra("alert", "Road closed");
        push.putExtra("google.message_id", "0:1");
        push.addFlags(Intent.FLAG_RECEIVER_FOREGROUND);
        Application app = RuntimeEnvironment.getApplication();
        app.sendBroadcast(push);
        runStartedPushService(1);
        RemoteMessage2 received = message.get(10, TimeUnit.SECONDS);
        assertEquals("newsmodule", received.data().get("module_id"));
        assertEquals("Road closed", received.data().get("alert"));
        assertNull(received.notification());

        Intent newToken = new Intent("com.google.firebase.messaging.NEW_TOKEN");
        newToken.putExtra("token", "device-token-1");
        newToken.addFlags(Intent.FLAG_RECEIVER_FOREGROUND);
        new FcmBroadcastProcessor(app).process(newToken);
        runStartedPushService(2);
        assertEquals("device-token-1", token.get(10, TimeUnit.SECONDS));
    }

    /** Runs the push service once the host has started it (the legacy GCM receiver starts its own service too). */
    private static void runStartedPushService(int startId) throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        Intent started = null;
        for (int i = 0; i < 500 && started == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
            Intent next = shadowOf(app).getNextStartedService();
            if (next != null && next.getComponent() != null
                    && FcmPushService.class.getName().equals(next.getComponent().getClassName())) started = next;
        }
        Robolectric.buildService(FcmPushService.class, started).create().startCommand(0, startId);
    }
}
