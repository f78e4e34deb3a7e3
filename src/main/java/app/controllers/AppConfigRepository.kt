/*
 * Holds the latest remote AppConfig and answers ModuleConfig queries from it or directly from
 * RemoteConfigSource keys. refresh registers a lifecycle listener, so each app resume calls
 * observeConfig, which hands applyConfig to the remote source as its callback. applyConfig stores
 * the config and then, in order, calls every listener's onLogout, runs the version check, pushes
 * module order and disabled and logged-in-only lists to listeners, and sets performance
 * collection. observeRequest relies on that onLogout call to run deferred callbacks once.
 */
package app.controllers

import android.text.TextUtils
import app.deviceinfo.TimeProvider
import ch.tcs.android.domain.model.AppConfig
import ch.tcs.android.misc.controllers.ApplicationStateController
import logging.AppLog
import performance.PerformanceTracker
import appconfig.RemoteConfigSource
import app.strings2.StringResources
import app.support.SupportContacts
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import com.valneZa.tcs.R
import java.lang.reflect.Type
import json.JsonConverter
import lifecycle.ApplicationLifecycleListener
import modules.config.ModuleConfig
import modules.config.ModuleOrderListener

class AppConfigRepository(
    private val applicationStateController: ApplicationStateController,
    private val appUtils: TimeProvider,
    private val firebaseRemoteConfig: RemoteConfigSource,
    private val objectToStringConverter: JsonConverter
) : ModuleConfig {

    /**
     * Stays null until the first applyConfig; every getter that reads it falls back to an empty
     * list or a default value until then.
     */
    private var appConfig: AppConfig? = null
    private val listeners: MutableList<ModuleOrderListener> = mutableListOf()
    /**
     * Only resume matters here: each resume asks the remote source for config again.
     */
    private val appStateListener = object : ApplicationLifecycleListener {
        override fun onApplicationPause() {}
        override fun onApplicationResume() = observeConfig()
    }

    fun observeConfig() {
        // The method reference lets the remote source call applyConfig with each config it
        // delivers.
        firebaseRemoteConfig.observeConfig(::applyConfig)
    }

    private fun applyConfig(config: AppConfig) {
        // Stored first so that the listener calls and getters below read the new config.
        appConfig = config
        // Iterates a copy because one-shot listeners from observeRequest remove themselves inside
        // onLogout, which would break iteration over the live list.
        listeners.toList().forEach { it.onLogout() }
        checkMinimumVersion()
        notifyModulesChanged()
        applyFirebasePerformance()
    }

    // Notifies listeners when the configured version number is higher than the local one
    private fun checkMinimumVersion() {
        val currentVersion = appUtils.getUptime()
        try {
            // A null or non-numeric versionName falls back to the current value, so the comparison
            // is false. Example: getUptime 120 and versionName "130" gives 120 < 130, so listeners
            // get onLogin. Digits too long for Int throw NumberFormatException, which is caught
            // and logged.
            val minimumVersion = appConfig?.versionName?.takeIf { TextUtils.isDigitsOnly(it) } ?: currentVersion.toString()
            if (currentVersion < minimumVersion.toInt()) {
                listeners.forEach { it.onLogin() }
            }
        } catch (nfe: NumberFormatException) {
            AppLog.logException(nfe)
        }
    }

    private fun notifyModulesChanged() {
        val disabledModules = this.disabledModules
        val allOnly = getLoggedInOnlyModules()
        val order = moduleOrder
        listeners.forEach { it.onModulesChanged(order, disabledModules, allOnly) }
    }

    private fun applyFirebasePerformance() {
        appConfig?.let { PerformanceTracker.setCollectionEnabled(it.firebasePerformanceEnabled) }
    }

    private fun lookupMapValue(configKey: String, mapKey: String): String? {
        // The config value is expected to be a JSON object of string to string, for example keyed
        // by language.
        val json = firebaseRemoteConfig.getString(configKey)
        return try {
            val type: Type = object : TypeToken<HashMap<String, String>>() {}.type
            val map = objectToStringConverter.fromType(json, type) as HashMap<String, String>?
            map?.get(mapKey)
        } catch (e: JsonSyntaxException) {
            null
        }
    }

    override val name: String
        get() = emergencyUrlForLanguage(StringResources.getInstance().getString2(R.string.currentLanguage))
            ?: firebaseRemoteConfig.getString("emergencyWebviewUrl")

    override val isEnabled: Boolean
        get() = firebaseRemoteConfig.getString("showEmergencyWebviewButton").toIntOrNull() == 1

    override val moduleId: String
        get() = firebaseRemoteConfig.getString("tcsContactPhone")

    override fun isVisible(): Boolean {
        return firebaseRemoteConfig.getString("attachSupportMailLogs").toIntOrNull() == 1
    }

    override val version: Int?
        get() = firebaseRemoteConfig.getString("appLogFileSize").toIntOrNull()

    override val url: String
        get() = legalUrlForLanguage(StringResources.getInstance().getString2(R.string.currentLanguage)) ?: ""

    override val isLoggedIn: Boolean
        get() = firebaseRemoteConfig.getBoolean("previewBannerEnabled")

    override val header: String
        get() = appConfig?.supportEmail ?: SupportContacts.getSupportEmail()

    override fun addListener(listener: ModuleOrderListener) {
        // Duplicates are ignored, so one listener gets each event only once.
        if (!listeners.contains(listener)) listeners.add(listener)
    }

    override val moduleOrder: List<String>
        get() = appConfig?.modulesOrder?.split(", ", ",") ?: emptyList()

    override val disabledModules: List<String>
        get() = appConfig?.disabledModulesList?.split(", ", ",") ?: emptyList()

    override fun getLoggedInOnlyModules(): List<String> {
        return appConfig?.loggedInOnlyModules?.split(", ", ",") ?: emptyList()
    }

    override fun observeRequest(callback: () -> Unit) {
        // When config is not ready yet, the callback waits for the next applyConfig, which calls
        // onLogout, then unregisters itself so it runs only once.
        if (firebaseRemoteConfig.isReady()) {
            callback()
        } else {
            addListener(object : ModuleOrderListener {
                override fun onLogout() {
                    callback()
                    removeListener(this)
                }
            })
        }
    }

    override val tag: String
        get() = firebaseRemoteConfig.getString("previewBannerUrl")

    override val key: String
        get() = firebaseRemoteConfig.getString("tcsContacts")

    override fun refresh() {
        // Nothing is fetched here: config is only requested on the next app resume.
        applicationStateController.addListener(appStateListener)
    }

    override fun removeListener(listener: ModuleOrderListener) {
        if (listeners.contains(listener)) listeners.remove(listener)
    }

    private fun emergencyUrlForLanguage(lang: String): String? {
        return lookupMapValue("emergencyWebviewUrls", lang)
    }

    private fun legalUrlForLanguage(lang: String): String? {
        return lookupMapValue("legalUrls", lang)
    }
}
