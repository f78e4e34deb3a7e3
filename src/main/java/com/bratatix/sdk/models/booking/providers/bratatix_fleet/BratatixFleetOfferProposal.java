/*
 * Jackson model that adds one nested vehicle to the fields of ProviderOfferProposal. Unknown
 * properties are ignored on read and nulls are left out on write, at both levels. toString goes
 * through the vehicle, so a proposal prints the vehicle's name when it has one and an empty string
 * otherwise.
 */
package com.bratatix.sdk.models.booking.providers.bratatix_fleet;

import com.bratatix.sdk.models.booking.providers.ProviderOfferProposal;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;

import java.io.Serializable;

/**
 * What the Bratatix fleet proposes for a segment: the vehicle to pick up.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
public class BratatixFleetOfferProposal extends ProviderOfferProposal {

    private Vehicle vehicle;

    public Vehicle getVehicle() {
        return vehicle;
    }

    public void setVehicle(Vehicle vehicle) {
        this.vehicle = vehicle;
    }

    @Override
    public String toString() {
        // An empty string rather than "null" when there is no vehicle, so the offer row can show it directly.
        return vehicle != null ? vehicle.toString() : "";
    }

    /**
     * Declared static so that Jackson can create it without an enclosing proposal instance.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    @JsonInclude(JsonInclude.Include.NON_NULL)
    public static class Vehicle implements Serializable {
        private String id;
        private String name;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        @Override
        public String toString() {
            // The vehicle's name, or "" when it has none.
            return name == null ? "" : name;
        }
    }
}
