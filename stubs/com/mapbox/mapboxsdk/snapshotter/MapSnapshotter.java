/*
 * Stand-in for the Mapbox Maps SDK's MapSnapshotter (see stubs/com/mapbox/mapboxsdk/Mapbox.java). The SDK renders
 * the style's tiles natively; here the snapshot is a plain background of the asked size, in the same Web Mercator
 * projection around the camera, so that what the app draws on it (positions, points, areas) lands where it belongs.
 */
package com.mapbox.mapboxsdk.snapshotter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;

import com.mapbox.mapboxsdk.camera.CameraPosition;

public class MapSnapshotter {
    public interface SnapshotReadyCallback {
        void onSnapshotReady(MapSnapshot snapshot);
    }

    public static class Options {
        final int width;
        final int height;
        float pixelRatio = 1;
        String styleUri;
        CameraPosition cameraPosition;

        public Options(int width, int height) {
            this.width = width;
            this.height = height;
        }

        public Options withPixelRatio(float pixelRatio) {
            this.pixelRatio = pixelRatio;
            return this;
        }

        public Options withStyle(String styleUri) {
            this.styleUri = styleUri;
            return this;
        }

        public Options withCameraPosition(CameraPosition cameraPosition) {
            this.cameraPosition = cameraPosition;
            return this;
        }
    }

    private final Options options;

    public MapSnapshotter(Context context, Options options) {
        this.options = options;
    }

    /** Delivers the snapshot on the main thread, as the SDK does. */
    public void start(SnapshotReadyCallback callback) {
        int w = Math.max(1, Math.round(options.width * options.pixelRatio));
        int h = Math.max(1, Math.round(options.height * options.pixelRatio));
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.rgb(0xDD, 0xE6, 0xD5));
        MapSnapshot snapshot = new MapSnapshot(bitmap, options.cameraPosition, options.pixelRatio);
        new Handler(Looper.getMainLooper()).post(() -> callback.onSnapshotReady(snapshot));
    }
}
