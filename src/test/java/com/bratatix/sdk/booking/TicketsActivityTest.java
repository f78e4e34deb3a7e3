/*
 * Seeds two unpaid bookings on the server and two matching tickets in local storage, then opens
 * the tickets list and checks the route and segment-count text of the two new rows. It then clicks
 * the last row and follows the started intent into the ticket screen, whose web view must load the
 * page for booking-t2. The stored tickets carry the same ids as the server's bookings, and the
 * final check looks for that id in the loaded page.
 */
package com.bratatix.sdk.booking;

import static com.bratatix.sdk.JourneyPlannerBackend.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bratatix.sdk.JourneyPlannerBackend;
import com.bratatix.sdk.R;
import com.bratatix.sdk.booking.ticket.Ticket;
import com.bratatix.sdk.utils.services.APIManager;
import com.bratatix.sdk.utils.services.APIManager_;
import com.bratatix.sdk.utils.storage.StorageManager;
import com.bratatix.sdk.utils.storage.StorageManager_;

import java.util.LinkedHashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The booked tickets, as the booking screen stores them, listed; one opened shows its booking's confirmation. */
@RunWith(RobolectricTestRunner.class)
public class TicketsActivityTest {

    @Test
    public void listsTheBookedTicketsAndOpensOnesConfirmation() {
        standin.journeys.JourneyPlannerServer server = JourneyPlannerBackend.start();
        // Each booking is keyed by its id and holds an id and a status, so every ticket added
        // below has a booking on the server.
        for (String id : new String[] {"booking-t1", "booking-t2"}) {
            Map<String, Object> booking = new LinkedHashMap<>();
            booking.put("id", id);
            booking.put("status", "unpaid");
            server.bookings.put(id, booking);
        }
        Context app = RuntimeEnvironment.getApplication();
        APIManager api = APIManager_.getInstance_(app);
        StorageManager storage = StorageManager_.getInstance_(app);
        // Storage may already hold tickets, so rows are indexed from this count: the two added
        // ones should sit at before and before + 1.
        int before = storage.getBookedTickets().size();
        storage.addBookedTicket(ticket("booking-t1", api, "bern", "zuerich-hb", 1));
        storage.addBookedTicket(ticket("booking-t2", api, "lausanne", "bern", 2));

        TicketsActivity_ list = Robolectric.buildActivity(TicketsActivity_.class).setup().get();
        RecyclerView rows = JourneyPlannerBackend.laidOut(list.getWindow().getDecorView(), R.id.recycler_view);
        assertEquals(before + 2, rows.getAdapter().getItemCount());
        // The list follows storage order, so the second ticket added, Lausanne to Bern with 2
        // segments, is the last row.
        View last = rows.getChildAt(before + 1);
        assertTrue(((TextView) last.findViewById(R.id.trip_info)).getText().toString().startsWith("Lausanne - Bern"));
        // The label agrees in number: 2 segments read as plural, 1 as singular.
        assertEquals("2 Teilstrecken", ((TextView) last.findViewById(R.id.segment_number)).getText().toString());
        assertEquals("1 Teilstrecke", ((TextView) rows.getChildAt(before).findViewById(R.id.segment_number)).getText().toString());

        last.findViewById(R.id.ticket_item).performClick();
        // The click starts the activity through the application, so the intent is taken from its
        // shadow and used to build the real screen with the same extras.
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(TicketActivity_.class.getName(), opened.getComponent().getClassName());
        TicketActivity_ ticket = Robolectric.buildActivity(TicketActivity_.class, opened).setup().get();
        WebView page = ticket.findViewById(R.id.ticket_view);
        // The page content arrives after the screen has loaded its booking, so the wait holds
        // until the web view has been given data.
        await(() -> shadowOf(page).getLastLoadDataWithBaseURL() != null);
        assertTrue(shadowOf(page).getLastLoadDataWithBaseURL().data.contains("Ticket booking-t2"));
    }

    /**
     * Builds a stored ticket for a booking id, with its places looked up on the backend, the
     * current time and the segment count that the list's label shows.
     */
    private static Ticket ticket(String bookingId, APIManager api, String from, String to, int segments) {
        Ticket ticket = new Ticket();
        ticket.setBookingId(bookingId);
        ticket.setFrom(api.getPlace(from, "en"));
        ticket.setTo(api.getPlace(to, "en"));
        ticket.setTime(new java.util.Date());
        ticket.setSegmentBookingNumber(segments);
        return ticket;
    }
}
