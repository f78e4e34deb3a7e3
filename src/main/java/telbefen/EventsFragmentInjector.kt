/*
 * Injection entry point whose inject method takes an app.eventdetails EventDetailsFragment.
 */
package telbefen

import app.eventdetails.EventDetailsFragment

interface EventsFragmentInjector {

    fun inject(eventsFragment: EventDetailsFragment)
}
