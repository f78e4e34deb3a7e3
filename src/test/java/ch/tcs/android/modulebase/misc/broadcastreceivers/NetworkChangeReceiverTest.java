/*
 * Drives a real NetworkChangeReceiver through broadcasts while the shadow connectivity manager's
 * active network is switched. A listener records each connected flag it is told. Because the same
 * state is broadcast twice and then changed once, the expected list also proves that repeated
 * states are dropped.
 */
package ch.tcs.android.modulebase.misc.broadcastreceivers;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.util.ArrayList;
import java.util.List;

import ch.tcs.android.tcsframework.misc.network.NetworkStateUtil;
import kotlin.Unit;

@RunWith(RobolectricTestRunner.class)
public class NetworkChangeReceiverTest {

    @Test
    @SuppressWarnings("deprecation")
    public void tellsListenersOnlyWhenTheConnectionStateChanges() {
        Application app = RuntimeEnvironment.getApplication();
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkChangeReceiver receiver = new NetworkChangeReceiver(new NetworkStateUtil(app));
        List<Boolean> seen = new ArrayList<>();
        // The listener is a Kotlin function type, so the Java lambda must return Unit.INSTANCE.
        receiver.addConnectionListener(connected -> { seen.add(connected); return Unit.INSTANCE; });
        app.registerReceiver(receiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        Intent change = new Intent(ConnectivityManager.CONNECTIVITY_ACTION);

        // A connected Wi-Fi network that is available is what the receiver must read as
        // "connected".
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        send(app, change);
        // Same state again: nothing may be added, so seen stays [true].
        send(app, change);
        // No active network counts as disconnected, which adds false.
        shadowOf(cm).setActiveNetworkInfo(null);
        send(app, change);

        assertEquals(List.of(true, false), seen);
    }

    private static void send(Application app, Intent intent) {
        app.sendBroadcast(intent);
        // Broadcasts reach the receiver on the main looper, so it must be drained before the next
        // state change; otherwise later changes would be read against the wrong network.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
