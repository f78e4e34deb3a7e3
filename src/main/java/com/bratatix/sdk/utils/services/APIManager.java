/*
 * Wraps the backend service calls so callers get a result or null instead of an exception. POI,
 * category and place lookups check the cache first, treating a null or empty result as a miss,
 * then call the service and store what it returns. Failures are logged, and some of them also show
 * a toast, such as server errors while creating a search or a failed trip cancellation. The class
 * is an Observable so listeners can learn when an on-demand trip is cancelled. Its fields,
 * including the service and its root URL, are set up by APIManager_.
 */
package com.bratatix.sdk.utils.services;

import android.content.Context;
import android.location.Location;
import android.util.Log;

import com.bratatix.sdk.R;
import com.bratatix.sdk.models.booking.stc.ValidatePaymentRequest;
import com.bratatix.sdk.models.booking.stc.ValidatePaymentResponse;
import com.bratatix.sdk.models.booking.stc.WalletPaymentResourceRequest;
import com.bratatix.sdk.models.booking.stc.WalletPaymentResourceResponse;
import com.bratatix.sdk.models.common.LogRequest;
import com.bratatix.sdk.models.hereandnow.NearByTransportResponse;
import com.bratatix.sdk.models.notification.MonitorResponse;
import com.bratatix.sdk.models.ondemand.OnDemandTripRequest;
import com.bratatix.sdk.models.ondemand.OnDemandTripRequestBody;
import com.bratatix.sdk.models.places.Place;
import com.bratatix.sdk.models.places.PlaceType;
import com.bratatix.sdk.models.pois.POI;
import com.bratatix.sdk.models.pois.categories.Categories;
import com.bratatix.sdk.models.pois.categories.SubCategory;
import com.bratatix.sdk.models.search.search_requests.SearchRequest;
import com.bratatix.sdk.models.search.search_results.Search;
import com.bratatix.sdk.models.search.search_results.SearchStatus;
import com.bratatix.sdk.models.search.search_results.journey_set.JourneySet;
import com.bratatix.sdk.models.search.search_results.journey_set.car_instruction.CarInstruction;
import com.bratatix.sdk.models.search.search_results.journey_set.car_instruction.CarRoute;
import com.bratatix.sdk.models.search.search_results.journey_set.car_instruction.CarRouteSearch;
import com.bratatix.sdk.models.search.search_results.journey_set.car_instruction.CarRouteSearchStatus;
import com.bratatix.sdk.models.search.search_results.route_set.RouteSet;
import com.bratatix.sdk.utils.cache.Cache;
import com.bratatix.sdk.utils.helpers.APITypeMapper;
import com.bratatix.sdk.utils.helpers.DisplayNotifications;
import com.bratatix.sdk.utils.storage.StorageManager;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Observable;

import org.springframework.web.client.HttpServerErrorException;

public class APIManager extends Observable {

    /**
     * Used for string resources, the device locale in createNewSearch, and toasts.
     */
    Context context;

    /**
     * Holds earlier POI, category and place results, keyed by query and language.
     */
    Cache cache;

    DisplayNotifications displayNotifications;

    StorageManager storageManager;

    LogManager logManager;

    /**
     * Service created by APIManager_; every network call in this class goes through it.
     */
    APIService apiService;

    /**
     * Needs apiService to be set already; APIManager_ calls this at the end of init_, so later
     * calls use the address from Configuration.
     */
    public void configAPI() {
        apiService.setRootUrl(Configuration.getApiUrl());
    }

    // Log event
    public void logEvent(LogRequest log) {
        // Any failure is only logged, so event logging never throws to the caller; APIManager_
        // runs this on a background thread.
        try {
            apiService.logEvent(log);
        } catch (Exception e) {
            Log.i("LOG_TAG", "error while logging event: " + e.getLocalizedMessage());
        }
    }

   // POI
    public List<POI> getPOIs() {
        return getPOIs(null);
    }

