/*
 * Holds one residential address as a read-only record that can go through Java object
 * serialization.
 */
package ch.tcs.android.tcsframework.domain.model

import java.io.Serializable

/**
 * Every field is non-null, and data class equality compares all twelve.
 */
data class ActiveResidentialAddress(
    val addressTypeLabel: String,
    val addressValid: Boolean,
    val botenFileCirc: Int,
    val botenFileStreetNb: Int,
    val countryCode: String,
    val countryLabel: String,
    val houseNumber: Int,
    val locality: String,
    val startDate: String,
    val street: String,
    val zipCode: Int,
    val zipCodeComplement: Int
) : Serializable
