package app.views

import ch.tcs.android.domain.model.NotificationsModuleState

/**
 * The settings screen's notifications list as its presenter drives it.
 */
interface NotificationsView {
    fun setupRecyclerView(moduleNotificationsStatesList: List<NotificationsModuleState>)

    /** Redraws the row at the adapter position after its push status arrived. */
    fun updateItem(position: Int)
}
