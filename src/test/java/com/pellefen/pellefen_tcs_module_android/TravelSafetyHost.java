/*
 * Sets up and tears down the device state that the travel-safety tests share. prepare runs before
 * each test: it gives the application its process name, an active Wi-Fi network with validated
 * internet, and a battery state. leave runs after each test: it cancels all queued work, signs out
 * of Parse, and clears WorkManager's static instance and trackers. The two must be called as a
 * pair around every test, because WorkManager and the Parse SDK keep process-wide statics that
 * would otherwise carry one test's state into the next.
 */
package com.pellefen.pellefen_tcs_module_android;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

/**
 * The device as the travel-safety tests need it: the app's process name, a Wi-Fi connection with internet and the
 * battery state; at a test's end, the process ends.
 */
public final class TravelSafetyHost {
    private TravelSafetyHost() { }

    /**
     * At a test's end the app's process ends: the module's work stops, no one stays signed in, and WorkManager is
     * gone, so that the next test's start makes it anew with the SDK's worker factory, as at process start. The Parse
     * SDK is one a process and keeps the last user: were it logged out only after the next module start, that start's
     * fetch of the saved user could answer after the logout, and the SDK would make the user current again (with its
     * revoked session) in place of the next sign-in.
     */
    public static void leave() {
        // Cancellation comes first, while the instance can still be reached through getInstance;
        // once the static field is cleared below it no longer can.
        stopWork();
        // logOut is called only when the Parse controller was initialised, so a test that never
        // started the module skips it.
        if (app.parse.ParseController.getInstance().getInitialized()) com.parse.ParseUser.logOut();
        androidx.work.impl.WorkManagerImpl.setDelegate(null);
        try {
            // sDefaultInstance is private, so it is nulled by reflection; if the field is missing,
            // the test fails with IllegalStateException.
            java.lang.reflect.Field instance = androidx.work.impl.WorkManagerImpl.class.getDeclaredField("sDefaultInstance");
            instance.setAccessible(true);
            instance.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        // The constraint trackers are static as well and are dropped along with the instance.
        androidx.work.impl.constraints.trackers.Trackers.setInstance(null);
    }

    private static void stopWork() {
        androidx.work.impl.WorkManagerImpl earlier = androidx.work.impl.WorkManagerImpl.getInstance();
        if (earlier != null) {
            try {
                // getResult().get() blocks until the cancellation is done, so leave returns only
                // after all work is cancelled; any failure or interruption is rethrown as
                // IllegalStateException.
                earlier.cancelAllWork().getResult().get();
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        }
    }

    public static void prepare(Application app) {
        // the app's process is named after its package, as Android's package manager gives it (WorkManager runs its work
        // in that process only)
        app.getApplicationInfo().processName = app.getPackageName();
        // WorkManager, which the app's start made before, asks for it again
        androidx.work.impl.WorkManagerImpl workManager = androidx.work.impl.WorkManagerImpl.getInstance();
        // The instance is null when no WorkManager has been made yet, and then no scheduler needs
        // resetting.
        if (workManager != null) {
            for (androidx.work.impl.Scheduler scheduler : workManager.getSchedulers()) {
                if (scheduler instanceof androidx.work.impl.background.greedy.GreedyScheduler) {
                    // Nulling mInDefaultProcess on every greedy scheduler drops its cached answer,
                    // so the next check reads the process name set just above.
                    org.robolectric.util.ReflectionHelpers.setField(scheduler, "mInDefaultProcess", null);
                }
            }
        }
        // The connectivity queries that follow need ACCESS_NETWORK_STATE.
        shadowOf(app).grantPermissions(android.Manifest.permission.ACCESS_NETWORK_STATE);
        // the device's Wi-Fi connection and battery state, as the host gives them
        android.net.NetworkInfo wifi = org.robolectric.shadows.ShadowNetworkInfo.newInstance(
                android.net.NetworkInfo.DetailedState.CONNECTED, android.net.ConnectivityManager.TYPE_WIFI, 0, true, true);
        // newInstance takes no type name, so WIFI is written into the private field by reflection.
        org.robolectric.util.ReflectionHelpers.setField(wifi, "mTypeName", "WIFI");
        android.net.ConnectivityManager connectivity = app.getSystemService(android.net.ConnectivityManager.class);
        shadowOf(connectivity).setActiveNetworkInfo(wifi);
        android.net.NetworkCapabilities internet = org.robolectric.shadows.ShadowNetworkCapabilities.newInstance();
        shadowOf(internet).addTransportType(android.net.NetworkCapabilities.TRANSPORT_WIFI);
        shadowOf(internet).addCapability(android.net.NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(internet).addCapability(android.net.NetworkCapabilities.NET_CAPABILITY_VALIDATED);
        // The capabilities are attached to the network getActiveNetwork returns after the active
        // NetworkInfo was set, so both describe the same Wi-Fi network.
        shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), internet);
        // as the host tells the apps that listen for it (WorkManager's network constraint may listen already)
        for (android.net.ConnectivityManager.NetworkCallback callback : shadowOf(connectivity).getNetworkCallbacks()) {
            // Callbacks registered before prepare ran would otherwise never hear of the network;
            // each gets onAvailable and then the capabilities, in that order.
            callback.onAvailable(connectivity.getActiveNetwork());
            callback.onCapabilitiesChanged(connectivity.getActiveNetwork(), internet);
        }
        // A level of 80 on a scale of 100 reports 80 % charge; being sticky, the broadcast also
        // reaches receivers registered after it was sent.
        app.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(android.os.BatteryManager.EXTRA_LEVEL, 80).putExtra(android.os.BatteryManager.EXTRA_SCALE, 100));
    }
}
