/*
 * Stand-in for the Mapbox Maps SDK's MapView. The SDK draws the map with a native renderer that this host can't load; this view keeps one
 * MapboxMap (camera, style, sources and layers, listeners) that answers in the Web Mercator projection of the view's
 * size, and draws a plain background.
 */
package com.mapbox.mapboxsdk.maps;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class MapView extends FrameLayout {
    private final MapboxMap map = new MapboxMap(this);

    public MapView(Context context) {
        this(context, null);
    }

    public MapView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MapView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setBackgroundColor(Color.rgb(0xDD, 0xE6, 0xD5));
    }

    /** The map, once ready: on the main thread after the view is set up, as the SDK gives it. */
    public void getMapAsync(OnMapReadyCallback callback) {
        post(() -> callback.onMapReady(map));
    }

    /**
     * These lifecycle calls do nothing here. In the SDK they start, pause and release the map's
     * renderer.
     */
    public void onCreate(Bundle savedInstanceState) { }

    public void onStart() { }

    public void onResume() { }

    public void onPause() { }

    public void onStop() { }

    public void onDestroy() { }

    public void onLowMemory() { }

    public void onSaveInstanceState(Bundle outState) { }
}
