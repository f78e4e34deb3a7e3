/*
 * Wraps a StartMeterRequestBody as a START_METER request, drawing a fresh random NanoId per
 * instance unless one is passed.
 */
package ch.tcs.android.parking2020.data.network.request

import com.aventrix.jnanoid.jnanoid.NanoIdUtils

class StartMeterRequest(
    val body: StartMeterRequestBody,
    requestNanoId: String = NanoIdUtils.randomNanoId()
) : BaseRequest(requestNanoId) {
    override fun getRequestTypeInternal(): RequestType = RequestType.START_METER
}
