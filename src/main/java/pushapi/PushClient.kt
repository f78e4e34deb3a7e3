/*
 * Builds GET URLs for the push backend's register, schedule and subscription endpoints and sends
 * them through one shared OkHttpClient. Each public send method builds its URL and then calls
 * enqueueRequest, which wraps the caller's two callbacks in an ErrorAwareCallback, so either a
 * response or an IOException reaches the caller asynchronously. Every URL carries the device token
 * and version 6.
 */
package pushapi

import android.net.Uri
import app.bulletins.ext.trustAllCertificates
import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import java.io.IOException
import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import push.config.PushConfig

open class PushClient {

    private val client: OkHttpClient

    private var logLevel = false

    init {
        val builder = OkHttpClient.Builder()
        if (logLevel) builder.trustAllCertificates()

        client = builder.build()
    }

    /**
     * Returns right after enqueuing; later exactly one of the two callbacks runs on an OkHttp
     * worker thread.
     */
    private fun enqueueRequest(url: String, responseCallback: (Response) -> Unit, errorCallback: (IOException) -> Unit) {

        val request = Request.Builder().url(url).build()

        FirebasePerfOkHttpClient.enqueue(client.newCall(request), ErrorAwareCallback(errorCallback, responseCallback))
    }

    /**
     * Routes transport failures to errorCallback and every HTTP response, whatever its status, to
     * responseCallback, which then owns closing it.
     */
    class ErrorAwareCallback(
            private val errorCallback: (IOException) -> Unit,
            private val responseCallback: (Response) -> Unit
    ) : Callback {
        override fun onFailure(call: Call, e: IOException) {
            errorCallback.invoke(e)
        }

        override fun onResponse(call: Call, response: Response) {
            responseCallback.invoke(response)
        }

    }

    /**
     * Targets PushConfig.groupsListScript, with only the token and version as query parameters.
     */
    private fun buildRegisterUrl(deviceToken: String): String {

        return Uri.parse("${PushConfig.getBaseUrl()}${PushConfig.groupsListScript}")
                .buildUpon()
                .appendQueryParameter(PushConfig.deviceTokenKey, deviceToken)
                .appendQueryParameter(PushConfig.versionKey, "6")
                .build()
                .toString()
    }

    fun registerDevice(deviceToken: String, responseCallback: (Response) -> Unit, errorCallback: (IOException) -> Unit) {

        val url = buildRegisterUrl(deviceToken)

        enqueueRequest(url, responseCallback, errorCallback)
    }

    /**
     * Uri.Builder percent-encodes each value, so a group name or schedule containing spaces or '&'
     * stays inside its own parameter, e.g. "a b" becomes a%20b.
     */
    fun buildScheduleUrl(deviceToken: String, pushGroupName: String, pushSchedule: String) : String {
        return Uri.parse("${PushConfig.getBaseUrl()}${PushConfig.groupsScheduleScript}")
                .buildUpon()
                .appendQueryParameter(PushConfig.deviceTokenKey, deviceToken)
                .appendQueryParameter("group_name", pushGroupName)
                .appendQueryParameter("schedule", pushSchedule)
                .appendQueryParameter(PushConfig.versionKey, "6")
                .build()
                .toString()
    }

    /**
     * Repeats the group_name[] key once per list entry, in list order and without removing
     * duplicates; for ["a", "b"] the query ends with group_name%5B%5D=a&group_name%5B%5D=b, since
     * Uri.Builder also encodes the brackets. An empty list adds no group parameter.
     */
    fun buildWelreVelUrl(deviceToken: String, welreVel: List<String>) : String {
        val urlBuilder = Uri.parse("${PushConfig.getBaseUrl()}${PushConfig.getSubscriptionScript()}")
                .buildUpon()
                .appendQueryParameter(PushConfig.deviceTokenKey, deviceToken)
                .appendQueryParameter(PushConfig.versionKey, "6")

        welreVel.forEach {
            urlBuilder.appendQueryParameter("group_name[]", it)
        }

        return urlBuilder.build().toString()
    }

    fun scheduleNotifications(deviceToken: String, pushGroupName: String, pushSchedule: String, responseCallback: (Response) -> Unit, errorCallback: (IOException) -> Unit) {

        val url = buildScheduleUrl(deviceToken, pushGroupName, pushSchedule)

        enqueueRequest(url, responseCallback, errorCallback)

    }

    fun setWelreVel(deviceToken: String, welreVel: List<String>, responseCallback: (Response) -> Unit, errorCallback: (IOException) -> Unit) {

        val url = buildWelreVelUrl(deviceToken, welreVel)

        enqueueRequest(url, responseCallback, errorCallback)
    }
}
