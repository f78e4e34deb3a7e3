package com.pellefen.pellefen_tcs_module_android;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

/**
 * The device as the travel-safety tests need it, set before the module starts: a new process (WorkManager), its name,
 * a Wi-Fi connection with internet and the battery state.
 */
public final class TravelSafetyHost {
    private TravelSafetyHost() { }

    /**
     * At a test's end: the module's work stops and no one stays signed in, so that the next test, of any class, starts
     * as a new process. The Parse SDK is one a process and keeps the last user: were it logged out only after the next
     * module start, that start's fetch of the saved user could answer after the logout, and the SDK would make the user
     * current again (with its revoked session) in place of the next sign-in.
     */
    public static void leave() {
        stopWork();
        if (app.parse.ParseController.getInstance().getInitialized()) com.parse.ParseUser.logOut();
    }

    private static void stopWork() {
        androidx.work.impl.WorkManagerImpl earlier = androidx.work.impl.WorkManagerImpl.getInstance();
        if (earlier != null) {
            try {
                earlier.cancelAllWork().getResult().get();
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        }
    }

    public static void prepare(Application app) {
        // A new app process, no one signed in: the work of an earlier test in this JVM stops, and the module's SDK
        // starts WorkManager anew with its own worker factory, as at process start.
        leave();
        androidx.work.impl.WorkManagerImpl.setDelegate(null);
        try {
            java.lang.reflect.Field instance = androidx.work.impl.WorkManagerImpl.class.getDeclaredField("sDefaultInstance");
            instance.setAccessible(true);
            instance.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        androidx.work.impl.constraints.trackers.Trackers.setInstance(null);
        // the app's process is named after its package, as Android's package manager gives it (WorkManager runs its work
        // in that process only)
        app.getApplicationInfo().processName = app.getPackageName();
        shadowOf(app).grantPermissions(android.Manifest.permission.ACCESS_NETWORK_STATE);
        // the device's Wi-Fi connection and battery state, as the host gives them
        android.net.NetworkInfo wifi = org.robolectric.shadows.ShadowNetworkInfo.newInstance(
                android.net.NetworkInfo.DetailedState.CONNECTED, android.net.ConnectivityManager.TYPE_WIFI, 0, true, true);
        org.robolectric.util.ReflectionHelpers.setField(wifi, "mTypeName", "WIFI");
        android.net.ConnectivityManager connectivity = app.getSystemService(android.net.ConnectivityManager.class);
        shadowOf(connectivity).setActiveNetworkInfo(wifi);
        android.net.NetworkCapabilities internet = org.robolectric.shadows.ShadowNetworkCapabilities.newInstance();
        shadowOf(internet).addTransportType(android.net.NetworkCapabilities.TRANSPORT_WIFI);
        shadowOf(internet).addCapability(android.net.NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(internet).addCapability(android.net.NetworkCapabilities.NET_CAPABILITY_VALIDATED);
        shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), internet);
        app.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(android.os.BatteryManager.EXTRA_LEVEL, 80).putExtra(android.os.BatteryManager.EXTRA_SCALE, 100));
    }
}
