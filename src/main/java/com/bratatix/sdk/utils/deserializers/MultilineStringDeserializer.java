/*
 * Reads a GeoJSON-style object whose coordinates field is an array of points and returns them as
 * Coordinate objects in the same order.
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

public class MultilineStringDeserializer extends JsonDeserializer<List<Coordinate>> {
    @Override
    public List<Coordinate> deserialize(JsonParser p, DeserializationContext ctxt) throws IOException, JsonProcessingException {
        ObjectMapper codec = new ObjectMapper();

        JsonNode root=(JsonNode) p.readValueAsTree();
        List<Coordinate> result=new ArrayList<>();

        // coordinates are given as [lon, lat]
        for(JsonNode line : root.get("coordinates"))
        {
            Coordinate c=new Coordinate();
            c.setLat(line.get(1).asDouble());
            c.setLon(line.get(0).asDouble());
            result.add(c);
        }

        return result;
    }
}
