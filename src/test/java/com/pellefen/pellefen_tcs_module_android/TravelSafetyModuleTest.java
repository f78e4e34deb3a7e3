package com.pellefen.pellefen_tcs_module_android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.microsoft.identity.client.PublicClientApplication;
import com.pellefen.pellefen_tcs_module_android.module_activity.TravelSafetyModuleActivity;
import com.pellefen.pellefen_tcs_module_android.module_view.TravelSafetyModuleView;
import com.pellefen.pellefen_tcs_module_android.utils.TravelSafetyModuleUtils;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.List;
import java.util.Locale;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import app.core.CommonUtils;
import app.parse.ParseController;
import app.tracking.TrackingManager;
import app.tracking2.TrackingAction;
import azure.auth.AzureEndpoints;
import country.CountryDetector;
import ch.tcs.android.tcsframework.base.TCSSDK;
import ch.tcs.android.tcsframework.domain.appdelegate.listeners.TCSApplicationDelegateListener;
import kotlin.Unit;
import standin.p12parse.ParseServerProcess;
import standin.p3account.AccountServer;

@RunWith(RobolectricTestRunner.class)
public class TravelSafetyModuleTest {
    private AccountServer accounts;
    private Application app;
    private TravelSafetyModule module;
    private AppCompatActivity dashboard;

    @Before
    public void startModule() {
        accounts = new AccountServer();
        // a new account each time: the backend keeps its users for the whole run
        String number = String.valueOf(System.nanoTime());
        accounts.addAccount("anna@example.ch", "secret", number, "Anna", "Muster").personJson =
                "{\"personal-reference\":\"" + number + "\",\"physical-person\":{\"first-name\":\"Anna\",\"last-name\":\"Muster\"},"
                        + "\"engagement\":{\"active-membership\":true},\"emails\":[{\"email-address\":\"anna@example.ch\"}]}";
        AzureEndpoints.setHostOverride(accounts.host());
        app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(android.Manifest.permission.ACCESS_NETWORK_STATE);
        // the device's Wi-Fi connection and battery state, as the host gives them
        android.net.NetworkInfo wifi = org.robolectric.shadows.ShadowNetworkInfo.newInstance(
                android.net.NetworkInfo.DetailedState.CONNECTED, android.net.ConnectivityManager.TYPE_WIFI, 0, true, true);
        org.robolectric.util.ReflectionHelpers.setField(wifi, "mTypeName", "WIFI");
        shadowOf(app.getSystemService(android.net.ConnectivityManager.class)).setActiveNetworkInfo(wifi);
        app.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(android.os.BatteryManager.EXTRA_LEVEL, 80).putExtra(android.os.BatteryManager.EXTRA_SCALE, 100));
        TravelSafetyModuleUtils.setParseServerUrl(ParseServerProcess.start().serverUrl());
        TCSSDK.Companion.getInstance().init(app);
        TCSSDK.Companion.getInstance().initAzureConfig(null);
        dashboard = Robolectric.setupActivity(AppCompatActivity.class);
        TCSSDK.Companion.getInstance().initModule("host").provideApplicationDelegateComponent()
                .addApplicationDelegateListener(new Host(dashboard));
        module = TravelSafetyModule.Companion.getInstance();
        module.init(app);
        // no one signed in (the Parse SDK keeps the last user in the app's files)
        com.parse.ParseUser.logOut();
    }

    @After
    public void stop() {
        PublicClientApplication.signInCredentials = null;
        AzureEndpoints.setHostOverride(null);
        accounts.stop();
    }

    /**
     * Signed in with the TCS account, the user opens the module from the card's terms and accepts them; then the card
     * shows the current country's status.
     */
    @Test
    public void signedInUserAcceptsTheTermsAndTheCardShowsTheCountry() {
        TravelSafetyModuleView card = signInAndAcceptTheTerms();
        String id = ParseController.getInstance().getConnectedUser().getObjectId();
        await(() -> ParseServerProcess.start().request("GET", "users/" + id, null).contains("\"isDisclaimerAccepted\":true"));
        assertNull(card.findViewById(R.id.textTermsSummary));
        assertNotNull(card.findViewById(R.id.pellefenMap));

        // the card shows the country the user is in, from the position the device gives
        card.updateState(false, false);
        Address bern = new Address(Locale.GERMAN);
        bern.setCountryCode("CH");
        shadowOf(geocoderOfTheCountryDetector()).setFromLocation(List.of(bern));
        Location here = new Location("gps");
        here.setLatitude(46.948);
        here.setLongitude(7.4474);
        here.setAccuracy(10);
        here.setTime(System.currentTimeMillis());
        TrackingManager.getInstance().onLocationUpdate(here);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(app.getString(R.string.collapsed_view_current_country, CommonUtils.getCountryName("CH")),
                ((TextView) card.findViewById(R.id.moduleStateTextView)).getText().toString());
    }

    /** The card shows the terms until the user, signed in, opens the module from them and accepts them. */
    private TravelSafetyModuleView signInAndAcceptTheTerms() {
        module.displayOnDashboard(dashboard);
        TravelSafetyModuleView card = (TravelSafetyModuleView) module.getModuleView().getContentView();
        assertNotNull(card.findViewById(R.id.textTermsSummary));
        PublicClientApplication.signInCredentials = new String[] {"anna@example.ch", "secret"};
        module.showTCSLogin();
        await(() -> ParseController.getInstance().isConnected());

        card.findViewById(R.id.textTermsSummary).performClick();
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(TravelSafetyModuleActivity.class.getName(), opened.getComponent().getClassName());
        Robolectric.buildActivity(TravelSafetyModuleActivity.class, opened).setup();
        AlertDialog terms = (AlertDialog) ShadowDialog.getLatestDialog();
        terms.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ParseController.getInstance().isConnectedUserActive());
        module.getModuleView().displayFreshContent();
        return card;
    }

    /** The geocoder the SDK's country detector asks (the host's geocoding service answers per instance here). */
    private static Geocoder geocoderOfTheCountryDetector() {
        try {
            Field detector = TrackingManager.class.getDeclaredField("countryDetector");
            detector.setAccessible(true);
            Field geocoder = CountryDetector.class.getDeclaredField("geocoder");
            geocoder.setAccessible(true);
            return (Geocoder) geocoder.get(detector.get(TrackingManager.getInstance()));
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    private static void await(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 20_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** The app's side of the framework's delegate, as the application gives it: the current screen, test servers. */
    private static final class Host implements TCSApplicationDelegateListener {
        private final Activity activity;

        Host(Activity activity) {
            this.activity = activity;
        }

        @Override public void log(String message) { }
        @Override public void showMemberCardScreen(kotlin.jvm.functions.Function0<Unit> callback) { }
        @Override public void loginStateChanged(boolean loggedIn) { }
        @Override public void userLogoutForced() { }
        @Override public boolean isTCSDevelopmentTarget() { return true; }
        @Override public boolean isUseProductionAPIEndpoints() { return false; }
        @Override public Activity getActivity() { return activity; }
    }
}
