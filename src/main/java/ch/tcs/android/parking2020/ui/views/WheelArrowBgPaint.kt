/*
 * Builds a fresh anti-aliased stroke Paint on each call, coloured wheel_yellow and as wide as
 * wheel_arrow_bg_width, both read through WheelView.colorOf and dimenOf.
 */
package ch.tcs.android.parking2020.ui.views

import android.graphics.Paint
import app.resources7.ColorResources
import app.resources7.DimenIds

internal class WheelArrowBgPaint(private val view : WheelView) : () -> Paint {
    override fun invoke(): Paint {
        val paint = Paint(Paint.ANTI_ALIAS_FLAG)
        paint.color = WheelView.colorOf(view, ColorResources.wheel_yellow)
        paint.strokeWidth = WheelView.dimenOf(view, DimenIds.wheel_arrow_bg_width)
        paint.style = Paint.Style.STROKE
        return paint
    }

}
