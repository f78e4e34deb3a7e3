package app.events2

import ch.tcs.android.tcsevents.domain.model.FilterModel

/**
 * AppSetting handles the application settings.
 *
 * The application settings manage persistence state for filter configurations.
 */
interface AppSettings {

    /**
     * @return the filter configurations.
     */
    fun getFilter(): FilterModel

    /**
     * Stores the [filterModel] for later usages.
     */
    fun setFilter(filterModel: FilterModel)

    /**
     * @return the events base URL.
     */
    fun getEventsBaseUrl(): String

    /**
     * Stores the [url] as new events base URL for later usage.
     */
    fun setEventsBaseUrl(url: String)

    /**
     * @return default base URL domain.
     */
    fun getBaseUrl(): String

    /**
     * @return base image URL domain.
     */
    fun getImageBaseUrl(): String

    /**
     * Stores the [url] as new image base URL for later usage.
     */
    fun setImageBaseUrl(url: String)

    /**
     * Stores the [url] as new base URL for later usage.
     */
    fun setBaseUrl(url: String)

    /**
     * Resets the stored filter configuration.
     */
    fun clear()
}
