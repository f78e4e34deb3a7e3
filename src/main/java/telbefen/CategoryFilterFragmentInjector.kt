/*
 * Injection entry point: one inject method taking a CategoryFilterFragment.
 */
package telbefen

import ch.tcs.android.tcsevents.ui.filter.category.CategoryFilterFragment

interface CategoryFilterFragmentInjector {
    fun inject(fragment: CategoryFilterFragment)

}
