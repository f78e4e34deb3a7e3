package com.bratatix.sdk.ui.favorite;

import static com.bratatix.sdk.JourneyPlannerBackend.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.bratatix.sdk.JourneyPlannerBackend;
import com.bratatix.sdk.R;
import com.bratatix.sdk.models.search.search_results.TransportType;
import com.bratatix.sdk.models.search.search_results.journey_set.Journey;
import com.bratatix.sdk.utils.services.Configuration;
import com.bratatix.sdk.utils.storage.StorageManager_;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.p9journeys.JourneyPlannerServer;

@RunWith(RobolectricTestRunner.class)
public class RegisterJourneyActivityTest {

    @Test
    public void registersATrainJourneyForMonitoringAndDeletesIt() {
        JourneyPlannerServer server = JourneyPlannerBackend.start();
        Configuration.setPushNotificationEnabled(true);
        Journey train = null;
        for (Journey journey : JourneyPlannerBackend.search("bern", "zuerich-hb", null)) {
            if (journey.getSegments().get(0).getTransport() == TransportType.train) train = journey;
        }

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RegisterJourneyActivity_.class)
                .putExtra("JOURNEY", train).putExtra("PUSH_NOTIFICATION_ENABLED", true);
        RegisterJourneyActivity_ register = Robolectric.buildActivity(RegisterJourneyActivity_.class, intent).setup().get();
        register.findViewById(R.id.register_btn).performClick();
        await(() -> server.monitors.size() == 1);
        assertEquals(train.getId(), server.monitors.values().iterator().next().path("journey").path("id").asText());
        assertTrue(register.isFinishing());
        await(() -> StorageManager_.getInstance_(RuntimeEnvironment.getApplication()).getRegisteredJourney().getMonitorId() != null);

        DeleteRegisteredJourneyActivity_ delete = Robolectric.buildActivity(DeleteRegisteredJourneyActivity_.class).setup().get();
        delete.findViewById(R.id.remove_btn).performClick();
        await(server.monitors::isEmpty);
        assertNull(StorageManager_.getInstance_(RuntimeEnvironment.getApplication()).getRegisteredJourney());
    }
}
