/*
 * A single abstract method, so a Kotlin lambda can serve as the listener.
 */
package picker

import ch.tcs.android.parking2020.ui.views.countrypicker.CountryItem

/**
 * Told which country the user chose in the country list.
 */
fun interface CountryListener {
    fun onCountrySelected(country: CountryItem)
}
