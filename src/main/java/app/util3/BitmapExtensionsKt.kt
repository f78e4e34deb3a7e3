/*
 * Bitmap helpers that draw into a new ARGB_8888 bitmap and return it, leaving the source
 * untouched.
 */
package app.util3

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import androidx.annotation.ColorInt

/**
 * Draws the argument first and this bitmap on top, so this bitmap's opaque pixels win. The result
 * has this bitmap's size, and any part of the argument beyond it is cut off.
 */
fun Bitmap.overlay(bitmap: Bitmap): Bitmap {
    val combined = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
    val canvas = Canvas(combined)
    canvas.drawBitmap(bitmap, 0f, 0f, null)
    canvas.drawBitmap(this, 0f, 0f, null)
    return combined
}

/**
 * SRC_IN keeps each pixel's alpha but replaces its colour, giving a single-colour silhouette.
 */
fun Bitmap.tint(@ColorInt color: Int): Bitmap {
    val p = Paint()
    val filter = PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN)
    p.setColorFilter(filter)
    val tintedImage = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
    Canvas(tintedImage).drawBitmap(this, 0f, 0f, p)
    return tintedImage
}
