/*
 * Outcome callback passed to permission requests, with one method per result.
 */
package ch.tcs.android.tcsframework.managers.permissions.helperinterfaces

interface TCSPermissionRequestListener {
    fun onPermissionGranted()
    fun onPermissionDenied()
}
