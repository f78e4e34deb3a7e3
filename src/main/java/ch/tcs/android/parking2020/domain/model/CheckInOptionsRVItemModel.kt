/*
 * Wraps a single Parking so it can appear as one ParkingRVItemModel entry.
 */
package ch.tcs.android.parking2020.domain.model

import ch.tcs.android.parking2020.data.domain.Parking

class CheckInOptionsRVItemModel(
    val parking: Parking,
) : ParkingRVItemModel()
