/*
 * Holds the categories string for a traffic events request.
 */
package ch.tcs.android.traffic2020.model.api.request

data class TrafficEventsRequest(val categories: String)
