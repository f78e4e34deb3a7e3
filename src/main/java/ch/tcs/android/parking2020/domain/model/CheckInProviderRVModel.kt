/*
 * Carries a single provider string as one list entry.
 */
package ch.tcs.android.parking2020.domain.model

class CheckInProviderRVModel(
    val provider: String,
    ) : ParkingRVItemModel()
