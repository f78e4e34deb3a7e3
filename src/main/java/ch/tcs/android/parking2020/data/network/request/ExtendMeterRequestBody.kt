package ch.tcs.android.parking2020.data.network.request

import app.parking.NanoIdUtils

/**
 * A new "tx-"-prefixed merchant reference is generated per instance unless one is supplied.
 */
class ExtendMeterRequestBody(
    val committedDuration: String,
    changeToken: String,
    parkingSessionId: String,
    merchantTransactionReference: String = "tx-" + NanoIdUtils.randomId()
) : BaseMeterUpdateRequestBody(
    changeToken, merchantTransactionReference, parkingSessionId
)