    /**
     * Both the cache and the service are keyed by the current language, so after a locale change a
     * fresh list is fetched. A null subCategory asks for all POIs; otherwise the subcategory's
     * subtype narrows the request.
     */
    public List<POI> getPOIs(SubCategory subCategory) {
        try {
            List<POI> pois;
            String lang = Configuration.getLocale().getLanguage();

            pois = cache.getPOIs(subCategory, lang);

            // An empty cached list counts as a miss, so an empty result is fetched again on the
            // next call.
            if (pois != null && pois.size() > 0) {
                return pois;
            }

            if (subCategory == null) {
                pois = apiService.getPOIs(lang);
            } else {
                pois = apiService.getPOIs(lang, subCategory.getSubtype());
            }

            // Stored under the same subCategory and language used for the lookup, so an identical
            // later call is a cache hit.
            cache.storePOIs(pois, subCategory, lang);

            return pois;

        } catch (Exception e) {
            // Any failure, including one in the cache, gives null, so callers must check for null
            // and not only for an empty list.
            Log.i("POI", "error while getting pois: " + e.getLocalizedMessage());
            return null;
        }
    }

    public Categories getCategories() {
        try {
            Categories categories = cache.getCategories();

            // A cached Categories object with no entries is treated as a miss and fetched again.
            if (categories != null && categories.getCategories().size() > 0) {
                return categories;
            }

            categories = apiService.getCategories();
            cache.storeCategories(categories);

            return categories;
        } catch (Exception e) {
            Log.i("POI", "error while getting categories: " + e.getLocalizedMessage());

            return null;
        }
    }

   // Places
    public Place getClosestPlaceForLocation(Location location) {

        // The first place from the location lookup is taken as the closest and marked
        // CURRENT_LOCATION; null when the lookup fails or finds nothing.
        List<Place> places = getPlacesForLocation(location);

        if (places != null && places.size() > 0) {
            Place place = places.get(0);
            place.setPlaceType(PlaceType.CURRENT_LOCATION);
            return place;
        }

        return null;
    }

    public List<Place> getAutocompletePlaces(String input) {
        try {
            String lang = Configuration.getLocale().getLanguage();

           // Autocomplete results are cached per input text and language.
           List<Place> places = cache.getPlaces(input, lang);
            if (places != null && places.size() > 0) return places;

             places = apiService.getPlaceList(input, lang);

            // The API's type string is mapped to a PlaceType before caching, so cached places
            // already carry it and a cache hit returns them without mapping again.
            for (Place place : places) {
                place.setPlaceType(APITypeMapper.placeType(place.getType()));
            }

            cache.storePlaces(input, lang, places);

            return places;

        } catch (Exception e) {
            Log.i("SEARCH", "autocomplete places could not be found" + e.getLocalizedMessage());

            return null;
        }
    }

    public Place getPlace(String placeId, String lang) {
        try {

            // URL-encodes the id but keeps colons literal, e.g. "stop:12 A" becomes "stop:12+A"
            // rather than "stop%3A12+A".
            placeId = URLEncoder.encode(placeId, "UTF-8").replace("%3A", ":");

            Place place = apiService.getPlace(placeId, lang);

            // A response without an id is treated as not found.
            if(place.getId() == null) return null;

            return place;

        } catch (Exception e) {
            Log.i("SEARCH", "error while getting place: " + e.getLocalizedMessage());

            return null;
        }
    }

    public List<Place> getPlacesForLocation(Location location) {
        List<Place> places;
        try {
            // Locale.US keeps the decimal point a dot on every device, so the comma only separates
            // the two coordinates. %f gives six decimals, e.g. 52.5 and 13.4 become
            // "52.500000,13.400000". The same string serves as cache key and query.
            String locationId = String.format(Locale.US, "%f,%f", location.getLatitude(), location.getLongitude());

            // Location results are cached with an empty language, so they are shared across
            // locales.
            places = cache.getPlaces(locationId, "");

            if (places != null && places.size() > 0) {
                return places;
            }

            places = apiService.getPlaceListFromLocation(locationId);

            cache.storePlaces(locationId, "", places);

            return places;

        } catch (Exception e) {
            Log.i("SEARCH", "could not find place for location" + e.getLocalizedMessage());

            return null;
        }
    }

