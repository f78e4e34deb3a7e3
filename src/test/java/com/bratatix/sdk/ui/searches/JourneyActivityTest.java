package com.bratatix.sdk.ui.searches;

import static com.bratatix.sdk.JourneyPlannerBackend.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bratatix.sdk.JourneyPlannerBackend;
import com.bratatix.sdk.R;
import com.bratatix.sdk.models.search.search_results.journey_set.Journey;
import com.bratatix.sdk.models.search.search_results.journey_set.JourneySegmentLeg;
import com.bratatix.sdk.utils.services.SearchManager_;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The planned journeys, compared in their list, and one journey's details opened from it. */
@RunWith(RobolectricTestRunner.class)
public class JourneyActivityTest {

    @Test
    public void listsThePlannedJourneysAndOpensTheDetailsOfOne() {
        JourneyPlannerBackend.start();
        List<Journey> journeys = JourneyPlannerBackend.search("bern", "zuerich-hb", null);
        assertTrue(journeys.size() > 1);

        JourneyActivity_ list = Robolectric.buildActivity(JourneyActivity_.class).setup().get();
        RecyclerView rows = list.findViewById(R.id.journey_list_recycler_view);
        await(() -> {
            rows.measure(0, 0);
            rows.layout(0, 0, 480, 2000);
            return rows.getAdapter() != null && rows.getAdapter().getItemCount() == journeys.size() && rows.getChildCount() > 0;
        });

        View first = rows.getChildAt(0).findViewById(R.id.journey_item);
        first.performClick();
        Intent details = shadowOf(list).getNextStartedActivity();
        assertNotNull(details);
        assertEquals(JourneyDetailsActivity_.class.getName(), details.getComponent().getClassName());
        assertNotNull(SearchManager_.getInstance_(RuntimeEnvironment.getApplication()).getSelectedJourney());
        JourneyDetailsActivity_ screen = Robolectric.buildActivity(JourneyDetailsActivity_.class, details).setup().get();
        assertTrue(!screen.isFinishing());
        assertTrue(((android.widget.TextView) screen.findViewById(R.id.journey_date)).getText().length() > 0);

        // its segments, each with its legs from place to place
        Journey opened = SearchManager_.getInstance_(RuntimeEnvironment.getApplication()).getSelectedJourney();
        RecyclerView segments = JourneyPlannerBackend.laidOut(screen.getWindow().getDecorView(), R.id.segment_list_recycler_view);
        assertEquals(opened.getSegments().size(), segments.getAdapter().getItemCount());
        RecyclerView legs = JourneyPlannerBackend.laidOut(segments.getChildAt(0), R.id.leg_list_recycler_view);
        JourneySegmentLeg leg = opened.getSegments().get(0).getLegs().get(0);
        assertEquals(leg.getFromName(), ((TextView) legs.getChildAt(0).findViewById(R.id.leg_from)).getText().toString());
        assertEquals(leg.getToName(), ((TextView) legs.getChildAt(0).findViewById(R.id.leg_to)).getText().toString());
    }
}
