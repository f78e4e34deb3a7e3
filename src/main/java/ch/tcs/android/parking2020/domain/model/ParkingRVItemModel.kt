/*
 * Empty sealed root; any subtype must be in the same package and module.
 */
package ch.tcs.android.parking2020.domain.model

sealed class ParkingRVItemModel
