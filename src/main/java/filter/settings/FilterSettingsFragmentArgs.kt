/*
 * Carries the "origin" navigation argument for the filter settings screen; fromBundle reads it
 * from a Bundle and uses 0 when the key is absent.
 */
package filter.settings

import android.os.Bundle
import androidx.navigation.NavArgs

data class FilterSettingsFragmentArgs(val origin: Int = 0) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): FilterSettingsFragmentArgs {
            bundle.classLoader = FilterSettingsFragmentArgs::class.java.classLoader
            val origin: Int = if (bundle.containsKey("origin")) {
                bundle.getInt("origin")
            } else {
                0
            }
            return FilterSettingsFragmentArgs(origin)
        }
    }
}
