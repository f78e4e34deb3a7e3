package settingsview

import ch.tcs.android.domain.model.NotificationsModuleState

/**
 * The settings screen's list of modules that can send notifications, as its presenter drives it.
 */
interface SettingsNotificationsView {

    fun setupRecyclerView(moduleNotificationsStatesList: List<NotificationsModuleState>)

    fun refreshModule(position: Int)
}
