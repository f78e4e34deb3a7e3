/*
 * A stateless singleton event, where every use refers to the same object.
 */
package parking.checkin

object ConfirmEvent : NavEvent()
