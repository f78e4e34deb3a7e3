package push.groups;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import app.components2.PushTokenComponent;
import app.model.DataStore;
import app.prefs2.SettingsStoreFactory;
import app.push.di.PushBindingModule;
import app.push.di.PushDataModule;
import app.singleton2.PushTokenNotifier;
import app.strings2.StringResources;
import appstate.ApplicationStateManager;
import ch.tcs.android.tcsframework.data.base.OnLoadingListener;
import ch.tcs.android.tcsframework.misc.errors.NoTokenException;
import ch.tcs.android.tcsframework.misc.errors.TCSException;

import com.valneZa.viasuisse.ShadowExpatXml;

import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import push.config.PushConfig;
import push.data.PushGroupRepository;
import push.data.PushTokenRegistrar;
import push.data.PushTokenRegistrarImpl;
import pushapi.DeviceTokenServiceImpl;
import schedule.AlertStore;
import standin.p11news.NewsServer;

/**
 * Switching news pushes: the news push manager over the push subscriptions component, both wired from the push
 * modules as the push component wires them (the state manager and push component as the SDK gives them), against
 * the push backend's stand-in.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowExpatXml.class)
public class PushGroupManagerTest {
    private NewsServer server;
    private Application app;
    private DataStore store;
    private PushGroupManager newsPushes;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        StringResources.Companion.getInstance().init(app);
        server = new NewsServer();
        PushConfig.INSTANCE.setServerUrl(server.pushBaseUrl());
        PushDataModule data = new PushDataModule();
        PushBindingModule binding = new PushBindingModule();
        PushGroupRepository repository = data.providePushScheduleRepository(data.providePushApiClient(), data.providePushScheduleParser());
        PushTokenRegistrar registrar = binding.bindPushSchedule(
                new PushTokenRegistrarImpl(binding.bindPushApi(new DeviceTokenServiceImpl(app)), app));
        store = SettingsStoreFactory.provide(app, app.getSharedPreferences(PushConfig.INSTANCE.getPreferencesName(), android.content.Context.MODE_PRIVATE));
        app.push3.PushGroupManager subscriptions = new app.push3.PushGroupManager(app, repository,
                new ApplicationStateManager(), registrar, store, new PushTokenComponent(new PushTokenNotifier(), app));
        newsPushes = ContextManagerFactory.newInstance(app, subscriptions);
        newsPushes.requestPushSubscription();
    }

    @After
    public void tearDown() {
        PushConfig.INSTANCE.setServerUrl(null);
        server.stop();
    }

    @Test
    public void newsPushesSwitchOnAndOffForTheAppLanguage() throws Exception {
        register("device-token-1");

        toggle();
        assertTrue(newsPushes.isSubscribed());
        assertEquals("info_de", newsPushes.getSubscriptionLanguage());
        assertEquals(AlertStore.DEFAULT_SCHEDULE_ALL, server.subscriptions.get("device-token-1").get("info_de"));

        toggle();
        assertFalse(newsPushes.isSubscribed());
        assertTrue(server.subscriptions.get("device-token-1").isEmpty());
    }

    @Test
    public void withoutARegisteredTokenTheSwitchReportsIt() throws Exception {
        CompletableFuture<TCSException> error = new CompletableFuture<>();
        newsPushes.loadSubscriptionStatus(new OnLoadingListener<String>() {
            @Override
            public void onSuccess(String result) {
                error.complete(null);
            }

            @Override
            public void onError(TCSException e) {
                error.complete(e);
            }
        });
        assertSame(NoTokenException.INSTANCE, error.get(10, TimeUnit.SECONDS));
        assertTrue(server.subscriptions.isEmpty());
    }

    /** The token as the push subscriptions component registers it when the push component hands it on. */
    private void register(String token) throws Exception {
        CompletableFuture<String> registered = new CompletableFuture<>();
        new PushTokenRegistrarImpl(new DeviceTokenServiceImpl(app), app).registerToken(token, listener(registered));
        registered.get(10, TimeUnit.SECONDS);
        store.setTag(token);
    }

    private void toggle() throws Exception {
        CompletableFuture<String> done = new CompletableFuture<>();
        newsPushes.loadSubscriptionStatus(listener(done));
        done.get(10, TimeUnit.SECONDS);
    }

    private static OnLoadingListener<String> listener(CompletableFuture<String> future) {
        return new OnLoadingListener<String>() {
            @Override
            public void onSuccess(String result) {
                future.complete(result);
            }

            @Override
            public void onError(TCSException error) {
                future.completeExceptionally(new AssertionError(String.valueOf(error)));
            }
        };
    }
}
