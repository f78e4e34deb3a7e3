/*
 * prefers_showSubscribedCategoryOnly simply returns isVisible; subclasses decide where both flags
 * are kept.
 */
package app.preferences2

/**
 * Push settings of a module: whether its pushes are on, and whether its lists show only the
 * categories the user subscribed to.
 */
abstract class PreferenceBase {
    abstract var isEnabled: Boolean

    abstract var isVisible: Boolean

    fun prefers_showSubscribedCategoryOnly(): Boolean = isVisible
}
