/*
 * One callback that receives the SDK instance once it is ready.
 */
package app.listeners

import ch.tcs.android.tcsframework.base.TCSSDK

/** The SDK's dependency graph: once built, it hands the SDK its managers. */
interface SdkListener {
    fun onSdkReady(tcssdk: TCSSDK)
}
