/*
 * Implements the booking API as blocking HTTP calls through one Spring RestTemplate built in the
 * constructor. Each method appends a path template to rootUrl, fills a map of URI variables keyed
 * by placeholder name, sends the request with exchange and returns the deserialised response body,
 * which is null when the response has none. The converter list, the interceptor from
 * BookingAPIInterceptor_ and the TLSSupportRequestFactory apply to every call. setRootUrl changes
 * the shared prefix for all later calls, and because no error handler is set, error status codes
 * raise RestTemplate's default exceptions instead of returning a value.
 */
package com.bratatix.sdk.booking;

import android.content.Context;

import com.bratatix.sdk.models.booking.Booking;
import com.bratatix.sdk.models.booking.BookingCancelResponse;
import com.bratatix.sdk.models.booking.BookingRequest;
import com.bratatix.sdk.models.booking.BookingResponse;
import com.bratatix.sdk.models.booking.BookingSinceResponse;
import com.bratatix.sdk.models.booking.BookingStatus;
import com.bratatix.sdk.models.booking.BookingUpdateRequest;
import com.bratatix.sdk.models.booking.BookingUpdateResponse;
import com.bratatix.sdk.models.booking.OfferRequest;
import com.bratatix.sdk.models.booking.OfferResponse;
import com.bratatix.sdk.models.booking.SegmentBooking;
import com.bratatix.sdk.utils.services.TLSSupportRequestFactory;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.springframework.core.ParameterizedTypeReference;
import org.springframework.http.HttpEntity;
import org.springframework.http.HttpHeaders;
import org.springframework.http.HttpMethod;
import org.springframework.http.converter.StringHttpMessageConverter;
import org.springframework.http.converter.json.MappingJackson2HttpMessageConverter;
import org.springframework.util.LinkedMultiValueMap;
import org.springframework.util.MultiValueMap;
import org.springframework.web.client.RestTemplate;

