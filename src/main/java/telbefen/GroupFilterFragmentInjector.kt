/*
 * Injection entry point: one inject method taking a GroupFilterFragment.
 */
package telbefen

import ch.tcs.android.tcsevents.ui.filter.group.GroupFilterFragment

interface GroupFilterFragmentInjector {

    fun inject(groupFilterFragment: GroupFilterFragment)

}
