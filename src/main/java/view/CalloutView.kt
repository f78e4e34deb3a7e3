/*
 * A text view with black text on a white, gray-edged, rounded background, all set in its
 * initializer.
 */
package view

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import androidx.appcompat.widget.AppCompatTextView

/**
 * The bubble the travel-safety map shows over a tapped POI: its title on a white rounded background. The map turns it
 * into a bitmap (CommonUtils.viewToBitmap), so it is never attached to a window.
 */
class CalloutView(context: Context) : AppCompatTextView(context) {
    init {
        // 8 dp turned into pixels: a density of 2.0 gives 16 px, used as the padding on every side
        // and as the corner radius.
        val padding = (8 * resources.displayMetrics.density).toInt()
        setPadding(padding, padding, padding, padding)
        setTextColor(Color.BLACK)
        background = GradientDrawable().apply {
            setColor(Color.WHITE)
            // The stroke width is 1 raw pixel and is not scaled by density.
            setStroke(1, Color.GRAY)
            cornerRadius = padding.toFloat()
        }
    }
}
