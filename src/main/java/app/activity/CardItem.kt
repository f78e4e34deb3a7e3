/*
 * Implementations clear loading in showItems and onLoadFailed, as ActivityListFragment does.
 */
package app.activity

/**
 * A view of the activity history that a NotificationLoader fills.
 */
interface CardItem {
    var loading: Boolean

    fun showItems(items: List<ActivityItem>)

    fun onLoadFailed()
}
