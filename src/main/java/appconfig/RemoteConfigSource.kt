/*
 * Source of AppConfig updates through a callback, with a readiness check and string or boolean key
 * lookups.
 */
package appconfig

import ch.tcs.android.domain.model.AppConfig

interface RemoteConfigSource {
  fun observeConfig(callback: (AppConfig) -> Unit)
  fun isReady(): Boolean
  fun getString(key: String): String
  fun getBoolean(key: String): Boolean
}
