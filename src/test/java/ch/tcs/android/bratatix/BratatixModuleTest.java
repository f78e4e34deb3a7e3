package ch.tcs.android.bratatix;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import ch.tcs.android.tcsframework.base.TCSSDK;

import com.bratatix.sdk.JourneyPlannerBackend;
import com.bratatix.sdk.models.places.Place;
import com.bratatix.sdk.models.search.SearchTransportType;
import com.bratatix.sdk.utils.services.APIManager_;
import com.bratatix.sdk.utils.services.Configuration;
import com.bratatix.sdk.utils.services.SearchManager_;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.valneZa.tcs.R;

import java.util.Collections;

import standin.p9journeys.JourneyPlannerServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The journey planner's card on the dashboard as the app's module list makes it: the means of transport in the
 * order remote config gives, and a choice that opens the planner for those means.
 */
@RunWith(RobolectricTestRunner.class)
public class BratatixModuleTest {

    /** The module as the app's module list makes it, its card shown on a dashboard screen. */
    private static View dashboardCard() {
        // the planner's services keep the server they first read: the stand-in's, as in every journey planner test
        JourneyPlannerBackend.start();
        Application app = RuntimeEnvironment.getApplication();
        TCSSDK.Companion.getInstance().init(app);
        BratatixModule module = BratatixModule.Companion.getInstance();
        module.init(app);
        assertEquals("Journey planner", module.getName());

        AppCompatActivity dashboard = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        module.displayOnDashboard(dashboard);
        View card = module.getModuleView().getContentView();
        dashboard.setContentView(card);
        shadowOf(Looper.getMainLooper()).idle();
        return card;
    }

    @Test
    public void cardOffersTheMeansOfTransportInTheConfiguredOrderAndOpensThePlanner() {
        FirebaseRemoteConfig.getInstance().setRemoteValues(Collections.singletonMap("bratatixOrder", "public,unknown,personal,combined"));
        View card = dashboardCard();
        View searchBox = card.findViewById(R.id.bratatixSeachBoxFrame);
        assertEquals(View.GONE, searchBox.getVisibility());

        card.findViewById(R.id.ecwlOptionOneImageView).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, searchBox.getVisibility());
        assertEquals("Public transport", ((TextView) card.findViewById(R.id.ecwlTitleTextView)).getText().toString());
        assertArrayEquals(new SearchTransportType[] {SearchTransportType.PUBLIC}, Configuration.getActivatedTransports());

        card.findViewById(R.id.ecwlOptionThreeImageView).performClick();
        assertEquals("All means of transport", ((TextView) card.findViewById(R.id.ecwlTitleTextView)).getText().toString());
        assertEquals(6, Configuration.getActivatedTransports().length);
    }

    @Test
    public void theEmbeddedPlannerRefusesAJourneyFromAPlaceToItself() {
        JourneyPlannerServer server = JourneyPlannerBackend.start();
        Application app = RuntimeEnvironment.getApplication();
        Place bern = APIManager_.getInstance_(app).getPlace("bern", "en");
        SearchManager_.getInstance_(app).setFromPlace(bern);
        SearchManager_.getInstance_(app).setToPlace(bern);
        int searches = server.searches.size();

        View card = dashboardCard();
        card.findViewById(R.id.ecwlOptionOneImageView).performClick();
        card.findViewById(com.bratatix.sdk.R.id.button_search).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        ViewGroup screen = card.getRootView().findViewById(android.R.id.content);
        TextView warning = (TextView) screen.getChildAt(screen.getChildCount() - 1);
        assertEquals("From to cannot be same", warning.getText().toString());
        assertNull(shadowOf(app).getNextStartedActivity());
        assertEquals(searches, server.searches.size());
    }
}
