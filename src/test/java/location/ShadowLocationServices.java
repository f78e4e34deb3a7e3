/*
 * Robolectric shadow that replaces LocationServices.getFusedLocationProviderClient. Each call
 * returns a new dynamic proxy of FusedLocationProviderClient whose handler answers only from the
 * application's LocationManager and its GPS provider. Last-location reads map to
 * getLastKnownLocation, and update requests map to requestLocationUpdates. Every answer is a Task
 * that is already completed. The callbacks live in a map owned by one proxy, so
 * removeLocationUpdates must go to the same client that took the request.
 */
package location;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Looper;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.tasks.Tasks;

import java.lang.reflect.Proxy;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * The device's fused location as Google Play services would give it, which the host here lacks: the positions of the
 * device's GPS provider (set in a test through Robolectric's ShadowLocationManager). Needs
 * instrumentedPackages = "com.google.android.gms.location".
 */
@Implements(LocationServices.class)
public class ShadowLocationServices {
    @Implementation
    public static FusedLocationProviderClient getFusedLocationProviderClient(Context context) {
        // the device has one location manager: the application's
        LocationManager device = context.getApplicationContext().getSystemService(LocationManager.class);
        // Maps each LocationCallback to the LocationListener made for it, so that
        // removeLocationUpdates on this client can unregister the right listener. A callback
        // registered through another client is not found here.
        Map<LocationCallback, LocationListener> listeners = new HashMap<>();
        return (FusedLocationProviderClient) Proxy.newProxyInstance(FusedLocationProviderClient.class.getClassLoader(),
                new Class<?>[] {FusedLocationProviderClient.class}, (proxy, method, args) -> {
                    // Dispatch goes by method name only, so every overload with the same name
                    // takes the same branch.
                    switch (method.getName()) {
                        case "getLastLocation":
                            // Completed at once with the last known GPS location, which is null
                            // when none has been set.
                            return Tasks.forResult(device.getLastKnownLocation(LocationManager.GPS_PROVIDER));
                        case "requestLocationUpdates": {
                            // The arguments are read as the (request, callback, looper) overload:
                            // index 1 is the callback and index 2 is the looper. The request
                            // itself is not used, and updates are asked for with a minimum time of
                            // 0 ms and a minimum distance of 0 m.
                            LocationCallback callback = (LocationCallback) args[1];
                            // Each location that arrives is wrapped in a LocationResult holding
                            // that one location.
                            LocationListener listener = location -> callback.onLocationResult(
                                    LocationResult.create(Collections.singletonList(location)));
                            listeners.put(callback, listener);
                            device.requestLocationUpdates(LocationManager.GPS_PROVIDER, 0L, 0f, listener, (Looper) args[2]);
                            return Tasks.forResult(null);
                        }
                        case "removeLocationUpdates": {
                            LocationListener listener = listeners.remove(args[0]);
                            // An unknown callback is ignored, and the task still completes.
                            if (listener != null) device.removeUpdates(listener);
                            return Tasks.forResult(null);
                        }
                        // Identity-based hashCode and equals let the proxy be used as a map key or
                        // be compared without reaching the default branch, which throws for any
                        // other method.
                        case "hashCode":
                            return System.identityHashCode(proxy);
                        case "equals":
                            return proxy == args[0];
                        default:
                            throw new UnsupportedOperationException(method.getName());
                    }
                });
    }
}
