/*
 * Implements the stop lookup with a Spring RestTemplate that sends a GET request to a fixed base
 * URL and maps the JSON reply onto the stop info type.
 */
package com.bratatix.sdk.utils.services;

import android.content.Context;

import com.bratatix.sdk.models.hereandnow.PublicTransport;

import java.util.HashMap;
import java.util.Map;

import org.springframework.http.HttpMethod;
import org.springframework.http.converter.json.MappingJackson2HttpMessageConverter;
import org.springframework.web.client.RestTemplate;

public final class DirectionService_ implements DirectionService {

    private String rootUrl = "http://dyn.routing.osm.example:3010/api/v1/";
    private RestTemplate restTemplate;

    public DirectionService_(Context context) {
        restTemplate = new RestTemplate();
        // Clearing the default converters first leaves Jackson as the only converter, so response
        // bodies are read as JSON alone.
        restTemplate.getMessageConverters().clear();
        restTemplate.getMessageConverters().add(new MappingJackson2HttpMessageConverter());
    }

    @Override
    public PublicTransport.PublicTransportInfo getStopInfo(String id) {
        Map<String, String> urlVariables = new HashMap<>();
        // The key must match the {stopId} placeholder in the path template, because RestTemplate
        // fills URI variables by name from this map.
        urlVariables.put("stopId", id);
        return restTemplate.exchange(rootUrl.concat("/stops/{stopId}"), HttpMethod.GET, null, PublicTransport.PublicTransportInfo.class, urlVariables).getBody();

    }
}