    //Search
    public Search createNewSearch(Place startPlace, Place endPlace, Date fromDate, Date toDate, boolean isLeaveNow, HashMap<String, Object> options) {

        Search search;
        // The locale is read from the context's resource configuration here, whereas
        // createNewCarSearch uses Configuration.getLocale().
        Locale locale = context.getResources().getConfiguration().locale;

        SearchRequest searchRequest = new SearchRequest(startPlace, endPlace, fromDate, toDate, locale, isLeaveNow, options);
        try {

            search = apiService.createNewSearch(searchRequest);

            Log.i("SEARCH", "created search with id: " + search.getId());

            // The planner log entry is written only after the service has returned a search.
            logManager.log(LogManager.Categories.PLANNER, LogManager.Events.SEARCH_STARTED,
                    String.format("From: %s To: %s", startPlace.getId(), endPlace.getId()));

            return search;
        } catch (HttpServerErrorException e) {

            Log.i("SEARCH", "search could not be created, error: " + e.getLocalizedMessage());
            Log.i("SEARCH", "error body: " + e.getResponseBodyAsString());
            // Server errors show the localized "search not created" text followed by the exception
            // message; any other failure is only logged, and both paths return null.
            displayNotifications.usingToast(context.getString(com.bratatix.sdk.R.string.com_bratatix_sdk_search_not_created) + e.getLocalizedMessage());

        } catch (Exception e) {
            Log.i("SEARCH", "search could not be created, error: " + e.getLocalizedMessage());
        }

        return null;
    }

    public CarRouteSearch createNewCarSearch(Place startPlace, Place endPlace, Date fromDate) {

        Locale locale = Configuration.getLocale();
        CarRouteSearch carRouteSearch;

        SearchRequest searchRequest = new SearchRequest(startPlace, endPlace, fromDate, null, locale);
        // Marks the request as a realtime car search; no end date is passed.
        searchRequest.setType("realtime");
        try {

            carRouteSearch = apiService.createCarRouteSearch(searchRequest);

            Log.i("SEARCH", "created car search with id: " + carRouteSearch.getId());

            logManager.log(LogManager.Categories.PLANNER, LogManager.Events.CAR_SEARCH,
                    String.format("From: %s To: %s", startPlace.getId(), endPlace.getId()));

            return carRouteSearch;
        } catch (HttpServerErrorException e) {

            Log.i("SEARCH", "car search could not be created, error: " + e.getResponseBodyAsString());
            displayNotifications.usingToast(context.getString(com.bratatix.sdk.R.string.com_bratatix_sdk_search_not_created) + e.getLocalizedMessage());

        } catch (Exception e) {
            Log.i("SEARCH", "car search could not be created, error: " + e.getLocalizedMessage());
        }

        return null;
    }

    public JourneySet getJourneySet(Search search, long updatedSince) {
        try {
            JourneySet journeySet;
            // An updatedSince of 0 fetches the whole journey set; any other value asks only for
            // journeys since that value, passed as the service's paging argument.
            if (updatedSince == 0) {
                journeySet = apiService.getJourneySet(search.getId());
            } else {
                journeySet = apiService.getJourneySetSince(search.getId(), updatedSince);
            }
            return journeySet;

        } catch (Exception e) {
            Log.i("SEARCH", "error while getting journey set: " + e.getLocalizedMessage());
            return null;
        }
    }

    public SearchStatus getSearchStatus(Search search) {
        try {
            // Like the other getters here, any exception is logged and turned into null.
            return apiService.getSearchStatus(search.getId());

        } catch (Exception e) {
            Log.i("SEARCH", "error while getting search status: " + e.getLocalizedMessage());

            return null;
        }
    }

