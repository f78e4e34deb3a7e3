/*
 * Lets a holder report the item it shows, or null.
 */
package parking.swipe

interface ItemProvider<T> {

    fun getItem(): T?
}
