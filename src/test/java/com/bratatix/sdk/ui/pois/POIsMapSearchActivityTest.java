/*
 * Sets the current POI id the way a marker's info-window click does and opens the map search
 * screen. It waits for that POI's phone and mail to show, then presses its directions button.
 * Finally it checks that both the destination field and SearchManager's destination become Gurten.
 */
package com.bratatix.sdk.ui.pois;

import static com.bratatix.sdk.JourneyPlannerBackend.await;
import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import ch.tcs.android.newsmodule.ShadowProgressDialog;

import com.bratatix.sdk.JourneyPlannerBackend;
import com.bratatix.sdk.R;
import com.bratatix.sdk.utils.services.POIManager;
import com.bratatix.sdk.utils.services.SearchManager_;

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
        // Set before the screen is built: the screen gets no extras, and this static is the only
        // POI id in play.
        POIManager.CURRENT_POI_ID = "poi--gurten";
        POIsMapSearchActivity_ screen = Robolectric.buildActivity(POIsMapSearchActivity_.class).setup().get();
        TextView phone = screen.findViewById(R.id.poi_phone);
        // The POI's details arrive after the screen starts, so the phone text is waited for before
        // the mail is read.
        await(() -> "+41 31 000 03 33".equals(phone.getText().toString()));
        assertEquals("info@gurten.example", ((TextView) screen.findViewById(R.id.poi_mail)).getText().toString());

        screen.findViewById(R.id.poi_direction_btn).performClick();
        await(() -> "Gurten".equals(((TextView) screen.findViewById(R.id.auto_text_to)).getText().toString()));
        // The destination is checked in both the text field and the SearchManager instance, so the
        // choice reached the search state as well as the view.
        assertEquals("Gurten", SearchManager_.getInstance_(RuntimeEnvironment.getApplication()).getToPlace().getName());
    }
}
