package modules.config

/**
 * All methods have empty default bodies, so implementers override only what they need.
 */
interface ModuleOrderListener {
    /**
     * To get notified on any module list changes, register [ModuleOrderListener] to [ModuleConfig] instance
     * @param modulesOrder - New module order list holds all the modules keys in New order
     * @param disabledModulesList - List of modules which are disabled
     * @param loggedInOnlyModules - List of modules which are logged in modules
     */
    fun onModulesChanged(modulesOrder: List<String>, disabledModulesList: List<String>, loggedInOnlyModules: List<String>) {}

    /**
     * To get notified on Login Update, register [ModuleOrderListener] to [ModuleConfig] instance
     */
    fun onLogin() {}

    /**
     * To get notified on Logout Update, register [ModuleOrderListener] to [ModuleConfig] instance
     */
    fun onLogout() {}
}
