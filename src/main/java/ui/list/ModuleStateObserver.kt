/*
 * Declares a single callback for changes to the module lists.
 */
package ui.list

/**
 * Told on the main thread each time the active or inactive modules change.
 */
interface ModuleStateObserver {
    fun onStateChanged()
}
