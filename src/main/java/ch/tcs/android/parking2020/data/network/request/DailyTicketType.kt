/*
 * Pairs each daily ticket fare kind with the string sent for it through value.
 */
package ch.tcs.android.parking2020.data.network.request

enum class DailyTicketType(val value: String) {
    HALF("half-fare"),
    FULL("full-fare")
}
