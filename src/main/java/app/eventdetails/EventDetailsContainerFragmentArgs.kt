/*
 * Navigation arguments for the event details container, holding the event position and rebuilt
 * from a Bundle by fromBundle.
 */
package app.eventdetails

import android.os.Bundle
import androidx.navigation.NavArgs

data class EventDetailsContainerFragmentArgs(
        val eventPosition: Int
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): EventDetailsContainerFragmentArgs {
            // The class loader is set before any read because Bundle needs it to unparcel custom
            // types.
            bundle.classLoader = EventDetailsContainerFragmentArgs::class.java.classLoader
            val __eventPosition : Int
            // Presence is checked first because getInt returns 0 for a missing key, which would
            // look like position 0.
            if (bundle.containsKey("eventPosition")) {
                __eventPosition = bundle.getInt("eventPosition")
            } else {
                throw IllegalArgumentException("Required argument \"eventPosition\" is missing and does not have an android:defaultValue")
            }
            return EventDetailsContainerFragmentArgs(__eventPosition)
        }
    }
}
