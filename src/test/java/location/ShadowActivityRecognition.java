/*
 * Replaces ActivityRecognition.getClient under Robolectric with a proxy client. The proxy keeps
 * the PendingIntent from requestActivityUpdates in the static registered field and clears it on a
 * matching removeActivityUpdates. detect then sends that PendingIntent an intent carrying a
 * serialized ActivityRecognitionResult, so detect needs a registration first. reset clears the
 * field between tests.
 */
package location;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;

import com.google.android.gms.common.internal.safeparcel.SafeParcelableSerializer;
import com.google.android.gms.location.ActivityRecognition;
import com.google.android.gms.location.ActivityRecognitionClient;
import com.google.android.gms.location.ActivityRecognitionResult;
import com.google.android.gms.location.DetectedActivity;
import com.google.android.gms.tasks.Tasks;

import java.lang.reflect.Proxy;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.Resetter;

/**
 * The device's activity recognition as Google Play services would run it, which the host here lacks: it keeps the
 * PendingIntent the app asks the updates for and sends it what the device detects, as Play services does. Needs
 * instrumentedPackages = "com.google.android.gms.location".
 */
@Implements(ActivityRecognition.class)
public class ShadowActivityRecognition {
    /** The app's registration for activity updates; null while it has none. */
    public static PendingIntent registered;

    @Implementation
    public static ActivityRecognitionClient getClient(Context context) {
        // A dynamic proxy covers the client interface without implementing its methods; any call
        // not handled below fails.
        return (ActivityRecognitionClient) Proxy.newProxyInstance(ActivityRecognitionClient.class.getClassLoader(),
                new Class<?>[] {ActivityRecognitionClient.class}, (proxy, method, args) -> {
                    switch (method.getName()) {
                        case "requestActivityUpdates":
                            // The PendingIntent is the second argument of requestActivityUpdates;
                            // a later request replaces the earlier one.
                            registered = (PendingIntent) args[1];
                            // An already completed task, so success listeners the app adds run at
                            // once.
                            return Tasks.forResult(null);
                        case "removeActivityUpdates":
                            // Only the same PendingIntent clears the registration; removing any
                            // other one leaves it in place.
                            if (args[0].equals(registered)) registered = null;
                            return Tasks.forResult(null);
                        // Identity-based hashCode and equals let the proxy be stored and compared
                        // without reaching the default branch.
                        case "hashCode":
                            return System.identityHashCode(proxy);
                        case "equals":
                            return proxy == args[0];
                        default:
                            // Any other client method fails loudly, so a call this shadow does not
                            // model is noticed.
                            throw new UnsupportedOperationException(method.getName());
                    }
                });
    }

    /** The device detects [activityType] (a DetectedActivity type) with full confidence. */
    public static void detect(Context context, int activityType) throws PendingIntent.CanceledException {
        // Confidence is 100, and the result is stamped with both the wall-clock time and the time
        // since boot.
        ActivityRecognitionResult result = new ActivityRecognitionResult(new DetectedActivity(activityType, 100),
                System.currentTimeMillis(), SystemClock.elapsedRealtime());
        // The result travels as serialized bytes in this extra so the receiving side can rebuild
        // it from the intent; the call fails if nothing is registered.
        registered.send(context, 0, new Intent().putExtra("com.google.android.location.internal.EXTRA_ACTIVITY_RESULT",
                SafeParcelableSerializer.serializeToBytes(result)));
    }

    @Resetter
    public static void reset() {
        // Runs between tests, so a registration never carries over to the next test.
        registered = null;
    }
}
