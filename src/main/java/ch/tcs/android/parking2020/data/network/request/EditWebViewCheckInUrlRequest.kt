/*
 * Envelope for the edit check-in URL call: it wraps the body, takes a fresh random NanoId per
 * instance unless one is given, and reports EDIT_WEBVIEW_URL_REQUEST, so its type string starts
 * with LookupWebView.
 */
package ch.tcs.android.parking2020.data.network.request

import com.aventrix.jnanoid.jnanoid.NanoIdUtils

class EditWebViewCheckInUrlRequest(
    val body: EditWebCheckInUrlRequestBody,
    requestNanoId: String = NanoIdUtils.randomNanoId()
) : BaseRequest(requestNanoId = requestNanoId) {
    override fun getRequestTypeInternal(): RequestType = BaseRequest.RequestType.EDIT_WEBVIEW_URL_REQUEST
}
