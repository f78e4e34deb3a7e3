/*
 * Holds the fields shared by meter update bodies, and gives each instance a fresh transaction
 * reference of "tx-" plus a random NanoId unless one is passed.
 */
package ch.tcs.android.parking2020.data.network.request

import com.aventrix.jnanoid.jnanoid.NanoIdUtils

open class BaseMeterUpdateRequestBody(
    val changeToken: String,
    val merchantTransactionReference: String = "tx-${NanoIdUtils.randomNanoId()}",
    val parkingSessionId: String
)
