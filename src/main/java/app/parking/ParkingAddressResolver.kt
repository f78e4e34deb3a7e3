/*
 * Reverse-geocodes parking positions into readable address strings on the IO dispatcher.
 * getAddress gets coordinates from ParkingMapperUtils and joins every address line of the first
 * Geocoder result. getAddressFromRequest uses the request's location and builds the full address
 * when isPrecise is set, otherwise only the city and country. Both return an empty string for a
 * null parking or location, no result, or an IOException.
 */
package app.parking

import android.location.Address
import android.location.Geocoder
import app.parking.map2.ParkingMapperUtils
import ch.tcs.android.parking2020.data.domain.Parking
import ch.tcs.android.parking2020.data.domain.ParkingGeoCodeLocationRequest
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ParkingAddressResolver(private val geocoder: Geocoder, private val parkingMapperUtils: ParkingMapperUtils) {

    /**
     * The separator is added only when the builder already holds text, so locality "Bern" with
     * country "Switzerland" gives "Bern, Switzerland", and a country alone gives "Switzerland"
     * with no leading comma.
     */
    private fun buildCityAndCountry(address: Address?): String = if (address != null) {
        StringBuilder().apply {
            address.locality?.takeIf { it.isNotEmpty() }?.let { append(it) }
            address.countryName?.takeIf { it.isNotEmpty() }?.let {
                if (isNotEmpty()) append(", ")
                append(it)
            }
        }.toString()
    } else {
        ""
    }

    private fun buildFullAddress(address: Address?): String = if (address != null) {
        StringBuilder().apply {
            // maxAddressLineIndex is -1 when there are no lines, which makes the range empty and
            // the result ""; two lines give "line0, line1".
            for (i in 0..address.maxAddressLineIndex) {
                append(address.getAddressLine(i))
                if (i != address.maxAddressLineIndex) append(", ")
            }
        }.toString()
    } else {
        ""
    }

    suspend fun getAddress(parking: Parking?): String = withContext(Dispatchers.IO) {
        var address = ""
        if (parking == null) return@withContext address
        try {
            val parkingLocation = parkingMapperUtils.getParkingLocation(parking)
            val addresses = parkingLocation
                ?.let { geocoder.getFromLocation(it.latitude, it.longitude, 1) }
            if (null != addresses && addresses.isNotEmpty()) {
                address = buildFullAddress(addresses.first())
            }
        } catch (ex: IOException) {
        }
        address
    }

    suspend fun getAddressFromRequest(parkingLocation: ParkingGeoCodeLocationRequest): String =
        withContext(Dispatchers.IO) {
            val location = parkingLocation.location ?: return@withContext ""
            var address = ""
            try {
                val addresses = geocoder.getFromLocation(location.latitude, location.longitude, 1)
                val firstAddress = addresses?.firstOrNull()
                address =
                    if (parkingLocation.isPrecise) buildFullAddress(firstAddress) else buildCityAndCountry(
                        firstAddress
                    )
            } catch (ex: IOException) {
            }
            address
        }
}
