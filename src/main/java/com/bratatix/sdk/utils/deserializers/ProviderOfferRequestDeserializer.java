/*
 * Builds the provider-specific ProviderOfferRequest subclass for an offer request, chosen by the
 * provider id found in the JSON. The id comes from segment.providerId, or failing that from the
 * user id; the switch then creates the matching request and reads providerOfferInput into that
 * provider's own input type. The shared fields segment, segmentInbound, userId and travelerInfo
 * are filled afterwards on whichever subclass was chosen, each only when present.
 */
package com.bratatix.sdk.utils.deserializers;

import android.util.Log;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.bratatix.sdk.models.booking.Segment;
import com.bratatix.sdk.models.booking.TravelerInfo;
import com.bratatix.sdk.models.booking.enums.Provider;
import com.bratatix.sdk.models.booking.providers.ProviderOfferRequest;
import com.bratatix.sdk.models.booking.providers.avis_direct.AvisDirectOfferInput;
import com.bratatix.sdk.models.booking.providers.avis_direct.AvisDirectOfferRequest;
import com.bratatix.sdk.models.booking.providers.nova.NovaOfferInput;
import com.bratatix.sdk.models.booking.providers.nova.NovaOfferRequest;
import com.bratatix.sdk.models.booking.providers.bratatix_fleet.BratatixFleetOfferInput;
import com.bratatix.sdk.models.booking.providers.bratatix_fleet.BratatixFleetOfferRequest;

import java.io.IOException;

import com.fasterxml.jackson.databind.DeserializationContext;
import com.fasterxml.jackson.databind.JsonDeserializer;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;

// Deserialization of subtypes of ProviderOfferRequest, chosen by provider ID
public class ProviderOfferRequestDeserializer extends JsonDeserializer<ProviderOfferRequest> {

    @Override
    public ProviderOfferRequest deserialize(JsonParser p, DeserializationContext ctxt) throws IOException, JsonProcessingException {
        ObjectMapper codec = new ObjectMapper();
        JsonNode root = (JsonNode) p.readValueAsTree();
        JsonNode segmentNode = root.get("segment");
        JsonNode segmentInboundNode = root.get("segmentInbound");
        JsonNode userIDNode = root.get("userId");
        JsonNode travelerInfoNode = root.get("travelerInfo");
        JsonNode providerOfferInputNode = root.get("providerOfferInput");

        // Stays empty when neither source yields an id, which sends the switch below to its
        // default branch.
        String providerId = "";

        if (segmentNode != null && segmentNode.get("providerId") != null) {
            providerId = segmentNode.get("providerId").asText();
        } else if (root.get("userId") != null) {
            // without a segment, take the provider whose ID is part of the user ID
            for (Provider provider : Provider.values()) {
                if (root.get("userId").asText().contains(provider.getId())) {
                    providerId = provider.getId();
                    break;
                }
            }
        }

        ProviderOfferRequest providerRequest;

        // Both nova and nova-price produce a NovaOfferRequest; the providerOfferInput node, if
        // present, is parsed with the provider's own input class so its fields reach the subclass.
        switch (providerId) {
            case "nova":
            case "nova-price":
                providerRequest = new NovaOfferRequest();
                if (providerOfferInputNode != null) {
                    ((NovaOfferRequest)providerRequest).setProviderOfferInput(codec.treeToValue(providerOfferInputNode, NovaOfferInput.class));
                }
                break;
            case "bratatix-fleet":
                providerRequest = new BratatixFleetOfferRequest();
                if (providerOfferInputNode != null) {
                    ((BratatixFleetOfferRequest)providerRequest).setProviderOfferInput(codec.treeToValue(providerOfferInputNode, BratatixFleetOfferInput.class));
                }
                break;
            case "avis-direct":
                providerRequest = new AvisDirectOfferRequest();
                if (providerOfferInputNode != null) {
                    ((AvisDirectOfferRequest) providerRequest).setProviderOfferInput(codec.treeToValue(providerOfferInputNode, AvisDirectOfferInput.class));
                }
                break;
            // An unknown or empty id is logged and null is returned, skipping the shared fields.
            default:
                Log.e("BOOKING", "Unexpected provider ID: " + providerId);
                return null;
        }

        // Each shared field is set only when its node exists, so absent fields keep whatever value
        // the subclass constructor gives them.
        if (segmentNode != null) {
            providerRequest.setSegment(codec.treeToValue(segmentNode, Segment.class));
        }
        if (segmentInboundNode != null) {
            providerRequest.setSegmentInbound(codec.treeToValue(segmentInboundNode, Segment.class));
        }
        if (userIDNode != null) {
            providerRequest.setUserId(codec.treeToValue(userIDNode, String.class));
        }
        if (travelerInfoNode != null) {
            providerRequest.setTravelerInfo(codec.treeToValue(travelerInfoNode, TravelerInfo.class));
        }

        return providerRequest;
    }
}
