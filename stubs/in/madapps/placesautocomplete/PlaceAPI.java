// Stand-in for PlaceAPI of the places-autocomplete library (in.madapps), which no registry serves.
// Place lookups go to Google's Places service, which this machine cannot reach: every lookup
// reports that no place details are available.
package in.madapps.placesautocomplete;

import android.content.Context;

import in.madapps.placesautocomplete.listener.OnPlacesDetailsListener;

public class PlaceAPI {
    private final String apiUrl;

    PlaceAPI(String apiUrl) {
        this.apiUrl = apiUrl;
    }

    /** The places that match the input; the places service is not reachable here, so none. */
    public java.util.List<in.madapps.placesautocomplete.model.Place> autocomplete(String input) {
        return new java.util.ArrayList<>();
    }

    public void fetchPlaceDetails(String placeId, OnPlacesDetailsListener listener) {
        listener.onError("No place details for " + placeId + ": the places service is not reachable");
    }

    public static final class Builder {
        private String apiUrl;

        public Builder apiKey(String apiUrl) {
            this.apiUrl = apiUrl;
            return this;
        }

        public PlaceAPI build(Context context) {
            return new PlaceAPI(apiUrl);
        }
    }
}
