/*
 * Gson model of one person's personal details; hyphenated JSON keys map to camel-case properties,
 * and every field may be null.
 */
package ch.tcs.android.tcsframework.model.network

import com.google.gson.annotations.SerializedName

data class PhysicalPerson(
    @SerializedName("first-name") val firstName: String?,
    @SerializedName("last-name") val lastName: String?,
    val birthdate: String?,
    val nationality: String?,
    @SerializedName("family-position") val familyPosition: String?
)
