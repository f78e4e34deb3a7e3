/*
 * Wraps a meter-sessions body in a BaseRequest typed LOOKUP_METERS, with a fresh NanoId request id
 * by default.
 */
package ch.tcs.android.parking2020.data.network.request

import com.aventrix.jnanoid.jnanoid.NanoIdUtils

class MeterSessionsRequest(
    val body: MeterSessionsRequestBody,
    requestNanoId: String = NanoIdUtils.randomNanoId()
) : BaseRequest(requestNanoId) {

    override fun getRequestTypeInternal(): RequestType = RequestType.LOOKUP_METERS

}
