/*
 * Identifies booking providers by string id and turns incoming ids back into constants. Each
 * constant takes its id from the nested Id class, whose constants other models also use as JSON
 * subtype names, so the two stay in step.
 */
package com.bratatix.sdk.models.booking.enums;

import android.util.Log;

public enum Provider {
    AVIS_DIRECT(Id.AVIS_DIRECT),
    NOVA(Id.NOVA),
    NOVA_PRICE(Id.NOVA_PRICE),
    NOVA_PARKING(Id.NOVA_PARKING),
    BRATATIX_FLEET(Id.BRATATIX_FLEET),
    EMPTY(Id.EMPTY);

    private final String id;

    Provider(String id) {
        this.id = id;
    }

    /**
     * Compares case-insensitively, so "NOVA" resolves to NOVA. An unknown id or null matches
     * nothing, logs an error and returns EMPTY instead of throwing.
     */
    public static Provider fromId(String id) {
        for(Provider provider: Provider.values()) {
            if(provider.getId().equalsIgnoreCase(id)) return provider;
        }

        Log.e("BOOKING", "Provider " + id + " doesn't exist");
        return EMPTY;
    }

    public String getId() { return id; }

    public static class Id {
        public static final String AVIS_DIRECT = "avis-direct";
        public static final String NOVA = "nova";
        public static final String NOVA_PRICE = "nova-price";
        public static final String NOVA_PARKING = "nova-parking";
        public static final String BRATATIX_FLEET = "bratatix-fleet";
        public static final String EMPTY = "";
    }
}
