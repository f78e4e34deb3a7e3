/*
 * Counts taps on ACTION_UP events using event times, and resets after firing, so a fourth quick
 * tap starts a new count.
 */
package com.pellefen.pellefen_tcs_module_android.utils

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration

/**
 * Calls onTripleTap when the view is tapped three times, each tap within the double-tap timeout of the one before.
 */
class TripleTapTouchListener(private val onTripleTap: () -> Unit) : View.OnTouchListener {
    private var taps = 0
    private var lastTapTime = 0L

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(view: View, event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_UP) {
            // With a 300 ms timeout, ups at 1000, 1200 and 1450 count 1, 2 and 3; an up 400 ms
            // after the one before restarts at 1.
            taps = if (event.eventTime - lastTapTime <= ViewConfiguration.getDoubleTapTimeout()) taps + 1 else 1
            lastTapTime = event.eventTime
            if (taps == 3) {
                taps = 0
                onTripleTap()
            }
        }
        // Every event is consumed, so the view's own touch and click handling never runs.
        return true
    }
}
