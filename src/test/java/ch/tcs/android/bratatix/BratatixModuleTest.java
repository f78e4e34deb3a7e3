package ch.tcs.android.bratatix;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import ch.tcs.android.tcsframework.base.TCSSDK;

import com.bratatix.sdk.JourneyPlannerBackend;
import com.bratatix.sdk.models.search.SearchTransportType;
import com.bratatix.sdk.utils.services.Configuration;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.valneZa.tcs.R;

import java.util.Collections;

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

    @Test
    public void cardOffersTheMeansOfTransportInTheConfiguredOrderAndOpensThePlanner() {
        // the planner's services keep the server they first read: the stand-in's, as in every journey planner test
        JourneyPlannerBackend.start();
        FirebaseRemoteConfig.getInstance().setRemoteValues(Collections.singletonMap("bratatixOrder", "public,unknown,personal,combined"));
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
}
