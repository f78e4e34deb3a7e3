/*
 * Sends a search request in the background with the app's current language added to the URL, and
 * hands the OkHttp response to the caller's Callback. handleCallback builds the URL and passes it
 * to enqueue.
 */
package app.combined

import app.context.HttpClientFactory
import app.links.NewsUrlBuilder
import app.network2.CallbackHandler
import app.strings2.StringResources
import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import app.resources7.StringResources2

class LocalizedUrlRequest(newUrlUtils: NewsUrlBuilder, okHTTPBuilder: HttpClientFactory) :
    CallbackHandler() {
    private val urlUtils: NewsUrlBuilder
    /**
     * Built once in init by the factory and shared by every request from this instance.
     */
    private val httpClient: OkHttpClient
    private fun enqueue(url: String, callback: Callback) {
        val request: Request = Request.Builder().url(url).build()
        val call = httpClient.newCall(request)
        // Enqueues through Firebase Performance so the call is measured; the response still goes
        // to the given callback.
        FirebasePerfOkHttpClient.enqueue(call, callback)
    }

    private fun buildUrl(): String {
        // The URL is the base URL, then the search part, then the locale parameter, joined with
        // nothing between them.
        return urlUtils.getBaseUrl().toString() + urlUtils.getSearchUrl() + localeParam;
    }

    private val localeParam: String
        /**
         * Read on each access, so a language change affects the next request without creating a
         * new instance.
         */
        private get() = String.format(
            "&locale=%s",
            StringResources.getInstance().getString2(StringResources2.currentLanguage)
        )

    override fun handleCallback(callback: Callback) {
        enqueue(buildUrl(), callback)
    }

    init {
        urlUtils = newUrlUtils
        httpClient = okHTTPBuilder.createClient()
    }
}
