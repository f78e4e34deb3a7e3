/*
 * Supplies a new anti-aliased fill Paint on each call, as a function object usable wherever a ()
 * -> Paint is expected.
 */
package ch.tcs.android.parking2020.ui.views

import android.graphics.Paint

/**
 * Builds the fill paint of the wheel's circles; WheelView sets its colour before each circle.
 */
internal object WheelCirclePaint : () -> Paint {
    override fun invoke(): Paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.FILL }
}
