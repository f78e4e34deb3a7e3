/*
 * Describes one contact read by Gson; every field is nullable, so missing JSON keys stay null.
 */
package ch.tcs.android.domain.model.contacts

import com.google.gson.annotations.SerializedName

class ContactModel(
    val tcs: String?,
    @SerializedName(value = "tcs_name")
    val tcsName: Map<String, String>?,
    val salutation: String?,
    val email: List<String>?,
    val street: String?,
    val zip: String?,
    val city: String?,
    val language: String?,
    val phone: String?,
    val coord: Coord?
)
