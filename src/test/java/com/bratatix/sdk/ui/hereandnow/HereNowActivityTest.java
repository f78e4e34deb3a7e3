package com.bratatix.sdk.ui.hereandnow;

import static com.bratatix.sdk.JourneyPlannerBackend.await;
import static com.bratatix.sdk.JourneyPlannerBackend.laidOut;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bratatix.sdk.JourneyPlannerBackend;
import com.bratatix.sdk.R;
import com.bratatix.sdk.models.hereandnow.NearByTransport;
import com.bratatix.sdk.models.hereandnow.NextDepartureInfo;
import com.bratatix.sdk.models.hereandnow.Operator;
import com.bratatix.sdk.utils.services.APIManager_;
import com.bratatix.sdk.utils.services.NearByTransportManager;
import com.bratatix.sdk.utils.services.NearByTransportManager_;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * Here and now: a place searched on the screen brings in the transport near it (what the map shows); a station
 * opened from there lists its next departures, and one of them opens its trip with the stops.
 */
@RunWith(RobolectricTestRunner.class)
public class HereNowActivityTest {

    @Test
    public void findsTheTransportNearAPlaceAndAStationsNextTrip() {
        JourneyPlannerBackend.start();
        NearByTransportManager nearby = NearByTransportManager_.getInstance_(RuntimeEnvironment.getApplication());
        nearby.nearByTransports = null;
        HereNowActivity_ hereNow = Robolectric.buildActivity(HereNowActivity_.class).setup().get();
        hereNow.findViewById(R.id.auto_text_to).performClick();
        Intent search = shadowOf(hereNow).getNextStartedActivityForResult().intent;
        Intent chosen = new Intent().putExtra("PLC_ID",
                APIManager_.getInstance_(RuntimeEnvironment.getApplication()).getPlace("bundeshaus", "en"));
        shadowOf(hereNow).receiveResult(search, Activity.RESULT_OK, chosen);
        // the manager fills its list in the background
        await(() -> nearby.nearByTransports != null && nearby.nearByTransports.size() == 2);
        NearByTransport station = nearby.nearByTransports.get(0);
        assertEquals(NearByTransport.Category.PUBLIC_TRANSPORT, station.getCategory());
        assertEquals(NearByTransport.Category.BIKE_SHARING, nearby.nearByTransports.get(1).getCategory());
        // the map shows one means of transport once it is chosen
        hereNow.findViewById(R.id.bike_sharing).performClick();
        assertEquals(1f, hereNow.findViewById(R.id.bike_sharing_icon).getAlpha(), 0);
        assertEquals(.5f, hereNow.findViewById(R.id.public_transport_icon).getAlpha(), 0);

        // the station's marker window, as the map opens it
        Intent place = new Intent(hereNow, HereNowPlaceDetailsActivity_.class)
                .putExtra("PLACE", station.asPlace()).putExtra("PLACE_CATEGORY", station.getCategory())
                .putExtra("INFO", station.getProperties()).putExtra("TRANSPORT_TYPE", station.getTransportType());
        ActivityController<HereNowPlaceDetailsActivity_> details = Robolectric.buildActivity(HereNowPlaceDetailsActivity_.class, place).setup();
        await(() -> laidOut(details.get().getWindow().getDecorView(), R.id.next_departures_recycler_view).getChildCount() == 2);
        RecyclerView departures = laidOut(details.get().getWindow().getDecorView(), R.id.next_departures_recycler_view);
        departures.getChildAt(0).findViewById(R.id.next_departure_layout).performClick();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(TripDetailsActivity_.class.getName(), next.getComponent().getClassName());
        // a departure of a route that the stop's routes leave out still shows, without a line name
        NextDepartureInfo unlisted = new NextDepartureInfo();
        unlisted.setDepartureTime("12:00:00");
        unlisted.setTripHeadsign("Thun");
        unlisted.setRouteId("r-thun");
        unlisted.setOperator(new Operator());
        HereNowPlaceDetailsFragment.NextDepartureItemView row = HereNowPlaceDetailsFragment_.NextDepartureItemView_.build(details.get());
        row.bind(unlisted);
        assertEquals("Thun", ((TextView) row.findViewById(R.id.direction)).getText().toString());
        assertEquals("", ((TextView) row.findViewById(R.id.line_number)).getText().toString());
        details.pause().stop().destroy();

        ActivityController<TripDetailsActivity_> screen = Robolectric.buildActivity(TripDetailsActivity_.class, next).setup();
        TripDetailsActivity_ trip = screen.get();
        TextView line = trip.findViewById(R.id.line);
        await(() -> "IC".equals(line.getText().toString()));
        assertTrue(((TextView) trip.findViewById(R.id.direction)).getText().toString().endsWith("Zürich HB"));
        RecyclerView stops = laidOut(trip.getWindow().getDecorView(), R.id.trip_leg_recycler_view);
        assertEquals("Bern", ((TextView) stops.getChildAt(0).findViewById(R.id.origin_stop_name)).getText().toString());
        // Leaving the screen stops its refresh timers.
        screen.pause().stop().destroy();
    }
}
