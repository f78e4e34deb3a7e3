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

import databind.DeserializationContext;
import databind.JsonDeserializer;
import databind.JsonNode;
import databind.ObjectMapper;

/**
 * Builds a JourneySet by resolving ID references inside linkedResources, from places to legs to
 * segments to journeys.
 */
public class JourneySetDeserializer extends JsonDeserializer<JourneySet> {

    @Override
    public JourneySet deserialize(JsonParser p, DeserializationContext ctxt) throws IOException, JsonProcessingException {
        ObjectMapper codec = new ObjectMapper();

        JsonNode root=(JsonNode) p.E0();

        JourneySet result=new JourneySet();
        result.setStatus(Status.valueOf(root.x("status").k()));

        JsonNode linkedResources=root.x("linkedResources");
        JsonNode placesNode=linkedResources.x("places");
        HashMap<String,Place> places=new HashMap<>();
        // A missing places, legs or segments block yields null, not an empty set.
        if(placesNode==null)
        {
            return null;
        }
        for(JsonNode placeNode : placesNode)
        {
            Place place=codec.C(placeNode,Place.class);
            places.put(place.getId(),place);
        }

        JsonNode legsNode=linkedResources.x("legs");
        if(legsNode==null)
        {
            return null;
        }
        HashMap<String,JourneySegmentLeg> legs=new HashMap<>();
        for(JsonNode legNode : legsNode)
        {
            JourneySegmentLeg leg=codec.C(legNode,JourneySegmentLeg.class);
            // An unknown place ID gives a null endpoint, with no exception.
            leg.setFrom(places.get(legNode.x("from").k()));
            leg.setTo(places.get(legNode.x("to").k()));

            legs.put(leg.getId(),leg);
        }

        JsonNode segmentsNode=linkedResources.x("segments");
        if(segmentsNode==null)
        {
            return null;
        }
        HashMap<String,JourneySegment> segments=new HashMap<>();
        for(JsonNode segmentNode : segmentsNode)
        {
            JourneySegment segment=codec.C(segmentNode,JourneySegment.class);
            segment.setFrom((places.get(segmentNode.x("from").k())));
            segment.setTo(places.get(segmentNode.x("to").k()));

            // providers and legs are required on every segment; if either is missing, the loop
            // throws.
            for(JsonNode provider : segmentNode.x("providers"))
            {
                segment.addProvider(codec.C(provider,SegmentProvider.class));
            }

            JsonNode jsLegsNode=segmentNode.x("legs");
            List<JourneySegmentLeg> jsLegs=new ArrayList<>();
            for(JsonNode legIDNode : jsLegsNode)
            {
                // Legs are added in the order of the segment's ID list; an unknown ID adds null.
                jsLegs.add(legs.get(legIDNode.k()));
            }
            segment.setLegs(jsLegs);

            segments.put(segment.getId(),segment);

        }


        JsonNode travelers=root.x("travelers");
        // Only the first traveler is read.
        JsonNode user=travelers.w(0);
        JsonNode journeysNode=user.x("journeys");
        List<Journey> journeys=new ArrayList<>();
        for(JsonNode journeyNode : journeysNode)
        {
            Journey journey=codec.C(journeyNode,Journey.class);

            JsonNode segmentsNode2=journeyNode.x("segments");
            for(JsonNode segmentIDNode : segmentsNode2)
            {
                String segmentID=segmentIDNode.k();
                journey.getSegments().add(segments.get(segmentID));
            }


            journeys.add(journey);

            // segmentsInbound is read without a null check, so every journey must carry it.
            JsonNode segmentsNodeInbound=journeyNode.x("segmentsInbound");
            for(JsonNode segmentIDNode : segmentsNodeInbound)
            {
                String segmentID=segmentIDNode.k();
                journey.getSegments(Direction.inbound).add(segments.get(segmentID));
            }
        }
        result.setJourneys(journeys);

        return result;
    }
}
