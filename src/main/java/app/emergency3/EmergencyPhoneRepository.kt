/*
 * Exposes the stored user emergency phone as TextHolder text. It reads as empty when preferences
 * hold null.
 */
package app.emergency3

import preferences.PreferenceManager
import app.text.TextHolder

class EmergencyPhoneRepository(private val preferenceManager: PreferenceManager) : TextHolder {

    override fun getText(): String = preferenceManager.getUserEmergencyPhone().orEmpty()

    override fun setText(phone: String) {
        preferenceManager.setUserEmergencyPhone(phone)
    }
}