    public RouteSet getRouteSet(Search search) {
        try {
            return apiService.getRouteSet(search.getId());

        } catch (Exception e) {
            Log.i("SEARCH", "error while getting route set: " + e.getLocalizedMessage());

            return null;
        }
    }

    public CarInstruction getCarInstruction(CarRouteSearch carRouteSearch) {
        try {
            return apiService.getTurnByTurnInstruction(carRouteSearch.getId());

        } catch (Exception e) {
            Log.i("SEARCH", "error while getting car routes: " + e.getLocalizedMessage());

            return null;
        }
    }

    public CarRoute getCarRoute(String id) {
        try {
            return apiService.getCarRoute(id);

        } catch (Exception e) {
            Log.i("SEARCH", "cannot get route: " + e.getLocalizedMessage());

            return null;
        }
    }

    public CarRouteSearchStatus getCarRouteSearchStatus(CarRouteSearch carRouteSearch) {
        try {
            return apiService.getCarRouteSearchStatus(carRouteSearch.getId());

        } catch (HttpServerErrorException e) {

            Log.i("SEARCH", "error body: " + e.getResponseBodyAsString());
            // Server errors while polling a car search status are shown with the same "search not
            // created" text as creation failures.
            displayNotifications.usingToast(context.getString(com.bratatix.sdk.R.string.com_bratatix_sdk_search_not_created) + e.getLocalizedMessage());

        } catch (Exception e) {

            Log.i("SEARCH", "error while getting car search status: " + e.getLocalizedMessage());

        }

        return null;
    }

    // ON DEMAND
    public OnDemandTripRequest requestOnDemandTrip(OnDemandTripRequestBody request) {
        try {
            return apiService.requestOnDemandTrip(request);
        }
        catch (Exception e) {

            // Falls back to a fixed text when the exception carries no message.
            String msg = e.getMessage() != null ? e.getMessage() : "Failed to request trip";
            Log.e("ON-DEMAND", msg);
            return null;
        }
    }

    public List<OnDemandTripRequest> getOnDemandRequestsList(String userId) {
        try {
            return apiService.getOnDemandRequestsList(userId);
        }
        catch (Exception e) {
            String msg = e.getMessage() != null ? e.getMessage() : "Failed to get requests list";
            Log.e("ON-DEMAND", msg);

            displayNotifications.usingToast(context, context.getResources().getString(R.string.com_bratatix_sdk_ondemand_get_requests_failed));
        }
        // Unlike most methods here, failure gives an empty list rather than null, after a toast.
        return new ArrayList<OnDemandTripRequest>();
    }

    public OnDemandTripRequest cancelTripRequest(int requestId) {
        try {
            OnDemandTripRequest request = apiService.cancelTripRequest(requestId);

            // setChanged is needed first because Observable ignores notifyObservers otherwise.
            // Observers receive the string ONDEMAND_TRIP_CANCELLED only when the server reports
            // the request as cancelled.
            if(request.isCancelled()) {
                setChanged();
                notifyObservers("ONDEMAND_TRIP_CANCELLED");
            }

            return request;
        }
        catch (Exception e) {
            String msg = e.getMessage() != null ? e.getMessage() : "Failed to cancel trip";
            Log.e("ON-DEMAND", msg);
            displayNotifications.usingToast(context, context.getResources().getString(R.string.com_bratatix_sdk_ondemand_cancel_failed));
            // Null here marks a failed call, as distinct from a request that came back not
            // cancelled.
            return null;
        }
    }

    public HashMap<String, Double> getCurrencyRates() {
        try {
            return apiService.getCurrencyRates();
        }
        catch (Exception e) {
            String msg = e.getMessage() != null ? e.getMessage() : "Failed to get currency";
            Log.w("CURRENCY", msg);

            // Currency and schedule lookups log a warning without a toast and return null.
            return null;
        }
    }

