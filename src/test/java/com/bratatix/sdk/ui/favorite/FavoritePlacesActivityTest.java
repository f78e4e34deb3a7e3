package com.bratatix.sdk.ui.favorite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bratatix.sdk.JourneyPlannerBackend;
import com.bratatix.sdk.R;
import com.bratatix.sdk.models.places.Place;
import com.bratatix.sdk.utils.services.APIManager_;
import com.bratatix.sdk.utils.storage.StorageManager_;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class FavoritePlacesActivityTest {

    @Test
    public void addsANamedFavouritePlaceAndDeletesItFromTheList() {
        JourneyPlannerBackend.start();
        Place place = APIManager_.getInstance_(RuntimeEnvironment.getApplication()).getPlace("bundeshaus", "en");

        Intent add = new Intent(RuntimeEnvironment.getApplication(), AddFavoritePlaceActivity_.class).putExtra("PLACE", place);
        AddFavoritePlaceActivity_ dialog = Robolectric.buildActivity(AddFavoritePlaceActivity_.class, add).setup().get();
        ((EditText) dialog.findViewById(R.id.favorite_name_input)).setText("Work");
        dialog.findViewById(R.id.add_btn).performClick();
        assertTrue(dialog.isFinishing());

        ActivityController<FavoritePlacesActivity_> list = Robolectric.buildActivity(FavoritePlacesActivity_.class).setup();
        RecyclerView places = list.get().findViewById(R.id.favorite_places_list_recycler_view);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, places.getAdapter().getItemCount());
        places.measure(0, 0);
        places.layout(0, 0, 320, 480);
        TextView name = places.getChildAt(0).findViewById(R.id.favorite_place_list_item_place_name);
        assertEquals("Work", name.getText().toString());

        places.getChildAt(0).findViewById(R.id.remove_place_btn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, places.getAdapter().getItemCount());
        assertTrue(StorageManager_.getInstance_(RuntimeEnvironment.getApplication()).getFavoritePlaces().isEmpty());
    }
}
