/*
 * Bundles a coordinate body and a supportedApi value into a PARKING_SPACE_BY_COORDINATES request,
 * and the caller must always pass requestNanoId.
 */
package ch.tcs.android.parking2020.data.network.request

import ch.tcs.android.parking2020.data.entities.Coordinate

class ParkingPlacesByCoordinatesRequest(
    val body: Coordinate,
    val supportedApi: Long,
    requestNanoId: String
) : BaseRequest(requestNanoId) {
    override fun getRequestTypeInternal(): RequestType = RequestType.PARKING_SPACE_BY_COORDINATES
}
