package app.events2

import ch.tcs.android.tcsevents.data.network.response.EventsResponseItem
import java.util.NoSuchElementException

/**
 * Represents the events holder for the events list.
 *
 * It holds all loaded events and provides access to them by position.
 */
class EventsHolder {

    private var events: List<EventsResponseItem>? = null

    /**
     * @return the number of total events.
     */
    fun getCount(): Int {
        // A null list, meaning events were never set, counts as zero.
        return if (events != null) events!!.size else 0
    }

    /**
     * @return the event at [position], otherwise null if no event exists.
     */
    fun getEvent(position: Int): EventsResponseItem? {
        return try {
            events?.get(position) ?: null
        } catch (ex: NoSuchElementException) {
            // Both an empty list and a position outside the list, including a negative one, end up
            // here, so callers get null rather than an exception.
            null
        } catch (ex: IndexOutOfBoundsException) {
            null
        }
    }

    /**
     * Sets the [events] items.
     */
    fun setEvents(events: List<EventsResponseItem>) {
        this.events = events
    }

}
