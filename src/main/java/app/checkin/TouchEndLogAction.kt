package app.checkin

import android.util.Log

/**
 * Action that only logs onTouchEnd under the Wheel tag.
 */
internal object TouchEndLogAction : () -> Unit {
    override fun invoke() {
        Log.i("Wheel", "onTouchEnd")
    }

}
