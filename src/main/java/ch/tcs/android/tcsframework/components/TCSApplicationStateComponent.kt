/*
 * Adds and removes ApplicationStateListener objects, and removal takes the listener itself, so
 * callers must keep the same reference they added.
 */
package ch.tcs.android.tcsframework.components

import ch.tcs.android.tcsframework.managers.applicationstate.ApplicationStateListener

interface TCSApplicationStateComponent {
  fun addApplicationStateListener(listener: ApplicationStateListener)

  fun removeApplicationStateListener(listener: ApplicationStateListener)
}
