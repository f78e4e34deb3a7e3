/*
 * Marks whether an amount counts cents or whole units; the constant names are lowercase.
 */
package com.bratatix.sdk.models.booking.enums;

public enum ECurrencyUnit {
    cent,
    whole
}
