/*
 * Spring client interceptor that edits the headers of each outgoing booking request and then hands
 * the request on down the execution chain. BookingAPIInterceptor_ fills in its collaborators, and
 * on each call only the connection helper and the static BookingConfiguration are consulted.
 */
package com.bratatix.sdk.booking;

import com.bratatix.sdk.utils.helpers.InternetConnection;
import com.bratatix.sdk.utils.services.AuthenticationService;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.springframework.http.HttpHeaders;
import org.springframework.http.HttpRequest;
import org.springframework.http.MediaType;
import org.springframework.http.client.ClientHttpRequestExecution;
import org.springframework.http.client.ClientHttpRequestInterceptor;
import org.springframework.http.client.ClientHttpResponse;

public class BookingAPIInterceptor implements ClientHttpRequestInterceptor {
	BookingAPIManager apiManager;
	AuthenticationService auth;
	InternetConnection connection;

    /**
     * Adds the bearer token, when there is one, and the accepted media types to each request.
     */
    @Override
    public ClientHttpResponse intercept(HttpRequest request, byte[] body, ClientHttpRequestExecution execution) throws IOException {

        connection.isAvailable(true);

        HttpHeaders headers = request.getHeaders();
		// The token is read fresh on every request, so a newly set token applies from the next
		// call; set replaces any Authorization value already present.
		String token = BookingConfiguration.getToken();
		if(token != null){
			headers.set("Authorization", "Bearer " + token);
		}

        // setAccept replaces the whole Accept header, listing JSON before plain text.
        List<MediaType> accept = new ArrayList<>();
        accept.add(MediaType.APPLICATION_JSON);
        accept.add(MediaType.TEXT_PLAIN);
        headers.setAccept(accept);

        return execution.execute(request, body);
    }
}
