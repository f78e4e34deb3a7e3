package app.providers2

import android.app.Application

/**
 * Runs every [AppInitializer] of the given set.
 */
class AppInitializers(private val initializers: Set<@JvmSuppressWildcards AppInitializer>) {
    /**
     * Runs each initializer once, in the set's iteration order; an exception stops the rest.
     */
    fun initialize(application: Application) {
        initializers.forEach { it.initialize(application) }
    }
}
