/*
 * Wraps an estimate-cost body and a customer reference in a BaseRequest, and defaults the request
 * id to a fresh NanoId.
 */
package ch.tcs.android.parking2020.data.network.request

import com.aventrix.jnanoid.jnanoid.NanoIdUtils

class EstimateCostRequest(
    val body: EstimateCostRequestBody,
    val customerReference: String,
    requestNanoId: String = NanoIdUtils.randomNanoId()
) : BaseRequest(requestNanoId) {

    override fun getRequestTypeInternal(): RequestType = RequestType.ESTIMATE_COST

}
