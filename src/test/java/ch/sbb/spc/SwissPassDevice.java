package ch.sbb.spc;

import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.os.Looper;

import android.app.Activity;
import android.app.Application;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.view.View;

import ch.tcs.android.presentation.main.activities.AppStart;
import ch.tcs.android.presentation.main.activities.MainActivity;
import com.bratatix.sdk.R;
import com.bratatix.sdk.swisspass.SwissPassActivity_;
import com.bratatix.sdk.swisspass.SwissPassConfiguration;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowPackageManager;

/** The device around the SwissPass screens in the tests: a Custom Tabs browser, and waiting for replies. */
final class SwissPassDevice {
    static final String BROWSER = "com.android.chrome";

    private SwissPassDevice() {
    }

    /**
     * The device: the Android key store, the app's start-up provider run as the platform runs it at process start
     * (WorkManager), and a Custom Tabs browser.
     */
    static void prepare() {
        standin.keystore.AndroidKeyStoreStandIn.install();
        online();
        // The app runs in its default process, named after the package, as the package manager reports it.
        RuntimeEnvironment.getApplication().getApplicationInfo().processName = RuntimeEnvironment.getApplication().getPackageName();
        // A new app process: the work of an earlier test in this JVM stops, and WorkManager starts anew.
        androidx.work.impl.WorkManagerImpl earlier = androidx.work.impl.WorkManagerImpl.getInstance();
        if (earlier != null) {
            try {
                earlier.cancelAllWork().getResult().get();
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        }
        androidx.work.impl.WorkManagerImpl.setDelegate(null);
        forget(androidx.work.impl.WorkManagerImpl.class, "sDefaultInstance");
        forget(androidx.startup.AppInitializer.class, "sInstance");
        androidx.work.impl.constraints.trackers.Trackers.setInstance(null);
        Robolectric.setupContentProvider(androidx.startup.InitializationProvider.class, "com.valneZa.tcs.androidx-startup");
        Context context = RuntimeEnvironment.getApplication();
        ShadowPackageManager pm = shadowOf(context.getPackageManager());
        PackageInfo info = new PackageInfo();
        info.packageName = BROWSER;
        info.versionName = "120.0.6099.43";
        pm.installPackage(info);
        ComponentName activity = new ComponentName(BROWSER, BROWSER + ".Main");
        pm.addActivityIfNotPresent(activity);
        IntentFilter view = new IntentFilter(Intent.ACTION_VIEW);
        view.addCategory(Intent.CATEGORY_BROWSABLE);
        view.addCategory(Intent.CATEGORY_DEFAULT);
        view.addDataScheme("http");
        view.addDataScheme("https");
        pm.addIntentFilterForActivity(activity, view);
        ComponentName service = new ComponentName(BROWSER, BROWSER + ".CustomTabsService");
        pm.addServiceIfNotPresent(service);
        pm.addIntentFilterForService(service, new IntentFilter("android.support.customtabs.action.CustomTabsService"));
        // The browser's Custom Tabs service is not run here: binding to it (warm-up) fails, as without a browser process.
        shadowOf(RuntimeEnvironment.getApplication()).declareActionUnbindable("android.support.customtabs.action.CustomTabsService");
    }

    /** The app process ends: its background work stops. */
    static void shutDown() {
        androidx.work.impl.WorkManagerImpl workManager = androidx.work.impl.WorkManagerImpl.getInstance();
        if (workManager != null) {
            try {
                workManager.cancelAllWork().getResult().get();
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        }
    }

    private static void forget(Class<?> type, String singleton) {
        try {
            java.lang.reflect.Field field = type.getDeclaredField(singleton);
            field.setAccessible(true);
            field.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Online: the active network is validated, so work that needs a connection can run. */
    static void online() {
        android.net.ConnectivityManager cm = RuntimeEnvironment.getApplication().getSystemService(android.net.ConnectivityManager.class);
        android.net.NetworkCapabilities online = org.robolectric.shadows.ShadowNetworkCapabilities.newInstance();
        shadowOf(online).addCapability(android.net.NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(online).addCapability(android.net.NetworkCapabilities.NET_CAPABILITY_VALIDATED);
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), online);
    }

    /** Runs the main looper until the condition holds (work also runs on other threads). */
    static void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The app from its launcher, then the journey planner's SwissPass screen with the SwissPass SDK set up as its
     * host sets it up (no screen of the tree opens it; it is started as its intent builder starts it).
     */
    static SwissPassActivity_ start() {
        return start(SwissPassConfiguration.ENVIRONMENT.PRODUCTION);
    }

    /** As {@link #start()}, with the SwissPass SDK set up for the given environment. */
    static SwissPassActivity_ start(SwissPassConfiguration.ENVIRONMENT environment) {
        prepare();
        MainActivity main = AppStart.INSTANCE.dashboard();
        SwissPassConfiguration.setEnvironment(environment);
        // The app's own redirect: OAuthActivity takes the "sidapp" scheme and routes on what follows it.
        SwissPassConfiguration.setRedirectAppUrl("sidapp:state");
        SwissPassConfiguration.setup(main.getApplication());
        return Robolectric.buildActivity(SwissPassActivity_.class, SwissPassActivity_.intent(main).get()).setup().get();
    }

    /**
     * Logs the user in from the SwissPass screen as the SwissPass login page does: the login opens in the browser,
     * the page redirects back to the app, and the redirect goes to the activity the manifest declares for it.
     */
    static void logIn(SwissPassActivity_ screen, standin.swisspass.SwissPassServer server, String username) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        screen.findViewById(R.id.login).performClick();
        await(() -> shadowOf(app).peekNextStartedActivity() != null);
        ActivityController<CustomTabActivity> tab =
                Robolectric.buildActivity(CustomTabActivity.class, shadowOf(app).getNextStartedActivity()).setup();
        Intent browser = shadowOf(tab.get()).getNextStartedActivity();
        server.signIn(username);
        Intent redirect = new Intent(Intent.ACTION_VIEW, Uri.parse(follow(browser.getDataString())));
        ActivityInfo declared = app.getPackageManager().resolveActivity(redirect, 0).activityInfo;
        Robolectric.buildActivity(Class.forName(declared.name).asSubclass(Activity.class), redirect).create();
        tab.pause().newIntent(shadowOf(app).getNextStartedActivity()).resume();
        await(() -> screen.findViewById(R.id.logged_in_visible).getVisibility() == View.VISIBLE);
    }

    /** What the browser does with a page that redirects: the Location it is sent to. */
    static String follow(String url) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setInstanceFollowRedirects(false);
        try {
            return connection.getResponseCode() == 302 ? connection.getHeaderField("Location") : null;
        } finally {
            connection.disconnect();
        }
    }
}
