/*
 * Starts a remote config fetch-and-activate on construction and notifies subscribed listeners when
 * it completes, whether it succeeded or failed. A listener that subscribes after completion is
 * called at once.
 */
package app.remoteconfig2

import com.google.android.gms.tasks.Task
import com.google.firebase.remoteconfig.FirebaseRemoteConfig

open class RemoteConfigWrapper  constructor(
    val remoteConfig: FirebaseRemoteConfig
) {

  private val listeners = mutableListOf<UpdateListener>()

  private var updated = false


  init {
    remoteConfig.fetchAndActivate().addOnCompleteListener { update ->
      onConfigUpdated(update)
    }
  }


  private fun onConfigUpdated(update : Task<Boolean>) {
    updated = true
    // Loops over a copy so a listener can unsubscribe inside onUpdate without breaking the loop.
    for (listener in listeners.toList()) {
      listener.onUpdate()
    }
  }

  private @Synchronized fun addListener(listener: UpdateListener) {
    listeners.add(listener)
  }

  @Synchronized
  fun unsubscribe(listener: UpdateListener) {
    listeners.remove(listener)
  }

  /**
   * A repeated subscribe adds nothing, but once updated is set, each call still triggers an
   * immediate onUpdate.
   */
  fun subscribe(listener: UpdateListener) {
    if (!listeners.toList().contains(listener)) {
      addListener(listener)
    }
    if (updated) {
      listener.onUpdate()
    }
  }

  fun getString(key : String) : String{
    return remoteConfig.getString(key)

  }

  interface UpdateListener {
    fun onUpdate()
  }
}
