/*
 * Stateless list entry; because it is an object, every use shares the same instance.
 */
package ch.tcs.android.parking2020.domain.model

object CheckInWebRVItemModel : ParkingRVItemModel()
