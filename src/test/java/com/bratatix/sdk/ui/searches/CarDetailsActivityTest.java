package com.bratatix.sdk.ui.searches;

import static com.bratatix.sdk.JourneyPlannerBackend.await;
import static com.bratatix.sdk.JourneyPlannerBackend.laidOut;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bratatix.sdk.JourneyPlannerBackend;
import com.bratatix.sdk.R;
import com.bratatix.sdk.models.search.search_results.TransportType;
import com.bratatix.sdk.models.search.search_results.journey_set.Journey;
import com.bratatix.sdk.models.search.search_results.journey_set.JourneySegment;
import com.bratatix.sdk.utils.services.SearchManager;
import com.bratatix.sdk.utils.services.SearchManager_;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CarDetailsActivityTest {

    @Test
    public void showsTheCarRouteInstructionsAndItsIncidents() {
        JourneyPlannerBackend.start();
        Journey car = null;
        for (Journey journey : JourneyPlannerBackend.search("bundeshaus", "kunsthaus", null)) {
            if (journey.getSegments().get(0).getTransport() == TransportType.car) car = journey;
        }
        SearchManager searches = SearchManager_.getInstance_(RuntimeEnvironment.getApplication());
        JourneySegment drive = car.getSegments().get(0);
        searches.createCarSearch(car);
        await(() -> drive.getCarInstruction() != null && drive.getCarRoute() != null);
        searches.setSelectedSegment(drive);

        CarDetailsActivity_ details = Robolectric.buildActivity(CarDetailsActivity_.class).setup().get();
        RecyclerView maneuvers = laidOut(details.getWindow().getDecorView(), R.id.maneuver_list_recycler_view);
        assertEquals(3, maneuvers.getAdapter().getItemCount());
        assertEquals("Drive towards Kunsthaus",
                ((TextView) maneuvers.getChildAt(1).findViewById(R.id.maneuver_text)).getText().toString());

        CarIncidentsActivity_ incidents = Robolectric.buildActivity(CarIncidentsActivity_.class).setup().get();
        RecyclerView list = laidOut(incidents.getWindow().getDecorView(), R.id.car_incident_list_recycler_view);
        assertEquals(1, list.getAdapter().getItemCount());
        assertTrue(((TextView) list.getChildAt(0).findViewById(R.id.car_incident_desc)).getText().toString()
                .startsWith("Road works half way to Kunsthaus"));
    }
}
