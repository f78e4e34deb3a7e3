/*
 * Abstract base for provider-specific booking input. It tolerates unknown JSON fields and omits
 * nulls on output.
 */
package com.bratatix.sdk.models.booking.providers;

import com.bratatix.sdk.models.booking.enums.Provider;
import com.bratatix.sdk.models.booking.providers.avis_direct.AvisDirectBookingInput;
import com.bratatix.sdk.models.booking.providers.nova.NovaBookingInput;
import com.bratatix.sdk.models.booking.providers.bratatix_fleet.BratatixFleetBookingInput;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonSubTypes;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonSubTypes({
        // Each name comes from Provider.Id, so the JSON names follow Provider's ids. A new
        // provider needs its own entry here as well.
        @JsonSubTypes.Type(name = Provider.Id.AVIS_DIRECT, value = AvisDirectBookingInput.class),
        @JsonSubTypes.Type(name = Provider.Id.NOVA, value = NovaBookingInput.class),
        @JsonSubTypes.Type(name = Provider.Id.BRATATIX_FLEET, value = BratatixFleetBookingInput.class),
})
public abstract class ProviderBookingInput implements Serializable {

    public ProviderBookingInput() {
    }
}
