/*
 * Stand-in for the Mapbox Maps SDK's MapboxMap (see MapView.java here): the camera, the style with its sources and layers, the location
 * component and the listeners of one map view. Camera changes call the move listeners, then the idle listeners on the
 * main thread; queries answer from the features of the layers' GeoJSON sources.
 */
package com.mapbox.mapboxsdk.maps;

import android.graphics.PointF;

import com.mapbox.geojson.Feature;
import com.mapbox.mapboxsdk.camera.CameraPosition;
import com.mapbox.mapboxsdk.camera.CameraUpdate;
import com.mapbox.mapboxsdk.geometry.LatLng;
import com.mapbox.mapboxsdk.geometry.LatLngBounds;
import com.mapbox.mapboxsdk.location.LocationComponent;

import java.util.ArrayList;
import java.util.List;

public final class MapboxMap {
    public interface OnMapClickListener {
        boolean onMapClick(LatLng point);
    }

    public interface OnCameraIdleListener {
        void onCameraIdle();
    }

    public interface OnCameraMoveListener {
        void onCameraMove();
    }

    private final MapView view;
    private final Projection projection;
    private final UiSettings uiSettings = new UiSettings();
    private final LocationComponent locationComponent;
    private final List<OnMapClickListener> clickListeners = new ArrayList<>();
    private final List<OnCameraIdleListener> idleListeners = new ArrayList<>();
    private final List<OnCameraMoveListener> moveListeners = new ArrayList<>();
    private CameraPosition camera = new CameraPosition.Builder().target(new LatLng(0, 0)).zoom(0).build();
    private Style style;

    MapboxMap(MapView view) {
        this.view = view;
        this.projection = new Projection(this, view);
        this.locationComponent = new LocationComponent(view.getContext());
    }

    public CameraPosition getCameraPosition() {
        return camera;
    }

    public void setCameraPosition(CameraPosition position) {
        camera = position;
        for (OnCameraMoveListener l : new ArrayList<>(moveListeners)) l.onCameraMove();
        view.post(() -> {
            for (OnCameraIdleListener l : new ArrayList<>(idleListeners)) l.onCameraIdle();
        });
    }

    public void moveCamera(CameraUpdate update) {
        setCameraPosition(update.getCameraPosition(this));
    }

    /** The camera that shows the bounds in the view, less the padding (left, top, right, bottom). */
    public CameraPosition getCameraForLatLngBounds(LatLngBounds bounds, int[] padding) {
        LatLng center = projection.center(bounds);
        // Only the left padding feeds the zoom here, while the SDK applies each of the four sides.
        return new CameraPosition.Builder().target(center).zoom(projection.zoomFor(bounds, padding[0])).build();
    }

    /** Loads the style (its tiles are not fetched here) and hands it over on the main thread. */
    public void setStyle(String uri, Style.OnStyleLoaded callback) {
        Style loaded = new Style(uri);
        view.post(() -> {
            style = loaded;
            callback.onStyleLoaded(loaded);
        });
    }

    public Style getStyle() {
        return style;
    }

    public Projection getProjection() {
        return projection;
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public LocationComponent getLocationComponent() {
        return locationComponent;
    }

    public void addOnMapClickListener(OnMapClickListener listener) {
        // Listeners are stored but never called here, as this view handles no taps. The SDK calls
        // them when the map is tapped.
        clickListeners.add(listener);
    }

    public void addOnCameraIdleListener(OnCameraIdleListener listener) {
        idleListeners.add(listener);
    }

    public void addOnCameraMoveListener(OnCameraMoveListener listener) {
        moveListeners.add(listener);
    }

    /** The features of the given layers that lie under the screen point: points within 24 pixels, areas around it. */
    public List<Feature> queryRenderedFeatures(PointF point, String... layerIds) {
        List<Feature> found = new ArrayList<>();
        if (style == null) return found;
        for (String id : layerIds) {
            found.addAll(style.featuresAt(id, point, projection));
        }
        return found;
    }
}
