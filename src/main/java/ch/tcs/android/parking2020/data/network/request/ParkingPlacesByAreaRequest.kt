/*
 * Requests the parking places inside a rectangle. It pairs the AreaBody with a supported-API
 * number and passes the fixed DTO_DATE to BaseRequest beside the request id.
 */
package ch.tcs.android.parking2020.data.network.request

import ch.tcs.android.parking2020.data.entities.Coordinate

class ParkingPlacesByAreaRequest(
    val body: AreaBody,
    val supportedApi: Long,
    requestNanoId: String
) : BaseRequest(
    requestNanoId,
    DTO_DATE
) {

    override fun getRequestTypeInternal(): RequestType {
        return RequestType.PARKING_SPACE_BY_AREA
    }

    companion object {

        /**
         * The only constant passed to BaseRequest here as a second argument.
         */
        const val DTO_DATE: String = "2020.10.10"

    }

    /**
     * The two corners bound the area, and every filter stays null unless the caller sets it.
     */
    data class AreaBody(
        val lowerLeft: Coordinate,
        val upperRight: Coordinate,
        val provider: List<String>? = null,
        val parkingType: List<String>? = null,
        val extendable: Boolean? = null,
        val stoppable: Boolean? = null,
        val offersDailyTicket: Boolean? = null,
        val wheelchairFriendly: Boolean? = null
    )

}
