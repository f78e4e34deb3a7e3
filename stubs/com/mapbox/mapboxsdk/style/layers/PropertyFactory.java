/*
 * Stand-in for the Mapbox Maps SDK's PropertyFactory (see maps/MapView.java): the layer properties the app sets, under the style
 * specification's names.
 */
package com.mapbox.mapboxsdk.style.layers;

/**
 * Only eight properties exist in this stub, each a plain PropertyValue under its
 * style-specification name, while the SDK's factory offers a property for the whole style
 * specification.
 */
public final class PropertyFactory {
    private PropertyFactory() { }

    public static PropertyValue<String> visibility(String value) {
        return new PropertyValue<>("visibility", value);
    }

    public static PropertyValue<String> fillColor(String value) {
        return new PropertyValue<>("fill-color", value);
    }

    public static PropertyValue<Float> fillOpacity(Float value) {
        return new PropertyValue<>("fill-opacity", value);
    }

    public static PropertyValue<String> iconImage(String value) {
        return new PropertyValue<>("icon-image", value);
    }

    public static PropertyValue<Boolean> iconAllowOverlap(Boolean value) {
        return new PropertyValue<>("icon-allow-overlap", value);
    }

    public static PropertyValue<String> iconAnchor(String value) {
        return new PropertyValue<>("icon-anchor", value);
    }

    public static PropertyValue<Float[]> iconOffset(Float[] value) {
        return new PropertyValue<>("icon-offset", value);
    }

    public static PropertyValue<String> textField(String value) {
        return new PropertyValue<>("text-field", value);
    }
}
