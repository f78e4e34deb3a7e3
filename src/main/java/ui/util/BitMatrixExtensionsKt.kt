/*
 * Renders a ZXing bit matrix into an ARGB_8888 bitmap at one pixel per matrix cell. Set bits take
 * the foreground colour and clear bits take the background colour.
 */
package ui.util

import android.graphics.Bitmap
import android.graphics.Bitmap.Config.ARGB_8888
import com.google.zxing.common.BitMatrix

fun BitMatrix.toBitmap(foregroundColor: Int, backgroundColor: Int): Bitmap {
    val bitmapWidth = width
    val bitmapHeight = height

    val pixels = IntArray(bitmapWidth * bitmapHeight)

    for (y in 0 until bitmapHeight) {
        // Row-major index: cell (x, y) lands at y * width + x. For example, (2, 1) in a matrix 5
        // wide is index 7.
        val offset = y * bitmapWidth

        for (x in 0 until bitmapWidth) {
            pixels[offset + x] = if (this[x, y]) foregroundColor else backgroundColor
        }
    }

    return Bitmap.createBitmap(bitmapWidth, bitmapHeight, ARGB_8888).apply {
        // The stride equals the width, so rows are packed with no gap.
        setPixels(pixels, 0, bitmapWidth, 0, 0, bitmapWidth, bitmapHeight)
    }
}
