/*
 * Parse model for a point of interest with a location, a type, a date and a last-approved date. It
 * also holds a POIConfig that exists only in memory. matchConfig links a POI to the first config
 * of the same type. The static validators use it to log POIs with no matching config.
 * isWithinDuration uses a config to decide whether the POI is still valid at a given time.
 */
package com.pellefen.pellefen_sdk_android.parse_models;

import com.parse.ParseClassName;
import com.parse.ParseGeoPoint;
import com.parse.ParseObject;

import app.core.Logger2;

import java.util.Date;
import java.util.List;

import org.threeten.bp.Instant;
import org.threeten.bp.LocalDateTime;
import org.threeten.bp.ZoneId;

@ParseClassName("PellefenPOI")
public class PellefenPOI extends ParseObject {
    private static final String TAG = PellefenPOI.class.getSimpleName();

    /**
     * Held in memory only, never put into the Parse fields; it is set by matchConfig or setConfig.
     */
    private POIConfig config;

    /**
     * Logs a warning and prints an Error stack trace for an unmatched POI, without throwing; a
     * null POI is skipped.
     */
    public static void validatePoiConfig(PellefenPOI poi, List<POIConfig> poiConfigs) {
        if (poi != null) {
            if (!poi.matchConfig(poiConfigs)) {
                Logger2.logWarnWithFlag(TAG, true, "Unknown poi config for poi : " + poi.getObjectId());
                new Error("Unknown poi config for poi : " + poi.getObjectId()).printStackTrace();
            }
        }
    }

    public static void validatePoiConfigs(List<PellefenPOI> pois, List<POIConfig> configs) {
        if (pois != null) {
            for (PellefenPOI pellefenPOI : pois) {
                PellefenPOI.validatePoiConfig(pellefenPOI, configs);
            }
        }
    }

    /**
     * A disabled config gives false, and a duration of 0 gives true before any date is read.
     */
    public boolean isWithinDuration(POIConfig config, Date endDate) {
        if (!config.isEnabled()) {
            return false;
        }
        if (config.getDuration() == 0) {
            return true;
        }
        Date startDate;
        // The last approved date takes precedence over the POI date as the start; if neither is
        // set, the result is false.
        if (getLastApprovedDate() != null) {
            startDate = getLastApprovedDate();
        } else {
            startDate= getPoiDate();
        }
        if (startDate == null) {
            return false;
        }
        boolean isWithinDuration = false;
        // Both instants are turned into local times in the system zone before comparing.
        LocalDateTime start = Instant.ofEpochMilli(startDate.getTime()).atZone(ZoneId.systemDefault()).toLocalDateTime();
        LocalDateTime endValidation = Instant.ofEpochMilli(endDate.getTime()).atZone(ZoneId.systemDefault()).toLocalDateTime();

        // The duration is in hours.
        LocalDateTime endGlobal = start.plusHours(config.getDuration());
        // Strictly after: with a start of 10:00 and 24 hours, an end of 09:59 the next day gives
        // true, while exactly 10:00 gives false.
        if (endGlobal.isAfter(endValidation)) {
            isWithinDuration = true;
        }
        return isWithinDuration;
    }

    /**
     * The first config with an equal type wins and is stored in config. With a null list or no
     * match, it returns false and leaves config unchanged.
     */
    public boolean matchConfig(List<POIConfig> poiConfigs) {
        if (poiConfigs != null) {
            for (POIConfig conf : poiConfigs) {
                if (conf.getType() == getType()) {
                    config = conf;
                    return true;
                }
            }
        }
        return false;
    }

    public POIConfig getConfig() {
        return config;
    }

    public Date getPoiDate() {
        return getDate("date");
    }

    public Date getLastApprovedDate() {
        return getDate("lastApprovedDate");
    }

    public ParseGeoPoint getLocation() {
        return getParseGeoPoint("location");
    }

    public int getType() {
        return getInt("type");
    }

    public void setConfig(POIConfig config) {
        this.config = config;
    }
}
