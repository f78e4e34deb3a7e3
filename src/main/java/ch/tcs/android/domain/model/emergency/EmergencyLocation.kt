/*
 * Location details for an emergency, all held as strings, each defaulting to null.
 */
package ch.tcs.android.domain.model.emergency

data class EmergencyLocation(
    val userAddress: String? = null,
    val latitude: String? = null,
    val longitude: String? = null,
    val altitude: String? = null,
    val countryCode: String? = null
)
