/*
 * Paints a dial face of concentric circles and tick marks, plus an arc-shaped arrow drawn into an
 * offscreen bitmap that is handed to the HGDialV2 base. computeRadii derives four radii from the
 * view's current size, and onDraw and drawArrow both read them, so it must run after layout and
 * before drawing. renderDial also needs a measured size, since it allocates a bitmap of width by
 * height. The companion functions let outside callers that hold a view trigger these steps and
 * read colors and dimensions.
 */
package ch.tcs.android.parking2020.ui.views

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PathMeasure
import android.graphics.PointF
import android.graphics.RectF
import android.graphics.drawable.BitmapDrawable
import android.util.AttributeSet
import androidx.core.content.ContextCompat.getColor
import ch.tcs.android.parking2020.ui.views.dial.HGDialV2
import app.resources7.ColorResources
import app.resources7.DimenIds
import kotlin.math.PI
import kotlin.math.cos
import kotlin.math.min
import kotlin.math.sin

/**
 * Drawables on the view :
 *
 * - White Circle of larger radius (center at (w/2, h/2))
 * - Yellow Circle (center at (w/2, h/2))
 * - Small tick markers around the yellow circle
 * - White Circle (center at (w/2, h/2))
 * - Blue small circle inside the white (center at (w/2, h/2))
 * - An arrow along an arc near the edge, rendered into the dial drawable.
 */
class WheelView: HGDialV2 {

  constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
    viewTreeObserver.addOnGlobalLayoutListener(WheelViewLayoutListener(this))
  }

  constructor(context: Context,
              attrs: AttributeSet?,
              defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
    viewTreeObserver.addOnGlobalLayoutListener(WheelViewLayoutListener(this))
  }

  /**
   * All radii stay 0 until computeRadii runs, so earlier draws paint zero-size circles and ticks,
   * and drawArrow applies no inset.
   */
  private var outerRadius: Float = 0.0F
  private var middleRadius: Float = 0.0F
  private var innerRadius: Float = 0.0F
  private var tickRadius: Float = 0.0F

  /**
   * One Paint is shared by all four circles; onDraw sets its color before each one.
   */
  private val circlePaint: Paint by lazy(WheelCirclePaint)

  private val arrowPaint: Paint by lazy(WheelArrowPaint(this))
  private val arrowBgPaint: Paint by lazy(WheelArrowBgPaint(this))

  private val ticksPaint: Paint by lazy(WheelTickPaint(this))

  /**
   * Uses integer division, so a view 301 pixels wide gives a center x of 150.
   */
  private fun getCenter(): PointF = PointF((width / 2).toFloat(), (height / 2).toFloat())

  /**
   * createBitmap needs a positive width and height, so this only works after layout. Each call
   * builds a new bitmap and replaces the drawable.
   */
  private fun renderDial() {
    val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
    val canvas = Canvas(bitmap)
    drawArrow(canvas)
    setDrawable(BitmapDrawable(context.resources, bitmap))
  }

  private fun drawArrow(canvas: Canvas?) {
    // The box is inset by tickRadius/2.5 on every side; with tickRadius 130, it starts 52 px in
    // from each edge.
    val arrowRect = RectF(
        0.0f + tickRadius / 2.5f,
        0.0f + tickRadius / 2.5f,
        width.toFloat() - tickRadius / 2.5f,
        height.toFloat() - tickRadius / 2.5f
      )

    val bgPath = Path()
    // Android arc angles run clockwise from 3 o'clock, so -135 to -35 degrees spans the top of the
    // box from upper left to upper right. This first copy of the arc is drawn with the background
    // paint.
    bgPath.addArc(arrowRect, -135.0f, 100.0f)
    canvas?.drawPath(bgPath, arrowBgPaint)

    val linePath = Path()
    linePath.addArc(arrowRect, -135.0f, 100.0f)

    val pathMeasure = PathMeasure(linePath, false)
    // Takes the point 2 px before the arc's end. Both arrowhead strokes start there, each offset
    // by its own pair of dimensions.
    val progress = pathMeasure.length - 2f

    val pos = FloatArray(2)
    pathMeasure.getPosTan(progress, pos, null)

    linePath.moveTo(pos[0], pos[1])
    linePath.lineTo(pos[0] - dimen(DimenIds.wheel_arrow_left_length), pos[1] - dimen(DimenIds.wheel_arrow_left_angle))

    linePath.moveTo(pos[0], pos[1])
    linePath.lineTo(pos[0] - dimen(DimenIds.wheel_arrow_right_angle),
        pos[1] - dimen(DimenIds.wheel_arrow_right_length))

    // The arc and both strokes are drawn as one path with arrowPaint, on top of the background
    // arc.
    canvas?.drawPath(linePath, arrowPaint)
  }


  private fun drawTicks(canvas: Canvas?) {
    canvas?.run {
      val center = getCenter()
      var angle = 0.0
      while (angle < PI * 2) {
        // Each tick runs from 0.6 to 0.75 of tickRadius; with tickRadius 130, that is 78 to 97.5
        // px from the center.
        val endPoint = pointOnCircle(center.x, center.y, angle.toFloat(), tickRadius - tickRadius / 2.5f)
        val startPoint = pointOnCircle(center.x, center.y, angle.toFloat(), tickRadius - tickRadius / 4.0f)
        drawLine(endPoint.x, endPoint.y, startPoint.x, startPoint.y, ticksPaint)
        // Steps by one 28th of a full turn; the loop stops once the summed angle reaches 2π.
        angle += 2 * PI / 28.0
      }
    }
  }

  private fun computeRadii() {
    // For example, with padding 10, a 400x300 view gives canvasRadius 150, outer 140, tick 130,
    // middle about 46.7 and inner 35.
    val canvasRadius = min(width, height) / 2
    outerRadius = canvasRadius - dimen(DimenIds.wheel_outer_padding)
    tickRadius = outerRadius - dimen(DimenIds.wheel_outer_padding)
    middleRadius = outerRadius / 3
    innerRadius = outerRadius / 4
  }

  /**
   * Circles are drawn from largest to smallest so each one covers the center of the one before.
   * super.onDraw runs last, so its output lands on top.
   */
  override fun onDraw(canvas: Canvas?) {
    val center = getCenter()

    circlePaint.color = Color.WHITE
    canvas?.drawCircle(center.x, center.y, outerRadius, circlePaint)

    circlePaint.color = color(ColorResources.wheel_yellow)
    canvas?.drawCircle(center.x, center.y, tickRadius, circlePaint)

    drawTicks(canvas)

    circlePaint.color = Color.WHITE
    canvas?.drawCircle(center.x, center.y, middleRadius, circlePaint)

    circlePaint.color = color(ColorResources.wheel_blue)
    canvas?.drawCircle(center.x, center.y, innerRadius, circlePaint)

    super.onDraw(canvas)
  }

  private fun pointOnCircle(centerX: Float, centerY: Float, angle: Float, radius: Float): PointF {

    // x uses sin and y uses cos, so angle 0 points straight below the center and π/2 points to its
    // right.
    val x = centerX + radius * sin(angle)
    val y = centerY + radius * cos(angle)

    return PointF(x, y)
  }

  private fun color(color: Int): Int = getColor(context, color)

  private fun dimen(dimen: Int): Float = context.resources.getDimension(dimen)

  /**
   * Exposes the private helpers to code outside the class that holds a WheelView reference.
   */
  companion object {

    fun renderDialStatic(view: WheelView) {
      view.renderDial()
    }

    fun colorOf(view: WheelView, color: Int) : Int = view.color(color)

    fun dimenOf(view: WheelView, dimen: Int) : Float = view.dimen(dimen)

    fun computeRadiiStatic(view: WheelView) {
      view.computeRadii()
    }
  }
}
