/*
 * Implements APIService by turning each method into one HTTP call through a single shared
 * RestTemplate. Each URL is rootUrl followed by a path template, and any {name} placeholders in it
 * are filled by name from a per-call map. Request and response bodies go through a Jackson JSON
 * converter only. Every call passes through the interceptor added in the constructor and uses
 * TLSSupportRequestFactory for connections. setRootUrl has to be called before any request, and
 * each method returns only the deserialized body, so HTTP error statuses surface as RestTemplate
 * exceptions to the caller.
 */
package com.bratatix.sdk.utils.services;

import android.content.Context;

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

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.core.ParameterizedTypeReference;
import org.springframework.http.HttpEntity;
import org.springframework.http.HttpMethod;
import org.springframework.http.ResponseEntity;
import org.springframework.http.client.ClientHttpRequestInterceptor;
import org.springframework.http.converter.json.MappingJackson2HttpMessageConverter;
import org.springframework.util.LinkedMultiValueMap;
import org.springframework.web.client.RestTemplate;

public final class APIService_ implements APIService {

    /**
     * Starts empty, so until setRootUrl runs, every request URL is just the bare path, such as
     * "/searches", with no host.
     */
    private String rootUrl = "";
    private RestTemplate restTemplate;

    /**
     * The order matters here: converters are cleared before Jackson is added, and the interceptor
     * list is replaced before the interceptor is appended. As a result, JSON is the only body
     * format and APIInterceptor_ is the only interceptor.
     */
    public APIService_(Context context) {
        restTemplate = new RestTemplate();
        // Removing the default converters means any request or response body that Jackson cannot
        // map to or from JSON fails, rather than falling back to string or form handling.
        restTemplate.getMessageConverters().clear();
        restTemplate.getMessageConverters().add(new MappingJackson2HttpMessageConverter());
        // Installs a fresh list first so that the following getInterceptors().add appends to a
        // list this instance owns.
        restTemplate.setInterceptors(new ArrayList<ClientHttpRequestInterceptor>());
        restTemplate.getInterceptors().add(APIInterceptor_.getInstance_(context));
        restTemplate.setRequestFactory(new TLSSupportRequestFactory());
    }

    @Override
    public OnDemandTripRequest cancelTripRequest(int requestId) {
        // The entity carries only an empty header map, so the POST is sent with no body; the
        // interceptor still applies.
        LinkedMultiValueMap<String, String> _headers = new LinkedMultiValueMap<String, String>();
        HttpEntity<?> _requestEntity = new HttpEntity<Object>(_headers);
        Map<String, Object> _urlVariables = new HashMap<String, Object>();
        _urlVariables.put("requestId", requestId);
        // The {requestId} placeholder is filled from the map; for example, requestId 42 gives
        // rootUrl + "/ondemand/request/42/cancel".
        ResponseEntity<OnDemandTripRequest> _responseEntity = restTemplate.exchange(rootUrl.concat(
                "/ondemand/request/{requestId}/cancel"), HttpMethod.POST, _requestEntity, OnDemandTripRequest.class, _urlVariables);
        return _responseEntity.getBody();
    }

    @Override
    public CarRouteSearch createCarRouteSearch(SearchRequest request) {
        // The SearchRequest becomes the POST body, serialized to JSON by the Jackson converter;
        // the JSON reply is read into a CarRouteSearch.
        HttpEntity<SearchRequest> _requestEntity = new HttpEntity
                <SearchRequest>(request);
        ResponseEntity<CarRouteSearch> _responseEntity = restTemplate.exchange(rootUrl.concat("/realtime/routing/car"), HttpMethod.POST, _requestEntity, CarRouteSearch.class);
        return _responseEntity.getBody();
    }

    @Override
    public Search createNewSearch(SearchRequest request) {
        HttpEntity<SearchRequest> _requestEntity = new HttpEntity
                <SearchRequest>(request);
        // Uses the same request type as createCarRouteSearch but posts to "/searches", and the
        // reply is read as a Search.
        ResponseEntity<Search> _responseEntity = restTemplate.exchange(rootUrl.concat("/searches"), HttpMethod.POST, _requestEntity, Search.class);
        return _responseEntity.getBody();
    }

