/*
 * Keeps the signed-in person and their portfolio list as JSON strings in SharedPreferences,
 * alongside an emergency phone, an emergency flag and a legacy-login flag. Save methods turn
 * objects into JSON through ObjectMapper and store them under fixed keys. Read methods return null
 * when the key was never written. Remove methods delete the key. All writes in this class go
 * through apply, so they are queued in the background while readers in the same process see the
 * new value at once.
 */
package galvalin

import android.content.SharedPreferences
import app.prefs.PreferenceKeys
import ch.tcs.android.tcsframework.domain.model.login.PortfolioInfo
import ch.tcs.android.tcsframework.model.network.TCSAzurePerson
import com.google.gson.reflect.TypeToken
import preferences.PreferenceManager
import serialization.ObjectMapper

class PreferencesStorage(
    private val preferences: SharedPreferences,
    private val converter: ObjectMapper
) : PreferenceManager {

    @Suppress("SameParameterValue")
    private fun putBooleanValue(key: String, value: Boolean, sync: Boolean = false) {
        val editor = preferences.edit()
        editor.putBoolean(key, value)
        if (sync) {
            editor.commit()
        } else {
            editor.apply()
        }
    }

    private fun putStringValue(key: String, value: String) {
        val editor = preferences.edit()
        editor.putString(key, value)
        editor.apply()
    }

    private fun removeValue(key: String) {
        // An absent key is a no-op: no editor is opened.
        if (preferences.contains(key)) {
            val editor = preferences.edit()
            editor.remove(key)
            editor.apply()
        }
    }

    override fun savePerson(value: TCSAzurePerson) {
        // The anonymous TypeToken subclass keeps the full type at runtime, so serialize and
        // deserialize agree on the stored shape.
        val type = object : TypeToken<TCSAzurePerson>() {}.type
        putStringValue("KEY_TCS_AZURE_PERSON", converter.serialize(value, type))
    }

    override fun getPortfolios(): List<PortfolioInfo>? {
        val policiesJson = preferences.getString("KEY_TCS_AZURE_POLICIES", null)

        if (policiesJson != null) {
            // The subclass keeps the PortfolioInfo element type, which a plain List class would
            // lose to erasure.
            val type = object : TypeToken<List<PortfolioInfo>>() {}.type
            return converter.deserialize(policiesJson, type)
        }
        return null
    }

    override fun savePortfolios(value: List<PortfolioInfo>) {
        val type = object : TypeToken<List<PortfolioInfo>>() {}.type
        putStringValue("KEY_TCS_AZURE_POLICIES", converter.serialize(value, type))
    }

    override fun getPerson(): TCSAzurePerson? {
        val personJson = preferences.getString("KEY_TCS_AZURE_PERSON", null)

        if (personJson != null) {
            val type = object : TypeToken<TCSAzurePerson>() {}.type
            return converter.deserialize(personJson, type)
        }
        return null
    }

    override fun isUserEmergencyEnabled(): Boolean {
        // Reads false until setUserEmergencyEnabled has stored a value.
        return preferences.getBoolean(PreferenceKeys.userEmergencyEnabledKey(), false)
    }

    override fun setUserEmergencyPhone(phone: String) {
        putStringValue(PreferenceKeys.userEmergencyPhoneKey(), phone)
    }

    override fun getUserEmergencyPhone(): String? {
        return preferences.getString(PreferenceKeys.userEmergencyPhoneKey(), null)
    }

    override fun setUserEmergencyEnabled(enabled: Boolean) {
        putBooleanValue(PreferenceKeys.userEmergencyEnabledKey(), enabled)
    }

    override fun removePortfolios() {
        removeValue("KEY_TCS_AZURE_POLICIES")
    }

    override fun removePerson() {
        removeValue("KEY_TCS_AZURE_PERSON")
    }

    /** Clearing an old login's data is what hadLegacyLogin reports, until it is reset. */
    override fun setLegacyUserDataCleared(cleared: Boolean) = putBooleanValue(KEY_LEGACY_LOGIN, cleared)

    /**
     * Reads false until a value has been stored under this key.
     */
    override fun hadLegacyLogin(): Boolean = preferences.getBoolean(KEY_LEGACY_LOGIN, false)

    override fun setHadLegacyLogin(hadLegacyLogin: Boolean) = putBooleanValue(KEY_LEGACY_LOGIN, hadLegacyLogin)

    private companion object {
        const val KEY_LEGACY_LOGIN = "KEY_LEGACY_USER_DATA_CLEARED"
    }
}
