package com.bratatix.sdk.utils.services;

import com.bratatix.sdk.models.hereandnow.NearByTransport;
import com.bratatix.sdk.models.hereandnow.NearByTransport.Category;
import com.bratatix.sdk.models.hereandnow.NearByTransportResponse;
import com.bratatix.sdk.models.hereandnow.PublicTransport;

import java.util.LinkedList;
import java.util.List;
import java.util.Observable;

/**
 * This manager is an observable class to allow communication with the different UI element of the app
 * The api service is injected into this manager
 */

public class NearByTransportManager extends Observable {



    APIManager apiManager;


    public List<NearByTransport> nearByTransports;

    // a filter that will disable some item to be displayed/considered inside the final NearByTransport list
    // (by default, it's null hence no filter will be done)
    public static List<NearByTransport.Category> enabledCategories = null;


    // message to tell the activity or the view when the new near by transport are loaded
    public final static String NEAR_BY_TRANSPORT_LOADED = "NEAR_BY_TRANSPORT_LOADED";


    // the main colors for the different cluster
    public final static String[] CLUSTER_COLORS = {"#970254", "#CF0072", "#005A8B", "#0088CE"};

    // cluster component colors
    public static final String COLOR_DARK_RED = "#970254";
    public static final String COLOR_LIGHT_RED = "#CF0072";
    public static final String COLOR_DARK_BLUE = "#005A8B";
    public static final String COLOR_LIGHT_BLUE = "#0088CE";



    /**
     * Blocks until the API returns, so callers off the main thread should use it; a null response
     * or a null list from it throws.
     */
    public void loadNearByTransports(double starLat, double endLat, double radius){

        NearByTransportResponse nearByTransportResponse = apiManager.getNearByTransport(starLat, endLat, radius);


        // A fresh list is assigned instead of clearing the old one, so observers holding the
        // previous list keep the previous results.
        nearByTransports = new LinkedList<>();

        List<PublicTransport> nearByPublicTransports = nearByTransportResponse.getNearbyPublicTransport();
        List<NearByTransport> nearByBikeSharing = nearByTransportResponse.getNearbyTransport("bikeSharing");
        List<NearByTransport> nearByCarRental = nearByTransportResponse.getNearbyTransport("carRental");
        List<NearByTransport> nearByCarSharing = nearByTransportResponse.getNearbyTransport("carSharing");
        List<NearByTransport> nearByEScooter = nearByTransportResponse.getNearbyTransport("eScooter");
        List<NearByTransport> nearByCargoBike = nearByTransportResponse.getNearbyTransport("cargoBike");


        //update the category of all the new near by transports
        for (NearByTransport nearByTransport : nearByPublicTransports)
            nearByTransport.setCategory(Category.PUBLIC_TRANSPORT);

        // Categories are set from the response key each list came from, overwriting whatever the
        // items carried.
        for (NearByTransport nearByTransport : nearByBikeSharing)
            nearByTransport.setCategory(Category.BIKE_SHARING);

        for (NearByTransport nearByTransport : nearByCarRental)
            nearByTransport.setCategory(Category.CAR_RENTAL);

        for (NearByTransport nearByTransport : nearByCarSharing)
            nearByTransport.setCategory(Category.CAR_SHARING);

        for (NearByTransport nearByTransport : nearByEScooter)
            nearByTransport.setCategory(Category.E_SCOOTER);

        for (NearByTransport nearByTransport : nearByCargoBike)
            nearByTransport.setCategory(Category.CARGO_BIKE);




        // check the avalaible near by transport and append them if there's no enabledCategories ( filter set) or
        // if there's one and the category is enabled
        if (enabledCategories == null) {

            // add all the type of near By transport
            nearByTransports.addAll(nearByPublicTransports);
            nearByTransports.addAll(nearByBikeSharing);
            nearByTransports.addAll(nearByCarRental);
            nearByTransports.addAll(nearByCarSharing);
            nearByTransports.addAll(nearByEScooter);
            nearByTransports.addAll(nearByCargoBike);

        } else {

            // Unlike the unfiltered branch, car sharing is added before bike sharing and car
            // rental here, so the result order depends on whether a filter is set. An empty filter
            // list yields an empty result.
            if (enabledCategories.contains(Category.PUBLIC_TRANSPORT)) nearByTransports.addAll(nearByPublicTransports);
            if (enabledCategories.contains(Category.CAR_SHARING)) nearByTransports.addAll(nearByCarSharing);
            if (enabledCategories.contains(Category.BIKE_SHARING)) nearByTransports.addAll(nearByBikeSharing);
            if (enabledCategories.contains(Category.CAR_RENTAL)) nearByTransports.addAll(nearByCarRental);
            if (enabledCategories.contains(Category.E_SCOOTER)) nearByTransports.addAll(nearByEScooter);
            if (enabledCategories.contains(Category.CARGO_BIKE)) nearByTransports.addAll(nearByCargoBike);

        }

        // message the view that the new near by transports are loaded
        setChanged();
        // setChanged is required first; without it Observable skips notification. Observers run on
        // the calling thread.
        notifyObservers(NearByTransportManager.NEAR_BY_TRANSPORT_LOADED);

    }



}
