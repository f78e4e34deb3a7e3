/*
 * Lets a component fill the dependencies of a PushSettingsFragment through a single inject call.
 */
package app.bulletins.inject

import ch.valneza.dalnonor.ui.push.PushSettingsFragment

interface PushSettingsInjector {

    fun inject(pushSettingsFragment: PushSettingsFragment)

}
