package ch.tcs.android.parking2020.data.network.request

import app.parking.NanoIdUtils

/**
 * Each construction without an explicit id draws a fresh NanoIdUtils.randomNanoId(), so retries
 * should pass the same id.
 */
class StartMeterRequest(
    val body: StartMeterRequestBody,
    requestNanoId: String = NanoIdUtils.randomNanoId()
) : BaseRequest(requestNanoId) {
    override val requestTypeInternal: RequestType
        get() = RequestType.START_METER
}
