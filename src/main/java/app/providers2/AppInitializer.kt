package app.providers2

import android.app.Application

/**
 * Sets up a library for the given [android.app.Application].
 */
fun interface AppInitializer {
    /**
     * Called with the application object; what it sets up depends on the implementation.
     */
    fun initialize(application: Application)
}
