/*
 * Fetches the push token on one background thread and hands each result to every subscribed
 * listener. A fetch starts when a listener subscribes or when the push event listener reports a
 * refreshed token. The fetchInProgress flag folds calls made during a running fetch into that
 * fetch. The service's reply is posted back to the same executor, so storing the token, notifying
 * listeners and clearing the flag happen in that order on one thread.
 */
package app.components2

import android.content.Context
import app.push.listener.PushTokenListener
import app.push2.PushEventListener
import app.pushregistration.PushRegistrationService
import app.util5.addIfAbsent
import app.util5.forEachAndMaybeRemove
import app.util5.remove
import ch.tcs.android.tcsframework.components.TCSPushComponent
import java.util.concurrent.Executor
import java.util.concurrent.Executors

private const val SENDER_ID = "YOUR_SENDER_ID"

class PushTokenComponent(pushTokenUpdatesHelper: PushEventListener, private val context: Context) : TCSPushComponent {

    private val executor: Executor = Executors.newSingleThreadExecutor()

    /**
     * Each listener is added at most once and stays until removed, so it is notified again on
     * every later fetch.
     */
    private val pushListeners = ArrayList<(String?) -> Unit>()

    private var lastPushToken: String? = null

    private var fetchInProgress = false

    private val tokenRefreshListener = object : PushTokenListener {
        override fun pushTokenRefreshed(token: String?) = fetchPushToken()
    }

    init {
        pushTokenUpdatesHelper.handle(tokenRefreshListener)
    }

    private fun fetchPushToken() {
        // A call made while a fetch runs returns here. Listeners already in the list get that
        // fetch's token when it arrives.
        if (fetchInProgress) return
        fetchInProgress = true
        executor.execute(::fetchAndRegister)
    }

    private fun fetchAndRegister() {
        PushRegistrationService.fetchToken(context, SENDER_ID) { newToken ->
            executor.execute {
                lastPushToken = newToken
                pushListeners.forEachAndMaybeRemove(this, false) { it(newToken) }
                // Cleared only after the listeners have run, so the next fetchPushToken call
                // starts a new fetch.
                fetchInProgress = false
            }
        }
    }

    override fun subscribeOnPushTokenUpdates(pushListener: (String?) -> Unit) {
        pushListeners.addIfAbsent(this, pushListener)
        fetchPushToken()
    }

    override val lastFetchedPushToken: String?
        get() = lastPushToken

    override fun removePushTokenListener(pushListener: (String?) -> Unit) {
        pushListeners.remove(this, pushListener)
    }

}
