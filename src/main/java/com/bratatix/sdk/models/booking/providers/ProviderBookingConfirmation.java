/*
 * Base type for a provider's booking confirmation, read polymorphically by Jackson. The subclass
 * is picked from the existing providerId property: "avis-direct", "nova" or "bratatix-fleet"
 * select the matching class. Because visible = true, providerId is still set on the result.
 * Unknown JSON fields are ignored, and null fields are left out when writing.
 */
package com.bratatix.sdk.models.booking.providers;

import com.bratatix.sdk.models.booking.providers.avis_direct.AvisDirectBookingConfirmation;
import com.bratatix.sdk.models.booking.providers.nova.NovaBookingConfirmation;
import com.bratatix.sdk.models.booking.providers.bratatix_fleet.BratatixFleetBookingConfirmation;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonSubTypes;
import com.fasterxml.jackson.annotation.JsonTypeInfo;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonSubTypes({
        // These names are string literals that match Provider.Id values. A providerId absent from
        // this list, such as "nova-price", has no subclass to map to here.
        @JsonSubTypes.Type(name = "avis-direct", value = AvisDirectBookingConfirmation.class),
        @JsonSubTypes.Type(name = "nova", value = NovaBookingConfirmation.class),
        @JsonSubTypes.Type(name = "bratatix-fleet", value = BratatixFleetBookingConfirmation.class),
})
@JsonTypeInfo(
        include = JsonTypeInfo.As.EXISTING_PROPERTY,
        use = JsonTypeInfo.Id.NAME,
        property = "providerId",
        visible = true
)
public abstract class ProviderBookingConfirmation implements Serializable {

    protected String providerId;
    // Untyped, so Jackson binds whatever JSON shape arrives here to generic maps, lists or
    // scalars.
    protected Object additionalDetails;

    public ProviderBookingConfirmation() {
    }

    public Object getAdditionalDetails() {
        return additionalDetails;
    }

    public String getProviderId() {
        return providerId;
    }

    public void setAdditionalDetails(Object additionalDetails) {
        this.additionalDetails = additionalDetails;
    }

    public void setProviderId(String providerId) {
        this.providerId = providerId;
    }
}
