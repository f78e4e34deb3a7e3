/*
 * Robolectric test of login, user data and the member-card shake, run against AccountServer.
 * @Before stores one account with person and policy JSON, points the Azure endpoints and remote
 * config at it, wires the SDK and AppLoginDelegate, and logs in. It then waits until
 * UserInfoManager's listeners have given the account and the portfolio. The test builds the member
 * card from those, checks that a shake callback receives it, then logs out and checks that the
 * callback no longer does. Static sign-in and host settings are reset after each test.
 */
package user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.gson.Gson;
import com.microsoft.identity.client.PublicClientApplication;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.deviceinfo.MemberCardFactory;
import app.deviceinfo.ProductSubscriptionHelper;
import app.deviceinfo.ServerNamesProvider;
import app.membercard.shake.MemberCardShakeManager;
import ch.tcs.android.domain.model.membercard.MemberCardInfo;
import app.login2.AppLoginDelegate;
import app.preferences.AppPreferences;
import app.preferences.NotBackupAppPreferences;
import app.strings2.StringResources;
import app.utils.DateFormatter;
import app.zalnovik.LoginDateStore;
import azure.auth.AzureEndpoints;
import ch.tcs.android.tcsframework.base.TCSSDK;
import ch.tcs.android.tcsframework.domain.model.ProductSubscribe;
import ch.tcs.android.tcsframework.domain.model.login.Account;
import ch.tcs.android.tcsframework.domain.model.login.PortfolioInfo;
import ch.tcs.android.tcsframework.providers.TCSComponentsProvider;
import di.ComponentsProviderModule;
import json.GsonJsonConverter;
import kotlin.Unit;
import login.UserLoginController;
import standin.account.AccountServer;

/** After the app's login, the memberships come from the account server and the member card is made from them; a shake hands it only while logged in. */
@RunWith(RobolectricTestRunner.class)
public class UserInfoManagerTest {
    /**
     * JUnit makes a new instance for each test, so each test gets its own server, which tearDown
     * stops.
     */
    private final AccountServer server = new AccountServer();
    /**
     * Set from listener callbacks and read inside await's conditions.
     */
    private final AtomicReference<Account> account = new AtomicReference<>();
    private final AtomicReference<List<PortfolioInfo>> portfolio = new AtomicReference<>();
    private final List<ProductSubscribe> subscriptions = new ArrayList<>();
    private TCSComponentsProvider provider;
    private UserLoginController loginController;
    private AppPreferences preferences;
    private AppCompatActivity activity;

    @After
    public void tearDown() {
        // Both are static, so they are cleared for the next test in the same JVM.
        PublicClientApplication.signInCredentials = null;
        AzureEndpoints.setHostOverride(null);
        server.stop();
    }

