/*
 * Declares the contract for handing a NotificationsCenterViewImpl its dependencies through one
 * inject call.
 */
package app.injection6

import ch.tcs.android.presentation.main.views.impl.NotificationsCenterViewImpl

interface NotificationsCenterViewMembersInjector {
    fun inject(notificationCenterFragment: NotificationsCenterViewImpl)
}
