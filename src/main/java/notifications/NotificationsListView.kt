/*
 * Declares how a notifications list is filled and how one row is refreshed.
 */
package notifications

import ch.tcs.android.domain.model.NotificationsModuleState

interface NotificationsListView {
    fun setupRecyclerView(items: List<NotificationsModuleState>)
    fun showItemChanged(position: Int)
}
