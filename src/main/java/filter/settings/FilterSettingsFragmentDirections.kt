/*
 * Builds the navigation action from the filter settings screen to the group filter screen; the
 * action carries no arguments.
 */
package filter.settings

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import app.resources4.ViewIds

class FilterSettingsFragmentDirections {
    companion object {
        fun toGroupFilterFragment(): NavDirections {
            return ActionOnlyNavDirections(ViewIds.action_filterSettingsFragment_to_groupFilterFragment)
        }
    }
}
