/*
 * Draws a fixed pattern of white plus signs on a grid scaled to fit the view, and loops a pulse
 * that grows one randomly chosen sign to four times its size and shrinks it back. onSizeChanged
 * computes the cell size and centring offsets that onDraw reads. Both animators push their current
 * value into pulseScale through onAnimationUpdate, which triggers a redraw. Attaching to a window
 * starts the loop, and each finished pulse picks a new cell. Detaching removes the listeners
 * before cancelling, so the chain stops.
 */
package ch.sbb.spc

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import kotlin.random.Random

/**
 * Displays the SwissPass logo as a grid of white crosses, one of which randomly grows bigger and back
 */
class SwissPassAnimatedLogoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr), ValueAnimator.AnimatorUpdateListener {

    /**
     * The grid is 15 columns by 9 rows. Each phase lasts 500 ms, so one grow-and-shrink cycle
     * takes one second.
     */
    private companion object {
        private const val columnCount = 15
        private const val rowCount = 9
        private const val pulseDurationMs = 500L

        // (column, row) cells of the grid that form the logo
        private val gridMatrix = arrayOf(
            arrayOf(5, 1), arrayOf(6, 1), arrayOf(7, 1), arrayOf(8, 1), arrayOf(1, 5), arrayOf(0, 7),
            arrayOf(1, 7), arrayOf(1, 6), arrayOf(2, 6), arrayOf(2, 5), arrayOf(2, 4), arrayOf(3, 8),
            arrayOf(4, 8), arrayOf(5, 8), arrayOf(6, 8), arrayOf(3, 7), arrayOf(4, 7), arrayOf(5, 7),
            arrayOf(6, 7), arrayOf(8, 7), arrayOf(3, 6), arrayOf(4, 6), arrayOf(5, 6), arrayOf(6, 6),
            arrayOf(7, 6), arrayOf(8, 6), arrayOf(3, 5), arrayOf(4, 5), arrayOf(5, 5), arrayOf(6, 5),
            arrayOf(7, 5), arrayOf(8, 5), arrayOf(3, 4), arrayOf(4, 4), arrayOf(5, 4), arrayOf(6, 4),
            arrayOf(7, 4), arrayOf(8, 4), arrayOf(3, 3), arrayOf(4, 3), arrayOf(5, 3), arrayOf(6, 3),
            arrayOf(7, 3), arrayOf(8, 3), arrayOf(3, 2), arrayOf(4, 2), arrayOf(5, 2), arrayOf(6, 2),
            arrayOf(7, 2), arrayOf(8, 2), arrayOf(11, 2), arrayOf(11, 3), arrayOf(12, 6), arrayOf(13, 5),
            arrayOf(14, 5), arrayOf(14, 4), arrayOf(12, 5), arrayOf(12, 4), arrayOf(11, 6), arrayOf(11, 5),
            arrayOf(10, 1), arrayOf(9, 1), arrayOf(8, 0), arrayOf(10, 2), arrayOf(10, 3), arrayOf(13, 7),
            arrayOf(10, 7), arrayOf(10, 6), arrayOf(10, 5), arrayOf(11, 4), arrayOf(10, 4), arrayOf(9, 2),
            arrayOf(9, 3), arrayOf(9, 7), arrayOf(9, 8), arrayOf(9, 6), arrayOf(9, 5), arrayOf(9, 4)
        )
    }

    private val paint = Paint().apply {
        style = Paint.Style.FILL
        color = Color.WHITE
    }

    private var offsetX = 0
    private var offsetY = 0
    private var cellSize = 0f
    private var squareSize = 0f
    private var animator: ValueAnimator? = null
    /**
     * Index into gridMatrix of the pulsing sign. The initial -1 matches no index, so before the
     * first pulse every sign is drawn at normal size.
     */
    private var pulseColor = -1
    /**
     * Multiplier applied to squareSize for the pulsing sign, running from 1 up to 4 and back.
     */
    private var pulseScale = 1f

