/*
 * Interface with two separately named inject methods, one for ParkingSettingsFragment and one for
 * ParkingUserSettingsFragment.
 */
package app.injection

import ch.tcs.android.parking2020.ui.settings.ParkingSettingsFragment
import ch.tcs.android.parking2020.ui.settings.ParkingUserSettingsFragment

interface ParkingSettingsInjector {
    fun injectSettings(fragment: ParkingSettingsFragment)
    fun injectUserSettings(fragment: ParkingUserSettingsFragment)
}
