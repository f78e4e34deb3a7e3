/*
 * Three kinds of parking history: active, recent and all parkings.
 */
package ch.tcs.android.parking2020.misc.enums

enum class ParkingHistoryType {
    ACTIVE_PARKINGS,
    RECENT_PARKINGS,
    ALL_PARKINGS
}
