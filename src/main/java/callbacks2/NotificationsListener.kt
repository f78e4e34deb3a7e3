/*
 * Callback told when notifications change, either entirely or for a given range.
 */
package callbacks2

interface NotificationsListener {

  fun onNotificationsChanged()

  fun onNotificationsRangeChanged(range: IntRange)
}