    public HashMap<String, Object> getSchedulesAtStop(String stopGid, String routeGid) {
        try {
            return apiService.getScheduleAtStop(stopGid, routeGid);
        }
        catch (Exception e) {
            String msg = e.getMessage() != null ? e.getMessage() : "Failed to get schedule";
            Log.w("SCHEDULE", msg);
            return null;
        }
    }

    public HashMap<String, Object> getScheduleInfo(String schedule_id) {
        try {
            return apiService.getScheduleInfo(schedule_id);
        }
        catch (Exception e) {
            String msg = e.getMessage() != null ? e.getMessage() : "Failed to get schedule";
            Log.w("SCHEDULE", msg);
            return null;
        }
    }


    public NearByTransportResponse getNearByTransportsByOperator(double lat, double lng, double radius, String operatorGid) {
        try {
            return apiService.getNearByTransportsByOperator(lat, lng, radius, operatorGid);
        }catch (HttpServerErrorException e) {
            // Server errors log the response body and other failures log the message; both give
            // null.
            Log.i("NEAR_BY_TRANSPORT", "Error: " + e.getResponseBodyAsString());
            return null;
        } catch (Exception ex) {
            // Log.i with a null message throws, so a fixed prefix keeps the logged text non-null.
            Log.i("NEAR_BY_TRANSPORT", "Error: " + ex.getMessage());
            return null;
        }
    }

    public NearByTransportResponse getNearByTransport(double lat, double lng, double radius) {
        try {

            return apiService.getNearByTransports(lat, lng, radius);
        }catch (HttpServerErrorException e) {
            Log.i("NEAR_BY_TRANSPORT", "Error: " + e.getResponseBodyAsString());
            return null;
        } catch (Exception ex) {
            Log.i("NEAR_BY_TRANSPORT", "Error: " + ex.getMessage());
            return null;
        }
    }

    public MonitorResponse registerJourneyToMonitor( Map journeyInfo) {
        try {

            MonitorResponse response = apiService.registerJourneyToMonitor(journeyInfo);
            // Logs the server's monitor response on success before returning it.
            Log.i("REGISTER_JOURNEY", response.toString());
            return response;
        }catch (HttpServerErrorException e) {
            Log.i("REGISTER_JOURNEY", "Error: " + e.getResponseBodyAsString());
            return null;
        } catch (Exception ex) {
            Log.i("REGISTER_JOURNEY", "Error: " + ex.getMessage());
            return null;
        }
    }

    public void unregisterMonitoredJourney(String monitorId) {
       try {

           // A null id returns at once without a network call.
           if(monitorId == null) return;
           apiService.unregisterMonitoredJourney(monitorId);
        }catch (HttpServerErrorException e) {
            Log.i("REGISTER_JOURNEY", "Error: " + e.getResponseBodyAsString());
        } catch (Exception ex) {
            Log.i("REGISTER_JOURNEY", "Error: " + ex.getMessage());
        }
    }

    public ValidatePaymentResponse getValidatePayment(ValidatePaymentRequest validatePaymentRequest) {
        try {
            return apiService.getValidatePayment(validatePaymentRequest);
        }
        catch (Exception e) {
            String msg = e.getMessage() != null ? e.getMessage() : "Failed to validate payment";
            Log.e("Wallet-payment", msg);

            // Failure shows a toast and returns null.
            displayNotifications.usingToast(context, context.getResources().getString(R.string.com_bratatix_sdk_wallet_payment_validate_failed));
        }
        return null;
    }

    public WalletPaymentResourceResponse getWalletPaymentResource(WalletPaymentResourceRequest walletPaymentResourceRequest) {
        try {
            return apiService.getWalletPaymentResource(walletPaymentResourceRequest);
        }
        catch (Exception e) {
            String msg = e.getMessage() != null ? e.getMessage() : "Failed to get wallet payment resource";
            Log.e("Wallet-payment", msg);

            // Failure shows a toast and returns null.
            displayNotifications.usingToast(context, context.getResources().getString(R.string.com_bratatix_sdk_wallet_payment_resource_failed));
        }
        return null;
    }
}
