/*
 * A custom Jackson deserializer that builds a SegmentBookingInput from one JSON object holding a
 * providerOffer and a providerBookingInput. It reads the whole object as a tree and takes the
 * providerId string from inside providerOffer. That id picks the concrete offer and booking-input
 * classes, and each nested node is then bound on its own. The binding uses a fresh default
 * ObjectMapper, so settings or modules on the mapper that invoked this deserializer do not apply
 * to the nested objects.
 */
package com.bratatix.sdk.utils.deserializers;

import android.util.Log;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.bratatix.sdk.models.booking.SegmentBookingInput;
import com.bratatix.sdk.models.booking.providers.ProviderBookingInput;
import com.bratatix.sdk.models.booking.providers.ProviderOffer;
import com.bratatix.sdk.models.booking.providers.avis_direct.AvisDirectBookingInput;
import com.bratatix.sdk.models.booking.providers.avis_direct.AvisDirectOffer;
import com.bratatix.sdk.models.booking.providers.nova.NovaBookingInput;
import com.bratatix.sdk.models.booking.providers.nova.NovaOffer;
import com.bratatix.sdk.models.booking.providers.bratatix_fleet.BratatixFleetBookingInput;
import com.bratatix.sdk.models.booking.providers.bratatix_fleet.BratatixFleetOffer;

import java.io.IOException;

import com.fasterxml.jackson.databind.DeserializationContext;
import com.fasterxml.jackson.databind.JsonDeserializer;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;

public class SegmentBookingInputDeserializer extends JsonDeserializer<SegmentBookingInput> {

    @Override
    public SegmentBookingInput deserialize(JsonParser parser, DeserializationContext deserializationContext) throws IOException, JsonProcessingException {
        ObjectMapper mapper = new ObjectMapper();

        // Reading the whole value as a tree lets the code look at providerOffer.providerId before
        // it picks any target class, whatever order the keys arrive in.
        JsonNode nodeRoot = (JsonNode) parser.readValueAsTree();
        JsonNode nodeProviderBookingInput = nodeRoot.get("providerBookingInput");
        JsonNode nodeProviderOffer = nodeRoot.get("providerOffer");
        // providerOffer and its providerId key are required. If either is absent, get returns null
        // and this line throws a NullPointerException rather than a Jackson mapping error.
        String providerId = nodeProviderOffer.get("providerId").asText();
        ProviderOffer providerOffer = null;
        ProviderBookingInput providerBookingInput = null;

        // Each recognised id binds both nodes to the same provider's classes. For example,
        // "bratatix-fleet" yields a BratatixFleetOffer together with a BratatixFleetBookingInput.
        switch (providerId) {
            case "nova":
                providerOffer = mapper.treeToValue(nodeProviderOffer, NovaOffer.class);
                providerBookingInput = mapper.treeToValue(nodeProviderBookingInput, NovaBookingInput.class);
                break;
            case "bratatix-fleet":
                providerOffer = mapper.treeToValue(nodeProviderOffer, BratatixFleetOffer.class);
                providerBookingInput = mapper.treeToValue(nodeProviderBookingInput, BratatixFleetBookingInput.class);
                break;
            case "avis-direct":
                providerOffer = mapper.treeToValue(nodeProviderOffer, AvisDirectOffer.class);
                providerBookingInput = mapper.treeToValue(nodeProviderBookingInput, AvisDirectBookingInput.class);
                break;
            // An unrecognised id is only logged, and both locals stay null.
            default:
                Log.e("BOOKING", "Unexpected provider ID: " + providerId);
                break;
        }

        // For an unknown provider the result wraps two nulls instead of failing, so callers have
        // to check both parts.
        return new SegmentBookingInput(providerOffer, providerBookingInput);
    }
}
