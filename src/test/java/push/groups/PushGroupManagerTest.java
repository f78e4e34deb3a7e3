/*
 * Robolectric test of the news push manager made by ContextManagerFactory, run against NewsServer.
 * It is built over app.push3.PushGroupManager, which is given the repository, the registrar, a
 * settings DataStore and a token component. setUp asks for a subscription before any token has
 * been registered. The test then loads the subscription status and expects NoTokenException, with
 * nothing stored on the server. PushConfig's server URL is set for each test and cleared
 * afterwards.
 */
package push.groups;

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
import standin.news.NewsServer;

/**
 * Switching news pushes before the device has a token: the news push manager over the push subscriptions component,
 * both wired from the push modules as the push component wires them, against the push backend's stand-in.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowExpatXml.class)
public class PushGroupManagerTest {
    private NewsServer server;
    private Application app;
    private PushGroupManager newsPushes;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        StringResources.Companion.getInstance().init(app);
        server = new NewsServer();
        PushConfig.INSTANCE.setServerUrl(server.pushBaseUrl());
        PushDataModule data = new PushDataModule();
        PushBindingModule binding = new PushBindingModule();
        // Wired the same way as in the repository test, from PushDataModule and PushBindingModule.
        PushGroupRepository repository = data.providePushScheduleRepository(data.providePushApiClient(), data.providePushScheduleParser());
        PushTokenRegistrar registrar = binding.bindPushSchedule(
                new PushTokenRegistrarImpl(binding.bindPushApi(new DeviceTokenServiceImpl(app)), app));
        // The store uses the preference file that PushConfig names, opened private to the app.
        DataStore store = SettingsStoreFactory.provide(app, app.getSharedPreferences(PushConfig.INSTANCE.getPreferencesName(), android.content.Context.MODE_PRIVATE));
        // The fully qualified app.push3.PushGroupManager is a different class from this package's
        // PushGroupManager, and it is passed to the factory below.
        app.push3.PushGroupManager subscriptions = new app.push3.PushGroupManager(app, repository,
                new ApplicationStateManager(), registrar, store, new PushTokenComponent(new PushTokenNotifier(), app));
        newsPushes = ContextManagerFactory.newInstance(app, subscriptions);
        // No registerToken call comes before this, so the request is made without a token.
        newsPushes.requestPushSubscription();
    }

    @After
    public void tearDown() {
        PushConfig.INSTANCE.setServerUrl(null);
        server.stop();
    }

    @Test
    public void withoutARegisteredTokenTheSwitchReportsIt() throws Exception {
        CompletableFuture<TCSException> error = new CompletableFuture<>();
        newsPushes.loadSubscriptionStatus(new OnLoadingListener<String>() {
            @Override
            public void onSuccess(String result) {
                // A success completes the future with null, and then assertSame fails.
                error.complete(null);
            }

            @Override
            public void onError(TCSException e) {
                error.complete(e);
            }
        });
        // NoTokenException.INSTANCE is a single object, so identity is checked.
        assertSame(NoTokenException.INSTANCE, error.get(10, TimeUnit.SECONDS));
        // Nothing must have reached the server's subscriptions.
        assertTrue(server.subscriptions.isEmpty());
    }
}
