/*
 * Reads the server name list from string resources and picks the selected entry using a stored
 * preference flag. The remaining methods read or write flags in the not-backed-up preferences.
 */
package app.deviceinfo

import app.strings2.StringResources
import com.valneZa.tcs.R
import app.contracts.NotBackupPreferencesContract

class ServerNamesProvider(private val preferenceManager: NotBackupPreferencesContract) {
    
    fun getServerNames(): Array<String> {
        return StringResources.getInstance().getStringArray2(R.array.server_names)
    }
    
    fun getSelectedServerName(): String? {
        val serverNames = getServerNames()
        val serverIndex = getServerIndex()
        // An index past the array, or an empty entry, returns null; for example, a one-item array
        // with the flag cleared looks up index 1 and gets null.
        return if (serverIndex < serverNames.size && serverNames[serverIndex].isNotEmpty()) {
            serverNames[serverIndex]
        } else null
    }
    
    // Index into the server_names array: 0 when the flag is set, 1 otherwise
    fun getServerIndex(): Int {
        return if (!preferenceManager.isDefaultEnabled) 1 else 0
    }
    
    /**
     * Reads the same flag that makes getServerIndex return 0.
     */
    fun isCustomServerSet(): Boolean {
        return preferenceManager.isDefaultEnabled
    }
    
    fun setCustomServerSet(value: Boolean) {
        preferenceManager.isDefaultEnabled = value
    }
    
    fun hasServerOverride(): Boolean {
        return preferenceManager.isCustomDimensionTestUser
    }

    fun setServerOverride(value: Boolean) {
        preferenceManager.isCustomDimensionTestUser = value
    }
}
