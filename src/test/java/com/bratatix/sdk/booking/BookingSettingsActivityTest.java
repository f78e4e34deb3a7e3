/*
 * Drives the travel-card settings screen against the planner backend and reads the choice back
 * through the BookingService instance. One test picks the half-fare card and checks that the
 * service now holds BC_50. The other gives the service an empty TravelerInfo and checks that the
 * first card is still marked selected.
 */
package com.bratatix.sdk.booking;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bratatix.sdk.JourneyPlannerBackend;
import com.bratatix.sdk.R;
import com.bratatix.sdk.models.booking.TravelerInfo;
import com.bratatix.sdk.models.booking.enums.ETrainTravelCardCode;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BookingSettingsActivityTest {

    @Test
    public void choosesAHalfFareTravelCardForTrainBookings() {
        JourneyPlannerBackend.start();
        BookingService booking = BookingService_.getInstance_(RuntimeEnvironment.getApplication());
        // Loads the stored traveller, who starts with no travel card, so a later BC_50 can only
        // come from the click.
        booking.setTravelerInfoFromStorage();
        assertEquals(ETrainTravelCardCode.NONE, booking.getTrainTravelCard().getCode());

        BookingSettingsActivity_ settings = Robolectric.buildActivity(BookingSettingsActivity_.class).setup().get();
        RecyclerView cards = settings.findViewById(R.id.travelcard_recycler_view);
        // Measure specs of 0 are unspecified, and the 320 × 2000 layout is tall enough for the
        // list to bind a child per card, so rows can be reached by index.
        cards.measure(0, 0);
        cards.layout(0, 0, 320, 2000);
        assertEquals(View.VISIBLE, cards.getChildAt(0).findViewById(R.id.selected).getVisibility());
        // Takes the row at BC_50's ordinal, which assumes the list shows the cards in the enum's
        // declaration order; the description check below guards that assumption.
        View halfFare = cards.getChildAt(ETrainTravelCardCode.BC_50.ordinal());
        assertEquals("BC_50", ((TextView) halfFare.findViewById(R.id.travelcard_description)).getText().toString());
        halfFare.performClick();

        // The choice is read back through the service fetched at the start, not through the
        // screen.
        assertEquals(ETrainTravelCardCode.BC_50, booking.getTrainTravelCard().getCode());
    }

    @Test
    public void aTravellerWithoutATravelCardSeesTheFirstOneChosen() {
        JourneyPlannerBackend.start();
        BookingService booking = BookingService_.getInstance_(RuntimeEnvironment.getApplication());
        // the host's test traveller, given without preferences
        booking.setTravelerInfo(new TravelerInfo());

        BookingSettingsActivity_ settings = Robolectric.buildActivity(BookingSettingsActivity_.class).setup().get();
        RecyclerView cards = settings.findViewById(R.id.travelcard_recycler_view);
        cards.measure(0, 0);
        cards.layout(0, 0, 320, 2000);
        assertEquals(View.VISIBLE, cards.getChildAt(0).findViewById(R.id.selected).getVisibility());
    }
}
