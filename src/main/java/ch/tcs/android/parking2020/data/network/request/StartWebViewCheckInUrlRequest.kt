/*
 * Wraps a WebViewCheckInUrlRequestBody as a START_WEBVIEW_URL_REQUEST request, with a fresh random
 * NanoId per instance unless one is given.
 */
package ch.tcs.android.parking2020.data.network.request

import com.aventrix.jnanoid.jnanoid.NanoIdUtils

class StartWebViewCheckInUrlRequest(
    val body: WebViewCheckInUrlRequestBody,
    requestNanoId: String = NanoIdUtils.randomNanoId()
) : BaseRequest(requestNanoId) {
    override fun getRequestTypeInternal(): RequestType = RequestType.START_WEBVIEW_URL_REQUEST
}
