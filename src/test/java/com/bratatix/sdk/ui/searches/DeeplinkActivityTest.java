package com.bratatix.sdk.ui.searches;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bratatix.sdk.JourneyPlannerBackend;
import com.bratatix.sdk.R;
import com.bratatix.sdk.models.search.search_results.TransportType;
import com.bratatix.sdk.models.search.search_results.journey_set.Journey;
import com.bratatix.sdk.models.search.search_results.journey_set.JourneySegment;
import com.bratatix.sdk.utils.services.Configuration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class DeeplinkActivityTest {

    private static RecyclerView laidOut(Activity activity) {
        return JourneyPlannerBackend.laidOut(activity.getWindow().getDecorView(), R.id.recycler_view);
    }

    @Test
    public void opensAProviderDeepLinkAndAMultiSegmentOne() {
        JourneyPlannerBackend.start();
        // the SDK's common service opens the links from the context it was first made with: this test's application
        org.robolectric.util.ReflectionHelpers.setStaticField(com.bratatix.sdk.utils.services.CommonService_.class, "instance_", null);
        Configuration.setOpenDeeplinkInWebView(false);
        ArrayList<JourneySegment> segments = new ArrayList<>();
        JourneySegment train = null;
        for (Journey journey : JourneyPlannerBackend.search("bern", "lausanne", null)) {
            segments.add(journey.getSegments().get(0));
            if (journey.getSegments().get(0).getTransport() == TransportType.train) train = journey.getSegments().get(0);
        }

        Intent one = new Intent(RuntimeEnvironment.getApplication(), DeeplinkActivity_.class).putExtra("segment", train);
        DeeplinkActivity_ providers = Robolectric.buildActivity(DeeplinkActivity_.class, one).setup().get();
        RecyclerView list = laidOut(providers);
        assertEquals("SBB", ((TextView) list.getChildAt(0).findViewById(R.id.provider)).getText().toString());
        list.getChildAt(0).findViewById(R.id.select_btn).performClick();
        Intent browser = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("https://sbb.example/book", browser.getDataString());

        Configuration.setOpenDeeplinkInWebView(true);
        Intent many = new Intent(RuntimeEnvironment.getApplication(), MultiSegmentDeeplinkActivity_.class).putExtra("segments", segments);
        MultiSegmentDeeplinkActivity_ multi = Robolectric.buildActivity(MultiSegmentDeeplinkActivity_.class, many).setup().get();
        RecyclerView rows = laidOut(multi);
        assertEquals(3, rows.getAdapter().getItemCount());
        assertEquals("Lausanne", ((TextView) rows.getChildAt(1).findViewById(R.id.to)).getText().toString());
        rows.getChildAt(1).findViewById(R.id.segment_deeplink_item).performClick();
        Intent webView = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(DeeplinkWebViewActivity_.class.getName(), webView.getComponent().getClassName());
        assertEquals("https://avis_direct.example/book", webView.getStringExtra("URL"));
        Configuration.setOpenDeeplinkInWebView(false);
    }
}
