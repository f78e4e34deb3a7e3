/*
 * Sends a device token to the token service and turns its HTTP reply into listener calls through a
 * private callback object.
 */
package push.data

import android.content.Context
import ch.tcs.android.tcsframework.data.base.OnLoadingListener
import ch.tcs.android.tcsframework.misc.errors.NoInternetError
import okhttp3.Response
import pushapi.DeviceTokenService

class PushTokenRegistrarImpl(private val pushTokenApiService: DeviceTokenService, private val context: Context) : PushTokenRegistrar {

    /**
     * Implements the function type (Response) -> Unit, so an instance can be passed where the
     * service expects a response lambda.
     */
    private class TokenResponseCallback(private val listener: OnLoadingListener<in String>) : (Response) -> Unit {
        override fun invoke(response: Response) {
            handleResponse(response)
        }

        private fun handleResponse(response: Response) {
            if (response.isSuccessful) {
                // The body's text is read and passed on.
                listener.onSuccess(response.body?.string().orEmpty())
            } else {
                // Every non-2xx status maps to NoInternetError, whatever the server reported.
                listener.onError(NoInternetError)
            }
        }

    }

    override fun registerToken(
        deviceToken: String,
        listener: OnLoadingListener<in String>
    ) {
        pushTokenApiService.registerDevice(
            deviceToken = deviceToken,
            responseCallback = TokenResponseCallback(listener)
        )
    }
}
