/*
 * Wraps a Parking with counts of vehicles and payment means, both zero by default, and a refeed
 * flag that callers must always pass.
 */
package ch.tcs.android.parking2020.domain.model

import ch.tcs.android.parking2020.data.domain.Parking

class CheckInFixedPriceRVItemModel(
    val parking: Parking,
    val vehicles: Int = 0,
    val paymentMeans: Int = 0,
    val isRefeed: Boolean
) : ParkingRVItemModel()
