/*
 * isWhole tests for a whole-number Double. findCurrentFragment takes the first child of the
 * primary navigation fragment; any null link or an empty list yields null.
 */
package app.ui.extensions

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

/**
 * True when the number has no fractional part, e.g. 60.0 but not 60.5.
 */
fun Double.isWhole(): Boolean = this % 1.0 == 0.0

object FragmentUtils {

    /**
     * The fragment shown by the navigation host of the given manager, or null when none is shown.
     */
    fun findCurrentFragment(fragmentManager: FragmentManager): Fragment? =
        fragmentManager.primaryNavigationFragment?.childFragmentManager?.fragments?.firstOrNull()
}
