/*
 * Interface with two separately named inject methods, one receiving an
 * OngoingParkingDetailsFragment and the other an OngoingOffStreetFragment.
 */
package app.injection

import ch.tcs.android.parking2020.ui.details.ongoing.OngoingOffStreetFragment
import ch.tcs.android.parking2020.ui.details.ongoing.OngoingParkingDetailsFragment

interface OngoingParkingInjector {
    fun injectParkingDetails(fragment: OngoingParkingDetailsFragment)
    fun injectOffStreet(fragment: OngoingOffStreetFragment)
}
