/*
 * Injection entry point: one inject method taking an EventsSearchFragment.
 */
package telbefen

import ch.tcs.android.tcsevents.ui.search.EventsSearchFragment

interface EventsSearchFragmentInjector {

    fun inject(eventsSearchFragment: EventsSearchFragment)
}
