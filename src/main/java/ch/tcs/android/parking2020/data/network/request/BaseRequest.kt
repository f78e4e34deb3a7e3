/*
 * Base for typed request envelopes. Each subclass names its RequestType, and from it the base
 * derives a request type string, combined with an optional DTO date. The envelope also carries the
 * caller's nano id and a fixed merchant value.
 */
package ch.tcs.android.parking2020.data.network.request

abstract class BaseRequest(
    protected val requestNanoId: String,
    @Transient private val dtoDate: String? = null
) {

    protected val merchant: String = "ACME"
    /**
     * Computed during construction by calling the subclass's abstract method, so overrides must
     * not read subclass state that is not yet initialized. The transient dtoDate is not serialized
     * itself and only feeds this string; e.g. EDIT_WEBVIEW_URL_REQUEST without a date gives
     * LookupWebView/ followed by the fallback date.
     */
    protected val requestType = "${requestDTO()}/${dtoDate ?: "2019.12.31"}"

    enum class RequestType {
        PARKING_SPACE_BY_COORDINATES,
        PARKING_SPACE_BY_AREA,
        START_METER,
        STOP_METER,
        REFEED_METER,
        LOOKUP_METERS,
        START_WEBVIEW_URL_REQUEST,
        EDIT_WEBVIEW_URL_REQUEST,
        ESTIMATE_COST
    }

    protected abstract fun getRequestTypeInternal(): RequestType

    /**
     * Both area-search types map to AreaSearch; because the when is exhaustive, a new enum value
     * will not compile until it gets a name here.
     */
    private fun requestDTO(): String = when (getRequestTypeInternal()) {
        RequestType.PARKING_SPACE_BY_AREA,
        RequestType.PARKING_SPACE_BY_COORDINATES -> "AreaSearch"
        RequestType.START_METER -> "StartSession"
        RequestType.STOP_METER -> "StopSession"
        RequestType.REFEED_METER -> "ExtendSession"
        RequestType.LOOKUP_METERS -> "FindByCustomer"
        RequestType.START_WEBVIEW_URL_REQUEST -> "StartWebView"
        RequestType.EDIT_WEBVIEW_URL_REQUEST -> "LookupWebView"
        RequestType.ESTIMATE_COST -> "EstimationRequest"
    }

    companion object {
        const val TEMP_TOKEN =
            "MDAyMWxvY2F0aW9uIGh0dHBzOi8vcGFya2luZy92MS8KMDAyNWlkZW50aWZpZXIgcnFUbU1FMnhPWGtzcS1GSGFITkUtCjAwMmZza"
    }
}
