/*
 * ViewPager with swiping off by default. While swipingEnabled is false, both touch hooks return
 * false without calling the base class, so the pager neither intercepts nor consumes gestures.
 * Page changes made in code are not affected.
 */
package ch.tcs.android.modulebase.presentation.views

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.viewpager.widget.ViewPager

class CustomViewPager(context: Context, attrs: AttributeSet?) : ViewPager(context, attrs) {

    /**
     * Enable or disable swiping of the view pager.
     */
    var swipingEnabled = false

    override fun onInterceptTouchEvent(event: MotionEvent?): Boolean {
        return if (swipingEnabled) super.onInterceptTouchEvent(event) else false
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        return if (swipingEnabled) super.onTouchEvent(event) else false
    }
}
