/*
 * Adds headers to each outgoing Spring REST request just before it runs. It first calls the
 * connection helper. It then sets a bearer token from the authentication service on every request
 * except session-creating posts. Finally it limits the Accept header to JSON. Its collaborator
 * fields are filled in by the APIInterceptor_ singleton.
 */
package com.bratatix.sdk.utils.services;

import com.bratatix.sdk.utils.helpers.InternetConnection;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.springframework.http.HttpHeaders;
import org.springframework.http.HttpMethod;
import org.springframework.http.HttpRequest;
import org.springframework.http.MediaType;
import org.springframework.http.client.ClientHttpRequestExecution;
import org.springframework.http.client.ClientHttpRequestInterceptor;
import org.springframework.http.client.ClientHttpResponse;

public class APIInterceptor implements ClientHttpRequestInterceptor {

    APIManager apiManager;

    AuthenticationService auth;

    InternetConnection connection;

    @Override
    public ClientHttpResponse intercept(HttpRequest request, byte[] body, ClientHttpRequestExecution execution) throws IOException {
        
        connection.isAvailable(true);

        HttpHeaders headers = request.getHeaders();

        // session creation requests go out without a bearer token
        if (request.getMethod() != HttpMethod.POST || ! request.getURI().getPath().contains("/sessions")) {
            // Only a POST whose path contains /sessions skips this, so a GET to /sessions or a
            // POST to another path still carries the token.
            headers.set("Authorization", "Bearer " + auth.getSessionToken());
        }

        List<MediaType> acceptableMediaTypes = new ArrayList<>();
        acceptableMediaTypes.add(MediaType.APPLICATION_JSON);
        // setAccept replaces any Accept values already present, so every request asks for JSON
        // only.
        headers.setAccept(acceptableMediaTypes);

        return execution.execute(request, body);
    }
}
