/*
 * Injection entry point: one inject method taking a FilterSettingsFragment.
 */
package telbefen

import ch.tcs.android.tcsevents.ui.filter.FilterSettingsFragment

interface FilterSettingsFragmentInjector {

    fun inject(filterSettingsFragment: FilterSettingsFragment)
}
