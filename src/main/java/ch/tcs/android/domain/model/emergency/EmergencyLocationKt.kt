/*
 * Extension checks that classify an EmergencyType as abroad or as lacking a location; each matches
 * two constants.
 */
@file:JvmName("EmergencyLocationKt")

package ch.tcs.android.domain.model.emergency

fun EmergencyType.isAbroad() =
    this == EmergencyType.ABROAD || this == EmergencyType.ABROAD_NO_LOCATION_AVAILABLE

fun EmergencyType.isNoLocationAvailableType() =
    this == EmergencyType.IN_SWITZERLAND_NO_LOCATION_AVAILABLE || this == EmergencyType.ABROAD_NO_LOCATION_AVAILABLE
