package parking.checkin

import app.time.Duration

/**
 * duration is private and may be null.
 */
class DurationEvent(private val duration: Duration?) : NavEvent()
