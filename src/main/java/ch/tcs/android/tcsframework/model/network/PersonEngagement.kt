/*
 * Describes a person's engagement and membership state as parsed by Gson.
 */
package ch.tcs.android.tcsframework.model.network

import com.google.gson.annotations.SerializedName

/**
 * status and section match by property name; activeMembership is a nullable Boolean, so an absent
 * key gives null rather than false.
 */
data class PersonEngagement(
    val status: String?,
    @SerializedName("active-membership") val activeMembership: Boolean?,
    val section: String?,
    @SerializedName("sub-section") val subSection: String?,
    @SerializedName("camping-club") val campingClub: String?,
    @SerializedName("sub-type") val subType: String?
)
