/*
 * Holds a boolean flag and pushes each assignment to the registered StateListener objects through
 * onToggleChanged, in the order they were added.
 */
package app.state

import listeners.StateListener

open class ObservableFlag {
  private val listeners = ArrayList<StateListener>()

  var isEnabled = false
    set(value) {
      // Listeners are told on every set, even when the new value equals the old one.
      field = value
      notifyListeners()
    }

  private fun notifyListeners() {
    listeners.forEach { it.onToggleChanged(isEnabled) }
  }

  fun addListener(listener: StateListener) {
    listeners.add(listener)
  }

  fun removeListener(listener: StateListener) {
    listeners.remove(listener)
  }
}