public final class BookingAPIService_
        implements BookingAPIService
{
    /**
     * Starts empty, so until setRootUrl is called the exchange URLs are bare paths such as
     * "/bookings".
     */
    private String rootUrl;
    private RestTemplate restTemplate;

    public BookingAPIService_( Context context ) {
        rootUrl = "";
        restTemplate = new RestTemplate();
        // Clearing the defaults leaves only the JSON and String converters; RestTemplate consults
        // them in list order for both request bodies and responses.
        restTemplate.getMessageConverters().clear();
        restTemplate.getMessageConverters().add(new MappingJackson2HttpMessageConverter());
        restTemplate.getMessageConverters().add(new StringHttpMessageConverter());
        // A fresh mutable list is installed first so the add on the next line has a list to append
        // to.
        restTemplate.setInterceptors(new ArrayList());
        // The context is used only here, to obtain the interceptor shared by every request from
        // this template.
        restTemplate.getInterceptors().add(BookingAPIInterceptor_.getInstance_(context));
        restTemplate.setRequestFactory(new TLSSupportRequestFactory());
    }

    public BookingCancelResponse cancelBooking(String bookingId)
    {
        MultiValueMap _headers = new LinkedMultiValueMap();
        // The cast makes the empty map the entity's body rather than its headers, so the PUT
        // carries that map through the converters.
        HttpEntity _requestEntity = new HttpEntity(((Object) (_headers)));
        HashMap _params = new HashMap();
        // The key must equal the placeholder name; bookingId "A1" expands the template to rootUrl
        // + "/bookings/A1/cancel".
        _params.put("bookingId", bookingId);
        BookingCancelResponse _result = (BookingCancelResponse)restTemplate.exchange(rootUrl.concat("/bookings/{bookingId}/cancel"), HttpMethod.PUT, _requestEntity, com.bratatix.sdk.models.booking.BookingCancelResponse.class, _params).getBody();
        return _result;
    }

    public BookingResponse createBooking(BookingRequest bookingRequest)
    {
        HttpEntity _requestEntity = new HttpEntity(bookingRequest);
        // The empty varargs array supplies no URI variables, so the path is used unchanged.
        BookingResponse _result = (BookingResponse)restTemplate.exchange(rootUrl.concat("/bookings"), HttpMethod.POST, _requestEntity, com.bratatix.sdk.models.booking.BookingResponse.class, new Object[0]).getBody();
        return _result;
    }

    public Booking getBooking(String bookingId)
    {
        HashMap _params = new HashMap();
        _params.put("bookingId", bookingId);
        // A null entity sends the GET with no body and no extra headers; the interceptor still
        // runs.
        Booking _result = (Booking)restTemplate.exchange(rootUrl.concat("/bookings/{bookingId}"), HttpMethod.GET, null, com.bratatix.sdk.models.booking.Booking.class, _params).getBody();
        return _result;
    }

    public String getBookingConfirmation(String bookingId)
    {
        // The Content-Type header is set as a header of this entity, and the request carries no
        // body.
        MultiValueMap _headers = new HttpHeaders();
        String _value = "text/html";
        _headers.set("Content-Type", _value);
        HttpEntity _requestEntity = new HttpEntity(null, _headers);
        HashMap _params = new HashMap();
        _params.put("bookingId", bookingId);
        // The layout query value is fixed, so only bookingId is expanded from the map.
        String _result = (String)restTemplate.exchange(rootUrl.concat("/bookings/{bookingId}/confirmation?layout=mobile"), HttpMethod.GET, _requestEntity, java.lang.String.class, _params).getBody();
        return _result;
    }

    public BookingStatus getBookingStatus(String bookingId)
    {
        HashMap _params = new HashMap();
        _params.put("bookingId", bookingId);
        // Same pattern as getBooking, differing only in the status suffix and the response type.
        BookingStatus _result = (BookingStatus)restTemplate.exchange(rootUrl.concat("/bookings/{bookingId}/status"), HttpMethod.GET, null, com.bratatix.sdk.models.booking.BookingStatus.class, _params).getBody();
        return _result;
    }

    public BookingSinceResponse getBookingsSince(String userId)
    {
        HashMap _params = new HashMap();
        _params.put("userId", userId);
        // Without a since value the template has no query string, unlike the two-argument overload
        // below.
        BookingSinceResponse _result = (BookingSinceResponse)restTemplate.exchange(rootUrl.concat("/users/{userId}/bookings"), HttpMethod.GET, null, com.bratatix.sdk.models.booking.BookingSinceResponse.class, _params).getBody();
        return _result;
    }

    public OfferResponse getProviderOffers(String providerId, OfferRequest offerRequest)
    {
        HttpEntity _requestEntity = new HttpEntity(offerRequest);
        HashMap _params = new HashMap();
        _params.put("providerId", providerId);
        // The offer request is serialised as the POST body while providerId fills the path.
        OfferResponse _result = (OfferResponse)restTemplate.exchange(rootUrl.concat("/offers/{providerId}"), HttpMethod.POST, _requestEntity, com.bratatix.sdk.models.booking.OfferResponse.class, _params).getBody();
        return _result;
    }

    public List<SegmentBooking> getProviderSegmentBookings(String providerId)
    {
        HashMap _params = new HashMap();
        _params.put("providerId", providerId);
        // The anonymous ParameterizedTypeReference keeps the List<SegmentBooking> type at runtime,
        // so Jackson builds SegmentBooking elements rather than generic maps.
        List _result = (List)restTemplate.exchange(rootUrl.concat("/bookings/{providerId}/bookings"), HttpMethod.GET, null, new ParameterizedTypeReference<List<SegmentBooking>>() {}, _params).getBody();
        return _result;
    }

    public BookingUpdateResponse updateBooking(String bookingId, BookingUpdateRequest model)
    {
        // The update model becomes the JSON body of a POST to the update endpoint.
        HttpEntity _requestEntity = new HttpEntity(model);
        HashMap _params = new HashMap();
        _params.put("bookingId", bookingId);
        BookingUpdateResponse _result = (BookingUpdateResponse)restTemplate.exchange(rootUrl.concat("/bookings/{bookingId}/update"), HttpMethod.POST, _requestEntity, com.bratatix.sdk.models.booking.BookingUpdateResponse.class, _params).getBody();
        return _result;
    }

    public BookingSinceResponse getBookingsSince(String userId, int since)
    {
        HashMap _params = new HashMap();
        _params.put("userId", userId);
        // The int is autoboxed and expanded into the query; userId "u7" with since 1500 gives
        // "/users/u7/bookings?since=1500".
        _params.put("since", since);
        BookingSinceResponse _result = (BookingSinceResponse)restTemplate.exchange(rootUrl.concat("/users/{userId}/bookings?since={since}"), HttpMethod.GET, null, com.bratatix.sdk.models.booking.BookingSinceResponse.class, _params).getBody();
        return _result;
    }

    public String getBookingConfirmation(String bookingId, String type)
    {
        MultiValueMap _headers = new HttpHeaders();
        // Like the HTML variant, the header map is sent as headers, and the PDF response is
        // read back through the string converter.
        String _value = "application/pdf";
        _headers.set("Content-Type", _value);
        HttpEntity _requestEntity = new HttpEntity(null, _headers);
        HashMap _params = new HashMap();
        // Variables are looked up by name, so the order of these puts does not matter.
        _params.put("type", type);
        _params.put("bookingId", bookingId);
        String _result = (String)restTemplate.exchange(rootUrl.concat("/bookings/{bookingId}/confirmation?layout=mobile&type={type}"), HttpMethod.GET, _requestEntity, java.lang.String.class, _params).getBody();
        return _result;
    }

    public void setRootUrl(String rootUrl)
    {
        // The value is prepended verbatim to each path; a root "R" yields "R/bookings", and a
        // trailing slash on the root would give a doubled slash.
        this.rootUrl = rootUrl;
    }
}
