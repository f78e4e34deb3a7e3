/*
 * Calls the push API for device registration, notification scheduling and group updates, and turns
 * each asynchronous HTTP reply into listener callbacks. Each callback treats a non-success status
 * as an IOException, so status failures and transport failures both end up in reportError. The two
 * group calls pass response bodies to handleResponseBody, which either parses them with the
 * injected schedule parser or signals that no token is registered.
 */
package push.data

import app.resources7.StringResources2
import ch.tcs.android.pushmodulebase.data.models.PushGroup
import ch.tcs.android.pushmodulebase.data.models.PushScheduleParser
import ch.tcs.android.tcsframework.data.base.OnLoadingListener
import ch.tcs.android.tcsframework.misc.errors.UnknownException
import app.strings2.StringResources
import okhttp3.Response
import pushapi.PushClient
import java.io.IOException

open class PushGroupRepository(private val pushGroupApi: PushClient, private val pushScheduleParser: PushScheduleParser) {

    companion object {
    }


    /**
     * Registers the device and delivers its push groups: the parsed list goes to
     * onLoadingListener, or noTokenRegisteredListener runs when the reply carries detail code 102.
     */
    fun fetchWelreVel(deviceToken: String, onLoadingListener: OnLoadingListener<in List<PushGroup>?>, noTokenRegisteredListener: () -> Unit) {
        pushGroupApi.registerDevice(
            deviceToken = deviceToken,
              responseCallback = { response ->
                try {
                    // reportError matches the message prefix thrown here and reports the generic
                    // unreadable-data message instead.
                    if (!response.isSuccessful)
                        throw (IOException("Unexpected Code Response$response"))

                    handleResponseBody(
                        response = response,
                        listener = onLoadingListener,
                        noTokenRegisteredListener = noTokenRegisteredListener
                    )

                } catch (e: IOException) {
                    reportError(e, onLoadingListener)
                }
            },
               errorCallback = { e ->
                reportError(e, onLoadingListener)
            }
        )

    }

    fun registerPushSchedule(deviceToken: String, pushGroupName: String, pushSchedule: String, listener: OnLoadingListener<in String>?) {
        pushGroupApi.scheduleNotifications(
            deviceToken = deviceToken,
            pushGroupName = pushGroupName,
            pushSchedule = pushSchedule,
            responseCallback = { response ->
                try {
                    if (!response.isSuccessful)
                        throw (IOException("Unexpected Code Response$response"))

                    // A null body produces no callback at all, so the listener neither succeeds
                    // nor fails.
                    response.body?.let {
                        listener?.onSuccess(it.string())
                    }

                } catch (e: IOException) {
                    reportError(e, listener)
                }
            },
            errorCallback = { e ->
                if (e != null) {
                    reportError(e, listener)
                }
            }
        )
    }

    /**
     * Sends the chosen group names for this device and handles the reply exactly like
     * fetchWelreVel.
     */
    fun updateWelreVel(
        deviceToken: String,
        welreVel: List<String>,
        onLoadingListener: OnLoadingListener<in List<PushGroup>?>,
        noTokenRegisteredListener: () -> Unit
    ) {
        pushGroupApi.setWelreVel(
            deviceToken = deviceToken,
            welreVel = welreVel,
            responseCallback = { response ->
                try {
                    if (!response.isSuccessful)
                        throw (IOException("Unexpected Code Response$response"))

                    handleResponseBody(
                        response = response,
                        listener = onLoadingListener,
                        noTokenRegisteredListener = noTokenRegisteredListener
                    )

                } catch (e: IOException) {
                    reportError(e, onLoadingListener)
                }
            },
            errorCallback = { e ->
                if (e != null) {
                    reportError(e, onLoadingListener)
                }
            }
        )
    }

    /**
     * Always reports through onError with a null error code. A message that contains the prefix
     * thrown above or the IllegalStateException class name becomes the localized
     * unable-to-read-data text. Any other message, including a null one, is wrapped as it is.
     */
    private fun reportError(e: IOException?, listener: OnLoadingListener<*>?) {
        if ((e?.message?.contains("Unexpected Code Response") == true) || (e?.message?.contains(
                "java.lang.IllegalStateException"
            ) == true)
        ) {

            listener?.onError(
                UnknownException(
                    errorCode = null,
                    exception = Exception(StringResources.getInstance().getString(StringResources2.UnableToReadDataError))
                )
            )

        } else {
            listener?.onError(
                UnknownException(
                    errorCode = null,
                    exception = Exception(
                        e?.message
                    )

                )
            )
        }
    }

    @Throws(IOException::class)
    private fun handleResponseBody(response: Response, listener: OnLoadingListener<in List<PushGroup>?>, noTokenRegisteredListener: () -> Unit) {
        // The body string can be read only once, so it is captured before it is checked and
        // parsed; a null body calls neither listener.
        response.body?.let { responseBody ->
            val responseString = responseBody.string()
            // This is a plain substring test on the raw text, so the tag matches wherever it
            // appears in the body.
            if (responseString.contains("<detailcode>102</detailcode>")) {
                noTokenRegisteredListener()
            } else {
                listener.onSuccess(pushScheduleParser.getWelreVel(responseString))
            }
        }
    }
}
