/*
 * Holds the webcam dialog's navigation arguments and rebuilds them from a Bundle. fromBundle
 * requires an "event" entry, checks that TrafficEvent can be stored in a bundle, rejects a null
 * event, and reads an optional "gravity".
 */
package app.webcam

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import ch.tcs.android.modulebase.data.model.TrafficEvent
import java.io.Serializable

data class WebcamDialogFragmentArgs(
    val event: TrafficEvent,
    val gravity: Int
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): WebcamDialogFragmentArgs {
            // Setting the class loader before reading lets a stored TrafficEvent be unmarshalled
            // with this app's classes.
            bundle.classLoader = WebcamDialogFragmentArgs::class.java.classLoader
            if (!bundle.containsKey("event")) {
                throw IllegalArgumentException("Required argument \"event\" is missing and does not have an android:defaultValue")
            } else if (!Parcelable::class.java.isAssignableFrom(TrafficEvent::class.java) && !Serializable::class.java.isAssignableFrom(TrafficEvent::class.java)) {
                throw UnsupportedOperationException(TrafficEvent::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            } else {
                // A key that is present but mapped to null still fails, with
                // IllegalArgumentException.
                val event = bundle["event"] as TrafficEvent? ?: throw IllegalArgumentException("Argument \"event\" is marked as non-null but was passed a null value.")
                // A missing gravity becomes 0, so a bundle holding only an event yields gravity 0.
                val gravity = if (bundle.containsKey("gravity")) bundle.getInt("gravity") else 0
                return WebcamDialogFragmentArgs(event, gravity)
            }
        }
    }
}
