/*
 * Mutable state for one module: identity, position, expansion and notification switches.
 */
package ch.tcs.android.domain.model

data class TCSModuleState(
    var moduleId: String,
    var moduleName: String,
    var isModuleActive: Boolean,
    var modulePosition: Int,
    var isModuleExpanded: Boolean,
    var isNotificationsEnabled: Boolean,
    private val shouldAutomaticallyCopyNotification: Boolean? = true,
    var forceInitWithDashboardContext: Boolean? = false
) {
    /**
     * A null copy setting falls back to true, so only an explicit false turns this off.
     */
    val shouldAutomaticallyAddInAppNotification: Boolean
        get() { return shouldAutomaticallyCopyNotification ?: true }
}
