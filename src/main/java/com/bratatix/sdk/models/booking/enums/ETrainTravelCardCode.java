/*
 * Enumerates the travel-card codes a train booking can carry. NONE comes first, so its ordinal is
 * 0, and inserting a constant shifts the ordinals of every constant after it.
 */
package com.bratatix.sdk.models.booking.enums;

public enum ETrainTravelCardCode {
    NONE,
    BC_100,
    BC_25,
    BC_50,
    BESTEHENDER_FAHRAUSWEIS,
    ENKELKARTE,
    EURAIL_CH_ADULT_1KL,
    EURAIL_CH_CHILD,
    EURAIL_CH_YOUTH_1KL,
    EURAIL_CH_YOUTH_2KL,
    GA_1KL,
    GA_2KL,
    HTA,
    INTERRAIL_CH_1KL,
    INTERRAIL_CH_2KL,
    JUNIORKARTE,
    KEINE_ERMAESSIGUNGSKARTE,
    KINDER_MITFAHRKARTE,
    RAILPLUS,
    ST_PASS_1KL,
    ST_PASS_2KL,
    SWISS_HALF_FARE_CARD,
    SWISS_TRAVEL_PASS,
    TAGESKARTE_1KL,
    TAGESKARTE_2KL
}
