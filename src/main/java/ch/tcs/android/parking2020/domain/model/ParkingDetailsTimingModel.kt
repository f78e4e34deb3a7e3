/*
 * A details entry giving minimum and maximum durations as nullable strings, not numbers.
 */
package ch.tcs.android.parking2020.domain.model

class ParkingDetailsTimingModel(val minDuration: String?, val maxDuration: String?) :
    ParkingDetailsModel()
