/*
 * Creates a new anti-aliased Paint on each call for wheel ticks, coloured wheel_blue with width
 * from wheel_tick_width; unlike the two arrow paints it uses FILL style.
 */
package ch.tcs.android.parking2020.ui.views

import android.graphics.Paint
import app.resources7.ColorResources
import app.resources7.DimenIds

internal class WheelTickPaint(private val view : WheelView) : () -> Paint {
    override fun invoke(): Paint {
        val paint = Paint(Paint.ANTI_ALIAS_FLAG)
        paint.color = WheelView.colorOf(view, ColorResources.wheel_blue)
        paint.strokeWidth = WheelView.dimenOf(view, DimenIds.wheel_tick_width)
        paint.style = Paint.Style.FILL
        return paint
    }

}
