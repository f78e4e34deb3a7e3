/*
 * Loads the support contacts as JSON, from a config key or the bundled asset, and parses them into
 * SupportContactsModel entries. File reading runs on the IO dispatcher, nested inside parsing on
 * the Default dispatcher.
 */
package support

import android.content.Context
import app.bulletins.ext.readAssetText
import ch.tcs.android.domain.model.contacts.SupportContactsModel
import com.google.gson.reflect.TypeToken
import json.JsonConverter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import modules.config.ModuleConfig

class ContactsProvider(
    private val context: Context,
    private val objectsToStringConverter: JsonConverter,
    private val firebaseConfigManager: ModuleConfig,
) {
    // Remote config value wins; the bundled asset is the fallback.
    private suspend fun readContactsJson(): String = withContext(Dispatchers.IO) {
        firebaseConfigManager.key.ifEmpty {
            context.readAssetText("tcs_contacts.json")
        }
    }


    suspend fun fetchContacts(): List<SupportContactsModel> = withContext(Dispatchers.Default) {
        val payload = readContactsJson()
        // Both the key and the asset text are empty here, so the converter is skipped.
        if (payload.isEmpty()) return@withContext emptyList()

        // The anonymous TypeToken subclass keeps the List element type at runtime, which a plain
        // class reference would erase.
        val type = object : TypeToken<List<SupportContactsModel>>() {}.type
        // A null parse result also becomes an empty list.
        objectsToStringConverter.fromType<List<SupportContactsModel>>(payload, type)
            .orEmpty()

    }

}
