/*
 * Declares what each pluggable module provides: an id, name, optional dashboard view, icon and
 * notifications, a dynamic-links handler, and calls to initialise it, show it on the dashboard and
 * disable it.
 */
package ch.tcs.android.tcsframework.presentation

import android.content.Context
import android.graphics.drawable.Drawable
import ch.tcs.android.tcsframework.domain.notifications.TCSModuleNotificationsProvider
import ch.tcs.android.tcsframework.managers.dynamiclinks.TCSDynamicLinksHandler

interface TCSModule {

    val id: String
    val name: String
    val moduleView: TCSModuleView?
    val icon: Drawable?
    val dynamicLinksHandler: TCSDynamicLinksHandler
    val notificationsProvider: TCSModuleNotificationsProvider?

    fun init(context: Context)
    fun displayOnDashboard(context: Context)

    fun disable()
}
