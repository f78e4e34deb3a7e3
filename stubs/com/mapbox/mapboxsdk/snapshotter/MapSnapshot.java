/*
 * Stand-in for the Mapbox Maps SDK's MapSnapshot (see MapSnapshotter.java here): the snapshot's bitmap and the Web
 * Mercator projection between its pixels and coordinates (512-pixel world at zoom 0, as the SDK's styles use).
 */
package com.mapbox.mapboxsdk.snapshotter;

import android.graphics.Bitmap;
import android.graphics.PointF;

import com.mapbox.mapboxsdk.camera.CameraPosition;
import com.mapbox.mapboxsdk.geometry.LatLng;

public class MapSnapshot {
    private final Bitmap bitmap;
    private final double scale;
    private final double centerX;
    private final double centerY;

    /**
     * Only the camera's zoom and target are read, so bearing and tilt are ignored, unlike the
     * SDK's snapshot, which projects through the camera it rendered.
     */
    MapSnapshot(Bitmap bitmap, CameraPosition camera, float pixelRatio) {
        this.bitmap = bitmap;
        this.scale = 512 * Math.pow(2, camera.zoom) * pixelRatio;
        this.centerX = x(camera.target.getLongitude());
        this.centerY = y(camera.target.getLatitude());
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public PointF pixelForLatLng(LatLng latLng) {
        return new PointF((float) ((x(latLng.getLongitude()) - centerX) * scale + bitmap.getWidth() / 2.0),
                (float) ((y(latLng.getLatitude()) - centerY) * scale + bitmap.getHeight() / 2.0));
    }

    public LatLng latLngForPixel(PointF pixel) {
        double x = (pixel.x - bitmap.getWidth() / 2.0) / scale + centerX;
        double y = (pixel.y - bitmap.getHeight() / 2.0) / scale + centerY;
        double lat = Math.toDegrees(Math.atan(Math.sinh(Math.PI * (1 - 2 * y))));
        return new LatLng(lat, x * 360 - 180);
    }

    private static double x(double longitude) {
        return (longitude + 180) / 360;
    }

    private static double y(double latitude) {
        double sin = Math.sin(Math.toRadians(latitude));
        return 0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI);
    }
}
