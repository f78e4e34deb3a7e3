/*
 * Turns a device Location into an EmergencyLocation. Coordinates are formatted as dot-decimal
 * strings, altitude is optional, and the address text and country code come from the geocoder's
 * first match for the position. If geocoding fails or finds nothing, the address stays empty and
 * the country code stays "CH".
 */
package app.deviceinfo

import android.content.Context
import android.location.Address
import android.location.Geocoder
import android.location.Location
import logging.Logger2
import ch.tcs.android.domain.model.emergency.EmergencyLocation
import java.io.IOException

class EmergencyLocationResolver(private val context: Context) {

    private val geocoder: Geocoder = Geocoder(context)

    fun resolve(location: Location): EmergencyLocation {
        var displayName = ""
        var isoCode = "CH"

        // String.format uses the default locale, so a German locale yields "46,9481". The replace
        // calls below turn the comma back into a dot, giving "46.9481" for 46.94809.
        var latitude: String = String.format("%.4f", location.latitude)
        val longitude: String = String.format("%.4f", location.longitude)

        latitude = latitude.replace(",", ".")
        val longitudeReplaced: String = longitude.replace(",", ".")
        // An altitude of exactly 0.0 is treated as unknown and sent as null. Any other value is
        // rounded to whole metres, so 540.6 becomes "541".
        val altitude: String? = if (location.altitude == 0.0) null else String.format("%.0f", location.altitude)
        val altitudeReplaced = altitude?.replace(",", ".")

        try {
            // Asks for at most one address. This is a blocking lookup; an IOException is logged
            // and the defaults set above are kept.
            val addresses: MutableList<Address>? = geocoder.getFromLocation(location.latitude, location.longitude, 1)
            val address = addresses?.firstOrNull()
            address?.let { adr ->
                isoCode = adr.countryCode ?: isoCode
                // Each address part that is null is skipped. A full address gives "Bahnhofstrasse
                // 12, 8001 Zürich, Zürich, Switzerland (CH)", while an address with only a
                // locality gives "Zürich, " with its trailing separator.
                if (adr.thoroughfare != null) {
                    displayName += "${adr.thoroughfare} "
                }
                if (adr.subThoroughfare != null) {
                    displayName += "${adr.subThoroughfare}, "
                }
                if (adr.postalCode != null) {
                    displayName += "${adr.postalCode} "
                }
                if (adr.locality != null) {
                    displayName += "${adr.locality}, "
                }
                if (adr.adminArea != null) {
                    displayName += "${adr.adminArea}, "
                }
                if (adr.countryName != null) {
                    displayName += "${adr.countryName} "
                }
                if (adr.countryCode != null) {
                    displayName += "(${adr.countryCode})"
                }
            }
        } catch (e: IOException) {
            Logger2.instance.log(e)
        }
        return EmergencyLocation(displayName, latitude, longitudeReplaced, altitudeReplaced, isoCode)
    }

    companion object
}
