/*
 * Collects full-screen listeners in an insertion-ordered set; adding a listener already present
 * returns false and changes nothing.
 */
package app.youtube

import android.view.View
import listeners.FullScreenListener

class FullScreenListenerRegistry(private val targetView: View) {

    private val fullScreenListeners: MutableSet<FullScreenListener> = java.util.LinkedHashSet()

    fun addFullScreenListener(fullScreenListener: FullScreenListener) = fullScreenListeners.add(fullScreenListener)
}
