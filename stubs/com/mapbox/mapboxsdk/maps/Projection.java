/*
 * Stand-in for the Mapbox Maps SDK's Projection (see MapView.java here): Web Mercator between the view's pixels and coordinates around
 * the camera, with a world 512 density-independent pixels wide at zoom 0, as the SDK's styles use.
 */
package com.mapbox.mapboxsdk.maps;

import android.graphics.PointF;

import com.mapbox.mapboxsdk.geometry.LatLng;
import com.mapbox.mapboxsdk.geometry.LatLngBounds;
import com.mapbox.mapboxsdk.geometry.VisibleRegion;

/**
 * Maps between pixels and coordinates from the camera's target and zoom alone, so its bearing and
 * tilt are ignored, unlike the SDK's projection, which follows a rotated or tilted camera.
 */
public final class Projection {
    private final MapboxMap map;
    private final MapView view;

    Projection(MapboxMap map, MapView view) {
        this.map = map;
        this.view = view;
    }

    public PointF toScreenLocation(LatLng latLng) {
        double scale = scale(map.getCameraPosition().zoom);
        LatLng c = map.getCameraPosition().target;
        return new PointF((float) ((x(latLng.getLongitude()) - x(c.getLongitude())) * scale + width() / 2.0),
                (float) ((y(latLng.getLatitude()) - y(c.getLatitude())) * scale + height() / 2.0));
    }

    public LatLng fromScreenLocation(PointF point) {
        double scale = scale(map.getCameraPosition().zoom);
        LatLng c = map.getCameraPosition().target;
        double x = (point.x - width() / 2.0) / scale + x(c.getLongitude());
        double y = (point.y - height() / 2.0) / scale + y(c.getLatitude());
        return new LatLng(Math.toDegrees(Math.atan(Math.sinh(Math.PI * (1 - 2 * y)))), x * 360 - 180);
    }

    public VisibleRegion getVisibleRegion() {
        LatLng sw = fromScreenLocation(new PointF(0, height()));
        LatLng ne = fromScreenLocation(new PointF(width(), 0));
        return new VisibleRegion(LatLngBounds.from(ne.getLatitude(), ne.getLongitude(), sw.getLatitude(), sw.getLongitude()));
    }

    public double getMetersPerPixelAtLatitude(double latitude) {
        return 40_075_016.686 * Math.cos(Math.toRadians(latitude)) / scale(map.getCameraPosition().zoom);
    }

    /** The zoom at which the bounds fill the view, less the padding. */
    double zoomFor(LatLngBounds bounds, int padding) {
        double dx = Math.abs(x(bounds.getNorthEast().getLongitude()) - x(bounds.getSouthWest().getLongitude()));
        double dy = Math.abs(y(bounds.getSouthWest().getLatitude()) - y(bounds.getNorthEast().getLatitude()));
        double fit = Math.min((width() - 2.0 * padding) / Math.max(dx, 1e-9), (height() - 2.0 * padding) / Math.max(dy, 1e-9));
        return Math.log(fit / (512 * density())) / Math.log(2);
    }

    /** The point halfway between the bounds' corners on the projected plane. */
    LatLng center(LatLngBounds bounds) {
        double x = (x(bounds.getNorthEast().getLongitude()) + x(bounds.getSouthWest().getLongitude())) / 2;
        double y = (y(bounds.getNorthEast().getLatitude()) + y(bounds.getSouthWest().getLatitude())) / 2;
        return new LatLng(Math.toDegrees(Math.atan(Math.sinh(Math.PI * (1 - 2 * y)))), x * 360 - 180);
    }

    private double scale(double zoom) {
        return 512 * Math.pow(2, zoom) * density();
    }

    private float density() {
        return view.getResources().getDisplayMetrics().density;
    }

    private int width() {
        return Math.max(1, view.getWidth());
    }

    private int height() {
        return Math.max(1, view.getHeight());
    }

    static double x(double longitude) {
        return (longitude + 180) / 360;
    }

    static double y(double latitude) {
        double sin = Math.sin(Math.toRadians(latitude));
        return 0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI);
    }
}
