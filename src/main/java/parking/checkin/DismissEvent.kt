/*
 * A data-free singleton event for dismissing, compared by identity.
 */
package parking.checkin

object DismissEvent : NavEvent()
