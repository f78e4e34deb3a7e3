/*
 * Declares one fetch call and one getter, which hands back the membership codes as a string array.
 */
package firebase.remoteconfig

/**
 * The app's remote configuration: what RemoteConfigImpl reads from Firebase Remote Config.
 */
interface RemoteConfig {
    /** Codes of the products that count as memberships. */
    fun getMembershipProductsCodes(): Array<String>

    fun fetchRemoteConfig()
}
