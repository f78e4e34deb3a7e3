/*
 * Gson model of a person record that nests engagement, identity and contact lists, and offers
 * lookups that pick a phone number by its type.
 */
package ch.tcs.android.tcsframework.model.network

import com.google.gson.annotations.SerializedName

data class TCSAzurePerson(
        @SerializedName("personal-reference")
        val personalReference: String?,
        @SerializedName("country-code")
        val countryCode: String?,
        val engagement: PersonEngagement?,
        @SerializedName("physical-person")
        val physicalPerson: PhysicalPerson?,
        val emails: List<PersonEmail>?,
        val addresses: List<PersonAddress>?,
        val phones: List<PersonPhone>?,
        @SerializedName("digital-identity")
        val digitalIdentity: PersonDigitalIdentity?,
        val network: List<PersonNetwork>?,
        val salutation: String?,
        val language: String?,
        val type: String?
){

    /**
     * Type strings compared exactly against each phone's phoneType by the lookups below.
     */
    companion object {
        const val PRIMARY_PHONE_TYPE = "PrivateFix"
        const val PRIMARY_PRO_PHONE_TYPE = "ProfessionalFix"
        const val PRIMARY_MOBILE_PHONE_TYPE = "PrivateMobile"
    }

    /**
     * Null when phones is null, empty or has no exact type match.
     */
    fun getPhoneForType(type: String): String? = phones?.firstOrNull { it.phoneType == type }?.phoneNumber

    /**
     * Falls back to the first phone, so asking PrivateFix when only PrivateMobile exists returns
     * the mobile number.
     */
    fun getPhoneForTypeOrFirst(type: String): String? = getPhoneForType(type) ?: phones?.firstOrNull()?.phoneNumber
}
