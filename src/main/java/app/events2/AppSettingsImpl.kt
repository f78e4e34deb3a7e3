package app.events2

import app.eventui.EventsUrlProvider
import ch.tcs.android.tcsevents.domain.model.FilterModel
import ch.tcs.android.tcsframework.components.TCSApplicationDelegateComponent
import ch.tcs.android.tcsframework.components.TCSKVStorage
import ch.tcs.android.tcsframework.providers.TCSComponentsProvider
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException

/**
 * Implementation of class [AppSettings].
 *
 * The application settings manage persistence state for filter configurations.
 */
class AppSettingsImpl(
    private val preferences: TCSKVStorage,
    private val firebaseConfigUrlsProvider: EventsUrlProvider,
    private val tcsComponentsProvider: TCSComponentsProvider
) : AppSettings {

    private val applicationDelegate: TCSApplicationDelegateComponent

    private val currentBaseUrl: String?
        get() {
            // Evaluated on each access, so a newer remote URL list is picked up; null when no
            // entry matches the environment.
            return firebaseConfigUrlsProvider.getBaseUrls().firstOrNull { it.name == getEnvironmentName() }?.baseUrl
        }

    private val currentImageBaseUrl: String?
        get() {
            return firebaseConfigUrlsProvider.getBaseUrls().firstOrNull { it.name == getEnvironmentName() }?.imageBaseUrl
        }

    private val currentEventsUrl: String?
        get() {
            return firebaseConfigUrlsProvider.getBaseUrls().firstOrNull { it.name == getEnvironmentName() }?.eventsUrl
        }

    init {
        // Needed before any URL getter runs, because getEnvironmentName reads it.
        applicationDelegate = tcsComponentsProvider.provideApplicationDelegateComponent()
    }

    /**
     * @return the filter configurations.
     */
    override fun getFilter(): FilterModel {
        return preferences.getStringValue(KEY_EVENTS_FILTER, "")?.let {
            // An empty string is how a missing key is read, since "" is passed as the default
            // value.
            if (it.isEmpty()) {
                FilterModel()
            } else {
                // This returns from getFilter directly; malformed stored JSON falls back to a
                // default FilterModel instead of throwing.
                return try {
                    Gson().fromJson(it, FilterModel::class.java)
                } catch (ex: JsonSyntaxException) {
                    FilterModel()
                }
            }
        } ?: FilterModel()
    }

    /**
     * @return the current environment variable name different for `mvp` or `prod`.
     */
    private fun getEnvironmentName(): String {
        // The environment name must match the name field of an entry from getBaseUrls, or the
        // matching current URL stays null.
        return if (applicationDelegate.isTCSDevelopmentTarget) "mvp" else "prod"
    }

    /**
     * Stores the [filterModel] for later usages.
     */
    override fun setFilter(filterModel: FilterModel) {
        val filterJson = Gson().toJson(filterModel)
        preferences.setStringValue(KEY_EVENTS_FILTER, filterJson)
    }

    /**
     * @return the events base URL.
     */
    override fun getEventsBaseUrl(): String {
        // A value stored under the key wins; otherwise the remote URL for this environment;
        // otherwise the hard-coded default.
        preferences.getStringValue(KEY_EVENTS_BASE_URL, currentEventsUrl).let {
            return it ?: "https://club-calendar.example/.rest/events/v1/"
        }
    }

    /**
     * Stores the [url] as new events base URL for later usage.
     */
    override fun setEventsBaseUrl(url: String) {
        preferences.setStringValue(KEY_EVENTS_BASE_URL, url)
    }

    /**
     * @return base URL domain.
     */
    override fun getBaseUrl(): String {
        // Same lookup order as getEventsBaseUrl: stored value, then remote URL for the
        // environment, then the fixed default.
        return preferences.getStringValue(KEY_BASE_URL, currentBaseUrl).let {
            return it ?: "https://club-calendar.example"
        }
    }

    /**
     * @return base image URL domain.
     */
    override fun getImageBaseUrl(): String {
        return preferences.getStringValue(KEY_EVENTS_BASE_IMAGE_URL, currentImageBaseUrl).let {
            return it ?: "https://club-calendar.example"
        }
    }

    /**
     * Stores the [url] as new base URL for later usage.
     */
    override fun setBaseUrl(url: String) {
        preferences.setStringValue(KEY_BASE_URL, url)
    }

    /**
     * Stores the [url] as new image base URL for later usage.
     */
    override fun setImageBaseUrl(url: String) {
        preferences.setStringValue(KEY_EVENTS_BASE_IMAGE_URL, url)
    }

    /**
     * Resets the stored filter configuration.
     */
    override fun clear() {
        // Writes a default FilterModel instead of removing the key, so getFilter reads back that
        // default.
        setFilter(FilterModel())
    }

    companion object {
        const val KEY_EVENTS_FILTER = "KEY_EVENTS_FILTER"
        const val KEY_EVENTS_BASE_URL = "KEY_EVENTS_BASE_URL"
        const val KEY_EVENTS_BASE_IMAGE_URL = "KEY_EVENTS_BASE_IMAGE_URL"
        const val KEY_BASE_URL = "KEY_BASE_URL"
    }
}
