package app.bulletins.ext

import android.graphics.Typeface
import android.util.TypedValue
import android.view.View
import android.widget.TextView

/**
 * Changes this view's typeface, text and size as a side effect; callers should use a throwaway
 * view.
 */
fun TextView.measureTextHeight(text: String, textSizeDP: Float, viewWidth: Int, typeFace: Typeface): Int {
    // Apply the text and style, then measure the height it needs within the given width
    typeface = typeFace
    setText(text, TextView.BufferType.SPANNABLE)
    setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSizeDP)
    // Width is capped at viewWidth while height is unconstrained, so the result is the full
    // wrapped height.
    measure(View.MeasureSpec.makeMeasureSpec(viewWidth, View.MeasureSpec.AT_MOST), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
    return measuredHeight
}
