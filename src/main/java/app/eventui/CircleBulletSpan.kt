/*
 * Draws a filled round bullet in a paragraph's leading margin and reserves that margin's width.
 * Only the line where the span starts gets a bullet, and the margin is the bullet's diameter plus
 * the gap.
 */
package app.eventui

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.text.Layout
import android.text.Spanned
import android.text.style.LeadingMarginSpan

class CircleBulletSpan(private val bulletRadius: Int = 4, private val gapWidth: Int = 2, private val color: Int = 0) : LeadingMarginSpan {
    /**
     * Lazily built circle centred on the origin, so it can be reused on hardware-accelerated
     * canvases by translating the canvas to each bullet position.
     */
    private var path: Path? = null

    override fun drawLeadingMargin(c: Canvas, paint: Paint, x: Int, dir: Int, top: Int, baseline: Int, bottom: Int, text: CharSequence, start: Int, end: Int, first: Boolean, layout: Layout?) {
        // The bullet is drawn only on the line where this span begins, so wrapped lines of the
        // same item stay blank.
        if ((text as Spanned).getSpanStart(this) == start) {
            val oldStyle = paint.style
            paint.style = Paint.Style.FILL
            val yPosition: Float = if (layout != null) {
                // With a layout, the centre sits one diameter above the first line's baseline; for
                // example, radius 4 puts it 8 px above.
                layout.getLineBaseline(layout.getLineForOffset(start)) - bulletRadius * 2f
            } else {
                (top + bottom) / 2.0f
            }
            // dir is +1 for left-to-right and -1 for right-to-left, so the centre lies one radius
            // inward from the margin edge x.
            val xPosition = (x + dir * bulletRadius).toFloat()
            if (c.isHardwareAccelerated) {
                var circlePath = path
                if (circlePath == null) {
                    circlePath = Path().also {
                        path = it
                        it.addCircle(0.0f, 0.0f, bulletRadius.toFloat(), Path.Direction.CW)
                    }
                }
                c.save()
                c.translate(xPosition, yPosition)
                c.drawPath(circlePath, paint)
                c.restore()
            } else {
                c.drawCircle(xPosition, yPosition, bulletRadius.toFloat(), paint)
            }
            // The paint is shared with text drawing, so its original style is put back.
            paint.style = oldStyle
        }
    }

    override fun getLeadingMargin(first: Boolean): Int {
        // For example, radius 3 and gap 8 reserve 14 px on every line, not only the first.
        return 2 * bulletRadius + gapWidth
    }
}
