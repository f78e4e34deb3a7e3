/*
 * Enumerates the two train travel classes, first and second.
 */
package com.bratatix.sdk.models.booking.enums;

public enum ETrainClassCode {
    FIRST,
    SECOND
}
