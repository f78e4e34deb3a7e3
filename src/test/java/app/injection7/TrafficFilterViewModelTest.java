/*
 * Wires the traffic stack by hand from ProvidersModule and NetworkModule: a TrafficService, a
 * token repository and the main repository sharing one TrafficTokenHolder, a FilterRepository,
 * then TrafficDataProvider and the view model. Successful loads from the provider's LiveData are
 * collected in order, and awaitIncidents polls the main looper until the next one arrives. The
 * test loads all four incidents, switches the PASS filter off through the view model and expects a
 * second load without pass-furka. It then checks the category list in the last request path, the
 * bearer header, and that the first request fetched the token.
 */
package app.injection7;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.stream.Collectors;

import app.components2.ApplicationStateComponent;
import app.config2.AppConfig2;
import app.data.repository.TrafficRepository;
import app.data.repository.TrafficTokenRepository;
import app.di.providers.ProvidersModule;
import app.filter.FilterRepository;
import app.preferences2.TrafficPreferences;
import app.resource.Resource;
import app.traffic.TrafficTokenHolder;
import app.traffic3.NetworkModule;
import appstate.ApplicationStateManager;
import ch.tcs.android.modulebase.data.model.TrafficEvent;
import ch.tcs.android.traffic2020.data.remote.TrafficService;
import ch.tcs.android.traffic2020.model.local.FilterModelKt;
import ch.tcs.android.traffic2020.model.local.FilterType;
import com.google.gson.Gson;
import json.GsonJsonConverter;
import json.JsonConverter;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import standin.StandInServer;
import standin.traffic.TrafficStandInServer;
import traffic2.TrafficDataProvider;

/**
 * Incidents come from the traffic backend with its token, by the categories of the enabled filters;
 * switching a type off in the filter fetches them again without it.
 */
@RunWith(RobolectricTestRunner.class)
public class TrafficFilterViewModelTest {
    private TrafficStandInServer server;
    private TrafficDataProvider provider;
    /**
     * Every successful load, in arrival order; awaitIncidents reads it by position.
     */
    private final List<List<TrafficEvent>> loads = new CopyOnWriteArrayList<>();
    /**
     * The number of awaitIncidents calls so far; the nth call waits for the nth load.
     */
    private int awaited;

    @Before
    public void setUp() {
        // Four incidents with different ids, which awaitIncidents returns in sorted order.
        server = new TrafficStandInServer()
                .addIncident("jam-bern", 12, 46.95, 7.44, "A1 Bern", "Traffic jam 3 km", -30)
                .addIncident("pass-furka", 41, 46.57, 8.41, "Furka", "Pass closed", -600)
                .addIncident("closed-zurich", 11, 47.37, 8.54, "A1 Zurich", "Road closed", -5)
                .addIncident("cam-bern", 80, 46.95, 7.45, "Bern Wankdorf", "Webcam", null);
        // Set before the test body builds the network stack, so the services are built after it is
        // in place.
        AppConfig2.INSTANCE.setTrafficBaseUrl(server.baseUrl());
    }

    @After
    public void tearDown() {
        // Null when the test failed before creating the provider; otherwise tracking is stopped
        // before the server.
        if (provider != null) provider.stopTracking();
        server.stop();
    }

    @Test
    public void disablingATypeFetchesIncidentsWithoutIt() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        ProvidersModule providers = new ProvidersModule();
        NetworkModule network = new NetworkModule();
        Gson gson = providers.provideGson();
        JsonConverter converter = providers.provideConverter(new GsonJsonConverter(gson));
        TrafficPreferences preferences = providers.provideRepository(context, converter);
        // The same chain the dependency graph would build: logging and user-agent interceptors,
        // the OkHttp client, Retrofit with the Gson instance, then the service.
        TrafficService service = network.provideTrafficService(network.provideTrafficRetrofit(
                network.createRetrofitProvider(network.createOkHttpClient(network.createLoggingInterceptor(),
                        network.createUserAgentInterceptor(network.buildUserAgent(context))), gson),
                network.provideBaseUrl()));
        TrafficTokenHolder tokenHolder = new TrafficTokenHolder();
        // The token repository and the main repository get the same tokenHolder, so a token
        // fetched by one is seen by the other.
        TrafficRepository repository = new TrafficRepository(service,
                new TrafficTokenRepository(service, tokenHolder, preferences, converter), tokenHolder,
                providers.provideCache(context));
        FilterRepository filters = new FilterRepository(preferences);
        provider = new TrafficDataProvider(repository,
                new ApplicationStateComponent(new ApplicationStateManager()), filters);
        TrafficFilterViewModel viewModel = new TrafficFilterViewModel(provider, filters);

        provider.getTrafficEvents().observeForever(resource -> {
            // Only SUCCESS results are recorded; loading and error states are ignored.
            if (resource.getStatus() == Resource.Status.SUCCESS) loads.add(resource.getData());
        });
        // Starts from the categories of every filter active by default.
        provider.setCategories(FilterModelKt.getActiveCategories(filters.getFilters()));
        // All four ids, sorted alphabetically, so the server's response order does not matter.
        assertEquals(List.of("cam-bern", "closed-zurich", "jam-bern", "pass-furka"), awaitIncidents());

        // The calls run in this order: save the enabled states, turn PASS off, then notify.
        viewModel.saveEnabledStates();
        viewModel.updateFilter(FilterType.PASS, false);
        viewModel.notifyIfChanged();
        // The second load has no pass-furka, the incident added with 41.
        assertEquals(List.of("cam-bern", "closed-zurich", "jam-bern"), awaitIncidents());

        StandInServer.Request last = server.received().get(server.received().size() - 1);
        // The asserted category list has no 41; on failure the message shows the actual path.
        assertTrue(last.path, last.path.contains("/11,12,13,90,21,61,62,63,64,80/"));
        // The incident request carried the token with a lowercase "bearer " prefix.
        assertTrue(last.header("Authorization").startsWith("bearer "));
        // The very first request went to "/Token", before any incident request.
        assertEquals("/Token", server.received().get(0).path);
    }

    /** Waits for the next successful load and gives the ids of its incidents, sorted. */
    private List<String> awaitIncidents() throws InterruptedException {
        // Pre-increment: the first call waits for load 1 and the second for load 2.
        int seen = ++awaited;
        long end = System.currentTimeMillis() + 10_000;
        while (System.currentTimeMillis() < end) {
            // Runs work posted to the main looper, so observer callbacks can deliver pending
            // results.
            shadowOf(Looper.getMainLooper()).idle();
            if (loads.size() >= seen) {
                return loads.get(seen - 1).stream().map(TrafficEvent::getId).sorted().collect(Collectors.toList());
            }
            // Polling every 20 ms within the 10 s limit gives about 500 rounds.
            Thread.sleep(20);
        }
        // Reached only when the nth load never arrived within the limit.
        throw new AssertionError("no incidents loaded");
    }
}
