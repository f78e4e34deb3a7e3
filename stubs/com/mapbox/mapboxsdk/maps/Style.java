/*
 * Stand-in for the Mapbox Maps SDK's Style (see MapView.java here): the images, sources and layers the app adds to the map, kept in their
 * drawing order, and the features each layer shows.
 */
package com.mapbox.mapboxsdk.maps;

import android.graphics.Bitmap;
import android.graphics.PointF;

import com.mapbox.geojson.Feature;
import com.mapbox.geojson.Point;
import com.mapbox.geojson.Polygon;
import com.mapbox.mapboxsdk.geometry.LatLng;
import com.mapbox.mapboxsdk.style.layers.FillLayer;
import com.mapbox.mapboxsdk.style.layers.Layer;
import com.mapbox.mapboxsdk.style.sources.GeoJsonSource;
import com.mapbox.mapboxsdk.style.sources.Source;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Style {
    public interface OnStyleLoaded {
        void onStyleLoaded(Style style);
    }

    private final Map<String, Bitmap> images = new HashMap<>();
    private final Map<String, Source> sources = new HashMap<>();
    private final List<Layer> layers = new ArrayList<>();

    /**
     * The uri is ignored and no style document is loaded, so the style holds only the images,
     * sources and layers the app adds, unlike the SDK, whose style also holds the layers and
     * sources of the style it loads.
     */
    Style(String uri) {
    }

    public void addImage(String name, Bitmap image) {
        images.put(name, image);
    }

    public void removeImage(String name) {
        images.remove(name);
    }

    public void addSource(Source source) {
        if (sources.containsKey(source.getId())) throw new IllegalStateException("Source " + source.getId() + " already exists");
        sources.put(source.getId(), source);
    }

    public Source getSource(String id) {
        return sources.get(id);
    }

    public boolean removeSource(String id) {
        for (Layer l : layers) {
            if (id.equals(l.getSourceId())) return false;
        }
        return sources.remove(id) != null;
    }

    public boolean removeSource(Source source) {
        return removeSource(source.getId());
    }

    public void addLayer(Layer layer) {
        if (getLayer(layer.getId()) != null) throw new IllegalStateException("Layer " + layer.getId() + " already exists");
        layers.add(layer);
    }

    public void addLayerBelow(Layer layer, String below) {
        Layer under = getLayer(below);
        if (under == null) {
            addLayer(layer);
        } else {
            if (getLayer(layer.getId()) != null) throw new IllegalStateException("Layer " + layer.getId() + " already exists");
            layers.add(layers.indexOf(under), layer);
        }
    }

    public Layer getLayer(String id) {
        for (Layer l : layers) {
            if (l.getId().equals(id)) return l;
        }
        return null;
    }

    public boolean removeLayer(String id) {
        return layers.remove(getLayer(id));
    }

    public boolean removeLayer(Layer layer) {
        return layers.remove(layer);
    }

    /** The features of a visible layer under a screen point: its source's points near it, or its areas around it. */
    List<Feature> featuresAt(String layerId, PointF point, Projection projection) {
        // A point counts when it lies within 24 view pixels, whatever the size of its icon, and
        // only a polygon's outer ring is tested, so its holes count as inside, whereas the SDK's
        // rendered-feature queries hit-test what it actually drew.
        List<Feature> found = new ArrayList<>();
        Layer layer = getLayer(layerId);
        if (layer == null || "none".equals(layer.getProperty("visibility"))) return found;
        Source source = sources.get(layer.getSourceId());
        if (!(source instanceof GeoJsonSource)) return found;
        LatLng at = projection.fromScreenLocation(point);
        for (Feature f : ((GeoJsonSource) source).features()) {
            if (f.geometry() instanceof Point && !(layer instanceof FillLayer)) {
                Point p = (Point) f.geometry();
                PointF s = projection.toScreenLocation(new LatLng(p.latitude(), p.longitude()));
                if (Math.hypot(s.x - point.x, s.y - point.y) <= 24) found.add(f);
            } else if (f.geometry() instanceof Polygon && layer instanceof FillLayer
                    && contains(((Polygon) f.geometry()).coordinates().get(0), at)) {
                found.add(f);
            }
        }
        return found;
    }

    private static boolean contains(List<Point> ring, LatLng at) {
        boolean inside = false;
        for (int i = 0, j = ring.size() - 1; i < ring.size(); j = i++) {
            Point a = ring.get(i);
            Point b = ring.get(j);
            if ((a.latitude() > at.getLatitude()) != (b.latitude() > at.getLatitude())
                    && at.getLongitude() < (b.longitude() - a.longitude()) * (at.getLatitude() - a.latitude())
                    / (b.latitude() - a.latitude()) + a.longitude()) {
                inside = !inside;
            }
        }
        return inside;
    }
}