    @Override
    public Session createNewSession(SessionAuthentication request) {
        HttpEntity<SessionAuthentication> _requestEntity = new HttpEntity
                <SessionAuthentication>(request);
        // POSTs the credentials to "/sessions"; getSession below sends a GET to the same path
        // without a body.
        ResponseEntity<Session> _responseEntity = restTemplate.exchange(rootUrl.concat("/sessions"), HttpMethod.POST, _requestEntity, Session.class);
        return _responseEntity.getBody();
    }

    @Override
    public CarRoute getCarRoute(String routeId) {
        Map<String, Object> _urlVariables = new HashMap<String, Object>();
        _urlVariables.put("routeId", routeId);

        // A null entity sends a GET with no body and no extra headers beyond what the interceptor
        // adds.
        ResponseEntity<CarRoute> _responseEntity = restTemplate.exchange(rootUrl.concat("/realtime/routing/car/{routeId}/route"), HttpMethod.GET, null, CarRoute.class, _urlVariables);

        return _responseEntity.getBody();
    }

    @Override
    public CarRouteSearchStatus getCarRouteSearchStatus(String routeId) {
        Map<String, Object> _urlVariables = new HashMap<String, Object>();
        _urlVariables.put("routeId", routeId);

        ResponseEntity<CarRouteSearchStatus> _responseEntity = restTemplate.exchange(rootUrl.concat("/realtime/routing/car/{routeId}/status"), HttpMethod.GET, null, CarRouteSearchStatus.class, _urlVariables);

        return _responseEntity.getBody();
    }

    @Override
    public HashMap<String, Double> getCurrencyRates() {
        // The anonymous ParameterizedTypeReference subclass keeps the generic type, so Jackson
        // builds a HashMap<String, Double> rather than a raw map.
        ResponseEntity<HashMap<String, Double>> _responseEntity = restTemplate.exchange(rootUrl.concat("/currencies/rates"), HttpMethod.GET, null, new ParameterizedTypeReference<HashMap<String, Double>>() {
        });
        return _responseEntity.getBody();
    }

    @Override
    public JourneySet getJourneySet(String searchId) {
        Map<String, Object> _urlVariables = new HashMap<String, Object>();
        _urlVariables.put("searchId", searchId);

        ResponseEntity<JourneySet> _responseEntity = restTemplate.exchange(rootUrl.concat("/searches/{searchId}/journeyset"), HttpMethod.GET, null, JourneySet.class, _urlVariables);

        return _responseEntity.getBody();
    }

    @Override
    public JourneySet getJourneySetSince(String searchId, long since) {
        Map<String, Object> _urlVariables = new HashMap<String, Object>();
        _urlVariables.put("searchId", searchId);
        _urlVariables.put("since", since);

        // Both values are substituted into the template; for example, searchId "abc" and since
        // 1500 give "/searches/abc/journeyset?since=1500".
        ResponseEntity<JourneySet> _responseEntity = restTemplate.exchange(rootUrl.concat("/searches/{searchId}/journeyset?since={since}"), HttpMethod.GET, null, JourneySet.class, _urlVariables);

        return _responseEntity.getBody();
    }

    @Override
    public NearByTransportResponse getNearByTransports(double lat, double lon, double radius) {
        // Insertion order in the map does not matter because placeholders are matched by name; the
        // radius value fills the radius_m query parameter.
        Map<String, Object> _urlVariables = new HashMap<String, Object>();
        _urlVariables.put("lon", lon);
        _urlVariables.put("radius", radius);
        _urlVariables.put("lat", lat);

        ResponseEntity<NearByTransportResponse> _responseEntity = restTemplate.exchange(rootUrl.concat("/nearbyTransport?lat={lat}&lon={lon}&radius_m={radius}"), HttpMethod.GET, null, NearByTransportResponse.class, _urlVariables);

        return _responseEntity.getBody();
    }

