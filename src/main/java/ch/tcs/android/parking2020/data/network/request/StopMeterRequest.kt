package ch.tcs.android.parking2020.data.network.request

import app.parking.NanoIdUtils

/**
 * Stop reuses BaseMeterUpdateRequestBody; the default id is fresh for each construction.
 */
class StopMeterRequest(
    val body: BaseMeterUpdateRequestBody,
    requestNanoId: String = NanoIdUtils.randomNanoId()
) : BaseRequest(requestNanoId) {
    override val requestTypeInternal: RequestType
        get() = RequestType.STOP_METER
}
