/*
 * Clips the image to a circle centred in the view, with a radius of half the shorter side. A 200
 * by 100 view gives a radius of 50, so a disc 100 pixels wide is shown.
 */
package ch.tcs.android.presentation.intro.views

import android.content.Context
import android.graphics.Canvas
import android.graphics.Path
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

/**
 * The intro page's picture, shown inside a circle.
 */
class CircleImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatImageView(context, attrs) {

    private val clipPath = Path()

    override fun onDraw(canvas: Canvas) {
        // The circle is rebuilt on every draw so it follows size changes, and the one Path is
        // reused rather than allocated in onDraw.
        clipPath.reset()
        clipPath.addCircle(width / 2f, height / 2f, minOf(width, height) / 2f, Path.Direction.CW)
        canvas.save()
        canvas.clipPath(clipPath)
        // The image is drawn inside the clip; restore then removes the clip, so later drawing is
        // not clipped.
        super.onDraw(canvas)
        canvas.restore()
    }
}
