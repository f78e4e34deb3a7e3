/*
 * A plain holder of latitude and longitude that stores values exactly as given, with no range
 * check. latitude() and getLatitude() read the same field, as do longitude() and getLongitude(),
 * so the two accessor styles always agree. Anyone holding a shared instance sees a setter call
 * made through it.
 */
package geo;

/**
 * A position in degrees, as the SDK hands positions between its map, its store of the last sent position and its
 * queries; unlike the server's geo points it can be changed in place.
 */
public class GeoPoint {
    private double latitude;
    private double longitude;

    public GeoPoint(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public double latitude() {
        return latitude;
    }

    public double longitude() {
        return longitude;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }
}
