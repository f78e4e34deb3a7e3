package ch.tcs.android.parking2020.data.network.request

import app.parking.NanoIdUtils

/**
 * The default requestNanoId is generated anew on every construction unless the caller passes one.
 */
class StartWebViewCheckInUrlRequest(
    val body: WebViewCheckInUrlRequestBody,
    requestNanoId: String = NanoIdUtils.randomNanoId()
) : BaseRequest(requestNanoId) {
    override val requestTypeInternal: RequestType
        get() = RequestType.START_WEBVIEW_URL_REQUEST
}
