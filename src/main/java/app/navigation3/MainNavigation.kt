/*
 * Builds the argument-free navigation action from the settings main screen to the push settings
 * screen.
 */
package app.navigation3

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import app.ids.ViewIds

class MainNavigation {
    companion object {
        fun pushSettingsAction(): NavDirections =
            ActionOnlyNavDirections(ViewIds.action_settingsMainFragment_to_settingsPushFragment)
    }
}
