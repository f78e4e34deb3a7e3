package com.bratatix.sdk;

import com.bratatix.sdk.booking.BookingConfiguration;
import com.bratatix.sdk.utils.services.Configuration;

import standin.p9journeys.JourneyPlannerServer;

/**
 * The journey planner tests' backend: one stand-in server for the test JVM (the SDK's services are
 * process-wide singletons that keep the root URL they first read), holding a few Swiss places and
 * POIs, and the SDK's server settings pointed at it.
 */
public final class JourneyPlannerBackend {

    private static JourneyPlannerServer server;

    private JourneyPlannerBackend() {
    }

    public static synchronized JourneyPlannerServer start() {
        if (server == null) {
            server = new JourneyPlannerServer("planner-app", "planner-secret");
            server.addPlace("bern", "Bern", "Bern", 46.9489, 7.4392, "TRAIN_STATION");
            server.addPlace("zuerich-hb", "Zürich HB", "Zürich", 47.3779, 8.5403, "TRAIN_STATION");
            server.addPlace("lausanne", "Lausanne", "Lausanne", 46.5167, 6.6291, "TRAIN_STATION");
            server.addPlace("bundeshaus", "Bundeshaus", "Bern", 46.9466, 7.4440, "PLACE");
            server.addPlace("kunsthaus", "Kunsthaus", "Zürich", 47.3703, 8.5483, "PLACE");
            server.addPlace("bern-velo", "Bern Bahnhof Velo", "Bern", 46.9485, 7.4380, "PUBLIBIKE");
            server.addPoi("poi--paul-klee", "Zentrum Paul Klee", "culture_museum", 46.9489, 7.4744, "Museum of Paul Klee's works");
            server.addPoi("poi--kunstmuseum", "Kunstmuseum Bern", "culture_museum", 46.9510, 7.4450, "Art museum");
            server.addPoi("poi--gurten", "Gurten", "nature_viewpoint", 46.9190, 7.4400, "Bern's own mountain");
        }
        Configuration.setApiUrl(server.apiUrl());
        Configuration.setApiUsername("planner-app");
        Configuration.setApiPassword("planner-secret");
        Configuration.setProduct("tcs");
        BookingConfiguration.setBookingRootUrl(server.bookingUrl());
        return server;
    }
}
