/*
 * Injection entry point: one inject method taking a DateFilterFragment.
 */
package telbefen

import ch.tcs.android.tcsevents.ui.filter.date.DateFilterFragment

interface DateFilterFragmentInjector {

    fun inject(fragment: DateFilterFragment)

}
