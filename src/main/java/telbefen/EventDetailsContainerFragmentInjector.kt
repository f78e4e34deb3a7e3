/*
 * Injection entry point: one inject method taking an EventDetailsContainerFragment.
 */
package telbefen

import ch.tcs.android.tcsevents.ui.details.EventDetailsContainerFragment

interface EventDetailsContainerFragmentInjector {

    fun inject(eventDetailsContainerFragment: EventDetailsContainerFragment)
}
