/*
 * Groups contacts under a section name read from JSON key section_name.
 */
package ch.tcs.android.domain.model.contacts

import com.google.gson.annotations.SerializedName

class SupportContactsModel(
    @SerializedName("section_name")
    val sectionName: Map<String, String>?,
    val contacts: List<ContactModel>?
)
