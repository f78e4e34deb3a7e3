/*
 * Wraps a raw map from transport category name to a list of untyped JSON objects, and converts a
 * chosen list into typed models on demand. Each getter builds a fresh list with the instance's
 * ObjectMapper on every call. Any failure is logged under HERE_AND_NOW and yields an empty list
 * instead of an exception.
 */
package com.bratatix.sdk.models.hereandnow;

import android.util.Log;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;

import com.fasterxml.jackson.databind.ObjectMapper;

@JsonIgnoreProperties(ignoreUnknown = true)
public class NearByTransportResponse {

    private HashMap<String, Object> transportNearby;

    private ObjectMapper mapper = new ObjectMapper();

    public List<PublicTransport> getNearbyPublicTransport() {
        try {
            List<PublicTransport> publicTransports = new LinkedList<>();
            // A null map, a missing key, a non-list value or a failed conversion of any element
            // all land in the catch, which discards elements already converted.
            List<Object> response = (List<Object>) transportNearby.get("publicTransport");
            for (Object pt : response) {
                publicTransports.add(mapper.convertValue(pt, PublicTransport.class));
            }
            return publicTransports;
        } catch (Exception e) {
            Log.w("HERE_AND_NOW", "Cannot get near by public transport");
            return new ArrayList<>();
        }
    }

    public List<NearByTransport> getNearbyTransport(String type) {
        try {
            List<NearByTransport> otherTransports = new LinkedList<>();
            // Keys other than the two handled ones fall back to the base class, whose
            // getProperties and getTransportType return null; a null type throws in the switch and
            // ends in the empty list.
            Class clazz = NearByTransport.class;

            switch (type) {
                case "bikeSharing":
                    clazz = BikeSharing.class;
                    break;
                case "publicTransport":
                    clazz = PublicTransport.class;
                    break;
            }

            List<Object> response = (List<Object>) transportNearby.get(type);
            for (Object t : response) {
                otherTransports.add((NearByTransport) mapper.convertValue(t, clazz));
            }
            return otherTransports;
        } catch (Exception e) {
            Log.w("HERE_AND_NOW", "Cannot get near by transport: " + type);
            return new ArrayList<>();
        }
    }

    public HashMap<String, Object> getTransportNearby() {
        return transportNearby;
    }

    public void setTransportNearby(HashMap<String, Object> transportNearby) {
        this.transportNearby = transportNearby;
    }
}
