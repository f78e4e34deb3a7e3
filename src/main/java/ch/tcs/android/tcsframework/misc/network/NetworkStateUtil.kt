package ch.tcs.android.tcsframework.misc.network

import android.content.Context
import app.core.NetworkUtils

/**
 * Tells whether the device has a connected network right now.
 */
class NetworkStateUtil(private val context: Context) {

    /** Read afresh on every call; no active network counts as not connected. */
    fun isNetConnected(): Boolean = NetworkUtils.getActiveNetwork(context)?.isConnected == true
}
