/*
 * Checks that stored favourite places form a bounded list ordered newest first: after eleven
 * places with distinct ids are added, only the ten most recent remain and the first one added is
 * gone.
 */
package com.bratatix.sdk.utils.storage;

import static org.junit.Assert.assertEquals;

import com.bratatix.sdk.models.places.Place;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class StorageManagerTest {

    @Test
    public void anEleventhFavouritePlaceTakesTheOldestOnesPlace() {
        StorageManager storage = StorageManager_.getInstance_(RuntimeEnvironment.getApplication());
        // Ids favourite-1 to favourite-11 are added in that order, one more than the ten the list
        // keeps.
        for (int i = 1; i <= 11; i++) {
            Place place = new Place();
            place.setId("favourite-" + i);
            storage.addFavoritePlace(place);
        }
        List<String> ids = new ArrayList<>();
        // Only the ids are compared, so the test does not depend on how Place implements equality.
        for (Place place : storage.getFavoritePlaces()) ids.add(place.getId());
        // newest first
        assertEquals("[favourite-11, favourite-10, favourite-9, favourite-8, favourite-7, favourite-6, favourite-5, "
                + "favourite-4, favourite-3, favourite-2]", ids.toString());
    }
}
