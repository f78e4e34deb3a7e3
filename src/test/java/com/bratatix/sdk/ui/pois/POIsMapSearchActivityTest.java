/*
 * Tests the POI search screen, opened for the POI named by POIManager.CURRENT_POI_ID. Its contact
 * fields come from the backend, its directions button makes the POI the search destination, and
 * its strip of competitions switches the shown POI. Two tests swap the shared manager's POI list
 * for made-up competitions, and an @After method puts the server's list back. The last test checks
 * that the screen leaves the manager's observer count as it found it.
 */
package com.bratatix.sdk.ui.pois;

import static com.bratatix.sdk.JourneyPlannerBackend.await;
import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import ch.tcs.android.newsmodule.ShadowProgressDialog;

import com.bratatix.sdk.JourneyPlannerBackend;
import com.bratatix.sdk.R;
import com.bratatix.sdk.models.pois.POI;
import com.bratatix.sdk.models.pois.additional_info.ContactInfo;
import com.bratatix.sdk.models.pois.categories.Category;
import com.bratatix.sdk.utils.services.POIManager;
import com.bratatix.sdk.utils.services.POIManager_;
import com.bratatix.sdk.utils.services.SearchManager_;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The map's search screen, as a POI marker's window opens it: the POI's card beside the planner's search box, and its
 * directions button making the POI the search box's destination.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowProgressDialog.class)
public class POIsMapSearchActivityTest {

    @Test
    public void showsTheTappedPoiAndPlansAJourneyToIt() {
        JourneyPlannerBackend.start();
        // A static id read by the screen when it opens, so it must be set before the activity is
        // built.
        POIManager.CURRENT_POI_ID = "poi--gurten";
        POIsMapSearchActivity_ screen = Robolectric.buildActivity(POIsMapSearchActivity_.class).setup().get();
        TextView phone = screen.findViewById(R.id.poi_phone);
        // Contact details load in the background; the await ends once the phone number is shown.
        await(() -> "+41 31 000 03 33".equals(phone.getText().toString()));
        assertEquals("info@gurten.example", ((TextView) screen.findViewById(R.id.poi_mail)).getText().toString());

        screen.findViewById(R.id.poi_direction_btn).performClick();
        // Both the destination box and the search manager's destination take the POI's name.
        await(() -> "Gurten".equals(((TextView) screen.findViewById(R.id.auto_text_to)).getText().toString()));
        assertEquals("Gurten", SearchManager_.getInstance_(RuntimeEnvironment.getApplication()).getToPlace().getName());
    }

    /**
     * The manager's list as loaded from the server, kept while a test replaces it; it stays null
     * when no test replaced it.
     */
    private List<POI> serverPois;

    @After
    public void restoreTheServersPois() {
        // Restored only when openOnCompetitions ran, so tests that leave the list alone skip this
        // step.
        if (serverPois != null) POIManager_.getInstance_(RuntimeEnvironment.getApplication()).pois = serverPois;
    }

    /** The screen on the first of n curling competitions at one venue (the first with a phone and a mail address). */
    private POIsMapSearchActivity_ openOnCompetitions(int n) {
        JourneyPlannerBackend.start();
        POIManager manager = POIManager_.getInstance_(RuntimeEnvironment.getApplication());
        // Waits for the server's POIs to load first, so the line below saves them before the list
        // is replaced.
        await(() -> manager.pois != null);
        serverPois = manager.pois;
        manager.pois = new ArrayList<>();
        // All n competitions share one position and the curling icon, with ids and names numbered
        // 1 to n. Only number 1 gets a phone and a mail address; the rest get null for both.
        for (int i = 1; i <= n; i++) {
            POI poi = new POI();
            poi.setId("poi--curling-" + i);
            poi.setName("Curling " + i);
            poi.setLatitude(46.52);
            poi.setLongitude(6.63);
            Category category = new Category();
            category.setIcon("joj_curling");
            poi.setCategory(category);
            ContactInfo contacts = new ContactInfo();
            contacts.setTel(i == 1 ? "+41 21 000 01 01" : null);
            contacts.setEmail(i == 1 ? "curling@example.ch" : null);
            poi.setContactInfo(contacts);
            manager.pois.add(poi);
        }
        POIManager.CURRENT_POI_ID = "poi--curling-1";
        return Robolectric.buildActivity(POIsMapSearchActivity_.class).setup().get();
    }

    @Test
    public void aCompetitionWithoutContactsShowsNoneOfThePreviousOnes() {
        POIsMapSearchActivity_ screen = openOnCompetitions(2);
        assertEquals(View.VISIBLE, screen.findViewById(R.id.poi_phone).getVisibility());
        // The strip's second row is tapped; with only Curling 1 holding contacts, both fields must
        // hide rather than keep the earlier values.
        JourneyPlannerBackend.laidOut(screen.getWindow().getDecorView(), R.id.poi_competitions_list).getChildAt(1).performClick();
        assertEquals(View.GONE, screen.findViewById(R.id.poi_phone).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.poi_mail).getVisibility());
    }

    @Test
    public void aTappedCompetitionInAScrolledStripOpensItself() {
        POIsMapSearchActivity_ screen = openOnCompetitions(16);
        RecyclerView strip = screen.findViewById(R.id.poi_competitions_list);
        // Scrolled to the last of 16, then measured at exactly 40 wide and laid out at 40 by 50,
        // so the children are rows from the scrolled end of the strip.
        strip.scrollToPosition(15);
        // A height spec of 0 is UNSPECIFIED with size 0.
        strip.measure(View.MeasureSpec.makeMeasureSpec(40, View.MeasureSpec.EXACTLY), 0);
        strip.layout(0, 0, 40, 50);
        TextView tapped = (TextView) strip.getChildAt(strip.getChildCount() - 1);
        tapped.performClick();
        // The tapped row's text must equal the name of the manager's current POI afterwards.
        assertEquals(tapped.getText().toString(), POIManager_.getInstance_(screen).getCurrentPOI().getName());
    }

    @Test
    public void aClosedPoiScreenIsNoLongerToldOfPoiLoads() {
        JourneyPlannerBackend.start();
        POIManager manager = POIManager_.getInstance_(RuntimeEnvironment.getApplication());
        int observers = manager.countObservers();
        POIManager.CURRENT_POI_ID = "poi--gurten";
        // Setup, then destroy; the count must come back to its value from before.
        Robolectric.buildActivity(POIsMapSearchActivity_.class).setup().destroy();
        assertEquals(observers, manager.countObservers());
    }
}
