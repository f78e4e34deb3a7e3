/*
 * Receives the place chosen in PlaceSearchFragment once a search result comes back.
 */
package com.bratatix.sdk.ui.hereandnow;

import com.bratatix.sdk.models.places.Place;

public interface PlaceSearchCallback {
    void onPlaceSelected(Place place);
}
