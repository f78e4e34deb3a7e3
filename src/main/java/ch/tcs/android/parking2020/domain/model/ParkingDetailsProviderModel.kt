/*
 * A details entry that carries only a nullable provider string.
 */
package ch.tcs.android.parking2020.domain.model

class ParkingDetailsProviderModel(val provider: String?) : ParkingDetailsModel()
