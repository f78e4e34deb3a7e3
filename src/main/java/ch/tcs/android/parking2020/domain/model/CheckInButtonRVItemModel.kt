/*
 * Carries counts of vehicles and payment means, plus loading and refeed flags, for one list entry.
 */
package ch.tcs.android.parking2020.domain.model

class CheckInButtonRVItemModel(
    val vehicles: Int,
    val paymentMeans: Int,
    val loading: Boolean,
    val isRefeed: Boolean
) : ParkingRVItemModel()
