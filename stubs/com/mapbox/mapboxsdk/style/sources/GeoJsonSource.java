/*
 * Stand-in for the Mapbox Maps SDK's GeoJsonSource (see maps/MapView.java): the GeoJSON features a layer draws.
 */
package com.mapbox.mapboxsdk.style.sources;

import com.mapbox.geojson.Feature;
import com.mapbox.geojson.FeatureCollection;
import com.mapbox.geojson.Geometry;

import java.util.ArrayList;
import java.util.List;

public class GeoJsonSource extends Source {
    private List<Feature> features = new ArrayList<>();

    public GeoJsonSource(String id) {
        super(id);
    }

    public GeoJsonSource(String id, Geometry geometry) {
        super(id);
        features.add(Feature.fromGeometry(geometry));
    }

    public GeoJsonSource(String id, FeatureCollection features) {
        super(id);
        setGeoJson(features);
    }

    public void setGeoJson(FeatureCollection collection) {
        List<Feature> list = collection.features();
        features = list == null ? new ArrayList<>() : new ArrayList<>(list);
    }

    /** The features the source holds (the renderer reads them). */
    public List<Feature> features() {
        return features;
    }
}
