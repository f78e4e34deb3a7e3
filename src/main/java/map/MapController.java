/*
 * Map facade for any provider. Callers add markers and polygons from builder objects, move or
 * animate the camera with MapCameraUpdate values, and register one listener per event through the
 * setters. The listener interfaces are nested here, so callers depend only on this class. Results
 * come back as the shared wrappers, such as MarkerBuilder, PathOverlay, CameraPosition2,
 * MapProjection and MapUiSettings.
 */
package map;

import android.content.Context;

import ch.valneza.map.model.MswLatLng;
import map.camera.CameraPosition2;
import map.camera.MarkerBuilder;
import map.camera.PathOverlay;
import map.camera.PolygonBuilder;
import map.camera.StyleBuilder;

/**
 * A map of whichever provider the app uses, seen through the shared map types; the provider's
 * adapter (app.map.google.GoogleMapAdapter) translates each call.
 */
public abstract class MapController {

    public interface CancelableCallback {
        void onCancel();

        void onFinish();
    }

    public interface OnCameraIdleListener {
        void onCameraIdle();
    }

    public interface OnCameraMoveListener {
        void onCameraMove();
    }

    public interface OnCameraMoveStartedListener {
        /**
         * The reason arrives as a plain int, so its meaning follows the provider's own codes.
         */
        void onCameraMoveStarted(int reason);
    }

    public interface OnMapClickListener {
        void onMapClick(MswLatLng latLng);
    }

    public interface OnMarkerClickListener {
        boolean onMarkerClick(MarkerBuilder marker);
    }

    public abstract MarkerBuilder addMarker(StyleBuilder options);

    public abstract PathOverlay addPolygon(PolygonBuilder options);

    /**
     * The callback reports the end of the animation through onFinish, or an interruption through
     * onCancel.
     */
    public abstract void animateCamera(MapCameraUpdate cameraUpdate, CancelableCallback callback);

    public abstract CameraPosition2 getCameraPosition();

    public abstract MapProjection getProjection();

    /**
     * Unlike animateCamera, this moves the camera with no callback.
     */
    public abstract void moveCamera(MapCameraUpdate cameraUpdate);

    public abstract void setBuildingsEnabled(boolean enabled);

    public abstract void setTrafficEnabled(boolean enabled);

    public abstract void setOnCameraMoveListener(OnCameraMoveListener listener);

    public abstract void setOnCameraMoveStartedListener(OnCameraMoveStartedListener listener);

    public abstract void setOnMapClickListener(OnMapClickListener listener);

    public abstract void setOnMarkerClickListener(OnMarkerClickListener listener);

    public abstract void setMapType(int type);

    /**
     * Returns the provider's own map object as Object. Code that needs provider features must cast
     * it, which ties that code to one provider.
     */
    public abstract Object getNativeMap();

    public abstract MapUiSettings getUiSettings();

    /**
     * Takes a Context because the style is given as a resource id, which has to be read from
     * resources.
     */
    public abstract void setMapStyle(Context context, int resId);
}
