/*
 * Turns raw API values into app enums and orders place lists for display. Static tables built once
 * at class load map graph node type integers to PlaceType and vehicle-type strings to
 * TransportType. prepOrderPlaceList first drops nulls from the set and then rewrites each place's
 * placeType through placeType(type, current). It then sorts the places by current or home location
 * first, then by preferred country, then by their original index. The sorting depends on that
 * rewrite, because the rewrite guarantees every place has a non-null placeType.
 */
package com.bratatix.sdk.utils.helpers;

import com.bratatix.sdk.models.places.Place;
import com.bratatix.sdk.models.places.PlaceType;
import com.bratatix.sdk.models.search.search_results.TransportType;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class APITypeMapper{

    /**
     * Graph node type codes 0 to 8 are mapped. Any other code, or null, finds no entry, since
     * HashMap accepts a null key and simply returns null.
     */
    private static final Map<Integer, PlaceType> MAP_PLACE_TYPE;
    /**
     * Both full country names and country codes are matched exactly and case-sensitively against a
     * place's country and its countryCode.
     */
    private static final Set<String> PREFERRED_COUNTRY_VARIATIONS;
    /**
     * This map is public and mutable, so code outside this class can read it and could also change
     * it. Keys are exact lower-case service strings.
     */
    public static final Map<String, TransportType> VEHICLE_TYPE_MAP;

    static {
        MAP_PLACE_TYPE = new HashMap<>();
        MAP_PLACE_TYPE.put(0, PlaceType.CUSTOM_LOCATION);
        MAP_PLACE_TYPE.put(1, PlaceType.POI);
        MAP_PLACE_TYPE.put(2, PlaceType.USER_LOCATION);
        MAP_PLACE_TYPE.put(3, PlaceType.TRAIN_STATION);
        MAP_PLACE_TYPE.put(4, PlaceType.CITY);
        MAP_PLACE_TYPE.put(5, PlaceType.AIRPORT);
        MAP_PLACE_TYPE.put(6, PlaceType.MOBILITY);
        MAP_PLACE_TYPE.put(7, PlaceType.PUBLIBIKE);
        MAP_PLACE_TYPE.put(8, PlaceType.STREET);

        PREFERRED_COUNTRY_VARIATIONS = new HashSet<>();
        PREFERRED_COUNTRY_VARIATIONS.add("Switzerland");
        PREFERRED_COUNTRY_VARIATIONS.add("Suisse");
        PREFERRED_COUNTRY_VARIATIONS.add("Svizerra");
        PREFERRED_COUNTRY_VARIATIONS.add("Schweiz");
        PREFERRED_COUNTRY_VARIATIONS.add("CH");



        // Each array below is loaded by its own loop. HashMap.put replaces an existing value, so a
        // string present in two arrays ends up with the type of whichever loop runs later.
        VEHICLE_TYPE_MAP = new HashMap<>();
        // add all variations for each type of vehicle
        String[] tram = new String[]{"tram", "tram_service", "city_tram_service", "local_tram_service", "regional_tram_service", "sightseeing_tram_service", "shuttle_tram_service", "all_tram_services"};
        // metro is mapped to tram as well
        String[] metro = new String[]{"metro", "metro_service", "underground_service"};

        String[] train = new String[]{"train", "rail", "railway_service", "railway_service","high_speed_rail_service", "long_distance_trains", "inter_regional_rail_service", "car_transport_rail_service", "sleeper_rail_service", "regional_rail_service", "tourist_railway_service", "rail_shuttle_within_complex", "suburban_railway", "replacement_rail_service", "special_rail_service", "lorry_transport_rail_service", "all_rail_services", "cross-country_rail_service", "vehicle_transport_rail_service", "rack_and_pinion_railway", "additional_rail_service", "urban_railway_service", "all_urban_railway_services", "monorail", "rail_taxi_service"};
        String[] bus = new String[]{"bus", "bus_service", "regional_bus_service", "express_bus_service", "stopping_bus_service", "local_bus_service", "night_bus_service", "post_bus_service", "special_needs_bus", "mobility_bus_service", "mobility_bus_for_registered_disabled", "sightseeing_bus", "shuttle_bus", "school_bus", "school_and_public_service_bus", "rail_replacement_bus_service", "demand_and_response_bus_service", "all_bus_services", "trolleybus_service", "coach_service", "international_coach_service", "national_coach_service", "shuttle_coach_service", "regional_coach_service", "special_coach_service", "sightseeing_coach_service", "tourist_coach_service", "commuter_coach_service", "all_coach_services", "suburban_railway_service"};
        String[] car = new String[]{"self_drive", "hire_car", "hire_van"};
        String[] bike = new String[]{"hire_motorbike", "hire_cycle"};
        String[] boat = new String[]{"ferry", "gondola", "water_transport_service", "international_car_ferry_service", "national_car_ferry_service", "regional_car_ferry_service", "local_car_ferry_service", "international_passenger_ferry_service", "national_passenger_ferry_service", "regional_passenger_ferry_service", "local_passenger_ferry_service", "post_boat_service", "train_ferry_service", "road - link_ferry_service", "airport - link_ferry_service", "car_high - speed_ferry_service", "passenger_high - speed_ferry_service", "sightseeing_boat_service", "school_boat", "cable - drawn_boat_service", "river_bus_service", "scheduled_ferry_service", "shuttle_ferry_service", "all_water_transport_services", "ferry_service", "water_taxi_service"};
        String[] cableway = new String[]{"cablecar", "cable_car_service", "telecabin_service", "elevator_service", "cable_car", "chair_lift_service", "drag_lift_service", "small_telecabin_service", "all_telecabin_services"};
        String[] funicular = new String[]{"funicular", "funicular_service", "all_funicular_service"};
        String[] plane = new String[]{"air_service","international_air_service","domestic_air_service","intercontinental_air_service","domestic_scheduled_air_service","shuttle_air_service","intercontinental_charter_air_service","international_charter_air_service","round - trip_charter_air_service","sightseeing_air_service","helicopter_air_service","domestic_charter_air_service","schengen - area_air_service","airship_service","all_air_services"};
        String[] taxi = new String[]{"taxi_service", "communal_taxi_service","licensed_taxi_service","private_hire_service_vehicle","all_taxi_services"};


        for(int i = 0; i < tram.length; i++)
            VEHICLE_TYPE_MAP.put(tram[i], TransportType.tram);

        for(int i = 0; i < bus.length; i++)
            VEHICLE_TYPE_MAP.put(bus[i], TransportType.bus);

        for(int i = 0; i < train.length; i++)
            VEHICLE_TYPE_MAP.put(train[i], TransportType.train);

        for(int i = 0; i < car.length; i++)
            VEHICLE_TYPE_MAP.put(car[i], TransportType.car);

        for(int i = 0; i < tram.length; i++)
            VEHICLE_TYPE_MAP.put(tram[i], TransportType.tram);

        // Metro strings get no type of their own and resolve to TransportType.tram.
        for(int i = 0; i < metro.length; i++)
            VEHICLE_TYPE_MAP.put(metro[i], TransportType.tram);

        for(int i = 0; i < taxi.length; i++)
            VEHICLE_TYPE_MAP.put(taxi[i], TransportType.taxi);

        for(int i = 0; i < boat.length; i++)
            VEHICLE_TYPE_MAP.put(boat[i], TransportType.boat);

        for(int i = 0; i < funicular.length; i++)
            VEHICLE_TYPE_MAP.put(funicular[i], TransportType.funicular);

        for(int i = 0; i < cableway.length; i++)
            VEHICLE_TYPE_MAP.put(cableway[i], TransportType.cableway);

        for(int i = 0; i < bike.length; i++)
            VEHICLE_TYPE_MAP.put(bike[i], TransportType.bike);

        for(int i = 0; i < plane.length; i++)
            VEHICLE_TYPE_MAP.put(plane[i], TransportType.plane);
    }

    /**
     * Equivalent to passing no current type. The result is the mapped type, or PLACE when the code
     * is unknown.
     */
    public final static PlaceType placeType(Integer graphNodeType) {
        return placeType(graphNodeType, null);
    }

    /**
     * Changes its input: the null element is removed from the given set, and every Place gets its
     * placeType overwritten. The returned list is a new ArrayList that starts in the set's
     * iteration order.
     */
    public static List<Place> prepOrderPlaceList(Set<Place> places) {

        // remove null places;
        places.removeAll(Collections.singletonList(null));
        List<Place> placeList = new ArrayList<>(places);

        // transform p.type ==> p.placeType
        Iterator<Place> iter = placeList.iterator();
        // After this loop every place has a non-null placeType, because placeType() falls back to
        // PLACE. The comparator needs this, since it calls equals on that value.
        while(iter.hasNext()) {
            Place p = iter.next();
            PlaceType initalPlaceType = p.getPlaceType();
            // The existing placeType is passed along so that CURRENT_LOCATION and HOME_LOCATION
            // survive, and so that a known type is kept when the numeric type is unmapped.
            PlaceType returnPlaceType = APITypeMapper.placeType(p.getType(), initalPlaceType);
            p.setPlaceType(returnPlaceType);
        }

        // Collections.sort is stable. Pairs for which the comparator returns 0, such as places
        // with a null orgIndex, keep their relative order from the set's iteration.
        Collections.sort(placeList, new Comparator<Place>() {
            public int compare(Place p1, Place p2) {

                // When either place is a current location, the pair is ordered by the declaration
                // order of the PlaceType enum. Where CURRENT_LOCATION ranks against other types
                // therefore depends on that order, and no country or index checks follow.
                if (p1.getPlaceType().equals(PlaceType.CURRENT_LOCATION) || p2.getPlaceType().equals(PlaceType.CURRENT_LOCATION)) {
                    return p1.getPlaceType().compareTo(p2.getPlaceType());
                }

                // The same enum-order rule is applied to HOME_LOCATION, but only after the
                // current-location check has passed.
                if (p1.getPlaceType().equals(PlaceType.HOME_LOCATION) || p2.getPlaceType().equals(PlaceType.HOME_LOCATION)) {
                    return p1.getPlaceType().compareTo(p2.getPlaceType());
                }

                // A place counts as preferred when its country name or its country code is in the
                // set. A preferred place sorts before one that is not, for example a place with
                // countryCode "CH" before one in another country.
                if ((PREFERRED_COUNTRY_VARIATIONS.contains(p1.getCountry()) || PREFERRED_COUNTRY_VARIATIONS.contains(p1.getCountryCode())) && (!PREFERRED_COUNTRY_VARIATIONS.contains(p2.getCountry()) && !PREFERRED_COUNTRY_VARIATIONS.contains(p2.getCountryCode()))) {
                    return -1;
                }
                // This is the mirror case: a non-preferred first place goes after a preferred
                // second one. When both or neither are preferred, the comparison falls through to
                // orgIndex.
                if ((!PREFERRED_COUNTRY_VARIATIONS.contains(p1.getCountry()) && !PREFERRED_COUNTRY_VARIATIONS.contains(p1.getCountryCode())) && (PREFERRED_COUNTRY_VARIATIONS.contains(p2.getCountry()) || PREFERRED_COUNTRY_VARIATIONS.contains(p2.getCountryCode()))){
                    return 1;
                }
                // Within the same country group, places keep their original order through
                // orgIndex. If either index is null the pair counts as equal.
                if (p1.getOrgIndex() != null && p2.getOrgIndex() != null){
                    return p1.getOrgIndex().compareTo(p2.getOrgIndex());
                }
                return 0;
            }
        });

        return placeList;
    }

    /**
     * Resolves a place type with this priority: a current or home comparison type always wins,
     * then the mapped code, then the comparison type, then PLACE. For example, (3, null) gives
     * TRAIN_STATION, (3, HOME_LOCATION) gives HOME_LOCATION, (42, POI) gives POI, and (null, null)
     * gives PLACE.
     */
    public final static PlaceType placeType(Integer graphNodeType, PlaceType comparisonPlaceType) {
        PlaceType placeType = APITypeMapper.MAP_PLACE_TYPE.get(graphNodeType);

        if (comparisonPlaceType == PlaceType.CURRENT_LOCATION || comparisonPlaceType == PlaceType.HOME_LOCATION) {
            placeType = comparisonPlaceType;
        } else if (placeType == null && comparisonPlaceType != null) {
            placeType = comparisonPlaceType;
        } else if (placeType == null) {
            placeType = PlaceType.PLACE;
        }
        return placeType;
    }
}
