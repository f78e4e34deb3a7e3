/*
 * Enumerates the four currency codes available to the booking models.
 */
package com.bratatix.sdk.models.booking.enums;

public enum ECurrencyCode {
    CHF,
    USD,
    EUR,
    STC
}