    @Before
    public void logIn() throws Exception {
        AccountServer.Account stored = server.addAccount("anna@example.ch", "secret", "1234567890", "Anna", "Muster");
        // personal-reference matches the account number given to addAccount and the policy
        // holder's physical-person-id.
        stored.personJson = "{\"personal-reference\":\"1234567890\",\"physical-person\":{\"first-name\":\"Anna\","
                + "\"last-name\":\"Muster\"},\"engagement\":{\"active-membership\":true,\"section\":\"Bern\"},"
                + "\"emails\":[{\"email-address\":\"anna@example.ch\"}]}";
        // The policy's commercial-product-code 101 is the same value that remote config lists
        // below. Its commercial-product-name is what the test later reads as the product label.
        stored.policiesJson = "[{\"id\":\"P-1\",\"coverage-start-date\":\"2026-01-01\",\"coverage-end-date\":\"2026-12-31\","
                + "\"status\":\"Active\",\"policy-holder-account\":{\"physical-person-id\":\"1234567890\"},\"product-info\":{\"product-version\":\"2012\",\"commercial-product-code\":\"101\","
                + "\"commercial-product-name\":\"TCS Membership\"}}]";
        AzureEndpoints.setHostOverride(server.host());
        // Set and activated before the SDK and the login objects are built.
        FirebaseRemoteConfig.getInstance().setRemoteValues(java.util.Map.of("membershipProductsCodes", "101"));
        FirebaseRemoteConfig.getInstance().fetchAndActivate();

        // The SDK and the app's login objects, joined as the application joins them at its start.
        Application app = RuntimeEnvironment.getApplication();
        StringResources.Companion.getInstance().init(app);
        TCSSDK.Companion.getInstance().init(app);
        provider = new ComponentsProviderModule().provideComponentsProvider();
        loginController = new UserLoginController(provider);
        preferences = new AppPreferences(app.getSharedPreferences("test_prefs", Context.MODE_PRIVATE),
                new GsonJsonConverter(new Gson()));
        AppLoginDelegate delegate = new AppLoginDelegate(provider,
                new LoginDateStore(preferences, new DateFormatter(), loginController), loginController, preferences,
                new ServerNamesProvider(new NotBackupAppPreferences(app.getSharedPreferences("test_nb", Context.MODE_PRIVATE))));
        // Done before the activity is built below, in the same order as at application start.
        delegate.registerActivityCallbacks(app);
        TCSSDK.Companion.getInstance().initAzureConfig(null);
        // Runs the tasks queued on the main looper so far.
        idle();

        activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        PublicClientApplication.signInCredentials = new String[] {"anna@example.ch", "secret"};
        AtomicBoolean loggedIn = new AtomicBoolean();
        // The login callback only sets a flag, which await polls while running the main looper.
        loginController.login(() -> { loggedIn.set(true); return Unit.INSTANCE; });
        await(loggedIn::get);
        // await gives up after 500 rounds without failing, so this assertion is what fails the
        // test when login never finishes.
        assertTrue(loginController.isLoggedIn());

        UserInfoManager userInfo = new UserInfoManager(provider);
        // A non-null error fails the test inside the callback.
        userInfo.addAccountListener((a, error) -> { assertNull(error); account.set(a); return Unit.INSTANCE; });
        userInfo.addPortfolioListener((p, error) -> { assertNull(error); portfolio.set(p); return Unit.INSTANCE; });
        // Both listeners must have answered before the memberships are collected.
        await(() -> account.get() != null && portfolio.get() != null);
        // The product subscriptions of every portfolio entry are flattened into one list for the
        // member card.
        for (PortfolioInfo info : portfolio.get()) subscriptions.addAll(info.getProductSubscriptions());
    }

    /** Shaking hands the logged-in member's card, made from the memberships as the drawer stores it; logged out, nothing. */
    @Test
    public void shakeGivesTheMemberCardOnlyWhenLoggedIn() throws Exception {
        // The card is made from the account and all subscriptions, using the same preferences that
        // the shake manager below is given.
        new MemberCardFactory(preferences, new ProductSubscriptionHelper(StringResources.Companion.getInstance()))
                .updateMemberCard(activity, account.get(), subscriptions);
        MemberCardShakeManager shake = new MemberCardShakeManager(provider, preferences);
        List<MemberCardInfo> shown = new ArrayList<>();
        shake.setMemberCardCallback(card -> { shown.add(card); return Unit.INSTANCE; });
        // Setting the callback while logged in is enough for it to run once with the card, before
        // any shake.
        assertEquals(1, shown.size());
        assertEquals("1234567890", shown.get(0).getPersonalReference());
        // The label matches commercial-product-name in policiesJson.
        assertEquals("TCS Membership", shown.get(0).getProductSubscribe().getProductLabel());

        loginController.logout();
        await(() -> !loginController.isLoggedIn());
        shake.setMemberCardCallback(card -> { shown.add(card); return Unit.INSTANCE; });
        // After logout, setting the callback again must not deliver a card, so the count stays at
        // 1.
        assertEquals(1, shown.size());
    }

    private static void idle() {
        // Runs every task already due on the main looper, without moving its clock.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void await(java.util.function.BooleanSupplier condition) throws InterruptedException {
        // At most 500 rounds of 20 ms each, so about 10 s plus idle time. It returns without
        // failing if the condition is still false.
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            idle();
            Thread.sleep(20);
        }
        // One more idle, so that work posted by the step that met the condition has also run.
        idle();
    }
}
