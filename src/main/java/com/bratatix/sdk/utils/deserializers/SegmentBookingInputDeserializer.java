package com.bratatix.sdk.utils.deserializers;

import android.util.Log;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.j_2;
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

import databind.DeserializationContext;
import databind.JsonDeserializer;
import databind.JsonNode;
import databind.ObjectMapper;

/**
 * Builds a SegmentBookingInput by reading the offer's providerId and binding both the offer and
 * the booking input to that provider's concrete classes.
 */
public class SegmentBookingInputDeserializer extends JsonDeserializer<SegmentBookingInput> {

    @Override
    public SegmentBookingInput deserialize(JsonParser parser, DeserializationContext deserializationContext) throws IOException, j_2 {
        ObjectMapper mapper = new ObjectMapper();

        // The whole object is read as a tree first, because providerId has to be known before
        // either sub-node can be bound to a type.
        JsonNode nodeRoot = (JsonNode) parser.readValueAsTree();
        JsonNode nodeProviderBookingInput = nodeRoot.x("providerBookingInput");
        JsonNode nodeProviderOffer = nodeRoot.x("providerOffer");
        // The provider is taken from the offer node only; the booking input node carries no type
        // of its own.
        String providerId = nodeProviderOffer.x("providerId").k();
        ProviderOffer providerOffer = null;
        ProviderBookingInput providerBookingInput = null;

        switch (providerId) {
            case "nova":
                providerOffer = mapper.C(nodeProviderOffer, NovaOffer.class);
                providerBookingInput = mapper.C(nodeProviderBookingInput, NovaBookingInput.class);
                break;
            case "bratatix-fleet":
                providerOffer = mapper.C(nodeProviderOffer, BratatixFleetOffer.class);
                providerBookingInput = mapper.C(nodeProviderBookingInput, BratatixFleetBookingInput.class);
                break;
            case "avis-direct":
                providerOffer = mapper.C(nodeProviderOffer, AvisDirectOffer.class);
                providerBookingInput = mapper.C(nodeProviderBookingInput, AvisDirectBookingInput.class);
                break;
            // An unknown provider is only logged, so the result is still built, with a null offer
            // and a null booking input.
            default:
                Log.e("BOOKING", "Unexpected provider ID: " + providerId);
                break;
        }

        SegmentBookingInput bookingInput = new SegmentBookingInput(providerOffer, providerBookingInput);

        return bookingInput;
    }
}
