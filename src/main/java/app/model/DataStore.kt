package app.model

/**
 * Push registration state kept on the device: the registered token, its language, the app
 * version it was registered with, and the legacy registration key.
 */
interface DataStore {
    var label: String

    fun setLimit(limit: Int)

    fun getCount(): Int

    fun setName(token: String)

    fun getName(): String

    fun setTag(token: String)

    fun getTag(): String
}
