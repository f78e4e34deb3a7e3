/*
 * Pairs a possibly null location with a precision flag for a geocode lookup.
 */
package ch.tcs.android.parking2020.data.domain

import ch.tcs.android.modulebase.data.model.SimpleLocation

data class ParkingGeoCodeLocationRequest(val location: SimpleLocation?, val isPrecise: Boolean)
