package app.util3

import android.animation.ObjectAnimator
import android.graphics.drawable.Drawable
import android.view.animation.Animation

/**
 * Endlessly animates the drawable's level from 0 to 10000
 */
fun Drawable.startLoopAnimation() {
    // 10000 is the top of the Drawable level range, so one run covers it fully.
    val drawableLevelAnimator = ObjectAnimator.ofInt(this, "level", 0, 10000)
    drawableLevelAnimator.duration = 1000 // One second
    drawableLevelAnimator.repeatCount = Animation.INFINITE
    drawableLevelAnimator.start()
}
