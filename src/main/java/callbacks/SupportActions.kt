/*
 * Declares callbacks for confirmed, cancelled and failed support outcomes.
 */
package callbacks

interface SupportActions {
    fun onConfirmed()

    fun onCancelled()

    fun onFailed()
}
