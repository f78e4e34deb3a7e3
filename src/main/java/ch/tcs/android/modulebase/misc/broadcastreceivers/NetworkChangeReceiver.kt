/*
 * Broadcast receiver that asks NetworkStateUtil for the connection state on every broadcast and
 * notifies the registered lambdas only when that state differs from the last one seen.
 */
package ch.tcs.android.modulebase.misc.broadcastreceivers

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import ch.tcs.android.tcsframework.misc.network.NetworkStateUtil

class NetworkChangeReceiver(private val networkUtils: NetworkStateUtil) : BroadcastReceiver() {

    private val listeners: MutableList<(Boolean) -> Unit> = mutableListOf()
    /**
     * Starts false, so a first broadcast while offline notifies nobody, while a first broadcast
     * while online sends true.
     */
    private var connected: Boolean = false;

    fun addConnectionListener(listener: (Boolean) -> Unit) {
        if (!listeners.contains(listener)) {
            listeners.add(listener)
        }
    }

    fun removeConnectionListener(listener: (Boolean) -> Unit) {
        listeners.remove(listener)
    }

    override fun onReceive(context: Context, intent: Intent) {
        val isConnected = networkUtils.isNetConnected()
        if (isConnected != connected) {
            connected = isConnected
            listeners.forEach { it(isConnected) }
        }
    }
}
