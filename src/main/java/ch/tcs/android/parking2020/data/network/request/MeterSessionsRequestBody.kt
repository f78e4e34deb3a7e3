/*
 * Meter lookup payload keyed by customer reference, with the running-sessions filter off by
 * default.
 */
package ch.tcs.android.parking2020.data.network.request

data class MeterSessionsRequestBody(
    val customerReference: String,
    val onlyRunningSessions: Boolean = false
)
