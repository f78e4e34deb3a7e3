/*
 * Opens the booking screen on a planner journey whose first leg is a bike. It then checks that the
 * purchase button carries the rental's price and that the first segment lists exactly one offer
 * from the provider. It also checks that the screen fetched offers without creating a booking. The
 * server returned by JourneyPlannerBackend.start both answers the journey search and records the
 * requests and bookings that the asserts read.
 */
package com.bratatix.sdk.booking;

import static com.bratatix.sdk.JourneyPlannerBackend.await;
import static com.bratatix.sdk.JourneyPlannerBackend.laidOut;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bratatix.sdk.JourneyPlannerBackend;
import com.bratatix.sdk.R;
import com.bratatix.sdk.models.search.search_results.TransportType;
import com.bratatix.sdk.models.search.search_results.journey_set.Journey;
import com.bratatix.sdk.models.search.search_results.journey_set.JourneySegment;
import com.bratatix.sdk.utils.helpers.Layout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.journeys.JourneyPlannerServer;

/**
 * Booking a journey's offer up to the payment: the screen asks the provider for its offers and prices the
 * purchase; the purchase itself goes to the payment SDK, which can't load here, so nothing is booked.
 */
@RunWith(RobolectricTestRunner.class)
public class BookingActivityTest {

    @Test
    public void pricesABikeRentalsOfferForThePurchase() {
        JourneyPlannerServer server = JourneyPlannerBackend.start();
        Journey bike = null;
        // Keeps the last journey whose first leg is a bike; if the search has none, bike stays
        // null and the next line throws a NullPointerException.
        for (Journey journey : JourneyPlannerBackend.search("bundeshaus", "kunsthaus", null)) {
            if (journey.getSegments().get(0).getTransport() == TransportType.bike) bike = journey;
        }
        JourneySegment ride = bike.getSegments().get(0);
        // Counted before the screen opens, so the last assert shows that loading offers and
        // pricing added no booking on the server.
        int bookings = server.bookings.size();

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BookingActivity_.class).putExtra("JOURNEY", bike);
        BookingActivity_ booking = Robolectric.buildActivity(BookingActivity_.class, intent).setup().get();
        Button book = booking.findViewById(R.id.book_btn);
        // CHF 2.50 a started half hour of the rental
        long halfHours = ((ride.getArrivalTime().getTime() - ride.getDepartureTime().getTime()) / 60000 + 29) / 30;
        String total = Layout.decimalFormat(halfHours * 2.5f);
        // The total and the offer row both appear only after the screen's requests return, so the
        // wait covers both before anything is read.
        await(() -> book.getText().toString().endsWith(" " + total)
                && laidOut(laidOut(booking.getWindow().getDecorView(), R.id.segment_list).getChildAt(0), R.id.offer_recycler_view).getChildCount() == 1);
        // The button reads the purchase label, one space, then the formatted total.
        assertEquals(booking.getString(R.string.com_bratatix_sdk_purchase_ticket_for_chf) + " " + total, book.getText().toString());
        RecyclerView offers = laidOut(laidOut(booking.getWindow().getDecorView(), R.id.segment_list).getChildAt(0), R.id.offer_recycler_view);
        assertTrue(((TextView) offers.getChildAt(0).findViewById(R.id.offer_price)).getText().toString().startsWith("CHF "));
        // the offer names the vehicle that the provider proposes
        assertEquals("E-bike", ((TextView) offers.getChildAt(0).findViewById(R.id.offer_description)).getText().toString());
        // The server's request log shows that the offers were asked of the bratatix-fleet
        // provider.
        assertTrue(server.server.received.stream().anyMatch(r -> r.path.endsWith("/offers/bratatix-fleet")));
        assertEquals(bookings, server.bookings.size());
    }
}
