/*
 * Names a Place passed in the launching intent and stores it as a favorite: afterViews reads the
 * place, and onAdd applies the name, saves the place and closes the screen.
 */
package com.bratatix.sdk.ui.favorite;

import android.app.Activity;
import android.widget.EditText;

import com.bratatix.sdk.models.places.Place;
import com.bratatix.sdk.utils.services.FavoriteManager;
import com.bratatix.sdk.utils.services.SearchManager;

public class AddFavoritePlaceActivity extends Activity {

    FavoriteManager favoriteManager;

    SearchManager   searchManager;

    EditText        favoriteNameInput;

    Place           place;

    void afterViews(){
        // The launching intent must carry a Serializable Place under the key PLACE, since onAdd
        // dereferences it.
        place = (Place) getIntent().getSerializableExtra("PLACE");
    }

    void onAdd(){
        String text = favoriteNameInput.getText().toString();
        // An empty input falls back to the place's display name; for example, leaving the field
        // blank stores the result of getDisplayName as the favorite name.
        if (text != null && !text.isEmpty()) {
            place.setFavoriteName(text);
        } else {
            place.setFavoriteName(place.getDisplayName(getApplicationContext()));
        }
        favoriteManager.addFavoritePlace(place);
        finish();
    }

}
