/*
 * Single list entry whose parkingOngoing is a var, so it can be replaced on the same instance.
 */
package ch.tcs.android.parking2020.domain.model

class OngoingDetailsRVItemModel(var parkingOngoing: ParkingOngoingDetails) : ParkingRVItemModel()
