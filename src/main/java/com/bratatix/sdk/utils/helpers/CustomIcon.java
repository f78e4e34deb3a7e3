/*
 * Holds two static lookup tables from TransportType to drawable resource IDs. The two tables are
 * filled by separate static blocks that run in textual order when the class loads. Several
 * transport types share one drawable, and any type without an entry returns null from get.
 */
package com.bratatix.sdk.utils.helpers;

import com.bratatix.sdk.R;
import com.bratatix.sdk.models.search.search_results.TransportType;

import java.util.HashMap;
import java.util.Map;

public class CustomIcon {

    /**
     * Only funicular and cableway are present here, and both map to the same cablecar drawable.
     */
    public static final Map<TransportType, Integer> Icons;
    /**
     * This table covers most modes, but types such as taxi and plane, which are used by
     * APITypeMapper, have no entry and look up as null.
     */
    public static final Map<TransportType, Integer> CFFIcons;

    static {
        Icons = new HashMap<>();

        Icons.put(TransportType.funicular, R.drawable.cablecar);
        Icons.put(TransportType.cableway, R.drawable.cablecar);
    }

    static {
        CFFIcons = new HashMap<>();

        CFFIcons.put(TransportType.walking, R.drawable.walk_cff);

        CFFIcons.put(TransportType.car, R.drawable.car_cff);
        CFFIcons.put(TransportType.carpooling, R.drawable.car_cff);
        CFFIcons.put(TransportType.carrental, R.drawable.car_cff);
        CFFIcons.put(TransportType.carsharing, R.drawable.car_cff);

        // Rail-like modes share one drawable. These include tram, which APITypeMapper also uses
        // for metro strings.
        CFFIcons.put(TransportType.train, R.drawable.train_cff);
        CFFIcons.put(TransportType.genericpubtrans, R.drawable.train_cff);
        CFFIcons.put(TransportType.subway, R.drawable.train_cff);
        CFFIcons.put(TransportType.tram, R.drawable.train_cff);

        CFFIcons.put(TransportType.bus, R.drawable.bus_cff);
        CFFIcons.put(TransportType.shuttle, R.drawable.bus_cff);
        CFFIcons.put(TransportType.coach, R.drawable.bus_cff);

        CFFIcons.put(TransportType.bike, R.drawable.bike_cff);
        CFFIcons.put(TransportType.ebike, R.drawable.ebike_cff);
        CFFIcons.put(TransportType.bikesharing, R.drawable.bike_cff);

        // Every parking and park-and-ride variant shares the single parking drawable.
        CFFIcons.put(TransportType.parking, R.drawable.parking_cff);
        CFFIcons.put(TransportType.parkandr, R.drawable.parking_cff);
        CFFIcons.put(TransportType.carandpark, R.drawable.parking_cff);
        CFFIcons.put(TransportType.bikeandr, R.drawable.parking_cff);
        CFFIcons.put(TransportType.airportparking, R.drawable.parking_cff);

        // Unlike Icons, this table gives cableway and funicular separate drawables.
        CFFIcons.put(TransportType.boat, R.drawable.boat_cff);
        CFFIcons.put(TransportType.cableway, R.drawable.cab_cff);
        CFFIcons.put(TransportType.funicular, R.drawable.funiculaire_cff);
    }
}
