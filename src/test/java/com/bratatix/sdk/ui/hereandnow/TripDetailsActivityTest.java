package com.bratatix.sdk.ui.hereandnow;

import static com.bratatix.sdk.JourneyPlannerBackend.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bratatix.sdk.JourneyPlannerBackend;
import com.bratatix.sdk.R;
import com.bratatix.sdk.models.hereandnow.NearByTransportResponse;
import com.bratatix.sdk.models.hereandnow.NextDepartureInfo;
import com.bratatix.sdk.models.hereandnow.PublicTransport;
import com.bratatix.sdk.utils.services.APIManager_;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class TripDetailsActivityTest {

    @Test
    public void showsTheNearbyStationsNextTripWithItsStops() {
        JourneyPlannerBackend.start();
        NearByTransportResponse nearby = APIManager_.getInstance_(RuntimeEnvironment.getApplication())
                .getNearByTransport(46.9480, 7.4390, 500);
        List<PublicTransport> stations = nearby.getNearbyPublicTransport();
        assertEquals(1, stations.size());
        assertEquals(1, nearby.getNearbyTransport("bikeSharing").size());
        NextDepartureInfo next = stations.get(0).getProperties().getNextDeparturesInfo().get(0);

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TripDetailsActivity_.class).putExtra("NEXT_DEPARTURE", next);
        org.robolectric.android.controller.ActivityController<TripDetailsActivity_> screen =
                Robolectric.buildActivity(TripDetailsActivity_.class, intent).setup();
        TripDetailsActivity_ trip = screen.get();
        TextView line = trip.findViewById(R.id.line);
        await(() -> "IC".equals(line.getText().toString()));
        assertTrue(((TextView) trip.findViewById(R.id.direction)).getText().toString().endsWith("Zürich HB"));
        RecyclerView stops = trip.findViewById(R.id.trip_leg_recycler_view);
        stops.measure(0, 0);
        stops.layout(0, 0, 320, 480);
        assertEquals("Bern", ((TextView) stops.getChildAt(0).findViewById(R.id.origin_stop_name)).getText().toString());
        // Leaving the screen stops its refresh timers.
        screen.pause().stop().destroy();
    }
}
