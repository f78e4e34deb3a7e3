/*
 * Declares a contract exposing a permission list and a request trigger.
 */
package app.permissions2

interface RemoteConfig {
    val permissions: Array<String>
    fun requestPermissions()
}
