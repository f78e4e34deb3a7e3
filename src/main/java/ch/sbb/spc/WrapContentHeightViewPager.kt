/*
 * Measures each page with an unbounded height, then fixes the pager's height to the tallest
 * result. When there are no children, or every child measures zero, the parent's own height spec
 * is used unchanged.
 */
package ch.sbb.spc

import android.content.Context
import android.util.AttributeSet

import androidx.viewpager.widget.ViewPager

/*
 * ViewPager whose height wraps its tallest child
 */
class WrapContentHeightViewPager(context: Context, attrs: AttributeSet?) : ViewPager(context, attrs) {

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Find tallest child
        var maxChildHeight = 0
        for (i in 0 until childCount) {
            val childView = getChildAt(i)
            // UNSPECIFIED lets each child report its natural height rather than one limited by the
            // pager's incoming spec; the width spec is passed through.
            childView.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED))
            val childHeight = childView.measuredHeight
            if (childHeight > maxChildHeight) {
                maxChildHeight = childHeight
            }
        }

        // For example, children of 200 and 350 px make the pager exactly 350 px tall.
        super.onMeasure(widthMeasureSpec, if (maxChildHeight != 0) MeasureSpec.makeMeasureSpec(maxChildHeight, MeasureSpec.EXACTLY) else heightMeasureSpec)
    }
}
