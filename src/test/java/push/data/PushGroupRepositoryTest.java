/*
 * Robolectric tests of PushGroupRepository and PushTokenRegistrar against NewsServer, run with the
 * ShadowExpatXml shadow. setUp points the process-wide PushConfig at the server and builds the
 * repository from PushDataModule, and tearDown clears it again. Listener callbacks complete
 * CompletableFutures that the test thread waits on for up to 10 s, so an onError or a request that
 * never answers fails the test. The last test calls the parser alone, with no network.
 */
package push.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import app.push.di.PushBindingModule;
import app.push.di.PushDataModule;
import app.strings2.StringResources;
import ch.tcs.android.pushmodulebase.data.models.PushGroup;
import ch.tcs.android.pushmodulebase.data.models.PushScheduleParser;
import ch.tcs.android.tcsframework.data.base.OnLoadingListener;
import ch.tcs.android.tcsframework.misc.errors.TCSException;
import ch.tcs.android.tcsframework.misc.errors.UnknownException;

import com.valneZa.viasuisse.ShadowExpatXml;

import java.util.Arrays;
import java.util.List;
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
import pushapi.DeviceTokenServiceImpl;
import standin.news.NewsServer;

/** The push backend's rules as the push component wires them: token registration, groups and schedules. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowExpatXml.class)
public class PushGroupRepositoryTest {
    private NewsServer server;
    private Application app;
    private PushGroupRepository repository;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        StringResources.Companion.getInstance().init(app);
        server = new NewsServer();
        // PushConfig is a process-wide object, so its URL is reset to null in tearDown.
        PushConfig.INSTANCE.setServerUrl(server.pushBaseUrl());
        PushDataModule data = new PushDataModule();
        repository = data.providePushScheduleRepository(data.providePushApiClient(), data.providePushScheduleParser());
    }

    @After
    public void tearDown() {
        // Reset before the server stops, so that no later test in the same JVM sees this server's
        // URL.
        PushConfig.INSTANCE.setServerUrl(null);
        server.stop();
    }

    @Test
    public void tokenIsRegisteredThenGroupsAndSchedulesAreKept() throws Exception {
        PushBindingModule binding = new PushBindingModule();
        // The registrar is wired as the binding module binds it, over a DeviceTokenServiceImpl for
        // the application.
        PushTokenRegistrar registrar = binding.bindPushSchedule(
                new PushTokenRegistrarImpl(binding.bindPushApi(new DeviceTokenServiceImpl(app)), app));
        CompletableFuture<String> registered = new CompletableFuture<>();
        registrar.registerToken("token-1", listener(registered));
        // get throws if the listener reported an error (the AssertionError from listener()) or if
        // nothing arrives within 10 s.
        registered.get(10, TimeUnit.SECONDS);
        // server.devices maps each registered token to the value stored with it.
        assertEquals("de", server.devices.get("token-1"));

        CompletableFuture<List<PushGroup>> updated = new CompletableFuture<>();
        // The Kotlin lambda must return Unit, hence Unit.INSTANCE; it completes the same future
        // with null.
        repository.updateWelreVel("token-1", Arrays.asList("info_de", "traffic"), listener(updated), () -> { updated.complete(null); return kotlin.Unit.INSTANCE; });
        assertEquals(Arrays.asList("info_de", "traffic"), names(updated.get(10, TimeUnit.SECONDS)));
        // Both groups are now stored for the token on the server.
        assertEquals(2, server.subscriptions.get("token-1").size());

        CompletableFuture<String> scheduled = new CompletableFuture<>();
        repository.registerPushSchedule("token-1", "info_de", "M0024", listener(scheduled));
        scheduled.get(10, TimeUnit.SECONDS);
        // The server keeps the schedule under the group name for this token.
        assertEquals("M0024", server.subscriptions.get("token-1").get("info_de"));

        CompletableFuture<List<PushGroup>> fetched = new CompletableFuture<>();
        repository.fetchWelreVel("token-1", listener(fetched), () -> { fetched.complete(null); return kotlin.Unit.INSTANCE; });
        List<PushGroup> groups = fetched.get(10, TimeUnit.SECONDS);
        assertEquals(Arrays.asList("info_de", "traffic"), names(groups));
        // The first group is info_de, as the check above shows, so its schedule is the one just
        // registered.
        assertEquals("M0024", groups.get(0).getSchedule());
    }

    @Test
    public void failedRequestIsReportedAsUnreadableData() throws Exception {
        // The URL is changed after the repository was built. It points to a path under the
        // server's base URL, and this test expects the request to that path to fail.
        PushConfig.INSTANCE.setServerUrl(server.server.baseUrl() + "nowhere/");
        CompletableFuture<List<PushGroup>> fetched = new CompletableFuture<>();
        CompletableFuture<TCSException> error = new CompletableFuture<>();
        repository.fetchWelreVel("token-1", new OnLoadingListener<List<PushGroup>>() {
            @Override
            public void onSuccess(List<PushGroup> result) {
                fetched.complete(result);
            }

            @Override
            public void onError(TCSException e) {
                error.complete(e);
            }
        }, () -> { fetched.complete(null); return kotlin.Unit.INSTANCE; });

        TCSException e = error.get(10, TimeUnit.SECONDS);
        assertTrue(e instanceof UnknownException);
        // The UnknownException wraps another exception, whose message is compared word for word.
        assertEquals("Die Daten konnten nicht gelesen werden.", ((UnknownException) e).getException().getMessage());
    }

    @Test
    public void groupsAreReadAgainAfterAnAnswerWithAFailedStatus() {
        PushScheduleParser parser = new PushDataModule().providePushScheduleParser();
        // The first answer, with statuscode 1, is parsed and its result dropped. The second call,
        // with statuscode 0 and one group, must still give that group, so the first answer may
        // leave no state in the parser that blocks it.
        parser.getWelreVel("<container><statuscode>1</statuscode></container>");
        List<PushGroup> groups = parser.getWelreVel("<container><statuscode>0</statuscode>"
                + "<pushgroup><name>info_de</name><schedule>M0024</schedule></pushgroup></container>");
        assertEquals(Arrays.asList("info_de"), names(groups));
    }

    private static <T> OnLoadingListener<T> listener(CompletableFuture<T> future) {
        return new OnLoadingListener<T>() {
            @Override
            public void onSuccess(T result) {
                future.complete(result);
            }

            @Override
            public void onError(TCSException error) {
                // An error becomes an AssertionError on the future, so get() throws an
                // ExecutionException carrying the error's text.
                future.completeExceptionally(new AssertionError(String.valueOf(error)));
            }
        };
    }

    private static List<String> names(List<PushGroup> groups) {
        // Keeps the groups in order, since the assertions compare lists by equality.
        return groups.stream().map(PushGroup::getName).collect(java.util.stream.Collectors.toList());
    }
}
