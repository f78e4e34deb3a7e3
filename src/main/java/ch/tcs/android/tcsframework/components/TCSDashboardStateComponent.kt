/*
 * Adds and removes TCSDashboardStateListener objects, and removal needs the same listener
 * reference that was added.
 */
package ch.tcs.android.tcsframework.components

import ch.tcs.android.tcsframework.managers.dashboardstate.TCSDashboardStateListener

interface TCSDashboardStateComponent {
  fun addDashboardStateListener(listener: TCSDashboardStateListener)

  fun removeDashboardStateListener(listener: TCSDashboardStateListener)
}
