/*
 * A stateless helper that asks FirebaseMessaging for the current token and passes it to the
 * callback.
 */
package app.pushregistration

import android.content.Context
import com.google.firebase.messaging.FirebaseMessaging

/**
 * Fetches this installation's push token from Firebase Cloud Messaging. The token is the default sender's: FCM gives
 * one token for the app's project, whatever senderId the caller names.
 */
object PushRegistrationService {
    fun fetchToken(context: Context, senderId: String, callback: (String) -> Unit) {
        // The callback runs only if the token task succeeds, on the main thread as Task listeners
        // do without an executor; on failure it is never called.
        FirebaseMessaging.getInstance().token.addOnSuccessListener { token -> callback(token) }
    }
}
