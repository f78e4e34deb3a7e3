/*
 * Returns the parking or traffic URL, Base64-decoded from the configuration keys, or null when a
 * key is missing.
 */
package app.utils

import app.remoteconfig2.ConfigRepository

class PlacesUrlProvider(private val fbrc: ConfigRepository) {
    fun getParkingUrl(): String? = Base64Decoder.decode(fbrc.loadPlacesKeys()?.parking)
    fun getTrafficUrl(): String? = Base64Decoder.decode(fbrc.loadPlacesKeys()?.traffic)

}
