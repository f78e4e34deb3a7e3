/*
 * Offers one injection point for MainActivity and two child entry points: plus turns a
 * ModuleViewHolderModule into a ModuleViewHolderComponent, and add turns a
 * NotificationsCenterModule into a NotificationsCenterViewMembersInjector.
 */
package app.di4

import app.di5.ModuleViewHolderModule
import app.di5.NotificationsCenterModule
import app.injection6.NotificationsCenterViewMembersInjector
import ch.tcs.android.presentation.main.activities.MainActivity

/** Graph of the dashboard screen, and of the cards and notification centre it shows. */
interface ActivityComponent {
    fun inject(activity: MainActivity)

    fun plus(module: ModuleViewHolderModule): ModuleViewHolderComponent

    fun add(module: NotificationsCenterModule): NotificationsCenterViewMembersInjector
}
