/*
 * Describes one circular region to monitor: an id, a centre, an integer radius and whether it came
 * from a POI or a geofence area. For POIs the radius is the config's detection distance. For areas
 * it is the float radius truncated to an int. Equality and hashing use only alertId, so two alerts
 * with the same id are equal even if their types differ.
 */
package com.pellefen.pellefen_sdk_android.location;

import com.pellefen.pellefen_sdk_android.parse_models.GeofenceArea;
import com.pellefen.pellefen_sdk_android.parse_models.POIConfig;
import com.pellefen.pellefen_sdk_android.parse_models.PellefenPOI;

import app.core.Logger2;

import java.util.ArrayList;
import java.util.List;

public class ProximityAlert {

    private static final String logTag = "b";


    public enum ProximityAlertType{
        PELLEFEN_POI,
        GEOFENCE_AREA
    }

    private String alertId;
    private double latitude;
    private double longitude;
    private int radius;
    private ProximityAlertType type;


    public ProximityAlert(String alertId, double latitude, double longitude, int radius, ProximityAlertType type) {
        this.alertId = alertId;
        this.latitude = latitude;
        this.longitude = longitude;
        this.radius = radius;
        this.type = type;
    }


    /**
     * A null list yields an empty list, not null.
     */
    public static List<ProximityAlert> fromGeofenceAreas(List<GeofenceArea> geofenceAreas){
        List<ProximityAlert> list = new ArrayList<>();
        if (geofenceAreas != null) {
            for (GeofenceArea eachArea : geofenceAreas) {
                list.add(new ProximityAlert(eachArea));
            }
        }
        return list;
    }

    /**
     * A null list yields an empty list. A POI without a config is logged and left out, so the
     * result can be shorter than the input.
     */
    public static List<ProximityAlert> fromPois(List<PellefenPOI> pois){
        List<ProximityAlert> list = new ArrayList<>();
        if (pois != null) {
            for (PellefenPOI eachPOI : pois) {
                if(eachPOI.getConfig() != null) {
                    list.add(new ProximityAlert(eachPOI, eachPOI.getConfig()));
                } else Logger2.logWarn(logTag, "No POIConfig associated to this poi : " + eachPOI.getObjectId());
            }
        }

        return list;
    }

    //Two alerts are equal when their alert ids match
    @Override
    public boolean equals(Object obj) {
        if (obj instanceof ProximityAlert) {
            ProximityAlert other = (ProximityAlert) obj;
            // Throws NullPointerException if this alert's id is null.
            return this.getAlertId().equals(other.getAlertId());
        } else {
            return super.equals(obj);
        }
    }


    public ProximityAlert(PellefenPOI poi, POIConfig poiConfig) {
        this(poi.getObjectId(), poi.getLocation().getLatitude(), poi.getLocation().getLongitude(), poiConfig.getDetectionDistance(), ProximityAlertType.PELLEFEN_POI);
    }

    public ProximityAlert(GeofenceArea geofenceArea) {
        // intValue truncates toward zero, so a radius of 149.9 metres becomes 149.
        this(geofenceArea.getObjectId(), geofenceArea.getCenter().getLatitude(), geofenceArea.getCenter().getLongitude(), Float.valueOf(geofenceArea.getRadiusMeters()).intValue(), ProximityAlertType.GEOFENCE_AREA);
    }


    public String getAlertId() {
        return alertId;
    }

    public double getLatitude2() {
        return latitude;
    }

    public double getLongitude2() {
        return longitude;
    }

    public int getRadius() {
        return radius;
    }

    public ProximityAlertType getType() {
        return type;
    }

    @Override
    public int hashCode() {
        // Depends only on alertId, matching equals, so the alerts work as keys in hash-based
        // collections.
        return 17 * this.getAlertId().hashCode();
    }
}
