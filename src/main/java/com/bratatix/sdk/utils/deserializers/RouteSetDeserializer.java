/*
 * Rebuilds a RouteSet from a response where places and segments are listed once under
 * linkedResources and routes refer to segments by id. Places are read first so segments can
 * resolve their from and to, then segments so routes can resolve theirs; the places map is also
 * handed to the result.
 */
package com.bratatix.sdk.utils.deserializers;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.bratatix.sdk.models.places.Place;
import com.bratatix.sdk.models.search.Status;
import com.bratatix.sdk.models.search.search_results.route_set.Route;
import com.bratatix.sdk.models.search.search_results.route_set.RouteSegment;
import com.bratatix.sdk.models.search.search_results.route_set.RouteSet;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import com.fasterxml.jackson.databind.DeserializationContext;
import com.fasterxml.jackson.databind.JsonDeserializer;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;

public class RouteSetDeserializer extends JsonDeserializer<RouteSet> {


    @Override
    public RouteSet deserialize(JsonParser p, DeserializationContext ctxt) throws IOException, JsonProcessingException {
        ObjectMapper codec = new ObjectMapper();
        JsonNode root=(JsonNode) p.readValueAsTree();

        RouteSet result=new RouteSet();
        result.setStatus(Status.valueOf(root.get("status").asText()));

        JsonNode linkedResources=root.get("linkedResources");
        JsonNode placesNode=linkedResources.get("places");
        HashMap<String,Place> places=new HashMap<>();
        // places and segments must both exist under linkedResources, as there is no null check
        // here and a missing list makes the loop throw.
        for(JsonNode placeNode : placesNode)
        {
            Place place=codec.treeToValue(placeNode,Place.class);
            // A repeated id overwrites the earlier place, so the last one read wins.
            places.put(place.getId(),place);
        }

        JsonNode segmentsNode=linkedResources.get("segments");
        HashMap<String,RouteSegment> segments=new HashMap<>();
        for(JsonNode segmentNode : segmentsNode)
        {
            RouteSegment segment=codec.treeToValue(segmentNode,RouteSegment.class);
            segment.setFrom(places.get(segmentNode.get("from").asText()));
            segment.setTo(places.get(segmentNode.get("to").asText()));

            segments.put(segment.getId(),segment);
        }

        JsonNode travelers=root.get("travelers");
        // Only the first traveler's routes are read, and each route's segment ids are replaced by
        // segment objects in their listed order, with null for an unknown id.
        JsonNode user=travelers.get(0);
        JsonNode routesNode=user.get("routes");
        List<Route> routes=new ArrayList<>();
        for(JsonNode routeNode :routesNode)
        {
            Route route=codec.treeToValue(routeNode,Route.class);

            JsonNode routeSegmentsNode=routeNode.get("segments");
            for(JsonNode segmentIDNode : routeSegmentsNode)
            {
                String segmentID=segmentIDNode.asText();
                route.getSegments().add(segments.get(segmentID));
            }

            routes.add(route);
        }

        result.setRoutes(routes);
        result.setPlaces(places);
        return result;
    }
}
