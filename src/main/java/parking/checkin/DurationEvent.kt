/*
 * An event holding a possibly null Duration in a private property.
 */
package parking.checkin

import org.threeten.bp.Duration

class DurationEvent(private val duration: Duration?) : NavEvent()