    @Override
    public NearByTransportResponse getNearByTransportsByOperator(double lat, double lon, double radius, String operator) {
        Map<String, Object> _urlVariables = new HashMap<String, Object>();
        _urlVariables.put("lon", lon);
        _urlVariables.put("radius", radius);
        _urlVariables.put("lat", lat);
        // Adds a fourth variable for the extra operator query parameter; the other three match
        // getNearByTransports.
        _urlVariables.put("operator", operator);

        ResponseEntity<NearByTransportResponse> _responseEntity = restTemplate.exchange(rootUrl.concat("/nearbyTransport?lat={lat}&lon={lon}&radius_m={radius}&operator={operator}"), HttpMethod.GET, null, NearByTransportResponse.class, _urlVariables);

        return _responseEntity.getBody();
    }

    @Override
    public List<OnDemandTripRequest> getOnDemandRequestsList(String userId) {
        Map<String, Object> _urlVariables = new HashMap<String, Object>();
        _urlVariables.put("userId", userId);

        // A generic type reference is needed so that the JSON array becomes a List of
        // OnDemandTripRequest objects and not of untyped maps.
        ResponseEntity<List<OnDemandTripRequest>> _responseEntity = restTemplate.exchange(rootUrl.concat("/ondemand/request/user/{userId}"), HttpMethod.GET, null, new ParameterizedTypeReference<List<OnDemandTripRequest>>() {
        }, _urlVariables);

        return _responseEntity.getBody();
    }

    @Override
    public List<POI> getPOIs(String lang) {
        Map<String, Object> _urlVariables = new HashMap<String, Object>();
        _urlVariables.put("lang", lang);
        ResponseEntity<List<POI>> _responseEntity = restTemplate.exchange(rootUrl.concat("/places/pois?lang={lang}"), HttpMethod.GET, null, new ParameterizedTypeReference<List<POI>>() {
        }, _urlVariables);
        return _responseEntity.getBody();
    }

    @Override
    public Place getPlace(String placeId, String lang) {
        Map<String, Object> _urlVariables = new HashMap<String, Object>();
        _urlVariables.put("placeId", placeId);
        _urlVariables.put("lang", lang);
        // Mixes a path variable and a query variable; for example, placeId "p1" and lang "en" give
        // "/places/p1?lang=en".
        ResponseEntity<Place> _responseEntity = restTemplate.exchange(rootUrl.concat("/places/{placeId}?lang={lang}"), HttpMethod.GET, null, Place.class, _urlVariables);
        return _responseEntity.getBody();
    }

    @Override
    public List<Place> getPlaceList(String input, String lang) {
        Map<String, Object> _urlVariables = new HashMap<String, Object>();
        _urlVariables.put("input", input);
        _urlVariables.put("lang", lang);
        // Both user input and language become query parameters of "/places", and the JSON array is
        // read into a List<Place>.
        ResponseEntity<List<Place>> _responseEntity = restTemplate.exchange(rootUrl.concat("/places?input={input}&lang={lang}"), HttpMethod.GET, null, new ParameterizedTypeReference<List<Place>>() {
        }, _urlVariables);
        return _responseEntity.getBody();
    }

    @Override
    public List<Place> getPlaceListFromLocation(String latlng) {
        Map<String, Object> _urlVariables = new HashMap<String, Object>();
        _urlVariables.put("latlng", latlng);
        // latlng is passed as one preformatted string, so callers decide how the coordinates are
        // written.
        ResponseEntity<List<Place>> _responseEntity = restTemplate.exchange(rootUrl.concat("/places?latlng={latlng}"), HttpMethod.GET, null, new ParameterizedTypeReference<List<Place>>() {
        }, _urlVariables);
        return _responseEntity.getBody();
    }

    @Override
    public RouteSet getRouteSet(String searchId) {
        Map<String, Object> _urlVariables = new HashMap<String, Object>();
        _urlVariables.put("searchId", searchId);
        ResponseEntity<RouteSet> _responseEntity = restTemplate.exchange(rootUrl.concat("/searches/{searchId}/routeset"), HttpMethod.GET, null, RouteSet.class, _urlVariables);
        return _responseEntity.getBody();
    }

