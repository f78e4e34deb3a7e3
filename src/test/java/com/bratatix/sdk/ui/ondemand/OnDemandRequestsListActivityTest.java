/*
 * Checks the on-demand ride flow against the test backend. A logged-in rider requests a ride from
 * the request screen, and the request reaches the server tagged with the rider's user id. The
 * requests list then shows the ride, and its cancel button leads through a confirmation screen to
 * the server marking it cancelled. A second test checks that the list screen, once destroyed,
 * leaves the API manager's observer count as it found it.
 */
package com.bratatix.sdk.ui.ondemand;

import static com.bratatix.sdk.JourneyPlannerBackend.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bratatix.sdk.JourneyPlannerBackend;
import com.bratatix.sdk.R;
import com.bratatix.sdk.models.ondemand.OnDemandTripRequestBody;
import com.bratatix.sdk.utils.services.APIManager;
import com.bratatix.sdk.utils.services.APIManager_;
import com.bratatix.sdk.utils.services.AuthenticationService_;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;

import standin.journeys.JourneyPlannerServer;

@RunWith(RobolectricTestRunner.class)
public class OnDemandRequestsListActivityTest {

    @Test
    public void requestsListsAndCancelsAnOnDemandRide() {
        JourneyPlannerServer server = JourneyPlannerBackend.start();
        // The account goes straight into the server's store, and the login then picks up user id
        // 77, which the request must carry. It is wrapped in a HashMap because Map.of alone gives
        // an unmodifiable map.
        server.accounts.put("rider@example.ch", new java.util.HashMap<>(Map.of("userId", "77", "email", "rider@example.ch",
                "password", "ride", "firstname", "Rita", "surname", "Rider", "city", "Bern")));
        AuthenticationService_.getInstance_(RuntimeEnvironment.getApplication()).login("rider@example.ch", "ride");

        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS");
        OnDemandTripRequestBody body = new OnDemandTripRequestBody();
        body.setLineName("Bus alpin 12");
        body.setDepartureStationId("bern");
        body.setDepartureStationName("Bern");
        // Departure one hour from now (3,600,000 ms) and arrival ninety minutes from now
        // (5,400,000 ms), formatted in local time with milliseconds, so the ride lies in the
        // future.
        body.setDepartureTime(format.format(new Date(System.currentTimeMillis() + 3600000)));
        body.setArrivalStationId("gurten");
        body.setArrivalStationName("Gurten Kulm");
        body.setArrivalTime(format.format(new Date(System.currentTimeMillis() + 5400000)));
        Intent request = new Intent(RuntimeEnvironment.getApplication(), RequestOndemandTripActivity_.class).putExtra("REQUEST", body);
        RequestOndemandTripActivity_ dialog = Robolectric.buildActivity(RequestOndemandTripActivity_.class, request).setup().get();
        dialog.findViewById(R.id.request_btn).performClick();
        // Exactly one request is stored, and its userId comes from the login, not from the body.
        await(() -> server.onDemandRequests.size() == 1);
        Map<String, Object> stored = server.onDemandRequests.values().iterator().next();
        assertEquals("77", stored.get("userId"));

        OnDemandRequestsListActivity_ list = Robolectric.buildActivity(OnDemandRequestsListActivity_.class).setup().get();
        RecyclerView rides = list.findViewById(R.id.ondemand_requests_list_recycler_view);
        // Each check measures and lays out the list at 320 by 480 so its rows exist as children.
        // The wait lasts until the adapter and the children both hold the one ride and its cancel
        // button has a listener.
        await(() -> {
            rides.measure(0, 0);
            rides.layout(0, 0, 320, 480);
            return rides.getAdapter().getItemCount() == 1 && rides.getChildCount() == 1
                    && rides.getChildAt(0).findViewById(R.id.cancel_request_btn).hasOnClickListeners();
        });
        assertEquals("Bus alpin 12", ((TextView) rides.getChildAt(0).findViewById(R.id.line_name)).getText().toString());

        rides.getChildAt(0).findViewById(R.id.cancel_request_btn).performClick();
        // The cancel button starts the confirmation screen, and that intent opens it next.
        Intent cancel = shadowOf(list).getNextStartedActivity();
        assertNotNull(cancel);
        CancelOndemandRequestActivity_ confirm = Robolectric.buildActivity(CancelOndemandRequestActivity_.class, cancel).setup().get();
        confirm.findViewById(R.id.cancel_btn).performClick();
        // stored is the server's own map for the request, so the await sees the cancelled flag
        // once the server sets it on that entry; the confirmation screen must also be finishing.
        await(() -> Boolean.TRUE.equals(stored.get("cancelled")) && confirm.isFinishing());
    }

    @Test
    public void aClosedListIsNoLongerToldOfCancels() {
        JourneyPlannerBackend.start();
        APIManager api = APIManager_.getInstance_(RuntimeEnvironment.getApplication());
        // The observer count before and after a list screen's setup and destroy must match.
        int observers = api.countObservers();
        Robolectric.buildActivity(OnDemandRequestsListActivity_.class).setup().destroy();
        assertEquals(observers, api.countObservers());
    }
}
