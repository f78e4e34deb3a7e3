package app.observers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.Gson;
import com.microsoft.identity.client.PublicClientApplication;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import app.auth.JwtValidator;
import app.dialog.ErrorDialogHelper;
import app.util5.ErrorMessages;
import ch.tcs.android.tcsframework.components.TCSAccessTokenListener;
import ch.tcs.android.tcsframework.misc.errors.NeedInteractiveLoginException;
import ch.tcs.android.tcsframework.misc.errors.TCSException;
import app.remote.AzureApiClient;
import app.storage2.AccessTokenStorage;
import app.strings2.StringResources;
import app.welretor.LoginStateBridge;
import azure.auth.AzureEndpoints;
import azure.auth.AzureMetaConfigLoader;
import ch.tcs.android.tcsframework.misc.network.NetworkStateUtil;
import kotlin.Unit;
import okhttp3.OkHttpClient;
import serialization.GsonObjectMapper;
import standin.account.AccountServer;

@RunWith(RobolectricTestRunner.class)
public class AzureFlowManagerTest {
    private AccountServer server;
    private Application app;
    private AzureFlowManager flow;
    private final List<Boolean> loginStates = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        server = new AccountServer();
        server.addAccount("anna@example.ch", "secret", "1234567890", "Anna", "Muster");
        AzureEndpoints.setHostOverride(server.host());
        app = RuntimeEnvironment.getApplication();
        StringResources.Companion.getInstance().init(app);
        AzureEndpoints endpoints = new AzureEndpoints(true);
        AzureApiClient api = new AzureApiClient(new OkHttpClient(), endpoints);
        Gson gson = new Gson();
        BooleanEventDispatcher loginStatus = new BooleanEventDispatcher();
        loginStatus.addListener(state -> { loginStates.add(state); return Unit.INSTANCE; });
        flow = new AzureFlowManager(new AccessTokenStorage(app, new GsonObjectMapper(gson)), app, loginStatus,
                new LoginStateBridge(loginStatus), new ErrorDialogHelper(),
                new JwtValidator(new AzureMetaConfigLoader(api, gson), new NetworkStateUtil(app),
                        new app.portfolio.PortfolioService(gson, new firebase.remoteconfig.RemoteConfigImpl())), endpoints);
        flow.initMsal(null);
        await(() -> !loginStates.isEmpty() || flow.isLoggedIn());
    }

    @After
    public void tearDown() {
        PublicClientApplication.signInCredentials = null;
        AzureEndpoints.setHostOverride(null);
        server.stop();
    }

    /** A refused login keeps the user logged out and shows the identity provider's message. */
    @Test
    public void refusedLoginShowsMessage() throws Exception {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        PublicClientApplication.signInCredentials = new String[] {"anna@example.ch", "wrong"};
        AtomicReference<Boolean> closed = new AtomicReference<>();
        flow.launchAzureInteractiveLogin(activity, loggedIn -> { closed.set(loggedIn); return Unit.INSTANCE; }, 0);
        await(() -> closed.get() != null && ShadowDialog.getLatestDialog() != null);
        assertFalse(closed.get());
        assertFalse(flow.isLoggedIn());
        androidx.appcompat.app.AlertDialog dialog = (androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("The user name or password is not correct.",
                ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
    }

    /** An expired sign-in: the silent token renewal is refused, the user is logged out and told to log in again. */
    @Test
    public void expiredSignInAsksForLoginAgain() throws Exception {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        PublicClientApplication.signInCredentials = new String[] {"anna@example.ch", "secret"};
        AtomicReference<Boolean> closed = new AtomicReference<>();
        flow.launchAzureInteractiveLogin(activity, loggedIn -> { closed.set(loggedIn); return Unit.INSTANCE; }, 0);
        await(() -> closed.get() != null);

        server.revokeRefreshTokens();
        AtomicReference<TCSException> error = new AtomicReference<>();
        flow.getTokenSilent(new TCSAccessTokenListener() {
            @Override
            public void onSuccess(String token) {
            }

            @Override
            public void onError(TCSException exception) {
                error.set(exception);
            }
        });
        await(() -> error.get() != null && !flow.isLoggedIn());
        assertTrue(error.get() instanceof NeedInteractiveLoginException);
        assertFalse(flow.isLoggedIn());
        assertEquals("Ihre Sitzung ist abgelaufen. Bitte melden Sie sich erneut an.", ErrorMessages.INSTANCE.getErrorMessage(error.get()));
    }

    private static void await(java.util.function.BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }
}