    /**
     * Draws a horizontal and a vertical bar inside the box at posX, posY, each bar a quarter of
     * the box thick and centred in it; both callers pass equal width and height.
     */
    private fun drawPlus(canvas: Canvas?, posX: Float, posY: Float, width: Float, height: Float) {
        canvas?.drawRect(posX, posY + height / 2 - height / 8, posX + width, posY + height / 2 + width / 8, paint)
        canvas?.drawRect(posX + width / 2 - width / 8, posY, posX + width / 2 + width / 8, posY + height, paint)
    }

    private fun startAnimation() {
        // Picks one of the logo cells, an index in the range 0 until gridMatrix.size.
        pulseColor = Random.nextInt(gridMatrix.size)
        animator = ValueAnimator.ofFloat(1f, 4f).apply {
            duration = pulseDurationMs
            addUpdateListener(this@SwissPassAnimatedLogoView)
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationEnd(animation: Animator) {
                    // When the grow phase ends, the shrink phase replaces it in animator, so
                    // onDetachedFromWindow cancels whichever phase is currently running.
                    animator = ValueAnimator.ofFloat(4f, 1f).apply {
                        duration = pulseDurationMs
                        addUpdateListener(this@SwissPassAnimatedLogoView)
                        addListener(object : Animator.AnimatorListener {
                            override fun onAnimationStart(animation: Animator) {}
                            // The end of the shrink starts a new pulse with a fresh random cell,
                            // so the loop continues until the view is detached.
                            override fun onAnimationEnd(animation: Animator) = startAnimation()
                            override fun onAnimationCancel(animation: Animator) {}
                            override fun onAnimationRepeat(animation: Animator) {}
                        })
                        start()
                    }
                }

                override fun onAnimationStart(animation: Animator) {}
                override fun onAnimationCancel(animation: Animator) {}
                override fun onAnimationRepeat(animation: Animator) {}
            })
            start()
        }
    }

    override fun onAnimationUpdate(animation: ValueAnimator?) {
        // The cast holds because both animators are created with ofFloat.
        pulseScale = animation?.animatedValue as Float
        invalidate()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        startAnimation()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // cancel() also reports onAnimationEnd, which would start the next pulse
        animator?.removeAllListeners()
        animator?.cancel()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // These half sizes centre each sign within its cell.
        val centerCell = cellSize / 2
        val centerSquare = squareSize / 2

        gridMatrix.forEachIndexed { index, gridIndexPair ->
            val posX = offsetX + gridIndexPair[0] * cellSize
            val posY = offsetY + gridIndexPair[1] * cellSize

            // The scaled box keeps the same centre. With cellSize 40, squareSize 10 and scale 4,
            // the box is 40 wide starting at posX + 20 - 20, so it fills the cell exactly.
            if (index == pulseColor) {
                drawPlus(
                    canvas,
                    posX + centerCell - (centerSquare * pulseScale),
                    posY + centerCell - (centerSquare * pulseScale),
                    squareSize * pulseScale,
                    squareSize * pulseScale
                )
            } else {
                drawPlus(canvas, posX + centerCell - centerSquare, posY + centerCell - centerSquare, squareSize, squareSize)
            }
        }
    }

    override fun onSizeChanged(width: Int, height: Int, oldWidth: Int, oldHeight: Int) {
        super.onSizeChanged(width, height, oldWidth, oldHeight)
        // The smaller per-cell space wins, so the whole grid fits. For a 300 by 90 view, spaceX is
        // 20 and spaceY is 10, so space is 10 and offsetX is (300 - 150) / 2 = 75, which centres
        // the grid horizontally.
        val spaceX = width.toFloat() / columnCount
        val spaceY = height.toFloat() / rowCount
        val space: Float

        if (spaceX > spaceY) {
            space = spaceY
            offsetY = 0
            offsetX = ((width - (columnCount * spaceY)) / 2).toInt()
        } else {
            space = spaceX
            offsetY = ((height - (rowCount * spaceX)) / 2).toInt()
            offsetX = 0
        }

        cellSize = space
        // Each sign box is a quarter of its cell, so unscaled signs leave gaps, and at scale 4 the
        // pulsing sign fills its cell.
        squareSize = cellSize / 4
        invalidate()
    }
}
