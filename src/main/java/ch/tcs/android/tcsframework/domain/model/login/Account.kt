/*
 * Holds one user's account details as a serializable value and derives display strings from its
 * nullable name, section and phone fields.
 */
package ch.tcs.android.tcsframework.domain.model.login

import java.io.Serializable

data class Account(
        val firstName: String?,
        val lastName: String?,
        val email: String?,
        val phone: String?,
        val phoneMobile: String?,
        val phoneProfessional: String?,
        val personalReference: String?,
        val section: String?,
        val subSection: String?,
        val userType: TCSUserType?,
        val mobilePhone: String?,
        val salutation: String?,
        val birthDate: String?,
        val countryCode: String?
) : Serializable {

    val displayName: String
        get() {
            val displayName = StringBuilder()
                    .append(lastName ?: "")
            // A space follows only a non-empty last name, so a null last name with first name
            // "Anna" yields "Anna".
            if (displayName.isNotEmpty())
                displayName.append(" ")
            return displayName
                    .append(firstName ?: "")
                    .toString()
        }

    fun getSectionName () : String {
        return (subSection ?: "").let {
            if (section.isNullOrEmpty()) it
            else "$section $it"
        }
    }

    /**
     * Prefers the mobile number, then phone, then the professional one, and is null only when all
     * three are null.
     */
    fun getPhoneNumber() = phoneMobile ?: phone ?: phoneProfessional
}
