package map;

/**
 * A camera move of the map's provider (app.map.google.CameraUpdateFactory2 makes them).
 */
public abstract class MapCameraUpdate {
}
