package ch.tcs.android.tcsframework.presentation

import android.view.View

/**
 * View side of a module shown on the dashboard.
 */
interface TCSModuleView {
    /**
     * View to be displayed on the dashboard.
     */
    val contentView: View

    fun updateState(state: Boolean)

    /**
     * Refreshes the views with content from the components.
     */
    fun displayFreshContent()

    /**
     * Opens the module details.
     */
    fun openModuleDetails()
}
