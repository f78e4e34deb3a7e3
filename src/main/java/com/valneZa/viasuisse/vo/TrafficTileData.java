/*
 * Holds a map's pixel width and height together with its LatLngBounds. It formats corner
 * coordinates as "lat|lng" text and compares instances by all three values.
 */
package com.valneZa.viasuisse.vo;

import com.google.android.gms.maps.model.LatLngBounds;

public class TrafficTileData {
    private int m_mapWidth;
    private int m_mapHeight;

    public int getMapWidth() {
        return m_mapWidth;
    }

    public int getMapHeight() {
        return m_mapHeight;
    }

    public LatLngBounds getMapLatLngBounds() {
        return m_mapLatLngBounds;
    }

    private LatLngBounds m_mapLatLngBounds;

    public void setMapWidth(int p_mapWidth) {
        m_mapWidth = p_mapWidth;
    }

    public void setMapHeight(int p_mapHeight) {
        m_mapHeight = p_mapHeight;
    }

    public void setMapLatLngBounds(LatLngBounds p_mapLatLngBounds) {
        m_mapLatLngBounds = p_mapLatLngBounds;
    }

    /**
     * Joins the northeast corner's latitude, a pipe and its longitude; the bounds must be set
     * first, or this throws NullPointerException.
     */
    public String getTopLeftBound() {
        return m_mapLatLngBounds.northeast.latitude + "|" + m_mapLatLngBounds.northeast.longitude;
    }

    /**
     * Uses the same format for the southwest corner; for example, 46.5 and 7.25 give "46.5|7.25".
     */
    public String getBottomRightBound() {
        return m_mapLatLngBounds.southwest.latitude + "|" + m_mapLatLngBounds.southwest.longitude;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;

        if (!(o instanceof TrafficTileData))
            return false;

        final TrafficTileData that = (TrafficTileData)o;
        if (that.m_mapWidth != this.m_mapWidth)
            return false;

        if (that.m_mapHeight != this.m_mapHeight)
            return false;

        // Delegates to LatLngBounds.equals; if this object's bounds are null, this throws
        // NullPointerException.
        if (!this.m_mapLatLngBounds.equals(that.m_mapLatLngBounds))
            return false;

        return true;
    }
}
