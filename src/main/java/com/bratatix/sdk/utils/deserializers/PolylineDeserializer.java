/*
 * Turns a bare JSON array of points into a list of Coordinate objects, keeping their order.
 */
package com.bratatix.sdk.utils.deserializers;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.bratatix.sdk.models.search.search_results.journey_set.Coordinate;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import com.fasterxml.jackson.databind.DeserializationContext;
import com.fasterxml.jackson.databind.JsonDeserializer;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;

public class PolylineDeserializer extends JsonDeserializer<List<Coordinate>> {

    @Override
    public List<Coordinate> deserialize(JsonParser p, DeserializationContext ctxt) throws IOException, JsonProcessingException {
        ObjectMapper codec = new ObjectMapper();

        JsonNode root = (JsonNode) p.readValueAsTree();
        List<Coordinate> result = new ArrayList<>();

        // Unlike MultilineStringDeserializer, each point here is [lat, lon]: [46.52, 6.57] gives
        // lat 46.52, lon 6.57. An empty array yields an empty list; a point with fewer than two
        // values makes get return null and asDouble throw.
        for (JsonNode point : root) {
            Coordinate c = new Coordinate();
            c.setLat(point.get(0).asDouble());
            c.setLon(point.get(1).asDouble());
            result.add(c);
        }

        return result;
    }
}
