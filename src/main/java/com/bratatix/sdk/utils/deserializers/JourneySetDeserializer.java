/*
 * Rebuilds a JourneySet from a response that lists places, legs and segments once under
 * linkedResources and then refers to them by id. Places are read first, legs and segments then
 * resolve their from, to and leg ids through the maps built before them, and finally the first
 * traveler's journeys resolve their outbound and inbound segment ids. Changing this order would
 * leave the id lookups without their targets.
 */
package com.bratatix.sdk.utils.deserializers;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.bratatix.sdk.models.places.Place;
import com.bratatix.sdk.models.search.Status;
import com.bratatix.sdk.models.search.search_results.Direction;
import com.bratatix.sdk.models.search.search_results.journey_set.Journey;
import com.bratatix.sdk.models.search.search_results.journey_set.JourneySegment;
import com.bratatix.sdk.models.search.search_results.journey_set.JourneySegmentLeg;
import com.bratatix.sdk.models.search.search_results.journey_set.JourneySet;
import com.bratatix.sdk.models.search.search_results.journey_set.SegmentProvider;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import com.fasterxml.jackson.databind.DeserializationContext;
import com.fasterxml.jackson.databind.JsonDeserializer;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;

public class JourneySetDeserializer extends JsonDeserializer<JourneySet> {

    @Override
    public JourneySet deserialize(JsonParser p, DeserializationContext ctxt) throws IOException, JsonProcessingException {
        ObjectMapper codec = new ObjectMapper();

        JsonNode root=(JsonNode) p.readValueAsTree();

        JourneySet result=new JourneySet();
        // Status.valueOf throws IllegalArgumentException when the status text matches no constant.
        result.setStatus(Status.valueOf(root.get("status").asText()));

        JsonNode linkedResources=root.get("linkedResources");
        JsonNode placesNode=linkedResources.get("places");
        HashMap<String,Place> places=new HashMap<>();
        // Without places, legs or segments the whole result is dropped and null is returned, even
        // though the status was already read.
        if(placesNode==null)
        {
            return null;
        }
        for(JsonNode placeNode : placesNode)
        {
            Place place=codec.treeToValue(placeNode,Place.class);
            places.put(place.getId(),place);
        }

        JsonNode legsNode=linkedResources.get("legs");
        if(legsNode==null)
        {
            return null;
        }
        HashMap<String,JourneySegmentLeg> legs=new HashMap<>();
        for(JsonNode legNode : legsNode)
        {
            JourneySegmentLeg leg=codec.treeToValue(legNode,JourneySegmentLeg.class);
            // An id missing from the places map gives a null endpoint rather than an error.
            leg.setFrom(places.get(legNode.get("from").asText()));
            leg.setTo(places.get(legNode.get("to").asText()));

            legs.put(leg.getId(),leg);
        }

        JsonNode segmentsNode=linkedResources.get("segments");
        if(segmentsNode==null)
        {
            return null;
        }
        HashMap<String,JourneySegment> segments=new HashMap<>();
        for(JsonNode segmentNode : segmentsNode)
        {
            JourneySegment segment=codec.treeToValue(segmentNode,JourneySegment.class);
            segment.setFrom((places.get(segmentNode.get("from").asText())));
            segment.setTo(places.get(segmentNode.get("to").asText()));

            // Providers are embedded objects read directly, while legs are listed as ids and
            // replaced by the leg objects read above, keeping their order; an unknown id adds
            // null.
            for(JsonNode provider : segmentNode.get("providers"))
            {
                segment.addProvider(codec.treeToValue(provider,SegmentProvider.class));
            }

            JsonNode jsLegsNode=segmentNode.get("legs");
            List<JourneySegmentLeg> jsLegs=new ArrayList<>();
            for(JsonNode legIDNode : jsLegsNode)
            {
                jsLegs.add(legs.get(legIDNode.asText()));
            }
            segment.setLegs(jsLegs);

            segments.put(segment.getId(),segment);

        }


        JsonNode travelers=root.get("travelers");
        // Only the first traveler is read; journeys of any other traveler are ignored.
        JsonNode user=travelers.get(0);
        JsonNode journeysNode=user.get("journeys");
        List<Journey> journeys=new ArrayList<>();
        for(JsonNode journeyNode : journeysNode)
        {
            Journey journey=codec.treeToValue(journeyNode,Journey.class);

            JsonNode journeySegmentsNode=journeyNode.get("segments");
            for(JsonNode segmentIDNode : journeySegmentsNode)
            {
                String segmentID=segmentIDNode.asText();
                journey.getSegments().add(segments.get(segmentID));
            }


            // Adding the journey before its inbound segments are filled makes no difference, since
            // the list holds the same object that the loop below changes.
            journeys.add(journey);

            JsonNode segmentsNodeInbound=journeyNode.get("segmentsInbound");
            // segmentsInbound must be present on every journey; otherwise the loop receives null
            // and throws.
            for(JsonNode segmentIDNode : segmentsNodeInbound)
            {
                String segmentID=segmentIDNode.asText();
                journey.getSegments(Direction.inbound).add(segments.get(segmentID));
            }
        }
        result.setJourneys(journeys);

        return result;
    }
}
