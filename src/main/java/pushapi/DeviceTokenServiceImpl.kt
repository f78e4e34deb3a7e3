/*
 * Registers a device token with the push backend by building a GET URL from PushConfig and app
 * data and enqueuing it on one OkHttpClient built at construction. Only responses reach the
 * caller's callback, and network failures stop in ResponseCallback.
 */
package pushapi

import android.content.Context
import android.net.Uri
import app.bulletins.ext.trustAllCertificates
import app.resources7.StringResources2
import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import java.io.IOException
import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import push.config.PushConfig

class DeviceTokenServiceImpl(private val context: Context) : DeviceTokenService {

    private val client: OkHttpClient

    private var logLevel = false

    init {
        val builder = OkHttpClient.Builder()
        if (logLevel) builder.trustAllCertificates()

        client = builder.build()
    }

    override fun registerDevice(deviceToken: String, responseCallback: (Response) -> Unit) {

        // Base URL and receiver script are joined by plain string concatenation; bundleId comes
        // from the package name, language from the current-language string resource, and the
        // protocol version is fixed at 6.
        val url = Uri.parse(PushConfig.getBaseUrl() + PushConfig.getReceiverScript())
                .buildUpon()
                .appendQueryParameter("bundleId", context.packageName)
                .appendQueryParameter("language", context.getString(StringResources2.currentLanguage))
                .appendQueryParameter("token", deviceToken)
                .appendQueryParameter("version", "6")
                .build()

        val request = Request.Builder().url(url.toString()).build()

        FirebasePerfOkHttpClient.enqueue(client.newCall(request), ResponseCallback(responseCallback))
    }

    class ResponseCallback(private val responseCallback: (Response) -> Unit) : Callback {
        override fun onFailure(call: Call, e: IOException) {
            // failures are not reported
        }

        /**
         * OkHttp calls this for any HTTP status, including 4xx and 5xx, on its own thread; the
         * Response is passed on unclosed, so the callback owns closing it.
         */
        override fun onResponse(call: Call, response: Response) {
            responseCallback.invoke(response)
        }

    }
}
