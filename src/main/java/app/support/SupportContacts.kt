/*
 * Holds preference file and key names plus fixed support contact details; the contact values are
 * private and read only through the two getters.
 */
package app.support

object SupportContacts
{
    val PREFERENCE_NAME = "TCS_Preference"
    val NOT_BACKUP_PREFERENCE_KEY = "not_backup_preference"

    private val SUPPORT_EMAIL = "info@company.example"
    private val SUPPORT_PHONE = "0000 000 000"

    fun getSupportEmail(): String
    {
        return SUPPORT_EMAIL
    }

    fun getSupportPhone(): String
    {
        return SUPPORT_PHONE
    }

}
