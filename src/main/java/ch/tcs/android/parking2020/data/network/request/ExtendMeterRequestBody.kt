/*
 * Extend-meter payload that adds the committed duration and hands the remaining values to
 * BaseMeterUpdateRequestBody.
 */
package ch.tcs.android.parking2020.data.network.request

import com.aventrix.jnanoid.jnanoid.NanoIdUtils

class ExtendMeterRequestBody(
    val committedDuration: String,
    changeToken: String,
    parkingSessionId: String,
    merchantTransactionReference: String = "tx-" + NanoIdUtils.randomNanoId()
) : BaseMeterUpdateRequestBody(
    changeToken, merchantTransactionReference, parkingSessionId
)
