/*
 * Holds the list of points of interest fetched from the API, tells observers when it is loaded,
 * then answers lookups on it. afterInject triggers getPois, which replaces pois and notifies
 * observers with POIS_LOADED; getPOIWithId, getCurrentPOI and getSamePlaceCompetitionPOIs all read
 * that list. Static fields hold the current POI id and map position shared across callers, and the
 * color constants map hex strings to drawable name suffixes.
 */
package com.bratatix.sdk.utils.services;

import android.content.Context;

import com.google.android.gms.maps.model.LatLng;
import com.bratatix.sdk.models.pois.POI;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Observable;

public class POIManager extends Observable {


    /**
     * Read by getCurrentPOI; while null, no POI matches, because getPOIWithId compares each id
     * against it with equals, which returns false for null.
     */
    public static String CURRENT_POI_ID = null;

    /**
     * Static map center and zoom are shared by all callers and stay null until something assigns
     * them.
     */
    public static LatLng POIS_MAP_CENTER = null;

    public static Integer POIS_MAP_ZOOM_LEVEL = null;

    public static final String POIS_LOADED = "POIS_LOADED";


    APIManager api;

    Context context;

    public List<POI> pois;

    public static String DEFAULT_POI = "poi--Youth Olympic Village Lausanne--tljoj--4";


    // List of the ID of the competition pictos
    public static final String[] COMPETITION_ICON_LIST = {"joj_alpine_skiing"
            ,"joj_biathlon"
            ,"joj_bobsleigh"
            ,"joj_cross_country_skiing"
            ,"joj_curling"
            ,"joj_figure_skating"
            ,"joj_freestyle_skiing"
            ,"joj_ice_hockey"
            ,"joj_luge"
            ,"joj_nordic_combined"
            ,"joj_short_track"
            ,"joj_skeleton"
            ,"joj_ski_jumping"
            ,"joj_ski_mountaineering"
            ,"joj_snowboard"
            ,"joj_speed_skating"};

    public static final String[] POI_COLORS = {"#970254", "#CF0072", "#005A8B", "#0088CE"};

    // get the id of the poi as an integer number extracted at the end of the id
    private int getIdNumber(POI poi){

        String id = poi.getId();

        String[] strings = id.split("--");

        return Integer.valueOf( strings[strings.length - 1]);

    }

    void afterInject() {

        getPois();
    }

    // does not wait to return the POI : asynchronous
    void getPois() {

        // Replaces the list wholesale; a null result leaves pois null, which getPOIWithId treats
        // as no match.
        pois = api.getPOIs();


        Map<String, String> colorPois = new HashMap<>();
        if (pois != null) {
            for (POI poi : pois) {
                try{
                    colorPois.put(poi.getDetails().getColor(), poi.getDetails().getColor());

                }catch (Exception o){

                }
            }
        }

        // Observers are notified even when the fetch returned null, so they must check pois
        // themselves.
        setChanged();
        notifyObservers(POIS_LOADED);

    }



    // Returns the POI with the matching id
    public POI getPOIWithId(String POIId){

        // Linear scan returning the first POI whose id equals the argument, or null if none
        // matches or the list is not loaded.
        if(pois != null) {
            for (POI poi : pois)
                if (poi.getId().equals(POIId))
                    return poi;
        }
        return null;
    }

    //returns all the competition POIs that share their coordinates with the current POI
    public List<POI> getSamePlaceCompetitionPOIs(){
        POI referencePOI = getCurrentPOI();

        List<POI> samePlacePOIs = new ArrayList<>();
        // Without a current POI or its coordinates, the result is an empty list, never null.
        if ((referencePOI != null) && (referencePOI.getLatitude() != null) && (referencePOI.getLongitude() != null)) {
            // searching for competition POIs at the same place
            for (POI poi : pois) {
                // Coordinates must match exactly via equals, so nearby but unequal values are not
                // treated as the same place.
                boolean sameCoords = (poi.getLatitude() != null)
                        && (poi.getLongitude() != null)
                        && referencePOI.getLatitude().equals(poi.getLatitude())
                        && referencePOI.getLongitude().equals(poi.getLongitude());
                // A POI with no category is skipped; only icons listed in COMPETITION_ICON_LIST
                // count as competitions.
                boolean isCompetition = (poi.getCategory() != null)
                        && Arrays.asList(COMPETITION_ICON_LIST).contains(poi.getCategory().getIcon());
                if (sameCoords && isCompetition)
                    samePlacePOIs.add(poi);
            }
        }
        return samePlacePOIs;
    }


    // get the current POI
    public POI getCurrentPOI(){

        return getPOIWithId(CURRENT_POI_ID);

    }


    public String getBadgeDrawableName(String color){

        // For example, "#CF0072" gives "map_poi_badge_light_red".
        return "map_poi_badge_" + getDrawableName(color);
    }

    public String getMarkerDrawableName(String color){

        // Uses the same suffix as the badge; for example, "#970254" gives
        // "map_poi_pointeur_dark_red".
        return "map_poi_pointeur_" + getDrawableName(color);
    }


    private String getDrawableName(String color){

        String drawableName;

        // Matches exact hex strings, case included; any other color, such as "#cf0072", falls back
        // to dark_blue. A null color throws a NullPointerException from the string switch.
        switch (color){


            case COLOR_DARK_RED:
                drawableName = "dark_red";
                break;

            case COLOR_LIGHT_RED:
                drawableName = "light_red";
                break;

            case COLOR_DARK_BLUE:
                drawableName = "dark_blue";
                break;

            case COLOR_LIGHT_BLUE:
                drawableName = "light_blue";
                break;

            default:
                drawableName = "dark_blue";

        }


        return  drawableName;
    }




    //cluster colors
    public static final String COLOR_DARK_RED = "#970254";
    public static final String COLOR_LIGHT_RED = "#CF0072";
    public static final String COLOR_DARK_BLUE = "#005A8B";
    public static final String COLOR_LIGHT_BLUE = "#0088CE";





}
