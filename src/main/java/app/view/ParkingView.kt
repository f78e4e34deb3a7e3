package app.view

import android.content.Context
import ch.tcs.android.domain.model.CardViewItem
import ch.tcs.android.tcsframework.domain.model.login.Account

/**
 * Screen contract for the dashboard: cards, account, progress, empty and error states, and push
 * toggle.
 */
interface ParkingView {

    fun getContext(): Context

    fun showCards(cards: List<CardViewItem>)

    fun showAccount(account: Account?)

    fun showProgress()

    fun clearDialogs()

    fun showEmptyState()

    fun hideEmptyState()

    fun refreshModules()

    fun showServerName(isLive: Boolean)

    fun setLogoutVisible(visible: Boolean)

    fun setPushEnabled(pushEnabled: Boolean)

    /**
     * Lifecycle hooks kept separate from the platform onResume and onPause names.
     */
    fun onResume2()

    fun onPause2()

    fun hideDebugSection()
}
