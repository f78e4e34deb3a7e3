/*
 * Lets a notifications view implement only refreshModule, because updateItem is mapped onto it.
 */
package settingsview

import app.views.NotificationsView

/**
 * The settings screen's notifications list: a row is refreshed when its module's push status comes in.
 */
interface SettingsNotificationsView : NotificationsView {
    fun refreshModule(position: Int)

    /**
     * A default body, so every updateItem call becomes a refreshModule call at the same position.
     */
    override fun updateItem(position: Int) = refreshModule(position)
}
