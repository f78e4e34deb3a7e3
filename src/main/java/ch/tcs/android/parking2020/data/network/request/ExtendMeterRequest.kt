/*
 * Wraps an extend-meter body in a BaseRequest typed REFEED_METER, and generates a fresh NanoId
 * request id unless one is supplied.
 */
package ch.tcs.android.parking2020.data.network.request

import com.aventrix.jnanoid.jnanoid.NanoIdUtils

class ExtendMeterRequest(
    val body: ExtendMeterRequestBody,
    requestNanoId: String = NanoIdUtils.randomNanoId()
) : BaseRequest(requestNanoId) {

    override fun getRequestTypeInternal(): RequestType = RequestType.REFEED_METER

}
