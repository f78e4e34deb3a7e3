/*
 * Tests journey search and favourites against the test backend. The first test plans Bern to
 * Zürich HB with a return trip, keying the three journeys by the first segment's transport. It
 * checks that each journey has one inbound segment, that the fastest, cheapest and greenest get
 * their tags, and that traffic delay is kept per direction. The second checks that a car search
 * run for a registered journey re-registers it, and that the favourite stays the same object even
 * after another journey was selected.
 */
package com.bratatix.sdk.utils.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.bratatix.sdk.JourneyPlannerBackend;
import com.bratatix.sdk.models.search.search_results.Direction;
import com.bratatix.sdk.models.search.search_results.TransportType;
import com.bratatix.sdk.models.search.search_results.journey_set.Journey;
import com.bratatix.sdk.models.search.search_results.journey_set.JourneySegmentLeg;
import com.bratatix.sdk.models.search.search_results.journey_set.LegExtra;
import com.bratatix.sdk.models.search.search_results.route_set.BrataTixTags;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Date;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

@RunWith(RobolectricTestRunner.class)
public class SearchManagerTest {

    @Test
    public void plansAReturnTripAndTagsTheFastestCheapestAndGreenestJourneys() {
        JourneyPlannerBackend.start();
        // Departure eight hours from now (8 × 3,600,000 ms).
        List<Journey> journeys = JourneyPlannerBackend.search("bern", "zuerich-hb", new Date(System.currentTimeMillis() + 8 * 3600000));
        assertEquals(3, journeys.size());
        Map<TransportType, Journey> byMode = new EnumMap<>(TransportType.class);
        for (Journey journey : journeys) {
            // Keyed by the first segment's transport, so train, bike and car each get one entry.
            byMode.put(journey.getSegments().get(0).getTransport(), journey);
            // One inbound segment each, the return leg of the trip.
            assertEquals(1, journey.getSegments(Direction.inbound).size());
        }
        assertTrue(byMode.get(TransportType.train).getJourneyTags().contains(BrataTixTags.FASTEST));
        assertTrue(byMode.get(TransportType.bike).getJourneyTags().contains(BrataTixTags.CHEAPEST));
        assertTrue(byMode.get(TransportType.bike).getJourneyTags().contains(BrataTixTags.MOST_ECOLOGICAL));
        assertTrue(byMode.get(TransportType.car).getJourneyTags().isEmpty());
        assertEquals("Zürich HB", byMode.get(TransportType.train).getSegments().get(0).getTo().getName());
        // the drive back's traffic delay is its own, not the drive there's
        Journey drive = byMode.get(TransportType.car);
        JourneySegmentLeg back = drive.getSegments(Direction.inbound).get(0).getLegs().get(0);
        // A 600-second delay, set only on the first leg of the inbound segment, must count for
        // inbound and leave outbound at 0.
        back.setExtra(new LegExtra());
        back.getExtra().setTrafficDelaySec(600L);
        assertEquals(0, drive.getTrafficDelaySec(Direction.outbound));
        assertEquals(600, drive.getTrafficDelaySec(Direction.inbound));
    }

    @Test
    public void aRegisteredJourneyStaysRegisteredWhenItsCarRouteComesIn() {
        JourneyPlannerBackend.start();
        Map<TransportType, Journey> byMode = new EnumMap<>(TransportType.class);
        // No departure date is passed here.
        for (Journey journey : JourneyPlannerBackend.search("bern", "zuerich-hb", null)) {
            byMode.put(journey.getSegments().get(0).getTransport(), journey);
        }
        SearchManager searches = SearchManager_.getInstance_(RuntimeEnvironment.getApplication());
        FavoriteManager favorites = FavoriteManager_.getInstance_(RuntimeEnvironment.getApplication());
        Journey drive = byMode.get(TransportType.car);
        favorites.registerJourney(drive);
        // another journey of the list opened since
        searches.setSelectedJourney(byMode.get(TransportType.train));
        AtomicBoolean registeredAgain = new AtomicBoolean();
        // The AtomicBoolean serves as the lambda's flag: it is set only on a JOURNEY_REGISTERED
        // notice and read by the await.
        java.util.Observer observer = (o, arg) -> { if (FavoriteManager.JOURNEY_REGISTERED.equals(arg)) registeredAgain.set(true); };
        favorites.addObserver(observer);
        searches.createCarSearch(drive);
        JourneyPlannerBackend.await(registeredAgain::get);
        // Removed before asserting, so the shared manager keeps no observer from this test.
        favorites.deleteObserver(observer);
        // assertSame: the favourite must be the very journey object registered, not an equal one.
        assertSame(drive, favorites.getRegisteredJourney());
    }
}
