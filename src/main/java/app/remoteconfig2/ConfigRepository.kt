/*
 * Reads the Places keys stored as JSON in remote config and parses them with Gson, reusing the
 * fetch and listener handling it inherits from RemoteConfigWrapper.
 */
package app.remoteconfig2

import ch.tcs.android.modulebase.data.model.PlacesKeys
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException

class ConfigRepository(
    firebaseRemoteConfig: FirebaseRemoteConfig,
    private val gson: Gson
) : RemoteConfigWrapper(firebaseRemoteConfig){



  companion object {
    private const val KEY_PLACES = "placesApiKey"
  }

  /**
   * Only a JsonSyntaxException turns into null, so callers must handle a missing result; nothing
   * waits for the first fetch, so earlier calls read whatever values are active.
   */
  fun loadPlacesKeys(
  ): PlacesKeys? {


    try {
      return gson.fromJson(
          remoteConfig.getString(KEY_PLACES), PlacesKeys::class.java)
    } catch (e: JsonSyntaxException) {
      // an unparsable value is treated as no keys
    }
    return null
  }
}
