/*
 * Registers a device token, passing the HTTP Response to a callback.
 */
package pushapi

import okhttp3.Response

interface DeviceTokenService {

    fun registerDevice(deviceToken: String, responseCallback: (Response) -> Unit)
}
