/*
 * Builds the navigation actions that leave the main events screen. Each factory returns a
 * NavDirections whose action id picks the destination and whose Bundle carries one Int under a
 * fixed key, except the group-filters action, which carries no arguments. The private constructor
 * leaves the companion functions as the only entry point.
 */
package elnoza

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import res.R

class ElnoZaFragmentDirections private constructor() {
    companion object {
        fun openFilterSettings(origin: Int): NavDirections =
            OpenFilterSettingsFromMain(origin)

        fun openGroupFilters(): NavDirections =
            ActionOnlyNavDirections(R.id.elnoZaToGroupFilters)

        fun openEventDetails(eventPosition: Int): NavDirections =
            OpenEventDetailsFromMain(eventPosition)
    }

    /**
     * Being a data class, two actions with equal arguments compare equal.
     */
    private data class OpenFilterSettingsFromMain(private val origin: Int = 0) :
        NavDirections {
        override fun getActionId(): Int = R.id.openFilterSettingsFromMain
        override fun getArguments(): Bundle = Bundle().apply {
                putInt("origin", origin)
            }
    }

    private data class OpenEventDetailsFromMain(private val eventPosition: Int) :
        NavDirections {
        override fun getActionId(): Int = R.id.openEventDetailsFromMain
        override fun getArguments(): Bundle = Bundle().apply {
                putInt("eventPosition", eventPosition)
            }
    }
}