    @Override
    public HashMap<String, Object> getScheduleAtStop(String stopId, String time) {
        Map<String, Object> _urlVariables = new HashMap<String, Object>();
        _urlVariables.put("stopId", stopId);
        _urlVariables.put("time", time);
        // The stopId argument fills the stop_onestop_id query parameter, and the reply is kept as
        // an untyped map of JSON fields.
        ResponseEntity<HashMap<String, Object>> _responseEntity = restTemplate.exchange(rootUrl.concat("/schedules?stop_onestop_id={stopId}&time={time}"), HttpMethod.GET, null, new ParameterizedTypeReference<HashMap<String, Object>>() {
        }, _urlVariables);
        return _responseEntity.getBody();
    }

    @Override
    public HashMap<String, Object> getScheduleInfo(String tripId) {
        Map<String, Object> _urlVariables = new HashMap<String, Object>();
        _urlVariables.put("tripId", tripId);
        // Same endpoint as getScheduleAtStop, but queried by trip_id instead of stop and time.
        ResponseEntity<HashMap<String, Object>> _responseEntity = restTemplate.exchange(rootUrl.concat("/schedules?trip_id={tripId}"), HttpMethod.GET, null, new ParameterizedTypeReference<HashMap<String, Object>>() {
        }, _urlVariables);
        return _responseEntity.getBody();
    }

    @Override
    public SearchStatus getSearchStatus(String searchId) {
        Map<String, Object> _urlVariables = new HashMap<String, Object>();
        _urlVariables.put("searchId", searchId);
        ResponseEntity<SearchStatus> _responseEntity = restTemplate.exchange(rootUrl.concat("/searches/{searchId}/status"), HttpMethod.GET, null, SearchStatus.class, _urlVariables);
        return _responseEntity.getBody();
    }

    @Override
    public CarInstruction getTurnByTurnInstruction(String routeId) {
        Map<String, Object> _urlVariables = new HashMap<String, Object>();
        _urlVariables.put("routeId", routeId);
        ResponseEntity<CarInstruction> _responseEntity = restTemplate.exchange(rootUrl.concat("/realtime/routing/car/{routeId}/instructions"), HttpMethod.GET, null, CarInstruction.class, _urlVariables);

        return _responseEntity.getBody();
    }

    @Override
    public ValidatePaymentResponse getValidatePayment(ValidatePaymentRequest request) {
        HttpEntity<ValidatePaymentRequest> _requestEntity = new HttpEntity
                <ValidatePaymentRequest>(request);
        // Posts the request as JSON to "/ethereum/validatePayment" and returns the parsed
        // ValidatePaymentResponse.
        ResponseEntity<ValidatePaymentResponse> _responseEntity = restTemplate.exchange(rootUrl.concat("/ethereum/validatePayment"), HttpMethod.POST, _requestEntity, ValidatePaymentResponse.class);
        return _responseEntity.getBody();
    }

    @Override
    public WalletPaymentResourceResponse getWalletPaymentResource(WalletPaymentResourceRequest request) {
        HttpEntity<WalletPaymentResourceRequest> _requestEntity = new HttpEntity
                <WalletPaymentResourceRequest>(request);
        // Posts the request as JSON to "/ethereum/walletPaymentResource" and returns the parsed
        // WalletPaymentResourceResponse.
        ResponseEntity<WalletPaymentResourceResponse> _responseEntity = restTemplate.exchange(rootUrl.concat("/ethereum/walletPaymentResource"), HttpMethod.POST, _requestEntity, WalletPaymentResourceResponse.class);
        return _responseEntity.getBody();
    }

    @Override
    public GenericResponse logEvent(LogRequest request) {
        HttpEntity<LogRequest> _requestEntity = new HttpEntity
                <LogRequest>(request);
        ResponseEntity<GenericResponse> _responseEntity = restTemplate.exchange(rootUrl.concat("/eventlogs"), HttpMethod.POST, _requestEntity, GenericResponse.class);
        return _responseEntity.getBody();
    }

    @Override
    public UserResponse register(UserRequest request) {
        HttpEntity<UserRequest> _requestEntity = new HttpEntity
                <UserRequest>(request);
        ResponseEntity<UserResponse> _responseEntity = restTemplate.exchange(rootUrl.concat("/accounts"), HttpMethod.POST, _requestEntity, UserResponse.class);
        return _responseEntity.getBody();
    }

