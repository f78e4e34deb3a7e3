// Stand-in for the place model of the places-autocomplete library (in.madapps), which no registry serves.
package in.madapps.placesautocomplete.model;

public class Place {
    private final String placeId;
    private final String description;

    public Place(String placeId, String description) {
        this.placeId = placeId;
        this.description = description;
    }

    public String getPlaceId() {
        return placeId;
    }

    public String getDescription() {
        return description;
    }
}
