/*
 * An event carrying a text message as a public read-only property.
 */
package parking.checkin

class MessageEvent(val message: String) : NavEvent()
