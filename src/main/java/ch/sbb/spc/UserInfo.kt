/*
 * Holds a user profile read from JSON, with each field tied to a JSON key through Gson's
 * SerializedName. Every field is nullable, so a key that is absent leaves its field null. The
 * birth date and last update time are stored as raw strings. getBirthdate and getLastDataUpdate
 * parse them on each call and return null when the string is missing or does not fit the expected
 * pattern.
 */
package ch.sbb.spc

import com.google.gson.annotations.SerializedName

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

data class UserInfo(
        // Mandatory fields
        @field:SerializedName("givenname") val firstName: String?,
        @field:SerializedName("sn") val lastName: String?,
        @field:SerializedName("gender") val gender: UserInfoGender?,
        @field:SerializedName("contactEmail") val contactEmail: String?,
        @field:SerializedName("salutation") val salutation: String?,
        @field:SerializedName("birthdate") private val birthdate: String?,
        @field:SerializedName("street") val street: String?,
        @field:SerializedName("postalCode") val zipcode: String?,
        // Optional fields
        @field:SerializedName("l") val town: String? = null,
        @field:SerializedName("c") val country: String? = null,
        @field:SerializedName("tkid") val tkid: String? = null,
        @field:SerializedName("SPIdPUID") val spIdPUID: String? = null,
        @field:SerializedName("displayLanguage") val displayLanguage: String? = null,
        @field:SerializedName("title") val title: String?,
        @field:SerializedName("careOf") val careOf: String? = null,
        @field:SerializedName("postbox") val postbox: String? = null,
        @field:SerializedName("ckmNumber") val ckmNumber: String? = null,
        @field:SerializedName("roles") val roles: List<String>? = null,
        @field:SerializedName("authenEmail") val authenEmail: String? = null,
        @field:SerializedName("username") val userID: String? = null,
        @field:SerializedName("mobile") val mobile: String? = null,
        @field:SerializedName("lastDataUpdate") private val lastDataUpdate: String? = null,
        @field:SerializedName("contactLandlinePhoneNumber") val contactLandlinePhoneNumber: String? = null,
        @field:SerializedName("contactMobilePhoneNumber") val contactMobilePhoneNumber: String? = null)
{
    // True only when ckmNumber is non-null and non-empty; a null value falls through the elvis
    // operator to false, and an empty string also gives false.
    val accountIsLinkedWithCard: Boolean
        get(){
            return ckmNumber?.isNotEmpty() ?: false
        }

    fun getBirthdate(): Date? {
        // A new formatter is built on every call, so no formatter is shared between calls;
        // Locale.US keeps parsing independent of the device locale.
        val dateFormat = SimpleDateFormat(BIRTHDATE_FORMAT_STRING, Locale.US)
        return birthdate?.let {
            try {
                dateFormat.parse(it)
            } catch (e: ParseException) {
                null
            }
        }
    }

    fun getLastDataUpdate(): Date? {
        // This pattern requires a time part, so a value holding only the day fails to parse and
        // the method returns null.
        val dateFormat = SimpleDateFormat(LAST_DATA_UPDATE_FORMAT_STRING, Locale.US)
        return lastDataUpdate?.let {
            try {
                dateFormat.parse(it)
            } catch (e: ParseException) {
                null
            }
        }
    }

    // These patterns are the only formats the two getters accept; each getter builds its formatter
    // from one of them.
    companion object {
        private var LAST_DATA_UPDATE_FORMAT_STRING = "yyyy-MM-dd HH:mm:ss"
        private var BIRTHDATE_FORMAT_STRING = "yyyy-MM-dd"
    }
}
