package com.bratatix.sdk.utils.deserializers;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.bratatix.sdk.models.search.search_results.journey_set.Coordinate;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import databind.DeserializationContext;
import databind.JsonDeserializer;
import databind.JsonNode;
import databind.ObjectMapper;

/**
 * Reads an array of pairs in [lat, lon] order, the reverse of MultilineStringDeserializer.
 */
public class PolylineDeserializer extends JsonDeserializer<List<Coordinate>> {

    @Override
    public List<Coordinate> deserialize(JsonParser p, DeserializationContext ctxt) throws IOException, JsonProcessingException {
        ObjectMapper codec = new ObjectMapper();

        JsonNode root = (JsonNode) p.E0();
        List<Coordinate> result = new ArrayList<>();

        for (JsonNode point : root) {
            Coordinate c = new Coordinate();
            // Index 0 is latitude here; swapping it would mirror the points.
            c.setLat(point.w(0).e());
            c.setLon(point.w(1).e());
            result.add(c);
        }

        return result;
    }
}
