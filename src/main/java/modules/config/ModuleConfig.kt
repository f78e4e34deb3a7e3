package modules.config

/**
 * Configuration of a single module, plus access to the shared module order and to the listeners
 * for changes.
 */
interface ModuleConfig {

    /**
     * Get Localized module key
     */
    val key: String

    /**
     * Get Module Name
     */
    val name: String

    /**
     * Get unique Module Id
     */
    val moduleId: String

    /**
     * Get current version of module
     */
    val version: Int?

    /**
     * If module is enabled or not
     */
    val isEnabled: Boolean

    /**
     * If module logged In modules or not
     */
    val isLoggedIn: Boolean

    /**
     * Returns Tag string for module
     */
    val tag: String?

    /**
     * Returns Header string for module
     */
    val header: String?

    /**
     * Returns url for module to load
     */
    val url: String

    /**
     * @return moduleOrder: All the modules order key list, for example: search,info,bahnhof,departure
     */
    val moduleOrder: List<String>

    /**
     * If module has request
     * To observe these changes use [observeRequest]
     */
    fun isVisible(): Boolean

    /**
     * Method for access the callback which is requested by current module
     * @param callback - Callback which module is requested
     * @see isVisible
     */
    fun observeRequest(callback: () -> Unit)

    /**
     * @return disabledModules: Disabled modules , NOT included in array list
     */
    val disabledModules: List<String>

    /**
     * @return loggedInModules: Module Key to Keys These modules
     */
    fun getLoggedInOnlyModules(): List<String>

    /**
     * Use this method to update local shared pref values from remote config
     *
     * Hint:
     * Also use this to observe Remote config changes. add callback into it
     * @see observeRequest
     */
    fun refresh()

    /**
     * Use this method to add listener instance to be notified on any Module Suggestion List Changes
     */
    fun addListener(listener: ModuleOrderListener)

    /**
     * Use this method to remove a listener instance from being notified on any Module Suggestion List Changes
     */
    fun removeListener(listener: ModuleOrderListener)
}
