// Stand-in for the place details model of the places-autocomplete library (in.madapps), which no registry serves.
package in.madapps.placesautocomplete.model;

public class PlaceDetails {
    private final String id;
    private final String name;
    private final double lat;
    private final double lng;

    public PlaceDetails(String id, String name, double lat, double lng) {
        this.id = id;
        this.name = name;
        this.lat = lat;
        this.lng = lng;
    }

    public String getId() { return id; }

    public String getName() { return name; }

    public double getLat() { return lat; }

    public double getLng() { return lng; }
}
