package com.pellefen.pellefen_tcs_module_android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.microsoft.identity.client.PublicClientApplication;
import com.pellefen.pellefen_tcs_module_android.module_activity.TravelSafetyModuleActivity;
import com.pellefen.pellefen_tcs_module_android.utils.TravelSafetyModuleUtils;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import app.parse.ParseController;
import azure.auth.AzureEndpoints;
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
        accounts.addAccount("anna@example.ch", "secret", "1234567890", "Anna", "Muster").personJson =
                "{\"personal-reference\":\"1234567890\",\"physical-person\":{\"first-name\":\"Anna\",\"last-name\":\"Muster\"},"
                        + "\"engagement\":{\"active-membership\":true},\"emails\":[{\"email-address\":\"anna@example.ch\"}]}";
        AzureEndpoints.setHostOverride(accounts.host());
        app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(android.Manifest.permission.ACCESS_NETWORK_STATE);
        TravelSafetyModuleUtils.setParseServerUrl(ParseServerProcess.start().serverUrl());
        TCSSDK.Companion.getInstance().init(app);
        TCSSDK.Companion.getInstance().initAzureConfig(null);
        dashboard = Robolectric.setupActivity(AppCompatActivity.class);
        TCSSDK.Companion.getInstance().initModule("host").provideApplicationDelegateComponent()
                .addApplicationDelegateListener(new Host(dashboard));
        module = TravelSafetyModule.Companion.getInstance();
        module.init(app);
    }

    @After
    public void stop() {
        PublicClientApplication.signInCredentials = null;
        AzureEndpoints.setHostOverride(null);
        accounts.stop();
    }

    /** Signed in with the TCS account, the user opens the module from the card's terms and accepts them. */
    @Test
    public void signedInUserAcceptsTheTermsFromTheCard() {
        module.displayOnDashboard(dashboard);
        View card = module.getModuleView().getContentView();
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
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertTrue(ParseController.getInstance().isConnectedUserActive());
        await(() -> ParseServerProcess.start().request("GET", "users", null).contains("\"isDisclaimerAccepted\":true"));

        module.getModuleView().displayFreshContent();
        assertNull(card.findViewById(R.id.textTermsSummary));
        assertNotNull(card.findViewById(R.id.pellefenMap));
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
