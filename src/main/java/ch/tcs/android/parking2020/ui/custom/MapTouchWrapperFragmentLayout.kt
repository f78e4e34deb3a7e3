/*
 * Wraps a map view and reports each press and release to an optional callback before normal
 * dispatch, so the touch still reaches the map.
 */
package ch.tcs.android.parking2020.ui.custom

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.FrameLayout

class MapTouchWrapperFragmentLayout : FrameLayout {

    private var touchCallback: (() -> Unit)? = null

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
            context,
            attrs, defStyleAttr
    )

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        when (ev?.action) {
            // A simple tap fires the callback twice, once on press and once on release.
            MotionEvent.ACTION_DOWN -> touchCallback?.invoke()
            MotionEvent.ACTION_UP -> touchCallback?.invoke()
        }
        return super.dispatchTouchEvent(ev)
    }

    fun setTouchCallbackListener(callback: (() -> Unit)?) {
        touchCallback = callback
    }
}
