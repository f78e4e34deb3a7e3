package app.providers2

import android.app.Application
import logging.Logger
import logtree.Tree

/**
 * Initializing of core libraries. Steps done here:
 * - Set up logger
 */
class CoreInitializer : AppInitializer {
    /**
     * Plants a new Tree on every call, so calling this twice adds a second tree.
     */
    override fun initialize(application: Application) {
        Logger.plant(Tree())
    }
}