    @Override
    public MonitorResponse registerJourneyToMonitor(Map request) {
        // A raw Map is serialized by Jackson as a plain JSON object, so its keys become the
        // request's field names.
        HttpEntity<Map> _requestEntity = new HttpEntity
                <Map>(request);
        ResponseEntity<MonitorResponse> _responseEntity = restTemplate.exchange(rootUrl.concat("/realtime/routing/monitor"), HttpMethod.POST, _requestEntity, MonitorResponse.class);
        return _responseEntity.getBody();
    }

    @Override
    public OnDemandTripRequest requestOnDemandTrip(OnDemandTripRequestBody request) {
        HttpEntity<OnDemandTripRequestBody> _requestEntity = new HttpEntity
                <OnDemandTripRequestBody>(request);
        ResponseEntity<OnDemandTripRequest> _responseEntity = restTemplate.exchange(rootUrl.concat("/ondemand/request"), HttpMethod.POST, _requestEntity, OnDemandTripRequest.class);
        return _responseEntity.getBody();
    }

    @Override
    public Object unregisterMonitoredJourney(String monitorId) {
        Map<String, Object> _urlVariables = new HashMap<String, Object>();
        _urlVariables.put("monitorId", monitorId);
        // DELETE with no body; reading the reply as Object lets Jackson return whatever JSON shape
        // comes back, such as a map or a list.
        ResponseEntity<Object> _responseEntity = restTemplate.exchange(rootUrl.concat("/realtime/routing/monitor/{monitorId}"), HttpMethod.DELETE, null, Object.class, _urlVariables);
        return _responseEntity.getBody();
    }

    @Override
    public void updateUserInfo(String userId, UserInfo request) {
        HttpEntity<UserInfo> _requestEntity = new HttpEntity
                <UserInfo>(request);
        Map<String, Object> _urlVariables = new HashMap<String, Object>();
        _urlVariables.put("userId", userId);
        // The cast picks the Class-typed overload of exchange; with a null response type no body
        // is read, and the returned entity is discarded.
        restTemplate.exchange(rootUrl.concat("/accounts/contact/{userId}"), HttpMethod.PUT, _requestEntity, (Class<Object>) null, _urlVariables);
    }

    @Override
    public void setRootUrl(String rootUrl) {
        // Replaces the base for all later calls; AuthenticationService sets it from
        // Configuration.getApiUrl() after injection.
        this.rootUrl = rootUrl;
    }

    @Override
    public List<POI> getPOIs(String lang, String subtype) {
        Map<String, Object> _urlVariables = new HashMap<String, Object>();
        _urlVariables.put("subtype", subtype);
        _urlVariables.put("lang", lang);
        // An overload of getPOIs(String) that adds a subtype query parameter alongside lang.
        ResponseEntity<List<POI>> _responseEntity = restTemplate.exchange(rootUrl.concat("/places/pois?lang={lang}&subtype={subtype}"), HttpMethod.GET, null, new ParameterizedTypeReference<List<POI>>() {
        }, _urlVariables);
        return _responseEntity.getBody();
    }

    @Override
    public Categories getCategories() {
        // Uses the exchange overload with no URL variables, since the path has no placeholders.
        ResponseEntity<Categories> _responseEntity = restTemplate.exchange(rootUrl.concat("/places/pois/categories"), HttpMethod.GET, null, Categories.class);
        return _responseEntity.getBody();
    }

    @Override
    public UserInfo getCurrentUser() {
        // Which user is returned is decided by whatever the interceptor attaches to the request,
        // because no user id is sent.
        ResponseEntity<UserInfo> _responseEntity = restTemplate.exchange(rootUrl.concat("/accounts/current"), HttpMethod.GET, null, UserInfo.class);
        return _responseEntity.getBody();
    }

    @Override
    public Session getSession() {
        ResponseEntity<Session> _responseEntity = restTemplate.exchange(rootUrl.concat("/sessions"), HttpMethod.GET, null, Session.class);
        return _responseEntity.getBody();
    }
}
