package ch.valneza.pushimpl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.google.android.gms.tasks.Task;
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
 * The push service as Firebase Messaging's host runs it: the receiver's processor queues the message and starts
 * the service the manifest declares, which hands the message and new tokens to the registered listeners.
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
        deliver(push, 1);
        RemoteMessage2 received = message.get(10, TimeUnit.SECONDS);
        assertEquals("newsmodule", received.data().get("module_id"));
        assertEquals("Road closed", received.data().get("alert"));
        assertNull(received.notification());

        Intent newToken = new Intent("com.google.firebase.messaging.NEW_TOKEN");
        newToken.putExtra("token", "device-token-1");
        deliver(newToken, 2);
        assertEquals("device-token-1", token.get(10, TimeUnit.SECONDS));
    }

    /** Hands the intent to Firebase Messaging's processor as its receiver does, then runs the service it starts. */
    private static void deliver(Intent intent, int startId) throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        intent.addFlags(Intent.FLAG_RECEIVER_FOREGROUND);
        Task<Integer> queued = new FcmBroadcastProcessor(app).process(intent);
        for (int i = 0; i < 500 && !queued.isComplete(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        Intent started = shadowOf(app).getNextStartedService();
        Robolectric.buildService(FcmPushService.class, started).create().startCommand(0, startId);
    }
}
