package app.events2

import ch.tcs.android.tcsevents.data.network.response.Category
import ch.tcs.android.tcsevents.data.network.response.getEventTypes
import ch.tcs.android.tcsevents.data.network.response.getGroups

/**
 * Represents a holder for category data.
 *
 * Provides the event types and groups of the held categories.
 */
class CategoryHolder {

    private var categories: List<Category>? = null

    /**
     * @return the number of available categories.
     */
    fun getCount(): Int {
        // A null list counts as zero categories, so callers need not tell "never set" apart from
        // "set to empty".
        return if (categories != null) categories!!.size else 0
    }

    /**
     * @return the event type categories.
     */
    fun getEventTypes(): List<Category>? {
        // Stays null until setCategories is called with a list; an empty list gives whatever
        // getEventTypes returns for it.
        return categories?.getEventTypes()
    }

    /**
     * @return the group categories.
     */
    fun getGroups(): List<Category>? {
        return categories?.getGroups()
    }

    /**
     * Sets the [categories] items.
     */
    fun setCategories(categories: List<Category>?) {
        this.categories = categories
    }

}
