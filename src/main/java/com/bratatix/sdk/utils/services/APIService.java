/*
 * Declares the REST calls made to the backend for POIs, places, searches, user sessions, on-demand
 * trips, currency and schedules, nearby transport, journey monitoring and wallet payments.
 * APIManager_ creates the implementation, APIService_. APIManager then sets its base address with
 * setRootUrl and calls the other methods, turning their exceptions into null results or logged
 * errors.
 */
package com.bratatix.sdk.utils.services;

import com.bratatix.sdk.models.booking.stc.ValidatePaymentRequest;
import com.bratatix.sdk.models.booking.stc.ValidatePaymentResponse;
import com.bratatix.sdk.models.booking.stc.WalletPaymentResourceRequest;
import com.bratatix.sdk.models.booking.stc.WalletPaymentResourceResponse;
import com.bratatix.sdk.models.common.GenericResponse;
import com.bratatix.sdk.models.common.LogRequest;
import com.bratatix.sdk.models.common.Session;
import com.bratatix.sdk.models.common.SessionAuthentication;
import com.bratatix.sdk.models.hereandnow.NearByTransportResponse;
import com.bratatix.sdk.models.notification.MonitorResponse;
import com.bratatix.sdk.models.ondemand.OnDemandTripRequest;
import com.bratatix.sdk.models.ondemand.OnDemandTripRequestBody;
import com.bratatix.sdk.models.places.Place;
import com.bratatix.sdk.models.pois.POI;
import com.bratatix.sdk.models.pois.categories.Categories;
import com.bratatix.sdk.models.search.search_requests.SearchRequest;
import com.bratatix.sdk.models.search.search_results.Search;
import com.bratatix.sdk.models.search.search_results.SearchStatus;
import com.bratatix.sdk.models.search.search_results.journey_set.JourneySet;
import com.bratatix.sdk.models.search.search_results.journey_set.car_instruction.CarInstruction;
import com.bratatix.sdk.models.search.search_results.journey_set.car_instruction.CarRoute;
import com.bratatix.sdk.models.search.search_results.journey_set.car_instruction.CarRouteSearch;
import com.bratatix.sdk.models.search.search_results.journey_set.car_instruction.CarRouteSearchStatus;
import com.bratatix.sdk.models.search.search_results.route_set.RouteSet;
import com.bratatix.sdk.models.user.UserInfo;
import com.bratatix.sdk.models.user.UserRequest;
import com.bratatix.sdk.models.user.UserResponse;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public interface APIService {

    /**
     * Base address for every call; APIManager.configAPI sets it from Configuration right after the
     * implementation is created.
     */
    void setRootUrl(String rootUrl);

    // POI
    Categories getCategories();

    List<POI> getPOIs(String lang);

    /**
     * subcategories receives a SubCategory's subtype from APIManager, narrowing the POI list.
     */
    List<POI> getPOIs(String lang, String subcategories);

    GenericResponse logEvent(LogRequest log);

    //Places
    List<Place> getPlaceList(String input, String lang);

    /**
     * APIManager passes an id that is URL-encoded except for its colons.
     */
    Place getPlace(String id, String lang);

    /**
     * location is a "latitude,longitude" string with six decimals, built with Locale.US by
     * APIManager.
     */
    List<Place> getPlaceListFromLocation(String location);

    //Search
    Search createNewSearch(SearchRequest searchRequest);

    /**
     * APIManager calls this with a request whose type is set to realtime.
     */
    CarRouteSearch createCarRouteSearch(SearchRequest searchRequest);

    SearchStatus getSearchStatus(String searchId);

    CarRouteSearchStatus getCarRouteSearchStatus(String searchId);

    /**
     * paging carries a non-zero updatedSince value from APIManager.getJourneySet; a value of 0
     * goes to getJourneySet instead.
     */
    JourneySet getJourneySetSince(String searchId, long paging);

    JourneySet getJourneySet(String searchId);

    RouteSet getRouteSet(String searchId);

    CarRoute getCarRoute(String searchId);

    CarInstruction getTurnByTurnInstruction(String searchId);

    // User
    Session createNewSession(SessionAuthentication session);

    Session getSession();

    UserInfo getCurrentUser();


    UserResponse register(UserRequest userInfo);

    void updateUserInfo(String id, UserInfo userInfo);

    // ondemand
    OnDemandTripRequest requestOnDemandTrip(OnDemandTripRequestBody body);

    List<OnDemandTripRequest> getOnDemandRequestsList(String encodedUserId);

    /**
     * The returned request's isCancelled flag decides whether APIManager notifies its observers.
     */
    OnDemandTripRequest cancelTripRequest(int requestId);

    HashMap<String, Double> getCurrencyRates();

    HashMap<String, Object> getScheduleInfo(String id);

    HashMap<String, Object> getScheduleAtStop(String stop, String route);

    NearByTransportResponse getNearByTransports(double lat, double lng, double radius);


    NearByTransportResponse getNearByTransportsByOperator(double lat, double lng, double radius, String operatorGid);

    /**
     * APIManager skips this call when monitorId is null.
     */
    Object unregisterMonitoredJourney(String monitorId);

    MonitorResponse registerJourneyToMonitor(Map notificationRequest);

    WalletPaymentResourceResponse getWalletPaymentResource(WalletPaymentResourceRequest walletPaymentResourceRequest);

    ValidatePaymentResponse getValidatePayment(ValidatePaymentRequest validatePaymentRequest);
}
