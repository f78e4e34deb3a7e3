/*
 * Callback for a refreshed push token, which may be null.
 */
package app.push.listener

interface PushTokenListener {
    fun pushTokenRefreshed(newToken: String?)
}
