/*
 * Feeds the event details pager with one fragment per event; the event count comes from
 * EventsHolder.
 */
package app.eventdetails

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import app.events2.EventsHolder

/**
 * With this behavior only the visible page is resumed; the other pages stay at most started.
 */
class EventDetailsPagerAdapter(fm: FragmentManager, private val eventsManager: EventsHolder) : FragmentPagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
    override fun getCount(): Int {
        return eventsManager.getCount()
    }

    /**
     * Called only when no fragment exists yet for that position.
     */
    override fun getItem(position: Int): Fragment {
        return EventDetailsFragment.newInstance(position)
    }
}
