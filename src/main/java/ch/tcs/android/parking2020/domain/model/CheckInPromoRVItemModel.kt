/*
 * Carries a single label string as a promo list entry.
 */
package ch.tcs.android.parking2020.domain.model

class CheckInPromoRVItemModel(
    val label: String
) : ParkingRVItemModel()
