/*
 * Opens driving directions to a coordinate by starting an ACTION_VIEW intent for a Google Maps
 * directions URL.
 */
package app.eventui

import android.content.Context
import android.content.Intent
import android.net.Uri
import ch.valneza.map.model.MswLatLng

class MapsIntentLauncher {

    companion object {

        fun openDirections(context: Context, latLng: MswLatLng) {
            val uri = Uri.Builder().also {
                it.scheme("https")
                it.authority("www.google.com")
                it.appendPath("maps")
                it.appendPath("dir")
                // The empty segment adds a trailing slash, giving the path /maps/dir/.
                it.appendPath("")
                it.appendQueryParameter("api", "1")
                // The destination is written as "latitude,longitude".
                it.appendQueryParameter("destination", "${latLng.latitude},${latLng.longitude}")
            }.build()

            Intent(Intent.ACTION_VIEW).also {
                it.data = uri
                context.startActivity(it)
            }
        }


    }

}
