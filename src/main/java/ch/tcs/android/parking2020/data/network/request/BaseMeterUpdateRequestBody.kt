package ch.tcs.android.parking2020.data.network.request

import app.parking.NanoIdUtils

/**
 * A new transaction reference is made for each instance unless the caller passes one.
 */
open class BaseMeterUpdateRequestBody(
    val changeToken: String,
    val merchantTransactionReference: String = "tx-${NanoIdUtils.uniqueId()}",
    val parkingSessionId: String
)
