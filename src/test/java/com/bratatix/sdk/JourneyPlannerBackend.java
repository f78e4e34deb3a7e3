package com.bratatix.sdk;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.bratatix.sdk.booking.BookingConfiguration;
import com.bratatix.sdk.utils.services.Configuration;

import standin.journeys.JourneyPlannerServer;

/**
 * The journey planner tests' backend: one stand-in server for the test JVM (the SDK's services are
 * process-wide singletons that keep the root URL they first read), holding a few Swiss places and
 * POIs, and the SDK's server settings pointed at it.
 */
public final class JourneyPlannerBackend {

    private static JourneyPlannerServer server;
    /**
     * Written from any thread by the handler that start installs; await throws it as the cause of
     * its failure.
     */
    private static Throwable backgroundFailure;

    private JourneyPlannerBackend() {
    }

    /** Runs the main looper until the SDK's background work makes the condition true (10 s at most). */
    public static void await(java.util.function.BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        // A condition that is already true skips the loop and gets only the final idle.
        while (!condition.getAsBoolean()) {
            // A background failure would otherwise leave the condition false until the timeout; it
            // is reported at once instead.
            if (backgroundFailure != null) throw new AssertionError("the SDK's background work failed", backgroundFailure);
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting");
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        // Also runs work posted in the pass in which the condition turned true.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The list under root with the given id, measured and laid out on a tall screen so that its rows are bound. */
    public static androidx.recyclerview.widget.RecyclerView laidOut(android.view.View root, int id) {
        androidx.recyclerview.widget.RecyclerView list = root.findViewById(id);
        // Measured with zero specs, then laid out at 480 by 4000 px so that many rows fit and get
        // bound.
        list.measure(0, 0);
        list.layout(0, 0, 480, 4000);
        return list;
    }

    /** A search through the SDK's search manager, waited for until its journeys are in. */
    public static java.util.List<com.bratatix.sdk.models.search.search_results.journey_set.Journey> search(
            String fromId, String toId, java.util.Date returnAt) {
        android.content.Context context = org.robolectric.RuntimeEnvironment.getApplication();
        com.bratatix.sdk.utils.services.APIManager api = com.bratatix.sdk.utils.services.APIManager_.getInstance_(context);
        com.bratatix.sdk.utils.services.SearchManager searches = com.bratatix.sdk.utils.services.SearchManager_.getInstance_(context);
        searches.setFromPlace(api.getPlace(fromId, "en"));
        searches.setToPlace(api.getPlace(toId, "en"));
        // The search manager tells its observers (with no argument) at the end of each poll, once the
        // journeys of that poll are in and tagged.
        java.util.concurrent.atomic.AtomicBoolean done = new java.util.concurrent.atomic.AtomicBoolean();
        java.util.Observer observer = (o, arg) -> {
            // Only the notification without an argument and with progress 1 counts as done;
            // partial polls and notifications with an argument are ignored.
            if (arg == null && searches.getSearchStatus() != null && searches.getSearchStatus().getSearchProgress() == 1) done.set(true);
        };
        searches.addObserver(observer);
        // Departure is now; a non-null returnAt makes the search a return trip.
        searches.createSearch(searches.getFromPlace(), searches.getToPlace(), new java.util.Date(), returnAt,
                returnAt != null, null);
        await(done::get);
        // Removed so that later searches cannot set this flag.
        searches.deleteObserver(observer);
        return searches.getJourneys();
    }

    public static synchronized JourneyPlannerServer start() {
        // Created once and reused, with the same places and POIs, because the SDK keeps the root
        // URL it first read.
        if (server == null) {
            server = new JourneyPlannerServer("planner-app", "planner-secret");
            server.addPlace("bern", "Bern", "Bern", 46.9489, 7.4392, "TRAIN_STATION");
            server.addPlace("zuerich-hb", "Zürich HB", "Zürich", 47.3779, 8.5403, "TRAIN_STATION");
            server.addPlace("lausanne", "Lausanne", "Lausanne", 46.5167, 6.6291, "TRAIN_STATION");
            server.addPlace("bundeshaus", "Bundeshaus", "Bern", 46.9466, 7.4440, "PLACE");
            server.addPlace("kunsthaus", "Kunsthaus", "Zürich", 47.3703, 8.5483, "PLACE");
            server.addPlace("bern-velo", "Bern Bahnhof Velo", "Bern", 46.9485, 7.4380, "PUBLIBIKE");
            server.addPoi("poi--paul-klee", "Zentrum Paul Klee", "culture_museum", 46.9489, 7.4744, "Museum of Paul Klee's works",
                    "+41 31 000 01 11", "info@paul-klee.example");
            server.addPoi("poi--kunstmuseum", "Kunstmuseum Bern", "culture_museum", 46.9510, 7.4450, "Art museum",
                    "+41 31 000 02 22", "info@kunstmuseum-bern.example");
            server.addPoi("poi--gurten", "Gurten", "nature_viewpoint", 46.9190, 7.4400, "Bern's own mountain",
                    "+41 31 000 03 33", "info@gurten.example");
        }
        // Cleared on every start so that a failure from an earlier test does not fail this one.
        backgroundFailure = null;
        // Replaces the JVM's default handler for every later test as well.
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> backgroundFailure = e);
        Configuration.setApiUrl(server.apiUrl());
        Configuration.setLocale(new java.util.Locale("en", "CH"));
        Configuration.setApiUsername("planner-app");
        Configuration.setApiPassword("planner-secret");
        Configuration.setProduct("tcs");
        // Built from the server's base URL with web appended, while the other URLs come from the
        // server directly.
        Configuration.setValidationUrl(server.server.baseUrl() + "web");
        BookingConfiguration.setBookingRootUrl(server.bookingUrl());
        return server;
    }
}
