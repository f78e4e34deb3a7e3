/*
 * Builds a FusedLocationClient for a Context by getting the Play services fused provider client
 * and wrapping it in FusedLocationSource, which needs exactly that client type.
 */
package location

import android.content.Context
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices
import location.api.FusedLocationClient

object FusedLocationSourceFactory {
    fun createSource(context: Context): FusedLocationClient {
        return FusedLocationSource(provideFusedLocationProviderClient(context))
    }

    private fun provideFusedLocationProviderClient(context: Context): FusedLocationProviderClient {
        return LocationServices.getFusedLocationProviderClient(context)
    }
}
