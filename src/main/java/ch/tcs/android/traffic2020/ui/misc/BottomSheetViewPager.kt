/*
 * A ViewPager that, unless its height is fixed, measures every child with unlimited height and
 * takes the tallest as its own exact height. This lets a bottom sheet that wraps its content size
 * itself to the pages.
 */
package ch.tcs.android.traffic2020.ui.misc

import android.content.Context
import android.util.AttributeSet
import androidx.viewpager.widget.ViewPager

/**
 * A pager inside a bottom sheet: it measures to the height of its tallest page, so the sheet can
 * size itself.
 */
class BottomSheetViewPager @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : ViewPager(context, attrs) {

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        var height = 0
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            child.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED))
            height = maxOf(height, child.measuredHeight)
        }
        // An exact parent height, or a tallest child of 0, keeps the given spec. Otherwise, for
        // example, pages of 120 and 300 px make the pager exactly 300 px tall.
        val spec = if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY || height == 0) heightMeasureSpec
        else MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY)
        super.onMeasure(widthMeasureSpec, spec)
    }
}
