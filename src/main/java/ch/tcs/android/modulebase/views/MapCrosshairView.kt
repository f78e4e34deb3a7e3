/*
 * Custom view that draws a map crosshair: an optional pin bitmap at the top, a small ring below
 * it, two slanted lines running from the outer edges toward the ring, and a tinted inner fill.
 * setState takes hover event data, tints the fill red while moving, and cross-fades the pin
 * against the lines. It does this through four lazily built animators, which change the paints'
 * alpha and invalidate the view so onDraw repaints.
 */
package ch.tcs.android.modulebase.views

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import app.hover.HoverEventData
import modulebase.R
import app.ext.dpToPx
import app.bulletins.ext.getColorCompat

class MapCrosshairView : View {

    private val radiusDp = 6
    private val sizeDp = 60
    private val strokeDp = 1
    private val offsetDp = 8
    private val gapDp = 4

    /**
     * Pixel sizes are computed once at construction from the dp constants above, and onDraw uses
     * only these.
     */
    private val radiusPx = radiusDp.dpToPx().toFloat()
    private val sizePx = sizeDp.dpToPx().toFloat()
    private val strokeWidthPx = strokeDp.dpToPx()
    private val offsetPx = offsetDp.dpToPx()
    private val gapPx = gapDp.dpToPx()

    /**
     * These stay 0 until loadAttributes decodes the pin bitmap; onDraw uses them to place the
     * icon, the ring and the line ends.
     */
    private var iconWidth = 0f
    private var iconHeight = 0f

    private lateinit var icon: Bitmap

    /**
     * When false, set from the centerIcon XML attribute, onDraw skips the pin bitmap but still
     * draws the ring and lines.
     */
    private var centerIcon = true

    private val linePaint = Paint().apply {
        color = Color.BLACK
        strokeWidth = strokeWidthPx.toFloat()
        style = Paint.Style.STROKE
        isAntiAlias = true
    }

    private val circlePaint = Paint().apply {
        color = Color.BLACK
        strokeWidth = strokeDp.dpToPx().toFloat()
        style = Paint.Style.STROKE
        isAntiAlias = true
    }

    /**
     * Starts fully opaque, since Paint's default alpha is 255; setState reads this alpha to tell
     * whether the pin is shown, hidden or mid-fade.
     */
    private val iconPaint = Paint()

    private val shadowPaint = Paint().apply {
        color = Color.GRAY
        alpha = 100
    }

    private val colorDefault = context.getColorCompat(R.color.snipe_default)
    private val colorRed = context.getColorCompat(R.color.snipe_red)

    /**
     * Each provider is invoked once, on first access, so every animator is a single instance that
     * later setState calls reuse.
     */
    private val iconFadeOutAnimator: ValueAnimator by lazy(IconFadeOutAnimatorProvider(this))
    private val iconFadeInAnimator: ValueAnimator by lazy(IconFadeInAnimatorProvider(this))

    private val lineFadeOutAnimator: ValueAnimator by lazy(LineFadeOutAnimatorProvider(this))
    private val lineFadeInAnimator: ValueAnimator by lazy(LineFadeInAnimatorProvider(this))

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        loadAttributes(attrs)
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        loadAttributes(attrs)
    }

    /**
     * With null attrs the styled attributes are skipped and centerIcon stays true, but the pin
     * bitmap is decoded in both cases.
     */
    private fun loadAttributes(attrs: AttributeSet?) {
        if (attrs != null) {
            context.obtainStyledAttributes(attrs, R.styleable.MapCrosshairView).apply {
                centerIcon = getBoolean(R.styleable.MapCrosshairView_centerIcon, true)
                recycle()
            }
        }

        icon = BitmapFactory.decodeResource(resources, R.drawable.ic_cross_pin)
        iconWidth = icon.width.toFloat()
        iconHeight = icon.height.toFloat()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // Centers the pin horizontally: with sizePx 120 and iconWidth 40, left is 60 - 20 = 40.
        val left = (sizePx / 2).toInt() - iconWidth / 2

        if (centerIcon) {
            canvas.drawBitmap(icon, left, 0f, iconPaint)
        }

        // The ring's center sits offsetPx below the pin's bottom edge.
        canvas.drawCircle(sizePx / 2, iconHeight + offsetPx, radiusPx, circlePaint)
        // Each line starts at an outer edge at half the pin height and stops radiusPx + gapPx/2
        // short of the ring center, at radiusPx/2 above it; with radius 12 and gap 8, that leaves
        // 16 px on each side.
        canvas.drawLine(0f, iconHeight / 2, sizePx / 2 - (radiusPx + gapPx / 2), iconHeight + offsetPx - radiusPx / 2, linePaint)
        canvas.drawLine(sizePx / 2 + radiusPx + gapPx / 2, iconHeight + offsetPx - radiusPx / 2, sizePx, iconHeight / 2, linePaint)

        // draw slightly smaller circle
        canvas.drawCircle(sizePx / 2, iconHeight + offsetPx, radiusPx - 0.25f, shadowPaint)
    }

    fun setState(data: HoverEventData) {
        // Assigning a color also replaces the alpha with the color's own, so alpha is set back to
        // 100 afterwards.
        shadowPaint.color = if (data.isMoving) colorRed else colorDefault
        shadowPaint.alpha = 100

        // At rest and outside an area, the pin fades in and the lines fade out; otherwise the
        // reverse happens. Each pair starts only when the pin alpha is exactly 0 or 255, so events
        // that arrive mid-fade start nothing.
        if (!data.isMoving && !data.isOverArea) {
            if (iconPaint.alpha == 0) {
                iconFadeInAnimator.start()
                lineFadeOutAnimator.start()
            }
        } else if (iconPaint.alpha == 255) {
            iconFadeOutAnimator.start()
            lineFadeInAnimator.start()
        }

        // The animate() return value is not used here, so invalidate is requested in both
        // branches.
        if (data.isAnimated) {
            animate()
            invalidate()
        } else {
            invalidate()
        }
    }

    // Paints faded by the animator providers
    internal fun getIconPaint() = iconPaint

    internal fun getLinePaint() = linePaint
}
