/*
 * Enumerates the two country codes available to the booking models.
 */
package com.bratatix.sdk.models.booking.enums;

public enum ECountryCode {
    US,
    CH
}
