package app.checkin

import android.util.Log

/**
 * Action that only logs onClick under the Wheel tag.
 */
internal object ClickLogAction : () -> Unit {
    override fun invoke() {
        Log.i("Wheel", "onClick")
    }

}
