/*
 * Sealed base: subtypes must share this package and module, so `when` checks over it can be
 * exhaustive.
 */
package ch.tcs.android.parking2020.domain.model

sealed class ParkingDetailsModel
