/*
 * Bridges the framework's dashboard-state listener interface to the app's DashboardStateListeners
 * registry, forwarding each add and remove call with the same listener object. Dashboard state
 * notifications reach framework listeners only through that registry.
 */
package app.components2

import ch.tcs.android.tcsframework.components.TCSDashboardStateComponent
import ch.tcs.android.tcsframework.managers.dashboardstate.TCSDashboardStateListener
import dashboard.DashboardStateListeners

class DashboardStateComponent(
    private val dashboardStateManager: DashboardStateListeners,
) : TCSDashboardStateComponent {

    override fun removeDashboardStateListener(dashboardListener: TCSDashboardStateListener) {
        dashboardStateManager.removeListener(dashboardListener)
    }

    override fun addDashboardStateListener(dashboardListener: TCSDashboardStateListener) {
        dashboardStateManager.addListener(dashboardListener)
    }
}
