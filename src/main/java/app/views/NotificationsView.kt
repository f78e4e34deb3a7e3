/*
 * setupRecyclerView receives the full list of module states, and updateItem then refreshes a
 * single row by its position.
 */
package app.views

import ch.tcs.android.domain.model.NotificationsModuleState

/**
 * A list of the modules' notification settings that its presenter fills and refreshes row by row.
 */
interface NotificationsView {
    fun setupRecyclerView(moduleNotificationsStatesList: List<NotificationsModuleState>)

    fun updateItem(position: Int)
}
