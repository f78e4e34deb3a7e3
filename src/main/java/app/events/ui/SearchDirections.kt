/*
 * Builds the NavDirections used to leave the search screen. Two private data classes pair an
 * action id with one Int argument in a Bundle, and the companion functions are the only way to
 * create them. The filter actions carry no arguments.
 */
package app.events.ui

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import app.resources4.ViewIds

class SearchDirections {
    private data class OpenEventDetailsFromSearch(private val eventPosition: Int) : NavDirections {
      override fun getActionId(): Int = ViewIds.openEventDetailsFromSearch

      override fun getArguments(): Bundle {
          // A new Bundle is built on every call, and the key "eventPosition" must match the
          // argument name the destination reads.
          val result = Bundle()
          result.putInt("eventPosition", this.eventPosition)
          return result
        }
    }

    private data class ActionElnoZaFragmentToFilterSettingsFragment(
      private val origin: Int = 0
    ) : NavDirections {
      override fun getActionId(): Int = ViewIds.action_elnoZaFragment_to_filterSettingsFragment

      override fun getArguments(): Bundle {
          val result = Bundle()
          result.putInt("origin", this.origin)
          return result
        }
    }

    companion object {
        fun openEventDetails(eventPosition: Int): NavDirections {
            return SearchDirections.OpenEventDetailsFromSearch(eventPosition)
        }

        fun toFilterSettings(origin: Int): NavDirections {
            return SearchDirections.ActionElnoZaFragmentToFilterSettingsFragment(origin)
        }

        fun dateFilterAction(): NavDirections {
            // ActionOnlyNavDirections supplies an empty argument Bundle, so only the action id
            // reaches the navigation controller.
            return ActionOnlyNavDirections(ViewIds.action_elnoZaFragment_to_dateFilterFragment)
        }

        fun groupFilterAction(): NavDirections {
            return ActionOnlyNavDirections(ViewIds.action_elnoZaFragment_to_groupFilterFragment)
        }

        fun categoryFilterAction(): NavDirections {
            return ActionOnlyNavDirections(ViewIds.categoryFilterFragment)
        }
    }
}
