/*
 * Only the accessors are fixed here; implementations decide where the values live and how long
 * they survive.
 */
package app.model

/**
 * What the push module keeps between runs: the token language, the app version it registered
 * with, the registered token (name) and the current push token (tag).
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
