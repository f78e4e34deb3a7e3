/*
 * Pairs an event name with an optional Android Bundle of parameters.
 */
package ch.tcs.android.tcsframework.domain.model

import android.os.Bundle

data class StatisticsEvent(
    val eventName: String,
    val bundle: Bundle?
)
