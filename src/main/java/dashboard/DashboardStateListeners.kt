/*
 * Declares adding and removing TCSDashboardStateListener instances, plus a property exposing one
 * listener, possibly null.
 */
package dashboard

import ch.tcs.android.tcsframework.managers.dashboardstate.TCSDashboardStateListener

interface DashboardStateListeners {
    fun addListener(listener: TCSDashboardStateListener)
    val listener: TCSDashboardStateListener?
    fun removeListener(listener: TCSDashboardStateListener)
}
