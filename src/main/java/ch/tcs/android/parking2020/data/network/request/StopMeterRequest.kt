/*
 * Wraps a BaseMeterUpdateRequestBody as a STOP_METER request, with a fresh random NanoId per
 * instance unless one is given.
 */
package ch.tcs.android.parking2020.data.network.request

import com.aventrix.jnanoid.jnanoid.NanoIdUtils

class StopMeterRequest(
    val body: BaseMeterUpdateRequestBody,
    requestNanoId: String = NanoIdUtils.randomNanoId()
) : BaseRequest(requestNanoId) {
    override fun getRequestTypeInternal(): RequestType = RequestType.STOP_METER
}
