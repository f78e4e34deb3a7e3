package parking.checkin

/**
 * Event carrying a url string for the receiver.
 */
class UrlEvent(val url: String) : NavEvent()
