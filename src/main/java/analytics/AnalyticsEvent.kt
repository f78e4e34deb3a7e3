/*
 * Event name plus parameter bundle; the one-argument constructor supplies an empty Bundle.
 */
package analytics

import android.os.Bundle

class AnalyticsEvent(
        val eventName: String,
        val bundle: Bundle
) {
    constructor(eventName: String) : this(eventName, Bundle())

    companion object
}
