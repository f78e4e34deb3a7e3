// Stand-in for the details listener of the places-autocomplete library (in.madapps), which no registry serves.
package in.madapps.placesautocomplete.listener;

import in.madapps.placesautocomplete.model.PlaceDetails;

public interface OnPlacesDetailsListener {
    void onPlaceDetailsFetched(PlaceDetails placeDetails);

    void onError(String errorMessage);
}
