package com.bratatix.sdk.ui.places;

import static com.bratatix.sdk.JourneyPlannerBackend.await;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bratatix.sdk.JourneyPlannerBackend;
import com.bratatix.sdk.R;
import com.bratatix.sdk.models.places.Place;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class PlaceAutocompleteActivityTest {

    @Test
    public void findsAPlaceByNameAndReturnsIt() {
        JourneyPlannerBackend.start();
        PlaceAutocompleteActivity search = Robolectric.buildActivity(PlaceAutocompleteActivity.class,
                PlaceAutocompleteActivity.newAutoCompleteIntent(RuntimeEnvironment.getApplication(), "")).setup().get();
        ((EditText) search.findViewById(R.id.place_input)).setText("Zür");
        RecyclerView places = search.findViewById(R.id.autoplace_recycler_view);
        await(() -> {
            places.measure(0, 0);
            places.layout(0, 0, 320, 480);
            for (int i = 0; i < places.getChildCount(); i++) {
                TextView name = places.getChildAt(i).findViewById(R.id.place_displayname);
                if ("Zürich HB".equals(name.getText().toString())) return true;
            }
            return false;
        });
        for (int i = 0; i < places.getChildCount(); i++) {
            TextView name = places.getChildAt(i).findViewById(R.id.place_displayname);
            if ("Zürich HB".equals(name.getText().toString())) places.getChildAt(i).findViewById(R.id.place_item).performClick();
        }
        ShadowActivity shadow = shadowOf(search);
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        assertEquals("zuerich-hb", ((Place) shadow.getResultIntent().getSerializableExtra("PLC_ID")).getId());
    }
}
