/*
 * Keeps per-module state records in an in-memory list and persists them as JSON in
 * SharedPreferences, implementing DataSource. The list is loaded once at construction;
 * addModuleState and clearModuleStates change it, and saveModuleStates is the method here that
 * writes the list back. Active module ids, logged-in-only module ids and each module's in-app
 * messages are read from and written to preferences directly on every call. Messages are stored
 * under a key built from a prefix plus the module id.
 */
package app.preferences

import android.content.SharedPreferences
import app.contracts.DataSource
import ch.tcs.android.domain.model.TCSModuleState
import ch.tcs.android.tcsframework.domain.model.InAppNotificationsCenterMessage
import ch.tcs.android.tcsframework.presentation.TCSModule
import com.google.gson.reflect.TypeToken
import json.JsonConverter

class ModuleStatePreferences(
    preferences: SharedPreferences,
    private val converter: JsonConverter
) : BaseSharedPreferencesStore(preferences), DataSource {

    companion object {
        private const val MODULE_STATE_LIST_KEY = "MODULE_STATE_LIST_KEY"
        private const val LOCAL_ACTIVE_MODULE_IDS_KEY = "local_active_module_ids"
        private const val LOGGED_IN_ONLY_MODULES_KEY = "KEY_LOGGED_IN_ONLY_MODULES"
        private const val START_UP_PUSH_PAYLOAD_KEY = "startUpPushPayload_"
    }

    /**
     * Loaded once at construction; later changes live only here until saveModuleStates serializes
     * them.
     */
    private var cachedModuleStates = loadModuleStates().toMutableList()

    private fun loadModuleStates(): MutableList<TCSModuleState> {
        val moduleStates = arrayListOf<TCSModuleState>()

        val jsonModuleStates = getStringWithDefault(MODULE_STATE_LIST_KEY, null)

        // A null or empty stored value skips parsing and yields an empty list, as does a null
        // result from the converter.
        if (!jsonModuleStates.isNullOrEmpty() && jsonModuleStates.isNotEmpty()) {
            // The TypeToken carries the generic list type so the JSON turns into TCSModuleState
            // items.
            val typeToken = object : TypeToken<ArrayList<TCSModuleState>?>() {}.type
            converter.fromType<ArrayList<TCSModuleState>>(jsonModuleStates, typeToken)?.let {
                moduleStates.addAll(it)
            }
        }

        return moduleStates
    }

    override fun saveModuleStates() {
        val jsonModulesStates = converter.toJson(cachedModuleStates)
        // A null JSON result is stored as an empty string, which loadModuleStates reads back as an
        // empty list.
        putString(MODULE_STATE_LIST_KEY, jsonModulesStates ?: "")
    }

    override fun addModuleState(
        tcsModule: TCSModule,
        totalModulesList: List<TCSModule>
    ): TCSModuleState {
        // Position is the module's index in the full list, for example 2 for the third module; a
        // module not in the list gets -1.
        val tcsModuleDisplayOrder = totalModulesList.indexOf(tcsModule)
        // Notifications count as enabled only when the module has a provider that says push can be
        // received; with no provider this is false and the copy flag below is null.
        val notificationsActivated = tcsModule.notificationsProvider?.isPushNotificationsCanBeReceived() ?: false
        val automaticallyAddInAppNotification =
            tcsModule.notificationsProvider?.shouldAutomaticallyAddInAppNotification()
        val moduleState = TCSModuleState(tcsModule.id, tcsModule.name,
            isModuleActive = true,
            modulePosition = tcsModuleDisplayOrder, isModuleExpanded = true,
            isNotificationsEnabled = notificationsActivated,
            shouldAutomaticallyCopyNotification = automaticallyAddInAppNotification)
        // Added only to the in-memory list, without checking for an existing state with the same
        // id; getModuleState returns the earliest match.
        cachedModuleStates.add(moduleState)
        return moduleState
    }

    override fun addInAppMessage(moduleId: String, message: InAppNotificationsCenterMessage) {
        // Read-modify-write: the stored list is loaded, the message appended at the end, and the
        // whole list written back.
        val inAppMessages = getInAppMessages(moduleId).toMutableList()
        inAppMessages.add(message)
        // The key is the prefix plus the module id, so module id "abc" uses
        // "startUpPushPayload_abc".
        putString(getStartUpPushPayloadKey(moduleId), converter.toJson(inAppMessages))
    }

    override fun getInAppMessages(moduleId: String): List<InAppNotificationsCenterMessage> {
        val inAppMessages =
            getStringWithDefault(getStartUpPushPayloadKey(moduleId), null)
                ?.let {
                    converter.fromType<List<InAppNotificationsCenterMessage>>(
                        it,
                        object : TypeToken<List<InAppNotificationsCenterMessage>>() {}.type
                    )
                }
        // A missing key or a null conversion result gives an empty list.
        return inAppMessages ?: listOf()
    }

    override fun setLocalActiveModuleIds(activeModuleIds: List<String>) {
        val jsonModulesStates = converter.toJson(activeModuleIds)
        putString(LOCAL_ACTIVE_MODULE_IDS_KEY, jsonModulesStates ?: "")
    }

    override fun getLocalActiveModuleIds(): List<String> {
        val activeModuleIds = arrayListOf<String>()
        val jsonModuleIds = getStringWithDefault(LOCAL_ACTIVE_MODULE_IDS_KEY, null)
        // Null or empty stored JSON leaves the result empty without calling the converter.
        if (!jsonModuleIds.isNullOrEmpty()) {
            converter.fromType<List<String>>(
                jsonModuleIds,
                object : TypeToken<List<String>>() {}.type
            )?.let {
                activeModuleIds.addAll(it)
            }
        }
        return activeModuleIds
    }

    override fun setLoggedInOnlyModules(modules: List<String>) {
        val jsonModulesIds = converter.toJson(modules)
        putString(LOGGED_IN_ONLY_MODULES_KEY, jsonModulesIds)
    }

    override fun getLoggedInOnlyModules(): List<String> {
        val jsonModuleIds = getStringWithDefault(LOGGED_IN_ONLY_MODULES_KEY, null)
        return jsonModuleIds?.let {
            converter.fromType<List<String>>(
                it,
                object : TypeToken<List<String>>() {}.type
            )
        } ?: defaultLoggedInOnlyModules
    }

    override fun clearModuleStates() {
        // Clears the in-memory states and removes the stored states and active ids; logged-in-only
        // modules and in-app messages stay.
        cachedModuleStates.clear()
        remove(MODULE_STATE_LIST_KEY)
        remove(LOCAL_ACTIVE_MODULE_IDS_KEY)
    }

    override val moduleStates: List<TCSModuleState>
        get() = cachedModuleStates.toMutableList()

    override fun getModuleState(moduleId: String): TCSModuleState? {
        // The first state whose moduleId matches, or null when none does.
        val filteredList = cachedModuleStates
            .filter { moduleState -> moduleState.moduleId == moduleId }
            .toList()
        return if (filteredList.isNotEmpty()) {
            filteredList.first()
        } else {
            null
        }
    }

    override fun clearStartUpPushPayload(moduleId: String) {
        // Drops every stored in-app message for this module.
        remove(getStartUpPushPayloadKey(moduleId))
    }

    private val defaultLoggedInOnlyModules = listOf("newsmodule")

    private fun getStartUpPushPayloadKey(moduleId: String) =
        START_UP_PUSH_PAYLOAD_KEY + moduleId
}
