package com.bratatix.sdk.utils.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.bratatix.sdk.JourneyPlannerBackend;
import com.bratatix.sdk.models.search.search_results.Direction;
import com.bratatix.sdk.models.search.search_results.TransportType;
import com.bratatix.sdk.models.search.search_results.journey_set.Journey;
import com.bratatix.sdk.models.search.search_results.route_set.BrataTixTags;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Date;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class SearchManagerTest {

    @Test
    public void plansAReturnTripAndTagsTheFastestCheapestAndGreenestJourneys() {
        JourneyPlannerBackend.start();
        List<Journey> journeys = JourneyPlannerBackend.search("bern", "zuerich-hb", new Date(System.currentTimeMillis() + 8 * 3600000));
        assertEquals(3, journeys.size());
        Map<TransportType, Journey> byMode = new EnumMap<>(TransportType.class);
        for (Journey journey : journeys) {
            byMode.put(journey.getSegments().get(0).getTransport(), journey);
            assertEquals(1, journey.getSegments(Direction.inbound).size());
        }
        assertTrue(byMode.get(TransportType.train).getJourneyTags().contains(BrataTixTags.FASTEST));
        assertTrue(byMode.get(TransportType.bike).getJourneyTags().contains(BrataTixTags.CHEAPEST));
        assertTrue(byMode.get(TransportType.bike).getJourneyTags().contains(BrataTixTags.MOST_ECOLOGICAL));
        assertTrue(byMode.get(TransportType.car).getJourneyTags().isEmpty());
        assertEquals("Zürich HB", byMode.get(TransportType.train).getSegments().get(0).getTo().getName());
    }
}
