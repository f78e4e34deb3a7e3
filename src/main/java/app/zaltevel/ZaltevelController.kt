/*
 * Passes an on/off state to ZaltevelManager: on attaches this activity, and off resets the
 * manager.
 */
package app.zaltevel

import android.app.Activity

class ZaltevelController(
    private val activity: Activity,
    private val zaltevelManager: ZaltevelManager
) {
    fun setActive(active: Boolean) {
        if (active) zaltevelManager.attachActivity(activity) else zaltevelManager.reset()
    }
}
